/*
 * Binds layout_option_chain_item, which is inflated directly into a required parent instead of
 * creating its own root. The parent therefore becomes the root, and bind searches it for the title
 * and content texts. A missing child raises a NullPointerException naming its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutOptionChainItemBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent the caller passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private LayoutOptionChainItemBinding(@NonNull View rootView, @NonNull TextView tvContent,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptionChainItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with the message "parent", since this layout cannot be inflated without a
        // container to receive its children.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent immediately. bind then
        // treats parent itself as the root, so getRoot returns the caller's ViewGroup.
        inflater.inflate(R.layout.layout_option_chain_item, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutOptionChainItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Looks up tv_content before tv_title. If both are absent, the exception names tv_content.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutOptionChainItemBinding(rootView, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

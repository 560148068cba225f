/*
 * Binds a layout whose root is a ShadowContainer holding a logo image and two text views. bind
 * searches iv_logo, tv_desc and tv_name, in that order, among the root's children. When all are
 * found it casts the root and builds the binding. Otherwise it throws a NullPointerException
 * carrying the full resource name of the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ShadowContainer;

public final class LayoutSearchInvestmentBinding implements ViewBinding {
    @NonNull
    private final ShadowContainer rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    private LayoutSearchInvestmentBinding(@NonNull ShadowContainer rootView,
            @NonNull ImageView ivLogo, @NonNull TextView tvDesc, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ShadowContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchInvestmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens below, once, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_search_investment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchInvestmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // The lookup runs among this root's children only, so another layout's iv_logo cannot
            // be picked up here.
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so missing ids are
            // reported before a wrong root type could fail here.
            return new LayoutSearchInvestmentBinding((ShadowContainer) rootView, ivLogo, tvDesc,
                    tvName);
        }
        // Reached only via break. For example, with iv_logo and tv_desc present but tv_name
        // absent, id is R.id.tv_name and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

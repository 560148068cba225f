/*
 * Holds the views of a search symbol item: a like icon and code and name texts under a
 * RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * finds the three children by id in order and throws, naming the first one that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchItemSymbolBinding implements ViewBinding {
    public final TextView codeText;

    public final ImageView likeIcon;

    public final TextView nameText;

    private final RelativeLayout rootLayout;

    private SearchItemSymbolBinding(final RelativeLayout rootView, final ImageView likeIcon,
                                    final TextView codeText, final TextView nameText) {
        this.rootLayout = rootView;
        this.likeIcon = likeIcon;
        this.codeText = codeText;
        this.nameText = nameText;
    }

    public static SearchItemSymbolBinding bind(final View rootView) {
        // Keeps the id of the current lookup so the throw after the block can report the view that
        // was not found.
        int id;
        missingId:
        {
            // Lookups go iv_like, tv_stock_code, tv_stock_name. For example, with only iv_like
            // present, id stops at R.id.tv_stock_code and that resource name ends the exception
            // message.
            id = R.id.iv_like;
            final ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon != null) {
                id = R.id.tv_stock_code;
                final TextView codeText = ViewBindings.findChildViewById(rootView, id);
                if (codeText != null) {
                    id = R.id.tv_stock_name;
                    final TextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        // The root is cast to RelativeLayout only after all lookups succeed. Any
                        // other root type throws a ClassCastException at this point.
                        return new SearchItemSymbolBinding((RelativeLayout) rootView, likeIcon, codeText,
                                nameText);
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the readable package:type/entry form of the failing id.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static SearchItemSymbolBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchItemSymbolBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                  final boolean attachToParent) {
        // The parent is passed only for layout params, because attachToRoot is false. Attaching
        // happens below and needs a non-null parent.
        final View root = inflater.inflate(R.layout.search_item_symbol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}

/*
 * Holds typed references to the pop_trade_grey_list layout: a SkinRecyclerView and a bottom view
 * under a LinearLayout root. inflate builds the tree detached and attaches it only when asked.
 * bind then looks up the two children by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class PopTradeGreyListBinding implements ViewBinding {

    @NonNull
    public final SkinRecyclerView greyList;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View view;

    private PopTradeGreyListBinding(@NonNull LinearLayout linearLayout, @NonNull SkinRecyclerView skinRecyclerView, @NonNull View view) {
        this.root = linearLayout;
        this.greyList = skinRecyclerView;
        this.view = view;
    }

    @NonNull
    public static PopTradeGreyListBinding bind(@NonNull View view) {
        // The lookup order is rv_grey_list, then view_bottom. i tracks the id being searched, so
        // the message at the end names the one that was absent.
        int i = R.id.rv_grey_list;
        SkinRecyclerView skinRecyclerView = (SkinRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_grey_list);
        if (skinRecyclerView != null) {
            i = R.id.view_bottom;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_bottom);
            if (findChildViewById != null) {
                // The root is cast, not looked up, so a root that is not a LinearLayout throws
                // ClassCastException.
                return new PopTradeGreyListBinding((LinearLayout) view, skinRecyclerView, findChildViewById);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopTradeGreyListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PopTradeGreyListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params here. Attachment happens below, so bind always
        // receives the inflated root.
        View inflate = layoutInflater.inflate(R.layout.pop_trade_grey_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

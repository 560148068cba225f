/*
 * Binds one item_new_stock_center_list_title view, whose ConstraintLayout root is exposed both
 * through getRoot and as container, along with three TextViews. inflate builds the tree and passes
 * it to bind. bind looks up mGuideBar, mSubscribingNoneTv and mSubscribingTitleTv in that order
 * and throws if any of them is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemNewStockCenterListTitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView guideBar;

    @NonNull
    public final TextView subscribingNoneText;

    @NonNull
    public final TextView subscribingTitleText;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Parameter order matches the positional call in bind; the three TextView parameters could be
     * swapped without a compile error.
     */
    private ItemNewStockCenterListTitleBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView guideBar, @NonNull ConstraintLayout container, @NonNull TextView subscribingNoneText, @NonNull TextView subscribingTitleText) {
        this.rootLayout = rootLayout;
        this.guideBar = guideBar;
        this.container = container;
        this.subscribingNoneText = subscribingNoneText;
        this.subscribingTitleText = subscribingTitleText;
    }

    @NonNull
    public static ItemNewStockCenterListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewStockCenterListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always done by addView afterwards, so attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_new_stock_center_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewStockCenterListTitleBinding bind(@NonNull View rootView) {
        int id = R.id.mGuideBar;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.mGuideBar);
        if (textView != null) {
            // The root is cast only after mGuideBar is found, so a missing mGuideBar is reported
            // even when the root has the wrong type.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // id2 tracks the second and third lookups, and both failure branches copy it into id.
            // A missing mSubscribingTitleTv is therefore reported by name, while a missing
            // mGuideBar leaves id at its starting value.
            int id2 = R.id.mSubscribingNoneTv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mSubscribingNoneTv);
            if (textView2 != null) {
                id2 = R.id.mSubscribingTitleTv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mSubscribingTitleTv);
                if (textView3 != null) {
                    return new ItemNewStockCenterListTitleBinding((ConstraintLayout) rootView, textView, container, textView2, textView3);
                }
                id = id2;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}

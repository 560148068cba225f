/*
 * Binds the order stock popup layout, giving typed access to a CheckBox, a LinearLayout container,
 * a TextView, an ImageView and an EditText under a LinearLayout root. The inflate overloads create
 * the root and delegate to bind. bind finds the five children in order and either returns a
 * complete binding or throws, naming the first absent one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopOrderStockBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkboxAll;
    @NonNull
    public final LinearLayout containLayout;
    @NonNull
    public final TextView searchCancelTv;
    @NonNull
    public final ImageView searchClearIv;
    @NonNull
    public final EditText searchKeyEt;
    @NonNull
    private final LinearLayout rootView;

    private LayoutPopOrderStockBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxAll, @NonNull LinearLayout containLayout, @NonNull TextView searchCancelTv, @NonNull ImageView searchClearIv, @NonNull EditText searchKeyEt) {
        this.rootView = rootView;
        this.checkboxAll = checkboxAll;
        this.containLayout = containLayout;
        this.searchCancelTv = searchCancelTv;
        this.searchClearIv = searchClearIv;
        this.searchKeyEt = searchKeyEt;
    }

    @NonNull
    public static LayoutPopOrderStockBinding bind(@NonNull View view) {
        // The lookup order is checkbox_all, contain_layout, search_cancel_tv, search_clear_iv,
        // then search_key_et. For example, if search_clear_iv is missing, the exception names it
        // and search_key_et is never looked up.
        int missingId = R.id.checkbox_all;
        CheckBox checkboxAll = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkbox_all);
        if (checkboxAll != null) {
            missingId = R.id.contain_layout;
            LinearLayout containLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contain_layout);
            if (containLayout != null) {
                missingId = R.id.search_cancel_tv;
                TextView searchCancelTv = (TextView) ViewBindings.findChildViewById(view, R.id.search_cancel_tv);
                if (searchCancelTv != null) {
                    missingId = R.id.search_clear_iv;
                    ImageView searchClearIv = (ImageView) ViewBindings.findChildViewById(view, R.id.search_clear_iv);
                    if (searchClearIv != null) {
                        missingId = R.id.search_key_et;
                        // Each cast fixes the view type the layout must use for that ID. For
                        // example, search_key_et must be an EditText or a subclass, or bind fails
                        // with a ClassCastException rather than the NullPointerException used for
                        // absent views.
                        EditText searchKeyEt = (EditText) ViewBindings.findChildViewById(view, R.id.search_key_et);
                        if (searchKeyEt != null) {
                            return new LayoutPopOrderStockBinding((LinearLayout) view, checkboxAll, containLayout, searchCancelTv, searchClearIv, searchKeyEt);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutPopOrderStockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root's XML layout attributes are not turned into
        // layout parameters, and the root is left detached for the caller to add.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPopOrderStockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_pop_order_stock, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root view passed to bind, which satisfies the ViewBinding contract.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Turns the activity_stock_warning layout into a typed holder of its root LinearLayout and eleven
 * child views. Either inflate variant builds the view tree and hands it to bind, which looks up
 * each child by id in a fixed order and stops at the first one not found. A complete lookup yields
 * an instance whose fields are all non-null and never change. An incomplete one ends in a
 * NullPointerException naming the absent id, so no half-filled binding is ever returned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockWarningBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
     * contract to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout btnAddContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView stockChgTv;

    @NonNull
    public final TextView stockNameTv;

    @NonNull
    public final TextView stockPriceTv;

    @NonNull
    public final TextView stockRisePriceTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvPermissionTip;

    @NonNull
    public final TextView warningAddBtn;

    @NonNull
    public final RecyclerView warningRv;

    @NonNull
    public final StateLayout warningStateLayout;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check.
     */
    private ActivityStockWarningBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout btnAddContainer, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView stockChgTv, @NonNull TextView stockNameTv,
            @NonNull TextView stockPriceTv, @NonNull TextView stockRisePriceTv,
            @NonNull TitleBar titleBar, @NonNull TextView tvPermissionTip,
            @NonNull TextView warningAddBtn, @NonNull RecyclerView warningRv,
            @NonNull StateLayout warningStateLayout) {
        this.rootLayout = rootLayout;
        this.btnAddContainer = btnAddContainer;
        this.refreshLayout = refreshLayout;
        this.stockChgTv = stockChgTv;
        this.stockNameTv = stockNameTv;
        this.stockPriceTv = stockPriceTv;
        this.stockRisePriceTv = stockRisePriceTv;
        this.titleBar = titleBar;
        this.tvPermissionTip = tvPermissionTip;
        this.warningAddBtn = warningAddBtn;
        this.warningRv = warningRv;
        this.warningStateLayout = warningStateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityStockWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, no parent layout params are applied to the
        // inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, which bind needs; attaching is done by hand afterwards, while parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_stock_warning, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockWarningBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the id of the failing lookup after
        // a break.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are absent the exception
            // names the earliest, here btn_add_container before refresh_layout.
            id = R.id.btn_add_container;
            FrameLayout btnAddContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnAddContainer == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.stock_chg_tv;
            TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
            if (stockChgTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            id = R.id.stock_price_tv;
            TextView stockPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (stockPriceTv == null) {
                break missingId;
            }

            id = R.id.stock_rise_price_tv;
            TextView stockRisePriceTv = ViewBindings.findChildViewById(rootView, id);
            if (stockRisePriceTv == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_permission_tip;
            TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTip == null) {
                break missingId;
            }

            id = R.id.warning_add_btn;
            TextView warningAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (warningAddBtn == null) {
                break missingId;
            }

            id = R.id.warning_rv;
            RecyclerView warningRv = ViewBindings.findChildViewById(rootView, id);
            if (warningRv == null) {
                break missingId;
            }

            id = R.id.warning_state_layout;
            StateLayout warningStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (warningStateLayout == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a LinearLayout fails
            // here with ClassCastException.
            return new ActivityStockWarningBinding((LinearLayout) rootView, btnAddContainer,
                    refreshLayout, stockChgTv, stockNameTv, stockPriceTv, stockRisePriceTv,
                    titleBar, tvPermissionTip, warningAddBtn, warningRv, warningStateLayout);
        }
        // Reached only through a break; getResourceName gives a name of the form package:id/entry,
        // so a missing warning_rv yields a message ending in id/warning_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

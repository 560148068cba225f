/*
 * Gives typed access to the ten child views of one waiting-stock row built from the
 * item_new_stock_waiting layout. inflate builds the view tree, and bind looks up each child by ID
 * in a fixed alphabetical order. bind stops with the resource name of the first missing child, or
 * passes all ten to the private constructor. getRoot then returns the LinearLayout root given to
 * bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeTextView;

public final class ItemNewStockWaitingBinding implements ViewBinding {
    @NonNull
    public final TextView greyFlagTv;
    @NonNull
    public final TextView issuePriceTv;
    @NonNull
    public final AutoSizeTextView newStockPriceLimitedTv;
    @NonNull
    public final AutoSizeTextView newStockStopTimeTv;
    @NonNull
    public final TextView newStockTimeLimitedTv;
    /**
     * This is the row root passed to bind rather than a looked-up child, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView stockCodeTv;
    @NonNull
    public final TextView stockNameTv;
    @NonNull
    public final TextView stockSubscribeStatusTv;
    @NonNull
    public final TextView subscribeFinancingRatioTv;
    @NonNull
    public final TextView tvEcmLabel;

    /**
     * There are eight TextView and two AutoSizeTextView arguments, matched by position. The call
     * in bind must keep this order, since swapping two arguments of the same type compiles but
     * binds fields to the wrong views.
     */
    private ItemNewStockWaitingBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AutoSizeTextView autoSizeTextView, @NonNull AutoSizeTextView autoSizeTextView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootLayout = rootLayout;
        this.greyFlagTv = textView;
        this.issuePriceTv = textView2;
        this.newStockPriceLimitedTv = autoSizeTextView;
        this.newStockStopTimeTv = autoSizeTextView2;
        this.newStockTimeLimitedTv = textView3;
        this.stockCodeTv = textView4;
        this.stockNameTv = textView5;
        this.stockSubscribeStatusTv = textView6;
        this.subscribeFinancingRatioTv = textView7;
        this.tvEcmLabel = textView8;
    }

    @NonNull
    public static ItemNewStockWaitingBinding bind(@NonNull View rootView) {
        // i tracks the ID currently being checked. For example, if the first five views are found
        // and stock_code_tv is absent, i equals stock_code_tv when the code reaches the failure
        // path, so the message names that view.
        int i = R.id.grey_flag_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.grey_flag_tv);
        if (textView != null) {
            i = R.id.issue_price_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.issue_price_tv);
            if (textView2 != null) {
                i = R.id.new_stock_price_limited_tv;
                AutoSizeTextView autoSizeTextView = (AutoSizeTextView) ViewBindings.findChildViewById(rootView, R.id.new_stock_price_limited_tv);
                if (autoSizeTextView != null) {
                    i = R.id.new_stock_stop_time_tv;
                    AutoSizeTextView autoSizeTextView2 = (AutoSizeTextView) ViewBindings.findChildViewById(rootView, R.id.new_stock_stop_time_tv);
                    if (autoSizeTextView2 != null) {
                        i = R.id.new_stock_time_limited_tv;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.new_stock_time_limited_tv);
                        if (textView3 != null) {
                            i = R.id.stock_code_tv;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_code_tv);
                            if (textView4 != null) {
                                i = R.id.stock_name_tv;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_name_tv);
                                if (textView5 != null) {
                                    i = R.id.stock_subscribe_status_tv;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_subscribe_status_tv);
                                    if (textView6 != null) {
                                        i = R.id.subscribe_financing_ratio_tv;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.subscribe_financing_ratio_tv);
                                        if (textView7 != null) {
                                            i = R.id.tv_ecm_label;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ecm_label);
                                            if (textView8 != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // root is cast to LinearLayout, and any other root
                                                // class throws ClassCastException.
                                                return new ItemNewStockWaitingBinding((LinearLayout) rootView, textView, textView2, autoSizeTextView, autoSizeTextView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName turns the stored ID into a readable
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemNewStockWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewStockWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always off here, so inflate returns the row's root and not the parent. When
        // parent is given, it only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_new_stock_waiting, parent, false);
        // A true attachToParent with a null parent calls addView on null and throws
        // NullPointerException, so callers passing true must give a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}

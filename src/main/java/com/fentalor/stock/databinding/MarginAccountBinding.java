/*
 * Inflates or binds the margin_account layout and holds typed references to its views. These
 * include a MoneyTextView, an ImageView, a TableLayout, a MarginHoldAndTodayOrderLayout, a plain
 * View and several TextViews under a ConstraintLayout root. bind resolves nine children by ID in a
 * fixed order and throws on the first one missing, so callers get either a complete binding or an
 * exception. Both inflate overloads end in bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.hold.view.MarginHoldAndTodayOrderLayout;
import com.fentalor.stock.views.MoneyTextView;

public final class MarginAccountBinding implements ViewBinding {

    @NonNull
    public final TextView accountNameTv;

    @NonNull
    public final ImageView accountTypeIv;

    /**
     * Typed as plain View because bind takes the v_assets_info result without a cast, so only View
     * methods are available on it.
     */
    @NonNull
    public final View assetsInfoView;

    /**
     * Bound from the ID layout_hold_today, whose name differs from this field's.
     */
    @NonNull
    public final MarginHoldAndTodayOrderLayout holdAndTodayOrderLayout;

    @NonNull
    public final TextView holdProfitTv;

    /**
     * Bound from the ID layout_profit.
     */
    @NonNull
    public final TableLayout profitLayout;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView todayProfitTv;

    @NonNull
    public final MoneyTextView totalAssetTv;

    @NonNull
    public final TextView totalProfitTitleTv;

    @NonNull
    public static MarginAccountBinding bind(@NonNull View view) {
        // i records the ID of the current lookup. For example, if the first seven lookups succeed
        // and total_profit_title_tv is absent, i is left at that ID and the message after the
        // nested blocks names it.
        int i = R.id.account_name_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.account_name_tv);
        if (textView != null) {
            i = R.id.account_type_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.account_type_iv);
            if (imageView != null) {
                i = R.id.hold_profit_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.hold_profit_tv);
                if (textView2 != null) {
                    i = R.id.layout_hold_today;
                    // The cast to MarginHoldAndTodayOrderLayout means the view declared under
                    // layout_hold_today must be that class or a subclass, or a ClassCastException
                    // is thrown.
                    MarginHoldAndTodayOrderLayout marginHoldAndTodayOrderLayout = (MarginHoldAndTodayOrderLayout) ViewBindings.findChildViewById(view, R.id.layout_hold_today);
                    if (marginHoldAndTodayOrderLayout != null) {
                        i = R.id.layout_profit;
                        TableLayout tableLayout = (TableLayout) ViewBindings.findChildViewById(view, R.id.layout_profit);
                        if (tableLayout != null) {
                            i = R.id.today_profit_tv;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.today_profit_tv);
                            if (textView3 != null) {
                                i = R.id.total_asset_tv;
                                MoneyTextView moneyTextView = (MoneyTextView) ViewBindings.findChildViewById(view, R.id.total_asset_tv);
                                if (moneyTextView != null) {
                                    i = R.id.total_profit_title_tv;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.total_profit_title_tv);
                                    if (textView4 != null) {
                                        i = R.id.v_assets_info;
                                        // There is no cast here, so a view of any type with this
                                        // ID is accepted.
                                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.v_assets_info);
                                        if (findChildViewById != null) {
                                            // Constructor arguments follow the lookup order, not
                                            // field declaration order. The constructor maps each
                                            // one to its field by position, so the two must be
                                            // changed together.
                                            return new MarginAccountBinding((ConstraintLayout) view, textView, imageView, textView2, marginHoldAndTodayOrderLayout, tableLayout, textView3, moneyTextView, textView4, findChildViewById);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResources on the root view resolves the
        // ID left in i to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MarginAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MarginAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the parent only for layout params. When z is true the view is
        // added afterward, so viewGroup must not be null then.
        View inflate = layoutInflater.inflate(R.layout.margin_account, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the sole caller. Each argument has already been checked non-null, and
     * the root is the same view that bind searched.
     */
    private MarginAccountBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull MarginHoldAndTodayOrderLayout marginHoldAndTodayOrderLayout, @NonNull TableLayout tableLayout, @NonNull TextView textView3, @NonNull MoneyTextView moneyTextView, @NonNull TextView textView4, @NonNull View view) {
        this.rootView = constraintLayout;
        this.accountNameTv = textView;
        this.accountTypeIv = imageView;
        this.holdProfitTv = textView2;
        this.holdAndTodayOrderLayout = marginHoldAndTodayOrderLayout;
        this.profitLayout = tableLayout;
        this.todayProfitTv = textView3;
        this.totalAssetTv = moneyTextView;
        this.totalProfitTitleTv = textView4;
        this.assetsInfoView = view;
    }
}

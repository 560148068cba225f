/*
 * Binds one item_new_stock row, whose root is a LinearLayout, exposing eighteen named descendants
 * plus the root itself as container. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which looks each
 * child up in a fixed order and builds the binding only if every one is present. All view fields
 * are final and set once by the private constructor, so a binding stays tied to one row view.
 * Several field names differ from their layout ids, e.g. tagLayout comes from mTagLayout and
 * publicLeastAmountText from public_least_amount_title_tv.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemNewStockBinding implements ViewBinding {

    /**
     * Same object as rootLayout: bind passes the root view both as the root and as container.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView ecmLeastMoneyTitleText;

    @NonNull
    public final LinearLayout ecmLimitedPriceLayout;

    @NonNull
    public final TextView ecmPriceLimitedText;

    @NonNull
    public final TextView handAmountText;

    @NonNull
    public final TextView issuePriceText;

    @NonNull
    public final TextView newStockPriceLimitedText;

    @NonNull
    public final TextView newStockStopTimeText;

    @NonNull
    public final TextView newStockTimeLimitedText;

    @NonNull
    public final TextView overSubscriptionMultipleText;

    @NonNull
    public final ConstraintLayout nameCodeLayout;

    /**
     * Filled from the view with id public_least_amount_title_tv.
     */
    @NonNull
    public final TextView publicLeastAmountText;

    @NonNull
    public final LinearLayout publicLimitedPriceLayout;

    @NonNull
    public final TextView stockCodeText;

    @NonNull
    public final TextView stockNameText;

    @NonNull
    public final TextView stockSubscribeStatusText;

    /**
     * Filled from the view with id mTagLayout.
     */
    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final HorizontalScrollView tagScrollView;

    @NonNull
    public final LinearLayout titleTagLayout;

    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Parameters follow the order of the lookups in bind, not the field declaration order above.
     * bind passes them positionally, so reordering either side without the other would assign
     * views of the same type to the wrong fields without a compile error.
     */
    private ItemNewStockBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout container, @NonNull LinearLayout ecmLimitedPriceLayout, @NonNull TextView ecmPriceLimitedText, @NonNull TextView handAmountText, @NonNull TextView issuePriceText, @NonNull LinearLayout tagLayout, @NonNull ConstraintLayout nameCodeLayout, @NonNull TextView newStockPriceLimitedText, @NonNull TextView newStockStopTimeText, @NonNull TextView newStockTimeLimitedText, @NonNull TextView publicLeastAmountText, @NonNull LinearLayout publicLimitedPriceLayout, @NonNull TextView stockCodeText, @NonNull TextView stockNameText, @NonNull TextView stockSubscribeStatusText, @NonNull HorizontalScrollView tagScrollView, @NonNull TextView overSubscriptionMultipleText, @NonNull LinearLayout titleTagLayout, @NonNull TextView ecmLeastMoneyTitleText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.ecmLimitedPriceLayout = ecmLimitedPriceLayout;
        this.ecmPriceLimitedText = ecmPriceLimitedText;
        this.handAmountText = handAmountText;
        this.issuePriceText = issuePriceText;
        this.tagLayout = tagLayout;
        this.nameCodeLayout = nameCodeLayout;
        this.newStockPriceLimitedText = newStockPriceLimitedText;
        this.newStockStopTimeText = newStockStopTimeText;
        this.newStockTimeLimitedText = newStockTimeLimitedText;
        this.publicLeastAmountText = publicLeastAmountText;
        this.publicLimitedPriceLayout = publicLimitedPriceLayout;
        this.stockCodeText = stockCodeText;
        this.stockNameText = stockNameText;
        this.stockSubscribeStatusText = stockSubscribeStatusText;
        this.tagScrollView = tagScrollView;
        this.overSubscriptionMultipleText = overSubscriptionMultipleText;
        this.titleTagLayout = titleTagLayout;
        this.ecmLeastMoneyTitleText = ecmLeastMoneyTitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * No parent is given, so the root gets no parent-derived layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static ItemNewStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; with attachToParent true the root is added by
        // addView afterwards, and a null parent in that case throws NullPointerException.
        View root = inflater.inflate(R.layout.item_new_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewStockBinding bind(@NonNull View rootView) {
        // The root is cast before any child lookup, so a root that is not a LinearLayout fails
        // with ClassCastException rather than with the missing-view exception below.
        LinearLayout container = (LinearLayout) rootView;
        // id always holds the id of the lookup being attempted. If, say, hand_amount_tv is absent,
        // id equals that id when the chain falls through, the exception names it, and the fifteen
        // views after it are never searched.
        int id = R.id.ecm_limited_price_layout;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ecm_limited_price_layout);
        if (layout != null) {
            id = R.id.ecm_price_limited_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ecm_price_limited_tv);
            if (textView != null) {
                id = R.id.hand_amount_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hand_amount_tv);
                if (textView2 != null) {
                    id = R.id.issue_price_tv;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.issue_price_tv);
                    if (textView3 != null) {
                        id = R.id.mTagLayout;
                        LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mTagLayout);
                        if (layout2 != null) {
                            id = R.id.name_code_layout;
                            // The only ConstraintLayout child; if the layout gives this id to a
                            // view of another type, the cast throws ClassCastException.
                            ConstraintLayout layout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.name_code_layout);
                            if (layout3 != null) {
                                id = R.id.new_stock_price_limited_tv;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.new_stock_price_limited_tv);
                                if (textView4 != null) {
                                    id = R.id.new_stock_stop_time_tv;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.new_stock_stop_time_tv);
                                    if (textView5 != null) {
                                        id = R.id.new_stock_time_limited_tv;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.new_stock_time_limited_tv);
                                        if (textView6 != null) {
                                            id = R.id.public_least_amount_title_tv;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.public_least_amount_title_tv);
                                            if (textView7 != null) {
                                                id = R.id.public_limited_price_layout;
                                                LinearLayout layout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.public_limited_price_layout);
                                                if (layout4 != null) {
                                                    id = R.id.stock_code_tv;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_code_tv);
                                                    if (textView8 != null) {
                                                        id = R.id.stock_name_tv;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_name_tv);
                                                        if (textView9 != null) {
                                                            id = R.id.stock_subscribe_status_tv;
                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_subscribe_status_tv);
                                                            if (textView10 != null) {
                                                                id = R.id.tag_scrollview;
                                                                // Cast to HorizontalScrollView, which is how the tag
                                                                // row is exposed as tagScrollView.
                                                                HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.tag_scrollview);
                                                                if (scrollView != null) {
                                                                    id = R.id.text_over_subscription_multiple;
                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_over_subscription_multiple);
                                                                    if (textView11 != null) {
                                                                        id = R.id.title_tag_layout;
                                                                        LinearLayout layout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.title_tag_layout);
                                                                        if (layout5 != null) {
                                                                            id = R.id.tv_ecm_least_money_title;
                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ecm_least_money_title);
                                                                            if (textView12 != null) {
                                                                                // Reached only when all eighteen lookups succeeded;
                                                                                // rootView and container are the same view cast
                                                                                // twice.
                                                                                return new ItemNewStockBinding((LinearLayout) rootView, container, layout, textView, textView2, textView3, layout2, layout3, textView4, textView5, textView6, textView7, layout4, textView8, textView9, textView10, scrollView, textView11, layout5, textView12);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Execution falls through to here from whichever nested check failed first;
        // getResourceName expands id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

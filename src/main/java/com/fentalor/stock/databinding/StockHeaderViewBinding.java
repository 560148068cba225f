/*
 * Gives typed access to the stock_header_view layout: a ConstraintLayout root with fifteen
 * required children. These include six image views, status and price text views, two nested
 * LinearLayout label containers, the project's PankouStaticView and PankouStrategyView, and a
 * divider. inflate builds the tree and passes it to bind. bind resolves the children one at a time
 * in a fixed order and builds the binding only when all are present; otherwise it throws naming
 * the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.cryptos.PankouStaticView;
import com.fentalor.stock.cryptos.PankouStrategyView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class StockHeaderViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView moreImage;

    /**
     * Bound from the id iv_quote_refresh but typed as TextView. bind's cast requires the layout to
     * declare a TextView or a subclass under that id, and throws ClassCastException otherwise.
     */
    @NonNull
    public final TextView quoteRefreshText;

    /**
     * Taken from labels_container. It is a different view from layoutLabelsContainer, which comes
     * from layout_labels_container, and both are required.
     */
    @NonNull
    public final LinearLayout labelsContainer;

    @NonNull
    public final LinearLayout layoutLabelsContainer;

    @NonNull
    public final ImageView marginImage;

    @NonNull
    public final ImageView marketImage;

    @NonNull
    public final ImageView muslimImage;

    /**
     * Project view type. The cast in bind accepts only PankouStaticView or a subclass under
     * pankou_static.
     */
    @NonNull
    public final PankouStaticView pankouStatic;

    /**
     * Project view type. The cast in bind accepts only PankouStrategyView or a subclass under
     * pankou_strategy.
     */
    @NonNull
    public final PankouStrategyView pankouStrategy;

    @NonNull
    public final ImageView quoteLevelImage;

    @NonNull
    public final ImageView shortSellingImage;

    @NonNull
    public final TextView stockStatusText;

    @NonNull
    public final TextView priceChangeText;

    /**
     * Typed as the project's AutoSizeAppCompatTextView, so the view under tv_price_now must be
     * that class or a subclass.
     */
    @NonNull
    public final AutoSizeAppCompatTextView priceNowText;

    /**
     * Typed as plain View. bind applies no cast to it, so any view class declared under
     * view_divider is accepted.
     */
    @NonNull
    public final View dividerView;

    /**
     * The argument order must match the call in bind. Six parameters are ImageView and three are
     * TextView, so swapping two of the same type would compile yet wire the wrong views.
     */
    private StockHeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moreImage,
            @NonNull TextView quoteRefreshText, @NonNull LinearLayout labelsContainer,
            @NonNull LinearLayout layoutLabelsContainer, @NonNull ImageView marginImage,
            @NonNull ImageView marketImage, @NonNull ImageView muslimImage, @NonNull PankouStaticView pankouStatic,
            @NonNull PankouStrategyView pankouStrategy, @NonNull ImageView quoteLevelImage,
            @NonNull ImageView shortSellingImage, @NonNull TextView stockStatusText,
            @NonNull TextView priceChangeText, @NonNull AutoSizeAppCompatTextView priceNowText,
            @NonNull View dividerView) {
        this.rootLayout = rootView;
        this.moreImage = moreImage;
        this.quoteRefreshText = quoteRefreshText;
        this.labelsContainer = labelsContainer;
        this.layoutLabelsContainer = layoutLabelsContainer;
        this.marginImage = marginImage;
        this.marketImage = marketImage;
        this.muslimImage = muslimImage;
        this.pankouStatic = pankouStatic;
        this.pankouStrategy = pankouStrategy;
        this.quoteLevelImage = quoteLevelImage;
        this.shortSellingImage = shortSellingImage;
        this.stockStatusText = stockStatusText;
        this.priceChangeText = priceChangeText;
        this.priceNowText = priceNowText;
        this.dividerView = dividerView;
    }

    /**
     * Lookups run in the order iv_more, iv_quote_refresh, labels_container,
     * layout_labels_container, margin_iv, market_iv, muslim_iv, pankou_static, pankou_strategy,
     * quote_level_iv, short_selling_iv, stock_status_tv, tv_price_change, tv_price_now,
     * view_divider. Each runs only if the one before it succeeded. If margin_iv and tv_price_now
     * are both missing, only margin_iv is reported.
     */
    @NonNull
    public static StockHeaderViewBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child. It is set in exactly one branch on each failure
        // path and read only for the error message.
        int id;
        // Each cast runs only when the lookup returned non-null, since casting null always
        // succeeds. A wrong class under an id therefore throws ClassCastException rather than
        // being reported as missing.
        ImageView moreImage = (ImageView) ViewBindings.findChildViewById(rootView,
                com.fentalor.stock.R.id.iv_more);
        if (moreImage != null) {
            TextView quoteRefreshText = (TextView) ViewBindings.findChildViewById(rootView,
                    com.fentalor.stock.R.id.iv_quote_refresh);
            if (quoteRefreshText != null) {
                LinearLayout labelsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView,
                        com.fentalor.stock.R.id.labels_container);
                if (labelsContainer != null) {
                    LinearLayout layoutLabelsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView,
                            com.fentalor.stock.R.id.layout_labels_container);
                    if (layoutLabelsContainer != null) {
                        ImageView marginImage = (ImageView) ViewBindings.findChildViewById(rootView,
                                com.fentalor.stock.R.id.margin_iv);
                        if (marginImage != null) {
                            ImageView marketImage = (ImageView) ViewBindings.findChildViewById(rootView,
                                    com.fentalor.stock.R.id.market_iv);
                            if (marketImage != null) {
                                ImageView muslimImage = (ImageView) ViewBindings.findChildViewById(rootView,
                                        com.fentalor.stock.R.id.muslim_iv);
                                if (muslimImage != null) {
                                    PankouStaticView pankouStatic = (PankouStaticView) ViewBindings.findChildViewById(rootView,
                                            com.fentalor.stock.R.id.pankou_static);
                                    if (pankouStatic != null) {
                                        PankouStrategyView pankouStrategy = (PankouStrategyView) ViewBindings.findChildViewById(rootView,
                                                com.fentalor.stock.R.id.pankou_strategy);
                                        if (pankouStrategy != null) {
                                            ImageView quoteLevelImage = (ImageView) ViewBindings.findChildViewById(rootView,
                                                    com.fentalor.stock.R.id.quote_level_iv);
                                            if (quoteLevelImage != null) {
                                                ImageView shortSellingImage = (ImageView) ViewBindings.findChildViewById(rootView,
                                                        com.fentalor.stock.R.id.short_selling_iv);
                                                if (shortSellingImage != null) {
                                                    TextView stockStatusText = (TextView) ViewBindings.findChildViewById(rootView,
                                                            com.fentalor.stock.R.id.stock_status_tv);
                                                    if (stockStatusText != null) {
                                                        TextView priceChangeText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                com.fentalor.stock.R.id.tv_price_change);
                                                        if (priceChangeText != null) {
                                                            AutoSizeAppCompatTextView priceNowText = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                    com.fentalor.stock.R.id.tv_price_now);
                                                            if (priceNowText != null) {
                                                                // No cast here, because the field is a plain View.
                                                                // Any non-null result is accepted.
                                                                View dividerView = ViewBindings.findChildViewById(rootView,
                                                                        com.fentalor.stock.R.id.view_divider);
                                                                if (dividerView != null) {
                                                                    // The root is cast to ConstraintLayout only after
                                                                    // all fifteen children were found. A wrong root type
                                                                    // therefore surfaces as ClassCastException at this
                                                                    // point, not as a missing-view error.
                                                                    return new StockHeaderViewBinding(
                                                                            (ConstraintLayout) rootView, moreImage,
                                                                            quoteRefreshText, labelsContainer,
                                                                            layoutLabelsContainer, marginImage,
                                                                            marketImage, muslimImage, pankouStatic,
                                                                            pankouStrategy, quoteLevelImage,
                                                                            shortSellingImage, stockStatusText,
                                                                            priceChangeText, priceNowText, dividerView);
                                                                }
                                                                // Reached only when view_divider alone is missing
                                                                // after all fourteen earlier lookups succeeded.
                                                                // Every earlier failure sets id in the else branch
                                                                // of its own lookup.
                                                                id = com.fentalor.stock.R.id.view_divider;
                                                            } else {
                                                                id = com.fentalor.stock.R.id.tv_price_now;
                                                            }
                                                        } else {
                                                            id = com.fentalor.stock.R.id.tv_price_change;
                                                        }
                                                    } else {
                                                        id = com.fentalor.stock.R.id.stock_status_tv;
                                                    }
                                                } else {
                                                    id = com.fentalor.stock.R.id.short_selling_iv;
                                                }
                                            } else {
                                                id = com.fentalor.stock.R.id.quote_level_iv;
                                            }
                                        } else {
                                            id = com.fentalor.stock.R.id.pankou_strategy;
                                        }
                                    } else {
                                        id = com.fentalor.stock.R.id.pankou_static;
                                    }
                                } else {
                                    id = com.fentalor.stock.R.id.muslim_iv;
                                }
                            } else {
                                id = com.fentalor.stock.R.id.market_iv;
                            }
                        } else {
                            id = com.fentalor.stock.R.id.margin_iv;
                        }
                    } else {
                        id = com.fentalor.stock.R.id.layout_labels_container;
                    }
                } else {
                    id = com.fentalor.stock.R.id.labels_container;
                }
            } else {
                id = com.fentalor.stock.R.id.iv_quote_refresh;
            }
        } else {
            id = com.fentalor.stock.R.id.iv_more;
        }
        // getResourceName turns the recorded id into its readable package:type/entry name. The
        // throw keeps callers from ever receiving a binding with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StockHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params while
        // attaching is left to the flag. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(com.fentalor.stock.R.layout.stock_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers can use constraint-specific
     * methods on the root without casting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

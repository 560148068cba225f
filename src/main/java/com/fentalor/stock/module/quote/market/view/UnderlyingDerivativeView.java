/*
 * Shows an underlying asset row above two derivative rows, one for falling and one for rising, and
 * opens the stock detail page for whichever row is tapped. bindWarrant stores the response and
 * fills the three rows. Each click handler reads that stored response at tap time rather than
 * capturing it at setup. A tap before the first bind, or on a row whose asset is null in the
 * response, opens nothing.
 */
package com.fentalor.stock.module.quote.market.view;

import static com.jakewharton.rxbinding4.view.RxView.clicks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.AssetWarrantResponse;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class UnderlyingDerivativeView extends LinearLayout {
    private Context context;
    private UnderlyingItemView underlyingView;
    private DerivativeItemView fallView, riseView;
    /**
     * Last response given to bindWarrant and read by all three click handlers; it stays null until
     * the first bind.
     */
    private AssetWarrantResponse warrant;

    public UnderlyingDerivativeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlyingDerivativeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // Inflating with this view as the root attaches the layout's children directly, so the
        // findViewById calls below search this view's own children.
        inflate(context, R.layout.underlying_derivative_view, this);
        underlyingView = findViewById(R.id.mUnderlyingItemView);
        fallView = findViewById(R.id.mTrendFallView);
        riseView = findViewById(R.id.mTrendRiseView);
        // Clicks are throttled to 500 ms before opening the stock detail page
        clicks(underlyingView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new com.yx.basic.common.rx.NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                // Both the response and its asset must be present, because market and symbol come
                // from the asset.
                if (null != warrant && null != warrant.getAsset()) {
                    StockDetailActivity.startActivity(context, warrant.getAsset().getMarket(), warrant.getAsset().getSymbol());
                }
            }
        });
        clicks(fallView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new com.yx.basic.common.rx.NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                if (null != warrant && null != warrant.getFall()) {
                    StockDetailActivity.startActivity(context, warrant.getFall().getMarket(), warrant.getFall().getSymbol());
                }
            }
        });
        clicks(riseView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new com.yx.basic.common.rx.NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                if (null != warrant && null != warrant.getRise()) {
                    StockDetailActivity.startActivity(context, warrant.getRise().getMarket(), warrant.getRise().getSymbol());
                }
            }
        });
    }

    /**
     * Passes the listener on to the underlying row, whose switch button uses it to request and
     * report a newly picked symbol.
     */
    public void setUnderlyingView(UnderlyingItemView.UnderlyingSelectListener listener) {
        underlyingView.setUnderlyingView(listener);
    }

    /**
     * The response must be non-null: only bindAsset checks for null, while the two bindTrend calls
     * dereference the response directly.
     */
    public void bindWarrant(AssetWarrantResponse response, int derivativesType) {
        warrant = response;
        underlyingView.bindAsset(response);
        // The fall row receives 0 and the rise row receives 1 as the last bindTrend argument; only
        // this value and the data passed differ between the two rows.
        fallView.bindTrend(response.getFall(), derivativesType, 0);
        riseView.bindTrend(response.getRise(), derivativesType, 1);
    }
}

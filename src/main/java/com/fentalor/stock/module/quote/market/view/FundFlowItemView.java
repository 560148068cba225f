/*
 * Shows one row of a fund-flow ranking: the asset's name with a type label, a colored bar sized by
 * its net inflow against a shared maximum, and a top stock's name and percentage change. A parent
 * calls bind with a list entry and that maximum. bind stores the entry in fundFlowItem, and the
 * three click handlers read it later. A tap on the asset name opens the warrant screen, and a tap
 * on the top stock opens its detail screen. Until bind has stored an entry, taps do nothing.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.FundFlowResponse;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.warrant.WarrantActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;

import kotlin.Unit;

import app.event.OutStandingEvent;

import java.util.concurrent.TimeUnit;

import com.yx.basic.common.rx.NextObserver;

import app.quote.calc.QuoteTextFormatter;

import com.jakewharton.rxbinding4.view.RxView;

import app.util2.AppUtils2;
import app.util2.UIUtil;

public class FundFlowItemView extends LinearLayout {
    private Context context;
    private TextView stockNameTv;
    private TextView subStockNameTv;
    private TextView countBar;
    private TextView changeTv;
    private FundFlowResponse.FundFlowListBean fundFlowItem;

    /**
     * Largest bar width in pixels: a third of the screen width after 82 dp is taken off. On a 1080
     * px screen where 82 dp comes to 246 px, this gives (1080 − 246) / 3 = 278.
     */
    private int getLimitWidthUp() {
        int screenWidth = UIUtil.getScreenWidth(context);
        return (screenWidth - UIUtil.dpToPx(82.0F)) / 3;
    }
    public FundFlowItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundFlowItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(context, R.layout.fund_flow_item_view, this);
        stockNameTv = findViewById(R.id.tv_stock_name);
        subStockNameTv = findViewById(R.id.tv_sub_stock_name);
        countBar = findViewById(R.id.tv_count);
        changeTv = findViewById(R.id.tv_change);
        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // opens one screen rather than two.
        RxView.clicks(stockNameTv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit item) {
                super.onNext(item);
                if (fundFlowItem != null && fundFlowItem.getAsset() != null) {
                    // The cast needs context to be an Activity, or it throws ClassCastException.
                    WarrantActivity.start((Activity) context, fundFlowItem.getAsset().getSymbol(), fundFlowItem.getAsset().getMarket(), new OutStandingEvent(getWarrantType(), null, null), 0, 21, false, false);
                }
            }
        });
        RxView.clicks(subStockNameTv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit item) {
                super.onNext(item);
                if (fundFlowItem != null && fundFlowItem.getTop() != null) {
                    StockDetailActivity.startActivity(context, fundFlowItem.getTop().getMarket(), fundFlowItem.getTop().getSymbol());
                }
            }
        });
        RxView.clicks(changeTv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit item) {
                super.onNext(item);
                if (fundFlowItem != null && fundFlowItem.getTop() != null) {
                    StockDetailActivity.startActivity(context, fundFlowItem.getTop().getMarket(), fundFlowItem.getTop().getSymbol());
                }
            }
        });
    }

    // asset types 2, 3 and 4 keep their value, anything else counts as 1
    private int getWarrantType() {
        int type = fundFlowItem.getAsset().getType();
        switch (type) {
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return 1;
        }
    }

    /**
     * The bar color is picked from the signed netInFlow and the width from its magnitude. Every
     * row is scaled against the same negativeMaxNetFlow, so bar lengths compare across rows.
     */
    public void updateBar(double netInFlow, double negativeMaxNetFlow) {
        countBar.setBackgroundColor(StockUtils.getPriceColor(netInFlow));
        double absNetInFlow = Math.abs(netInFlow);
        //算出比例
        double scale = absNetInFlow / negativeMaxNetFlow;
        double width = scale * getLimitWidthUp();
        LinearLayout.LayoutParams layoutParams = (LayoutParams) countBar.getLayoutParams();
        // The cast to int drops the fraction, so 139.9 becomes 139.
        layoutParams.width = (int) width;
        countBar.setLayoutParams(layoutParams);
    }

    /**
     * A null entry returns at once and leaves the row as it was. A null asset leaves the name and
     * bar from any earlier bind. A null top shows a placeholder name and "--".
     */
    public void bind(FundFlowResponse.FundFlowListBean item, double maxNetInFlow) {
        if (item == null) {
            return;
        }
        fundFlowItem = item;
        if (item.getAsset() != null) {
            String type = "";
            // Types 1 to 4 append a call, put, bull or bear label to the name. Any other type
            // appends nothing, so the name appears alone.
            if (item.getAsset().getType() == 1) {
                type = ResUtils.getString(R.string.type_call);
            } else if (item.getAsset().getType() == 2) {
                type = ResUtils.getString(R.string.type_put);
            } else if (item.getAsset().getType() == 3) {
                type = ResUtils.getString(R.string.type_bull);
            } else if (item.getAsset().getType() == 4) {
                type = ResUtils.getString(R.string.type_bear);
            } else {
                type = "";
            }
            setStockName(String.format("%s%s", item.getAsset().getName(), type));
            updateBar(item.getAsset().getNetInflow(), maxNetInFlow);
        }
        if (item.getTop() != null) {
            setSubStockName(item.getTop().getName());
            setChangeRatio(item.getTop().getPctchng());
        } else {
            // Resetting the color and text here keeps a percentage from an earlier bind from
            // staying on screen.
            setSubStockName(context.getString(R.string.havent));
            changeTv.setTextColor(ResUtils.getColor(R.color.flat));
            changeTv.setText("--");
        }
    }

    public void setStockName(String stockName) {
        stockNameTv.setText(stockName);
    }

    public void setSubStockName(String subStockName) {
        subStockNameTv.setText(subStockName);
    }

    /**
     * pctchng is divided by 100 before it is formatted to two places, so 350 is formatted from 3.5
     * and then gets a "%" suffix. The color comes from the sign of the undivided value.
     */
    public void setChangeRatio(double change) {
        changeTv.setTextColor(QuoteTextFormatter.getSignColor(change));
        String ratioText = AppUtils2.formatSignedFixed(2, change / 100);
        changeTv.setText(ratioText + "%");
    }
}

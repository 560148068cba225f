/*
 * Shows the outstanding distribution for one underlying asset: a header with its name and latest
 * price, up to three rows from the bear list, up to three from the bull list, and an optional ad
 * statement. bindData hides the view when the asset is missing or both lists are empty. Otherwise
 * it copies the asset's code and market into every bean. It then computes one maximum outstanding
 * across both lists and passes it to each row, so all bars share one scale. The bound response is
 * kept for the title click, and setCbAdDesc keeps the dialog text in this view and all six rows in
 * step.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.AssetQuote;
import com.fentalor.stock.module.quote.api.bean.PearBullBean;
import com.fentalor.stock.module.quote.api.response.PearBullOutstandingResponse;
import com.fentalor.stock.module.quote.warrant.WarrantActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.PercentRatioBar;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.quote.calc.QuoteTextFormatter;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import app.util2.AppUtils2;
import app.util2.ValueUtils;

public class OutstandingDistributionView extends LinearLayout {

    private OutStandingDistributionItemView outstandingItem1;
    private OutStandingDistributionItemView outstandingItem2;
    private OutStandingDistributionItemView outstandingItem3;
    private OutStandingDistributionItemView outstandingItem4;
    private OutStandingDistributionItemView outstandingItem5;
    private OutStandingDistributionItemView outstandingItem6;
    /**
     * Assigned only after bindData passes its empty checks, so the title click always uses the
     * last response that was actually shown.
     */
    private PearBullOutstandingResponse response;
    private TextView nowPriceText;
    private TextView titleText;
    private TextView relativeAmountText;
    private TextView cbAdTipsText;
    private View adLine;
    /**
     * Starts from the same resource string as each row's adTip until setCbAdDesc replaces both.
     */
    private String cbAdDesc = ResUtils.getString(R.string.warrant_ad_cb_tip);

    private Context context;

    public OutstandingDistributionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutstandingDistributionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public PercentRatioBar getPercentRatioBar() {
        return findViewById(R.id.percent_bar);
    }

    public void setStockInfo(QuoteInfo quoteInfo) {
        nowPriceText.setText(String.format(context.getResources().getString(R.string.stock_now_price), quoteInfo.getStock().getName(), QuoteTextFormatter.formatNow(quoteInfo)));
    }

    /**
     * Null or empty text keeps the current tips; other text is parsed as HTML.
     */
    public void setAdTips(String text) {
        if (!TextUtils.isEmpty(text)) {
            cbAdTipsText.setText(Html.fromHtml(text));
        }
    }

    /**
     * Reached only from bindData after it has checked that at least one list is non-empty, so
     * totals is never empty at get(0). Sorting the new list leaves the response's own lists in
     * their order. Example: bears of 300 and 1200 with a bull of 800 gives 1200.
     */
    private double getMaxOutstanding(PearBullOutstandingResponse outstandingResponse) {
        List<PearBullBean> totals = new ArrayList<>();
        List<PearBullBean> bears = outstandingResponse.getBearList();
        List<PearBullBean> bulls = outstandingResponse.getBullList();
        if (bears != null) {
            totals.addAll(bears);
        }
        if (bulls != null) {
            totals.addAll(bulls);
        }
        Collections.sort(totals, (o1, o2) -> compareOutstanding(o1, o2));
        return outstandingOf(totals.get(0));
    }

    /**
     * Larger outstanding sorts first, so after sorting the first element holds the maximum.
     */
    private static int compareOutstanding(PearBullBean o1, PearBullBean o2) {
        return outstandingOf(o2) - outstandingOf(o1);
    }

    /**
     * Outstanding of one entry, with missing outstanding data counted as zero.
     */
    private static int outstandingOf(PearBullBean bean) {
        return bean.getOutstanding() == null ? 0 : bean.getOutstanding().getOutstanding();
    }

    /**
     * Null or empty text is ignored, so neither this view nor the rows lose their current text.
     */
    public void setCbAdDesc(String cbAdDesc) {
        if (!TextUtils.isEmpty(cbAdDesc)) {
            this.cbAdDesc = cbAdDesc;
            outstandingItem1.adTip = cbAdDesc;
            outstandingItem2.adTip = cbAdDesc;
            outstandingItem3.adTip = cbAdDesc;
            outstandingItem4.adTip = cbAdDesc;
            outstandingItem5.adTip = cbAdDesc;
            outstandingItem6.adTip = cbAdDesc;
        }
    }

    public void setRatioVisibility(int visibility) {
        findViewById(R.id.layout_bull_bear_ratio).setVisibility(visibility);
    }

    public void setUpdateDate(String text) {
        TextView textView = findViewById(R.id.tv_update_time);
        textView.setText(text);
    }

    private void initViews() {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.outstanding_distribution_layout, this);

        nowPriceText = findViewById(R.id.tv_hang_seng_now_price);

        titleText = findViewById(R.id.tv_title);
        relativeAmountText = findViewById(R.id.tv_relative_amount);

        outstandingItem1 = findViewById(R.id.item_outstanding_1);
        outstandingItem2 = findViewById(R.id.item_outstanding_2);
        outstandingItem3 = findViewById(R.id.item_outstanding_3);

        outstandingItem4 = findViewById(R.id.item_outstanding_4);
        outstandingItem5 = findViewById(R.id.item_outstanding_5);
        outstandingItem6 = findViewById(R.id.item_outstanding_6);

        adLine = findViewById(R.id.line_ad);
        cbAdTipsText = findViewById(R.id.cb_ad_tips_tv);

        // Taps are throttled to the first one within 500ms and do nothing until a response with an
        // asset has been bound.
        RxView.clicks(findViewById(R.id.tv_title)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                if (response != null && response.getAsset() != null) {
                    WarrantActivity.start((Activity) context, response.getAsset().getSymbol(),
                            response.getAsset().getMarket(), null, 1, 4, false, false);
                }
            }
        });

        // Taps on the tips line open cbAdDesc as an HTML dialog.
        cbAdTipsText.setOnClickListener(this::showStatement);
    }

    /**
     * The cast requires an Activity context; any other context type throws ClassCastException.
     */
    private void showStatement(View view) {
        Spanned spannable;
        spannable = Html.fromHtml(cbAdDesc);
        DialogHelper.dialog((Activity) context,
                ResUtils.getString(R.string.statement), spannable,
                ResUtils.getString(R.string.i_know),
                null, "", null, 0, false, Gravity.START);
    }

    public void bindData(PearBullOutstandingResponse outstandingResponse, @Nullable String route) {
        // An empty response hides the view and returns before any field changes, so response and
        // the rows keep their previous contents.
        if (outstandingResponse.getAsset() == null
                || (ValueUtils.isEmpty(outstandingResponse.getBearList()) && ValueUtils.isEmpty(outstandingResponse.getBullList()))) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        this.response = outstandingResponse;
        List<OutStandingDistributionItemView> bullItems = new ArrayList<>();
        List<OutStandingDistributionItemView> bearItems = new ArrayList<>();
        bullItems.add(outstandingItem1);
        bullItems.add(outstandingItem2);
        bullItems.add(outstandingItem3);

        bearItems.add(outstandingItem4);
        bearItems.add(outstandingItem5);
        bearItems.add(outstandingItem6);

        AssetQuote assetQuote = outstandingResponse.getAsset();
        int bearCount = outstandingResponse.getBearList() == null ? 0 : outstandingResponse.getBearList().size();
        int bullCount = outstandingResponse.getBullList() == null ? 0 : outstandingResponse.getBullList().size();

        //塞入主股资料
        if (bearCount > 0) {
            // The beans are changed in place, and each row reads these fields in its row click
            // handler to open the warrant list for this asset.
            for (PearBullBean pearBullBean : outstandingResponse.getBearList()) {
                pearBullBean.setMainStockMarket(assetQuote.getMarket());
                pearBullBean.setMainStockCode(assetQuote.getSymbol());
            }
        }
        if (bullCount > 0) {
            for (PearBullBean pearBullBean : outstandingResponse.getBullList()) {
                pearBullBean.setMainStockMarket(assetQuote.getMarket());
                pearBullBean.setMainStockCode(assetQuote.getSymbol());
            }
        }


        titleText.setText(String.format(context.getResources().getString(R.string.outstanding_distribution), assetQuote.getName()));
        // The latest price is divided by 10 to the power of priceBase, so 182340 with priceBase 2
        // gives 1823.4. priceBase is also the first argument to formatOrDash.
        nowPriceText.setText(String.format(context.getResources().getString(R.string.stock_now_price), assetQuote.getName(), AppUtils2.formatOrDash(assetQuote.getPriceBase(), (double) assetQuote.getLatestPrice() / Math.pow(10, assetQuote.getPriceBase()))));

        // The label depends on whether the response is for an index.
        relativeAmountText.setText(ResUtils.getString(outstandingResponse.isIndex() ? R.string.relative_rate : R.string.title_relative_stock));


        // Computed once across both lists so bars in the two groups are comparable; an entry
        // without outstanding data counts as zero.
        double maxOutstanding = getMaxOutstanding(outstandingResponse);

        // Slot i of items 1 to 3 shows bear entry i, and slot i of items 4 to 6 shows bull entry
        // i. With 2 bears and 5 bulls, item 3 is hidden, items 4 to 6 show the first three bulls,
        // and the last two bulls are not shown.
        for (int i = 0; i < 3; i++) {
            if (bearCount > i) {
                bullItems.get(i).setVisibility(VISIBLE);
                bullItems.get(i).bindData(outstandingResponse.getBearList().get(i), maxOutstanding, route);

            } else {
                bullItems.get(i).setVisibility(GONE);
            }

            if (bullCount > i) {
                bearItems.get(i).setVisibility(VISIBLE);
                bearItems.get(i).bindData(outstandingResponse.getBullList().get(i), maxOutstanding, route);
            } else {
                bearItems.get(i).setVisibility(GONE);
            }
        }
        // The divider and the tips line are shown or hidden together, following the response's CB
        // ad flag.
        if (this.response.hasCbAd()) {
            adLine.setVisibility(VISIBLE);
            cbAdTipsText.setVisibility(VISIBLE);
        } else {
            adLine.setVisibility(GONE);
            cbAdTipsText.setVisibility(GONE);
        }
    }
}

/*
 * Drives a three-step progress bar for a new listing's grey market. One path fills the dates and
 * session text from IpoInfo; the other updates the middle title from market status codes in
 * QuoteInfo. Both are fed through the public observer fields and share the stock, ipoInfo and bar.
 * Each rewrites the middle title, highlight and third-row text, so whichever ran last is what
 * shows. A click opens a subscription web page once IPO info is known, unless both its statuses
 * are 0.
 */
package com.fentalor.stock.module.quote.view.stockdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.views.PurchaseProgressBar;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.common.UrlUtils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.MarketStatusInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.quote.calc.QuoteTextFormatter;

public class GreyProgressView extends FrameLayout implements View.OnClickListener {

    public GreyProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private PurchaseProgressBar progressBar;
    private IpoInfo ipoInfo;
    private Stock stock;
    private MarketStatusInfo marketStatus;
    /**
     * Must be set, with a stock, before the view is clicked, because onClick reads its stock to
     * build the page URL.
     */
    public StockDetailViewModel viewModel;


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ipo_progress, this, true);
        progressBar = findViewById(R.id.purchase_progress_bar);
        setOnClickListener(this);
    }


    private void updateIpo(IpoInfo ipoInfo) {
        // Each date title takes the first ten characters of its time string; null or shorter
        // values give an empty title.
        this.ipoInfo = ipoInfo;
        // 第一个标题
        String t1 = ipoInfo != null
                        && ipoInfo.getPublishTime() != null
                        && ipoInfo.getPublishTime().length() >= 10
                        ? ipoInfo.getPublishTime().substring(0, 10) : "";
        String t3 = ipoInfo != null
                        && ipoInfo.getGreyTradeDate() != null
                        && ipoInfo.getGreyTradeDate().length() >= 10
                        ? ipoInfo.getGreyTradeDate().substring(0, 10) : "";
        String t4 = ipoInfo != null
                        && ipoInfo.getListingTime() != null
                        && ipoInfo.getListingTime().length() >= 10
                        ? ipoInfo.getListingTime().substring(0, 10) : "";

        progressBar.setSubTitleArray(t1, t3, t4);

        // 交易时间段
        String subT1 = "";
        // Grey flag 1 gives the session 16:15-18:30 and flag 2 gives 14:15-16:30. stock is only
        // set by updateMarketStatus, so before any quote arrives, or with another flag, both times
        // stay empty and a formatted range reads just "-".
        if (stock != null && stock.getGrey_flag() == 1) {
            subT1 = "16:15";
        } else if (stock != null && stock.getGrey_flag() == 2) {
            subT1 = "14:15";
        }
        String subT2 = "";
        if (stock != null && stock.getGrey_flag() == 1) {
            subT2 = "18:30";
        } else if (stock != null && stock.getGrey_flag() == 2) {
            subT2 = "16:30";
        }
        CharSequence[] titleArray = progressBar.getTitleArray();

        String subTitle = subT2;
        // Before the grey session, the first step is highlighted and the range is shown. After it
        // ends, the second step is highlighted with only the end time. Otherwise the session is
        // on: the second step is highlighted with the range.
        if (QuoteTextFormatter.isBeforeGreyTimeBegin(ipoInfo)) {
            subTitle = String.format("%s-%s", subT1, subT2);
            // Writes into the array returned by getTitleArray; index 1 is the middle step's title.
            titleArray[1] = getResources().getString(R.string.grey_mkt_trade);
            progressBar.setHighlightPosition(0);
        } else if (QuoteTextFormatter.isAfterGreyTimeEnd(ipoInfo)) {
            titleArray[1] = getResources().getString(R.string.grey_mkt_closed);
            progressBar.setHighlightPosition(1);
        } else {
            subTitle = String.format("%s-%s", subT1, subT2);
            titleArray[1] = getResources().getString(R.string.grey_mkt_trading_session);
            progressBar.setHighlightPosition(1);
        }


        progressBar.setThirdTitleArray("", subTitle, "");
    }

    private void updateMarketStatus(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getMarket_status_info() != null) {
            this.stock = quoteInfo.getStock();
            MarketStatusInfo newStatus = quoteInfo.getMarket_status_info();
            // Skips redrawing while the status code is unchanged; stock is still refreshed before
            // this check.
            if (marketStatus != null && newStatus.getStatus() == marketStatus.getStatus()) {
                return;
            }
            marketStatus = newStatus;
            CharSequence[] titleArray = progressBar.getTitleArray();
            String subT1 = "";
            // Unlike updateIpo, the times appear here only once IPO info has arrived.
            if (stock != null && stock.getGrey_flag() == 1 && ipoInfo != null) {
                subT1 = "16:15";
            } else if (stock != null && stock.getGrey_flag() == 2 && ipoInfo != null) {
                subT1 = "14:15";
            }
            String subT2 = "";
            if (stock != null && stock.getGrey_flag() == 1 && ipoInfo != null) {
                subT2 = "18:30";
            } else if (stock != null && stock.getGrey_flag() == 2 && ipoInfo != null) {
                subT2 = "16:30";
            }
            // 55、56、57 为暗盘的市场状态码
            String subTitle = subT2;
            // Any status other than these three clears the third-row text but leaves the middle
            // title and highlight as they were.
            if (marketStatus.getStatus() == 55) {
                subTitle = String.format("%s-%s", subT1, subT2);
                titleArray[1] = getResources().getString(R.string.grey_mkt_trade);
                progressBar.setHighlightPosition(0);
            } else if (marketStatus.getStatus() == 57) {
                titleArray[1] = getResources().getString(R.string.grey_mkt_closed);
                progressBar.setHighlightPosition(1);
            } else if (marketStatus.getStatus() == 56) {
                subTitle = String.format("%s-%s", subT1, subT2);
                titleArray[1] = getResources().getString(R.string.grey_mkt_trading_session);
                progressBar.setHighlightPosition(1);
            } else {
                subTitle = "";
            }
            progressBar.setThirdTitleArray("", subTitle, "");
        }
    }

    /**
     * Public so the owner can register it with a LiveData. Each value, including null, is passed
     * to updateIpo.
     */
    public Observer<IpoInfo> ipoObserver = ipoInfo -> {
        updateIpo(ipoInfo);
    };

    public Observer<QuoteInfo> quoteObserver = quoteInfo -> {
        updateMarketStatus(quoteInfo);
    };

    @Override
    public void onClick(View v) {
        if (ipoInfo == null) {
            return;
        }
        // No page is opened while both statuses are 0.
        if (ipoInfo.getStatus() == 0
                && ipoInfo.getEcmStatus() == 0) {
            return;
        }

        // The market code is upper-cased and placed, with the stock code, in the fragment query of
        // a path resolved by UrlUtils.buildMainUrl.
        CommonWebViewActivity.startWithTitleAndUrl(getContext(), "", UrlUtils.buildMainUrl(
                String.format("/acct/ecm/index.html#/subscription-information?exchangeType=%s&stockCode=%s",
                        viewModel.stock.getMarket().toUpperCase(), viewModel.stock.getCode())));
    }
}

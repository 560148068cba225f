/*
 * Level-2 tick list that reloads from scratch whenever the stock changes. For HK stocks that are
 * not grey and whose HK quote permission value is at most 1, it shows a delayed-quote notice;
 * tapping it opens a dialog whose confirm button leads to the quotes web page, or to login first.
 */
package com.fentalor.stock.module.quote.stockquote.port;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BaseTickView;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.quote.domainmodel.model.Stock;

import app.ui.util.DialogHelper;

public class StallTickLevel2Layout extends BaseTickView {
    public StallTickLevel2Layout(Context context) {
        super(context);
    }

    /**
     * The context is cast to Activity, so this view must be hosted in an Activity or the cast
     * throws. Confirming opens the quotes page; cancelling does nothing.
     */
    private void showDelayDialog(Stock stock, View v) {
        DialogHelper.showMessageDialog((Activity) getContext(),
                ResUtils.getString(R.string.bmp_delay_quote_info),
                ResUtils.getString(R.string.to_know),
                () -> openQuotesPage(stock),
                ResUtils.getString(R.string.cancel), StallTickLevel2Layout::doNothing);
    }

    private static void doNothing() {
    }

    /**
     * A user who is not logged in is sent to login and the page is not opened afterwards.
     * Otherwise the page opens with the stock's market appended as the market query parameter.
     */
    private void openQuotesPage(Stock stock) {
        if (!SingleManager.getUserInfo().isLogin()){
            LoginActivity.start(getContext());
            return;
        }
        String url = UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index") + "?market=" + stock.getMarket();
        CommonWebViewActivity.startWithTitleAndUrl(getContext(), "", url);
    }

    /**
     * Clears paging state and the adapter so ticks of the previous stock are not mixed with the
     * new one. The stock must be non-null because it is dereferenced below.
     */
    @Override
    public void setStock(Stock stock) {
        super.setStock(stock);
        marketStatus = null;
        seq = 0;
        from = 0;
        adapter.clearData();
        View tvLevel2TickMore = findViewById(R.id.layout_bmp_info);
        // The notice view is shown or hidden on every call, so switching from a qualifying HK
        // stock to any other stock removes it.
        if (stock.isHKStock() &&
                SingleManager.getUserInfo().getHKQuotePermission() <= 1
                && !stock.isGrey_flag()) {
            tvLevel2TickMore.setVisibility(VISIBLE);
            tvLevel2TickMore.findViewById(R.id.text_tick_record_more).setOnClickListener(v -> showDelayDialog(stock, v));
        } else {
            tvLevel2TickMore.setVisibility(GONE);
        }
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        adapter.setShowingDirection(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_stall_tick_level2;
    }
}

/*
 * Declares the presenter calls of the order form: quote subscriptions and their cancelling,
 * placing and modifying orders, tick-size tables and price spreads, the tradable quantity and the
 * range an order may be modified within, plus labels for stocks and currencies. Only
 * getPriceSpread, getStockLabel and getCurrencyName return a value; the other calls return
 * nothing.
 */
package app.order;

import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest;
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.ui.dialog2.InputDialog;

/**
 * What the order form asks of its presenter.
 */
public interface OrderContract {

    /**
     * The tick below and the tick above the price, from the tick table of tableType.
     */
    double[] getPriceSpread(double price, int tableType, String market, Stock stock);

    void subscribeQuoteDefault(Stock stock, boolean showTip);

    void cancelQuoteSubscriptions();

    void placeOrder(String market, long accountId, EntrustOrderRequest request, InputDialog progressDlg);

    void modifyOrder2(long accountId, Stock stock, ModifyOrderRequest request, InputDialog progressDlg);

    String getStockLabel(Stock stock);

    String getCurrencyName(int currencyCode, String market);

    void cancelPriceSubscription();

    void cancelRangeSubscription();

    void loadSpreadTable(String market);

    void queryModifiedRange2(Stock stock, String orderId, long currentAccountId, double price, boolean triggerByPriceChange);

    /**
     * price is passed as text.
     */
    void queryTradeQuantity(String price, String entrustProp, Stock stock, QuoteInfo quoteInfo);
}

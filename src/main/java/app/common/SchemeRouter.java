/*
 * Parses deep-link URIs for MainActivity and builds URIs in the same scheme. handleUri first
 * checks the scheme and host against the fixed values in isHkScheme and isValidHost and records
 * every accepted URI. It then dispatches on the path to open an activity or switch a MainActivity
 * tab, reading its options from query parameters. buildUri and baseUri produce URIs whose scheme
 * and host pass those same checks.
 */
package app.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.market.NewStockCenterActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.order.AllOrderActivity;
import com.fentalor.stock.module.user.MineCenterActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.AccountInvoker;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import app.trade.CurrencyAsset;
import app.trade.MoneyTypes;
import app.util2.AppUtils2;
import app.util2.ValueUtils;

import model.secutype.Pair2;

/**
 * A router for handling scheme and building URIs.
 */
public abstract class SchemeRouter {

    /**
     * Judge if a scheme is legal.
     */
    public static boolean isHkScheme(String scheme) {
        // Putting the literals on the left keeps a null scheme from throwing; null and any other
        // value give false.
        return "sampleapp-hk".equals(scheme) || "sampleapp".equals(scheme);
    }

    /**
     * Judge if a host is legal.
     */
    public static boolean isValidHost(String host) {
        return "stock.example".equals(host) || "sampleapp.example".equals(host);
    }

    /**
     * Returns false only for a null URI or an unaccepted scheme or host. An accepted URI returns
     * true even when its path is unknown or its parameters are invalid and nothing opens.
     */
    public static boolean handleUri(MainActivity activity, Uri uri) {
        if (uri == null || !SchemeRouter.isHkScheme(uri.getScheme())) {
            return false;
        }
        if (!isValidHost(uri.getHost())) {
            AppLogger.logError("YXStockScheme", "host:" + uri.getHost() + " is not find!");
            return false;
        }
        SingleManager.getSchemeRecord().record(uri);
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            AppLogger.logInfo("YXStockScheme", "only start app");
            return true;
        }
        switch (path) {
            case "/ipo_center":
                activity.startActivity(new Intent(activity, NewStockCenterActivity.class));
                break;
            // Maps the tag to a tab: optstocks 0, market 1 (and its pages' tags), info (and its seven_days_info page) 2, trade and trade_cryptos 3,
            // fund 5. "me" opens an activity instead of a tab. Unknown tags do nothing.
            case "/main":
                String tag = uri.getQueryParameter("tag");
                if (ValueUtils.isNotEmpty(tag)) {
                    switch (tag) {
                        case "seven_days_info":
                        case "info":
                            activity.switchTab(2, tag);
                            break;
                        case "market":
                        case "hkmarket":
                        case "usmarket":
                        case "hsmarket":
                        case "market_warrants":
                            activity.switchTab(1, tag);
                            break;
                        case "optstocks":
                            activity.switchTab(0, tag);
                            break;
                        case "trade":
                        case "trade_cryptos":
                            activity.switchTab(3, tag);
                            break;
                        case "fund":
                            activity.switchTab(5, tag);
                            break;
                        case "me":
                            MineCenterActivity.start(activity);
                            break;
                    }
                }
                break;
            case "/stock_trade":
                String tradeMarket = uri.getQueryParameter("market");
                String tradeCode = uri.getQueryParameter("code");
                // A missing market defaults to hk. The order screen opens only when Stock.newStock
                // returns a stock for the market and code, which may be null.
                if (ValueUtils.isEmpty(tradeMarket)) {
                    tradeMarket = "hk";
                }
                Stock stockEntity = Stock.newStock(tradeMarket, tradeCode);
                if (stockEntity != null) {
                    TradeOrderActivity.Launcher.launchForStock(activity, stockEntity);
                }
                break;
            case "/stock_detail":
                String detailMarket = uri.getQueryParameter("market");
                String detailCode = uri.getQueryParameter("code");
                // Both market and code are required; otherwise nothing opens.
                if (ValueUtils.isNotEmpty(detailMarket) && ValueUtils.isNotEmpty(detailCode)) {
                    StockDetailActivity.startActivity(activity, detailMarket, detailCode);
                }
                break;
            case "/holding_record":
                String holdingMarket = uri.getQueryParameter("market");
                String currentTab = "hk";
                // Only hs and us, matched case-sensitively, override the hk default; for example,
                // market=HS still selects hk.
                if ("hs".equals(holdingMarket) || "us".equals(holdingMarket)) {
                    currentTab = holdingMarket;
                }
                AccountInvoker.setCurrentTab(currentTab, "frag_hold");
                activity.switchTab(3, "trade");
                break;
            case "/order_record":
                String orderMarket = uri.getQueryParameter("market");
                // Starts from HKD and matches case-insensitively, so market=USOPTION selects the
                // US option currency. The raw market value, possibly null, is still passed through
                // to the order list.
                CurrencyAsset currency = MoneyTypes.hkd();
                if ("us".equalsIgnoreCase(orderMarket)) {
                    currency = MoneyTypes.usd();
                }
                if ("hk".equalsIgnoreCase(orderMarket)) {
                    currency = MoneyTypes.hkd();
                }
                if ("hs".equalsIgnoreCase(orderMarket)) {
                    currency = MoneyTypes.cny();
                }
                if ("usoption".equalsIgnoreCase(orderMarket)) {
                    currency = MoneyTypes.usOption();
                }
                AllOrderActivity.startWithMarket(activity, orderMarket, AllOrderActivity.OrderType.ORDER, currency);
                break;
            case "/h5_page":
                String title = uri.getQueryParameter("title");
                String url = uri.getQueryParameter("url");
                String titleBarVisible = uri.getQueryParameter("titleBarVisible");
                if (ValueUtils.isNotEmpty(url) && AppUtils2.isWebUrl(url) && (GlobalConfig.isDebugBuild() || url.startsWith("https://"))) {
                    // Only a titleBarVisible of false, in any letter case, hides the title bar. An
                    // absent or other value opens the page with the title.
                    if (Boolean.FALSE.toString().equalsIgnoreCase(titleBarVisible)) {
                        CommonWebViewActivity.startWithUrlHideTitleBar(activity, url);
                    } else {
                        CommonWebViewActivity.startWithTitleAndUrl(activity, title, url);
                    }
                }
                break;
            default:
                AppLogger.logError("YXStockScheme", "path:" + path + " is not find!");
                break;
        }
        return true;
    }

    public static Uri buildUri(String path, Pair2<String, String>... params) {
        Uri.Builder builder = Uri.parse(baseUri()).buildUpon();
        builder.path(path);
        if (params.length > 0) {
            for (Pair2<String, String> param : params) {
                builder.appendQueryParameter(param.first, param.second);
            }
        }
        return builder.build();
    }

    public static String baseUri() {
        return "sampleapp-hk://stock.example";
    }
}

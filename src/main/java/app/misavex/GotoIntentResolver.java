package app.misavex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.gamma.sec.hk.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.option.OptionChainActivity;
import com.fentalor.stock.module.option.OptionSearchActivity;
import com.fentalor.stock.module.quote.market.AHRankActivity;
import com.fentalor.stock.module.quote.market.AdrRankActivity;
import com.fentalor.stock.module.quote.market.DailyMarginStockActivity;
import com.fentalor.stock.module.quote.market.ETFRankActivity;
import com.fentalor.stock.module.quote.market.EtfMainActivity;
import com.fentalor.stock.module.quote.market.HotPlateRankActivity;
import com.fentalor.stock.module.quote.market.NewStockCenterActivity;
import com.fentalor.stock.module.quote.market.NewStockSubscribeRecordDetailActivity;
import com.fentalor.stock.module.quote.market.PreAfterStockActivity;
import com.fentalor.stock.module.quote.market.RangeRankActivity;
import com.fentalor.stock.module.quote.market.StockRankListActivity;
import com.fentalor.stock.module.quote.market.UsSubscribeConfirmActivity;
import com.fentalor.stock.module.quote.market.margin.MarginStockActivity;
import com.fentalor.stock.module.quote.monitor.MonitorElfActivity;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.quote.syrorex.SyroRexActivity;
import com.fentalor.stock.module.quote.stockquote.EconomicDetailActivity;
import com.fentalor.stock.cryptos.CryptoDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.MarketUtils;
import com.fentalor.stock.module.quote.stockquote.StockWarningActivity;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse;
import com.fentalor.stock.module.quote.warrant.WarrantActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.exchange.CurrencyExchangeActivity;
import com.fentalor.stock.module.trade.order.AllOrderActivity;
import com.fentalor.stock.module.user.AboutActivity;
import com.fentalor.stock.module.user.FeedbackActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.user.MessageSettingActivity;
import com.fentalor.stock.module.user.MineCenterActivity;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.module.user.fund.FundPwdLoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.ConversionStockLogActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.module.web.OpenAccountActivity;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.AccountInvoker;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import navigation.BaseGotoNativeTools;
import navigation.GotoLink;

import app.common.SchemeRouter;

import app.ui.util.DialogHelper;

import app.trade.CurrencyAsset;
import app.trade.MoneyTypes;

import model.secutype.Pair2;

import app.util2.ValueUtils;
import app.util2.AppUtils2;

/**
 * 解析 fentaLor-goto://xxx
 */
public class GotoIntentResolver extends BaseGotoNativeTools {
    /**
     * Returns the boolean from the shared tool's open(context, uri) call unchanged; this class
     * adds no logic of its own here.
     */
    public static boolean canOpen(Context context, String uri) {
        return SingleManager.getMisaVexTools().open(context, uri);
    }

    /**
     * Hands the raw URI string to the shared tool's resolveIntent and returns its Intent as is,
     * which can include a null result.
     */
    public static Intent buildIntent(Context context, String uri) {
        return SingleManager.getMisaVexTools().resolveIntent(context, uri);
    }


    @Override
    protected Intent createIntent(Context context, GotoLink intent) {
        String uri = intent.getTarget();
        switch (uri) {
            case "fentaLor-goto://stock_quote":
            {
                // Both market and code are required. If either is empty, the break falls through
                // to the final return null.
                String market = intent.getParam("market");
                String code = intent.getParam("code");
                if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code)) {
                    break;
                }
                // The market alone picks the screen. A market that MarketUtils reports as crypto
                // opens CryptoDetailActivity, and any other opens StockDetailActivity; both get
                // the same two extras.
                Intent goToTarget = new Intent(context, MarketUtils.INSTANCE.isCryptoMarket(market)
                        ? CryptoDetailActivity.class : StockDetailActivity.class);
                goToTarget.putExtra("KEY_MARKET", market);
                goToTarget.putExtra("KEY_CODE", code);
                return goToTarget;


            }
            case "fentaLor-goto://option_chain":

            {
                // The trade-permission check comes first. When it fails, the break leads to a null
                // result, and market and code are not read.
                if (OptionSearchActivity.checkTradePermission(context)) {
                    String market = intent.getParam("market");
                    String code = intent.getParam("code");
                    Intent goToTarget = new Intent(context, OptionChainActivity.class);
                    // market and code are passed to Stock.newStock without an emptiness check,
                    // unlike the stock_quote case.
                    goToTarget.putExtra("key_stock",
                            Stock.newStock(market, code)
                    );
                    return goToTarget;
                }
                break;

            }


            case "fentaLor-goto://stock_quote_option_chain":
            {
                String market = intent.getParam("market");
                String code = intent.getParam("code");
                String isPeriod = intent.getParam("isPeriod");
                String optionType = intent.getParam("optionType");
                String maturityDate = intent.getParam("maturityDate");
                // The market is lower-cased only when non-empty, so an empty or missing market
                // passes through unchanged. For example, "US" becomes "us".
                String lowerMarket = !TextUtils.isEmpty(market) ? market.toLowerCase() : market;
                Intent goToTarget = new Intent(context, StockDetailActivity.class);
                goToTarget.putExtra("KEY_MARKET", lowerMarket);
                goToTarget.putExtra("KEY_CODE", code);
                // Tab index 1 asks StockDetailActivity to open on a tab other than the first, and
                // the option Bundle below rides along for that tab.
                goToTarget.putExtra("KEY_TARGET_TAB_INDEX", 1);
                Bundle optionParam = new Bundle();
                if (!TextUtils.isEmpty(optionType)) {
                    // optionType and maturityDate are parsed only when present. A non-numeric
                    // value throws NumberFormatException, which is not caught in this method. For
                    // example, "1" stores option_type 1 and "abc" throws.
                    optionParam.putInt("option_type", Integer.parseInt(optionType));
                }
                if (!TextUtils.isEmpty(maturityDate)) {
                    optionParam.putLong("target_maturity_date", Long.parseLong(maturityDate));
                }
                // Only the exact lower-case string "true" gives is_period true. "TRUE", "1" or a
                // missing value all give false.
                optionParam.putBoolean("is_period", "true".equals(isPeriod));
                goToTarget.putExtra("option_param", optionParam);
                return goToTarget;
            }
            case "fentaLor-goto://stock_trade":
            {
                String market = intent.getParam("market");
                String code = intent.getParam("code");
                // For these three markets the link's market and code are replaced by "hk" and an
                // empty code. For example, market "hs" with code "600000" opens the trade screen
                // with an hk stock and no code.
                if ("hs".equals(market) || "hkfuture".equals(market) || "cryptoosl".equals(market)) {
                    market = "hk";
                    code = "";
                }
                Stock stock = Stock.newStock(market, code);
                // If Stock.newStock gives null for the link's values, an hk stock with an empty
                // code is used instead, so the trade screen always gets a stock object.
                if (stock == null) {
                    stock = Stock.newStock("hk", "");
                }
                return TradeOrderActivity.Launcher.intentFor(context, stock);

            }
            case "fentaLor-goto://stock_price_remind":
            {
                Intent goToTarget = new Intent(context, StockWarningActivity.class);
                // The link's parameter names are the activity's own extra keys. Each value is
                // copied under the same key, and only when non-empty, so absent values leave the
                // extra unset.
                String warningType = intent.getParam(StockWarningActivity.extraShowHud);
                String symbol = intent.getParam(StockWarningActivity.extraCode);
                String market = intent.getParam(StockWarningActivity.extraMarket);
                if (!TextUtils.isEmpty(market)) {
                    goToTarget.putExtra(StockWarningActivity.extraMarket, market);
                }
                if (!TextUtils.isEmpty(warningType)) {
                    goToTarget.putExtra(StockWarningActivity.extraShowHud, warningType);
                }
                if (!TextUtils.isEmpty(symbol)) {
                    goToTarget.putExtra(StockWarningActivity.extraCode, symbol);
                }

                return goToTarget;
            }

            case "fentaLor-goto://ah_rank":
            {
                return new Intent(context, AHRankActivity.class);


            }
            case "fentaLor-goto://adr":
            {
                String market = intent.getParam("market");
                // market is required. The plate code is fixed to "ADR_ALL" and the title comes
                // from a string resource, so the link supplies only the market.
                if (TextUtils.isEmpty(market)) {
                    break;
                }
                Intent goToTarget = new Intent(context, AdrRankActivity.class);
                goToTarget.putExtra("platecode", "ADR_ALL");
                goToTarget.putExtra("market", market);
                goToTarget.putExtra("title", ResUtils.getString(R.string.title_adr));
                return goToTarget;
            }
            case "fentaLor-goto://broker_stock_detail":
            {
                try {
                    // The "param" value holds a JSON object with market, symbol, an optional index
                    // and a brokerInfo array. Any exception thrown in this block is logged by the
                    // catch below and gives null.
                    JSONObject jsonObject = new JSONObject(intent.getParam("param"));
                    String market = jsonObject.optString("market");
                    String symbol = jsonObject.optString("symbol");
                    int index = jsonObject.optInt("index", 0);
                    JSONArray brokerListString = jsonObject.optJSONArray("brokerInfo");
                    SecuID securityInfo = Stock.newStock(market, symbol);
                    // The stock must resolve to a non-empty id and brokerInfo must be an array.
                    // Otherwise no screen is opened.
                    if (securityInfo == null || TextUtils.isEmpty(securityInfo.getId()) || brokerListString == null) {
                        return null;
                    }
                    ArrayList<EconomicResponse.Economic> brokerList = new ArrayList<>();
                    // Entries that are not JSON objects or lack a non-empty "code" are skipped.
                    // For example, [{"code":"A"}, {}, "x"] yields one broker with code "A". Each
                    // kept entry becomes an Economic with only its broker code set.
                    for (int i = 0; i < brokerListString.length(); i++) {
                        JSONObject brokerJson = brokerListString.optJSONObject(i);
                        if (brokerJson == null) {
                            continue;
                        }
                        String brokerCode = brokerJson.optString("code");
                        if (TextUtils.isEmpty(brokerCode)) {
                            continue;
                        }
                        EconomicResponse.Economic brokerInfo = new EconomicResponse.Economic();
                        brokerInfo.setBrokerCode(brokerCode);
                        brokerList.add(brokerInfo);
                    }
                    // If every entry was skipped, no intent is built, even when brokerInfo itself
                    // was present.
                    if (brokerList.isEmpty()) {
                        return null;
                    }

                    Intent goToTarget = new Intent(context, EconomicDetailActivity.class);
                    // A second Stock is built from the same market and symbol for the extra. index
                    // defaults to 0 when the JSON has no "index" field.
                    goToTarget.putExtra("key_stock", Stock.newStock(market, symbol));
                    goToTarget.putExtra("KEY_BROKER_INDEX", index);
                    goToTarget.putParcelableArrayListExtra("KEY_ECONOMIC_LIST", brokerList);

                    return goToTarget;
                } catch (Exception e) {
                    AppLogger.logException("YXMisaVexTools", e);
                    return null;
                }


            }
            case "fentaLor-goto://etf_category":
            {
                String market = intent.getParam("market");
                // An empty market defaults to "hk". The title is passed as read, and may be null
                // when the link has none.
                if (TextUtils.isEmpty(market)) {
                    market = "hk";
                }
                String title = intent.getParam("title");
                Intent goToTarget = new Intent(context, EtfMainActivity.class);
                goToTarget.putExtra("key_intent_market", market);
                goToTarget.putExtra("key_title", title);
                return goToTarget;

            }
            case "fentaLor-goto://etf_rank":
            {
                String market = intent.getParam("market");
                String firstName = intent.getParam("firstCategoryName");
                String firstCode = intent.getParam("firstCategoryCode");
                String secondCode = intent.getParam("secondCategoryCode");

                // Unlike most cases, a missing market, first category name or first category code
                // shows an error toast before returning null, so resolving has a visible effect.
                // The second category code is optional and is copied only when present.
                if (TextUtils.isEmpty(market) || TextUtils.isEmpty(firstName) || TextUtils.isEmpty(firstCode)) {
                    DialogHelper.showErrorToastById(R.string.tip_param_error);
                    return null;
                }
                Intent goToTarget = new Intent(context, ETFRankActivity.class);
                goToTarget.putExtra("key_intent_market", market);
                goToTarget.putExtra("key_intent_first_name", firstName);
                goToTarget.putExtra("key_intent_first_code", firstCode);
                if (!TextUtils.isEmpty(secondCode)) {
                    goToTarget.putExtra("key_intent_second", secondCode);
                }
                return goToTarget;
            }
            case "fentaLor-goto://hk_etf":
            {

                // The market and title are fixed in code, so this link takes no parameters.
                Intent goToTarget = new Intent(context, EtfMainActivity.class);
                goToTarget.putExtra("key_intent_market", "hk");
                goToTarget.putExtra("key_title", ResUtils.getString(R.string.title_hk_etf));
                return goToTarget;
            }
            case "fentaLor-goto://smart_monitor": {
                // A logged-out user is sent to LoginActivity instead of the monitor screen.
                if (!SingleManager.getUserInfo().isLogin()) {
                    return new Intent(context, LoginActivity.class);
                }
                return new Intent(context, MonitorElfActivity.class);
            }

            case "fentaLor-goto://market_warrants": {

                // The warrants screen is opened as a MainActivity tab. SchemeRouter builds a
                // "/main" URI with tag "market_warrants", and that URI is set as the intent's data
                // rather than as an extra.
                Intent goToTarget = new Intent(context, MainActivity.class);
                goToTarget.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "market_warrants")));
                return goToTarget;
            }
            case "fentaLor-goto://flash_news": {
                Intent goToTarget = new Intent(context, MainActivity.class);
                goToTarget.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "seven_days_info")));
                return goToTarget;
            }
            case "fentaLor-goto://info_video": {
                Intent goToTarget = new Intent(context, MainActivity.class);
                goToTarget.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "info_video")));
                return goToTarget;
            }
            case "fentaLor-goto://market_rank": {
                // market defaults to "hk" before the emptiness check below, so that check can fail
                // only on a missing rankType.
                String rankType = intent.getParam("rankType");
                String market = intent.getParam("market");
                if (TextUtils.isEmpty(market)) {
                    market = "hk";
                }
                String rankCode = intent.getParam("rankCode");
                if (TextUtils.isEmpty(rankType) || TextUtils.isEmpty(market)) {
                    return null;
                }
                Intent goToTarget;
                // "commonRank" also requires a rankCode. The other rank types supply their own
                // plate code or take none.
                if ("commonRank".equals(rankType) && TextUtils.isEmpty(rankCode)) {
                    return null;
                }
                // For example, rankType "concept" with no market opens HotPlateRankActivity with
                // market "hk", platecode "CONCEPT_ALL" and the title StockUtils gives for that
                // pair. An unknown rankType returns null.
                switch (rankType) {
                    case "commonRank":
                        goToTarget = new Intent(context, StockRankListActivity.class);
                        // The common rank list is opened with SORT_TYPE 1 and SORT_ASC false, and
                        // its title is looked up from the market and rank code.
                        goToTarget.putExtra("market", market)
                                .putExtra("SORT_TYPE", 1)
                                .putExtra("SORT_ASC",
                                        false).putExtra("platecode", rankCode)
                                .putExtra("title", StockUtils.getMarketTitle(market, rankCode));
                        return goToTarget;
                    case "hotIndustry":
                        goToTarget = new Intent(context, HotPlateRankActivity.class);
                        goToTarget.putExtra("market", market);
                        goToTarget.putExtra("platecode", "INDUSTRY_ALL");
                        goToTarget.putExtra("title", StockUtils.getMarketTitle(market, "INDUSTRY_ALL"));
                        return goToTarget;
                    case "concept":
                        goToTarget = new Intent(context, HotPlateRankActivity.class);
                        goToTarget.putExtra("market", market);
                        goToTarget.putExtra("platecode", "CONCEPT_ALL");
                        goToTarget.putExtra("title", StockUtils.getMarketTitle(market, "CONCEPT_ALL"));
                        return goToTarget;
                    // These two list screens read the market under "key_market" rather than
                    // "market" as the plate screens above do.
                    case "dayMarginList":
                        goToTarget = new Intent(context, DailyMarginStockActivity.class);
                        goToTarget.putExtra("key_market", market);
                        return goToTarget;
                    case "marginableList":
                        return new Intent(context, MarginStockActivity.class).putExtra("key_market", market);
                    default:
                        return null;
                }

            }
            case "fentaLor-goto://main_hkmarket": {

                // This case and the next three differ only in the tag passed to the "/main" URI,
                // which chooses the MainActivity tab.
                Intent goToTarget = new Intent(context, MainActivity.class);
                goToTarget.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "hkmarket")));
                return goToTarget;
            }
            case "fentaLor-goto://main_usmarket": {
                Intent goToTarget = new Intent(context, MainActivity.class);
                goToTarget.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "usmarket")));
                return goToTarget;
            }
            case "fentaLor-goto://main_hsmarket": {

                Intent goToTarget = new Intent(context, MainActivity.class);
                goToTarget.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "hsmarket")));
                return goToTarget;
            }
            case "fentaLor-goto://main_optstocks": {

                Intent goToTarget = new Intent(context, MainActivity.class);
                goToTarget.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "optstocks")));
                return goToTarget;
            }
            case "fentaLor-goto://pre_after_rank": {

                // The screen opens only if PreAfterStockActivity.canOpenPreAfter allows it.
                // Otherwise the result is null.
                if (PreAfterStockActivity.canOpenPreAfter(context)) {
                    return new Intent(context, PreAfterStockActivity.class);
                }
                return null;

            }
            case "fentaLor-goto://range_rank": {
                String market = intent.getParam("market");
                // market is required here with no default, unlike the ETF and rank cases.
                if (TextUtils.isEmpty(market)) {
                    return null;
                }
                Intent goToTarget = new Intent(context, RangeRankActivity.class);
                goToTarget.putExtra("key_market", market);
                return goToTarget;

            }
            case "fentaLor-goto://main_fund":
            {
                // Like the other MainActivity tab links, this one only sets the "/main" URI data
                // with a tag and no extras.
                Intent goToTarget = new Intent(context, MainActivity.class);
                goToTarget.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "fund")));
                return goToTarget;

            }
            case "fentaLor-goto://main_stockking":
            {
                Intent goToTarget = new Intent(context, MainActivity.class);
                goToTarget.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "stockking")));
                return goToTarget;


            }
            case "fentaLor-goto://hold_position": {
                String market = intent.getParam("market");

                // Resolving this link has a side effect. The market and the holdings tab are
                // stored through AccountInvoker before the intent is returned. The intent
                // carries only the "trade" tag, so the market reaches the screen through that call
                // and not through extras. This happens even if the returned intent is never
                // started.
                AccountInvoker.setCurrentTab(market, "frag_hold");
                Intent goToTarget = new Intent(context, MainActivity.class);
                goToTarget.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "trade")));
                return goToTarget;

            }
            case "fentaLor-goto://ipo_detail":

            {
                // Both market and code are required; otherwise no web page is opened.
                String market = intent.getParam("market");
                String code = intent.getParam("code");
                if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code)) {
                    return null;
                }
                Intent target = new Intent(context, CommonWebViewActivity.class);

                // The exchange type is derived from the market and turned into a string by
                // concatenating with "". The path stays relative until UrlUtils.buildMainUrl resolves
                // it.
                String url = String.format("/acct/ecm/index.html#/subscription-information?exchangeType=%s&stockCode=%s", AccountInvoker.getMarketFlag(market) + "", code);
                target.putExtra("key_url",
                        UrlUtils.buildMainUrl(url));
                return target;
            }
            case "fentaLor-goto://main_trade_cryptos":
            {
                String market = intent.getParam("market");
                // The market is stored through AccountInvoker before the intent is built,
                // including when it is null. The intent itself only names the tag.
                AccountInvoker.setCurrentMarket(market);
                Intent target = new Intent(context, MainActivity.class);
                target.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "trade_cryptos")));
                return target;
            }

            case "fentaLor-goto://main_trade":
            {
                // As with main_trade_cryptos, the market is stored through AccountInvoker before
                // the intent is built, and the intent carries only the "trade" tag.
                String market = intent.getParam("market");
                AccountInvoker.setCurrentMarket(market);
                Intent target = new Intent(context, MainActivity.class);
                target.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "trade")));
                return target;
            }
            case "fentaLor-goto://main_personal":
            {
                // Opens the personal center activity directly rather than as a MainActivity tab.
                return new Intent(context, MineCenterActivity.class);
            }

            case "fentaLor-goto://main_info":
            {
                Intent target = new Intent(context, MainActivity.class);
                target.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "info")));
                return target;
            }
            // Both targets resolve to the same "squaremarket" tab of MainActivity.
            case "fentaLor-goto://square":
            case "fentaLor-goto://home":

            {
                Intent target = new Intent(context, MainActivity.class);
                target.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "squaremarket")));
                return target;

            }

            case "fentaLor-goto://info_detail":

            {
                String title = intent.getParam("title");
                String newsId = intent.getParam("newsid");
                String type = intent.getParam("type");
                // type must be a non-empty string of digits, so it can be parsed. For example, "2"
                // passes and "2a" or "-1" returns null.
                if (TextUtils.isEmpty(newsId) || TextUtils.isEmpty(type) || !TextUtils.isDigitsOnly(type)) {
                    return null;
                }
                int infoType = Integer.parseInt(type);
                // Only info types 1 and 2 open InfoDetailActivity. Any other number gives null.
                if (infoType == 1 ||
                        infoType == 2) {
                    Intent target = new Intent(context, InfoDetailActivity.class);
                    target.putExtra("key_title", title);
                    target.putExtra("key_info_type", infoType);
                    target.putExtra("key_news_id", newsId);
                    return target;
                }
                return null;

            }
            case "fentaLor-goto://webview":
            {
                String title = intent.getParam("title");
                String url = intent.getParam("url");
                String titleVisible = intent.getParam("titleBarVisible");

                // The url must be non-empty and must pass AppUtils2.isWebUrl. Otherwise no web
                // view is opened.
                if (!ValueUtils.isNotEmpty(url) || !AppUtils2.isWebUrl(url)) {
                    return null;
                }
                Intent goToTarget = new Intent(context, CommonWebViewActivity.class);
                goToTarget.putExtra("key_url", url);
                // titleBarVisible "false", in any letter case, hides the title bar and the title
                // is then not passed. Any other value, including a missing one, passes the title.
                if ("false".equalsIgnoreCase(titleVisible)) {
                    goToTarget.putExtra("key_titlebar_visible", false);
                } else {
                    goToTarget.putExtra("key_title", title);
                }
                return goToTarget;
            }
            case "fentaLor-goto://user_login":
            {
                return new Intent(context, LoginActivity.class);

            }
            case "fentaLor-goto://tel":
            {
                String tel = intent.getParam("phoneNumber");
                // ACTION_DIAL with a "tel:" URI opens the phone dialer with the number filled in.
                // It targets no activity class of this app, and phoneNumber is used without a
                // check.
                Intent goToTarget = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                goToTarget.setData(data);
                return goToTarget;
            }
            case "fentaLor-goto://mine_collect":
            {
                // Logged-in users get the collection web page, built from a relative path by
                // UrlUtils.buildMainUrl. Logged-out users get LoginActivity.
                if (SingleManager.getUserInfo().isLogin()) {
                    Intent target = new Intent(context, CommonWebViewActivity.class);
                    target.putExtra("key_url", UrlUtils.buildMainUrl("/hqzx/market/my-collection.html"));
                    return target;
                } else {
                    return new Intent(context, LoginActivity.class);
                }
            }

            case "fentaLor-goto://ipo_center":
            {
                return new Intent(context, NewStockCenterActivity.class);

            }
            case "fentaLor-goto://ipo_purchase_order":
            {
                // The three values are read as strings and passed on as is. Only exchangeType is
                // inspected, for the native or web choice below.
                String exchangeType = intent.getParam("exchangeType");
                String stockCode = intent.getParam("stockCode");
                String ipoId = intent.getParam("ipoId");
                // A present exchangeType must be a decimal integer string. Only 5 opens the native US
                // confirm screen, and every other value goes to the web subscription page.
                if (!TextUtils.isEmpty(exchangeType) && Integer.parseInt(exchangeType) == 5) {
                    Intent misaVexIntent = new Intent(context, UsSubscribeConfirmActivity.class);
                    misaVexIntent.putExtra("ipoID", ipoId);
                    misaVexIntent.putExtra("stockCode", stockCode);
                    return misaVexIntent;
                }
                Intent target = new Intent(context, CommonWebViewActivity.class);
                // Placeholders are filled in the order ipoId, stockCode, exchangeType. The
                // relative path is turned into a full URL by UrlUtils.buildMainUrl.
                String url = String.format("/acct/ecm/index.html#/subscription-public?ipoId=%s&stockCode=%s&exchangeType=%s", ipoId, stockCode, exchangeType);
                target.putExtra("key_url",
                        UrlUtils.buildMainUrl(url));
                return target;
            }
            case "fentaLor-goto://purchase_record_detail":
            {
                String applyId = intent.getParam("applyId");
                // applyId is required. Without it the result is null and applyMode is not read.
                if (!TextUtils.isEmpty(applyId)) {
                    Intent misaVexIntent = new Intent(context, NewStockSubscribeRecordDetailActivity.class);
                    misaVexIntent.putExtra("applyId", applyId);
                    // The link's apply mode (its records list's applyType) as a string, else "3".
                    String applyMode = intent.getParam("applyMode");
                    misaVexIntent.putExtra("applyMode", TextUtils.isEmpty(applyMode) ? "3" : applyMode);
                    return misaVexIntent;
                }
                return null;
            }
            case "fentaLor-goto://ipo_waiting":
            {
                Intent misaVexIntent = new Intent(context, NewStockCenterActivity.class);

                // defaultIndex 2 asks NewStockCenterActivity to open on its third tab instead of
                // its default.
                misaVexIntent.putExtra("defaultIndex", 2);
                return misaVexIntent;
            }
            case "fentaLor-goto://conversion_record":
            {
                return new Intent(context, ConversionStockLogActivity.class);
            }
            case "fentaLor-goto://open_account":
            {
                return new Intent(context, OpenAccountActivity.class);
            }
            case "fentaLor-goto://withdrawal":
            {
                // The market is appended after the "#/" fragment, so it sits in the fragment, not
                // the page's query. For example, market "us" gives
                // ".../withdraw.html#/?market=us". The value is concatenated without URL encoding.
                String url = UrlUtils.buildMainUrl("/transaction/open-account-sg/withdraw.html#/");
                String market = intent.getParam("market");
                if (!TextUtils.isEmpty(market)) {
                    url += "?market=" + market;
                }
                Intent goToTarget = new Intent(context, CommonWebViewActivity.class);
                goToTarget.putExtra("key_url", url);
                return goToTarget;
            }
            case "fentaLor-goto://deposit":
            {
                // Same layout as withdrawal. A present market is appended after "#/" as
                // "?market=", and no market leaves the bare page URL.
                String url = UrlUtils.buildMainUrl("/transaction/open-account-sg/deposit.html#/");
                String market = intent.getParam("market");
                if (!TextUtils.isEmpty(market)) {
                    url += "?market=" + market;
                }
                Intent goToTarget = new Intent(context, CommonWebViewActivity.class);
                goToTarget.putExtra("key_url", url);
                return goToTarget;
            }
            case "fentaLor-goto://funds_account_login":
            {
                return new Intent(context, FundPwdLoginActivity.class);
            }

            case "fentaLor-goto://currency_exchange":
            {
                // The checks run in order. A logged-out user goes to login, and a logged-in user
                // without an opened account goes to MainActivity's "trade" tab. Only a user
                // passing both reaches the exchange screen.
                if (!SingleManager.getUserInfo().isLogin()) {
                    return new Intent(context, LoginActivity.class);
                }
                if (!SingleManager.getUserInfo().isOpenedAccount()) {
                    Intent target = new Intent(context, MainActivity.class);
                    target.setData(SchemeRouter.buildUri("/main",
                            Pair2.create("tag", "trade")));
                    return target;
                }
                String market = intent.getParam("market");
                Intent goToTarget = new Intent(context, CurrencyExchangeActivity.class);
                // The market extra is set only when the link supplies a non-empty market.
                if (!TextUtils.isEmpty(market)) {
                    goToTarget.putExtra("market", market);
                }
                return goToTarget;
            }
            case "fentaLor-goto://order_record":
            {
                String tType = intent.getParam("type");
                if (!TextUtils.isEmpty(tType)) {
                    // parsed only to reject a non-numeric type
                    Integer.parseInt(tType);
                }
                String market = intent.getParam("market");


                // The account currency defaults to HKD, and each if below may replace it on a
                // case-insensitive match of market. For example, "US" gives USD, "usoption" gives
                // the US option type, and an unmatched value such as "sg" or a missing market
                // keeps HKD.
                CurrencyAsset easyAccount = MoneyTypes.hkd();
                if ("us".equalsIgnoreCase(market)) {
                    easyAccount = MoneyTypes.usd();
                }
                if ("hk".equalsIgnoreCase(market)) {
                    easyAccount = MoneyTypes.hkd();
                }
                if ("hs".equalsIgnoreCase(market)) {
                    easyAccount = MoneyTypes.cny();
                }
                if ("usoption".equalsIgnoreCase(market)) {
                    easyAccount = MoneyTypes.usOption();
                }

                Intent goToTarget = new Intent(context, AllOrderActivity.class);
                // The order type is passed as the enum's ordinal, so AllOrderActivity must read it
                // back against the same OrderType constant order.
                goToTarget.putExtra("key_order_type", AllOrderActivity.OrderType.ORDER.ordinal());
                goToTarget.putExtra("key_account_type", easyAccount.getCode());
                return goToTarget;
            }

            case "fentaLor-goto://all_smart_orders":
            {
                String market = intent.getParam("market");
                // Unlike order_record, a missing market gives null here rather than defaulting to
                // HKD.
                if (TextUtils.isEmpty(market)) {
                    return null;
                }
                // Same market-to-currency mapping as order_record. Only "us", "hk", "hs" and
                // "usoption" change the HKD default, compared without regard to letter case.
                CurrencyAsset easyAccount = MoneyTypes.hkd();
                if ("us".equalsIgnoreCase(market)) {
                    easyAccount = MoneyTypes.usd();
                }
                if ("hk".equalsIgnoreCase(market)) {
                    easyAccount = MoneyTypes.hkd();
                }
                if ("hs".equalsIgnoreCase(market)) {
                    easyAccount = MoneyTypes.cny();
                }
                if ("usoption".equalsIgnoreCase(market)) {
                    easyAccount = MoneyTypes.usOption();
                }
                Intent goToTarget = new Intent(context, AllOrderActivity.class);
                // SMART_ORDER's ordinal in place of ORDER's is the only difference from
                // order_record's intent.
                goToTarget.putExtra("key_order_type", AllOrderActivity.OrderType.SMART_ORDER.ordinal());
                goToTarget.putExtra("key_account_type", easyAccount.getCode());
                return goToTarget;
            }
            case "fentaLor-goto://today_order":
            {
                String market = intent.getParam("market");
                // Works like hold_position but selects "frag_today". The market and tab are stored
                // through AccountInvoker, and the intent only names the "trade" tag.
                AccountInvoker.setCurrentTab(market, "frag_today");
                Intent target = new Intent(context, MainActivity.class);
                target.setData(SchemeRouter.buildUri("/main",
                        new Pair2<>("tag", "trade")));
                return target;
            }
            case "fentaLor-goto://stock_screener":
            {
                String market = intent.getParam("market");
                // An empty market defaults to "hk" before it is put under "key_market".
                if (TextUtils.isEmpty(market)) {
                    market = "hk";
                }
                return new Intent(context, SyroRexActivity.class).putExtra("key_market", market);
            }
            case "fentaLor-goto://app_settings":
                return new Intent(context, SettingsActivity.class);

            case "fentaLor-goto://option_search":
                // Without trade permission the break leads to null. With it, the option search
                // opens with search type 3.
                if (OptionSearchActivity.checkTradePermission(context)) {
                    Intent goToTarget = new Intent(context, OptionSearchActivity.class);
                    goToTarget.putExtra("key_search_type", 3);
                    return goToTarget;
                }
                break;
            case "fentaLor-goto://search":
                return new Intent(context, SearchActivity.class);

            case "fentaLor-goto://message_center":
                //消息中心
                if (SingleManager.getUserInfo().isLogin()) {
                    Intent misaVexIntent = new Intent(context, MessageCenterActivity.class);
                    misaVexIntent.putExtra("key_url", UrlUtils.buildMainUrl("/webapp/market/msg-center.html"));
                    misaVexIntent.putExtra("key_title", ResUtils.getString(R.string.title_message_center));
                    return misaVexIntent;
                } else {
                    return new Intent(context, LoginActivity.class);
                }
            case "fentaLor-goto://message_notice_settings":
                //消息通知设置
                new Intent(context, MessageSettingActivity.class);
                // the app settings screen is opened
                return new Intent(context, SettingsActivity.class);

            case "fentaLor-goto://feedback":
                return new Intent(context, FeedbackActivity.class);

            case "fentaLor-goto://about":
                return new Intent(context, AboutActivity.class);
            case "fentaLor-goto://login_out":
            {
                // The message is passed even when absent, so MainActivity can receive a null
                // "push_login_out" extra.
                String message = intent.getParam("message");
                Intent target = new Intent(context, MainActivity.class);
                target.putExtra("push_login_out", message);
                return target;
            }
            case "fentaLor-goto://pdf":
            {
                String title = intent.getParam("title");
                String url = intent.getParam("url");
                // The same url checks as the webview case apply. The title is passed as read, with
                // no title-bar option.
                if (!ValueUtils.isNotEmpty(url) || !AppUtils2.isWebUrl(url)) {
                    return null;
                }
                Intent goToTarget = new Intent(context, PdfActivity.class);
                goToTarget.putExtra("key_url", url);
                goToTarget.putExtra("key_title", title);
                return goToTarget;
            }
            case "fentaLor-goto://warrant_all": {
                String market = intent.getParam("market");
                String code = intent.getParam("code");
                String tabIndex = intent.getParam("tabIndex");
                Intent goToTarget = new Intent(context, WarrantActivity.class);
                // The market defaults to "hk". The code is added only when present.
                goToTarget.putExtra("key_market", TextUtils.isEmpty(market) ? "hk" : market);
                if (!TextUtils.isEmpty(code)) {
                    goToTarget.putExtra("key_symbol", code);
                }
                // tabIndex becomes an int only when it is all digits. Empty or non-digit input
                // gives 0, so "2" gives 2 while "-1" or "x" give 0.
                goToTarget.putExtra("tab_index", TextUtils.isEmpty(tabIndex) ? 0 : TextUtils.isDigitsOnly(tabIndex) ? Integer.parseInt(tabIndex) : 0);
                return goToTarget;
            }

        }

        // Reached for any target that no case matches and for cases that break, so the caller gets
        // null for both.
        return null;
    }
}

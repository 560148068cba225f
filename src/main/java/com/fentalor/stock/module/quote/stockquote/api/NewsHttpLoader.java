/*
 * Wraps a set of HTTP endpoints for stock detail screens: price-alert rules, financial statement
 * charts and tables, broker and southbound holding data, diagnosis scores, company profiles, news,
 * valuation, warrants and currency rates. Each public method forwards its arguments to the
 * matching NewsApi declaration through the inherited mBaseServices and passes the resulting
 * Observable through BaseLoader's observe, so callers always get an Observable of BaseResponse. A
 * few methods adapt their input first: a default currency pair, a blank article id turned into
 * "0", a fixed broker-history page size, and a hand-built JSON body for the monthly-stock check.
 * The class declares no fields of its own, so calls share no state here and may be made in any
 * order.
 */
package com.fentalor.stock.module.quote.stockquote.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fentalor.stock.module.quote.api.response.GGTHoldChangeResponse;
import com.fentalor.stock.module.quote.api.response.GGTHoldRatioResponse;
import com.fentalor.stock.module.quote.api.response.SellingRatioResponse;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWiki;
import com.fentalor.stock.module.quote.stockquote.api.request.StockWarningRequestBody;
import com.fentalor.stock.module.quote.stockquote.api.response.BrokerReleaseListResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.CurrencyRatioResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseCountResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseScoreResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.EtfLearningResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceCashResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceCashTextResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIncomeResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIncomeTextResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIndicatorChartResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLiabilityResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLiabilityTextResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.MainbusinessResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.ProfileDetailResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockDiagnoseResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockNewsStickResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockNoticeResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockProfileResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.ValuationResponse;
import com.fentalor.stock.module.trade.api.response.IsMonthlyStockResponse;
import com.yx.basic.model.http.api.stock.remind.request.AddStockRemindRequestBody;
import com.yx.basic.model.http.api.stock.remind.request.DeleteNotifyRequest;
import com.yx.basic.model.http.api.stock.remind.request.ModifyStockRemindRequestBody;
import com.yx.basic.model.http.api.stock.remind.response.StockAllWarningResponse;
import com.yx.basic.model.http.api.stock.remind.response.StockWarningResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.optstock.api.response.CommodityResponse;
import com.yx.quote.domainmodel.model.Stock;

import com.fentalor.stock.module.quote.stockquote.api.bean.Currency;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;

/**
 * 新闻文档
 *
 */
public class NewsHttpLoader extends BaseLoader<NewsHttpLoader.NewsApi> {

    /**
     * 删除盯盘规则
     */
    public Observable<BaseResponse<Object>> deleteWarning(DeleteNotifyRequest request) {
        // The rule identifiers travel in the DeleteNotifyRequest body of a POST to del/rules; the
        // payload is typed only as Object, so no typed result is parsed from the reply.
        return observe(mBaseServices.deleteRules(request));
    }

    /**
     * 获取所有个股规则
     */
    public Observable<BaseResponse<StockAllWarningResponse>> getAllWarnings() {
        // Issues a parameterless GET to getall/rules, unlike getWarning, which narrows the query
        // by stock code and market.
        return observe(mBaseServices.getAllRules());
    }

    /**
     * api/v1/query/broker_release_list
     * <p>
     * 券商发布列表
     */
    public Observable<BaseResponse<BrokerReleaseListResponse>> getBrokerList(int version) {
        // The int version is sent as the version query parameter to the news-configserver
        // broker_release_list endpoint.
        return observe(mBaseServices.getBrokerReleaseList(version));
    }

    /**
     * api/v1/commodity-list
     * <p>
     * 商品列表
     */
    public Observable<BaseResponse<CommodityResponse>> getCommodityList() {
        // Takes no arguments; getCommodityList2 sends a plain GET to news-basicinfo
        // commodity-list.
        return observe(mBaseServices.getCommodityList2());
    }

    /**
     * api/v1/currency
     */
    public Observable<BaseResponse<CurrencyRatioResponse>> getCurrencyRatio() {
        // Delegates to the List overload with the names of the USD and HKD enum constants, so the
        // query sent is currencys=USD,HKD; other currency sets must go through
        // getCurrencyRatio(List) directly.
        return getCurrencyRatio(Arrays.asList(Currency.USD.name(), Currency.HKD.name()));
    }

    /**
     * api/v1/etf-tab
     */
    public Observable<BaseResponse<EtfLearningResponse>> getEtfLearning(Stock stock) {
        // Reads market, id and name off the Stock and sends them as market, etf_code and etf_name;
        // a null stock throws NullPointerException here before any request is built.
        return observe(mBaseServices.getEtfTab(stock.getMarket(), stock.getId(), stock.getName()));
    }

    /**
     * api/v2/cashflowchart
     */
    public Observable<BaseResponse<FinanceCashResponse>>
    getFinanceCash(String stock, String quarter) {
        // This two-argument form hits the v2 cashflowchart endpoint for chart data; the
        // three-argument overload taking periodType goes to v1 cashflow and returns
        // FinanceCashTextResponse instead.
        return observe(mBaseServices.getCashFlowChart(stock, quarter));
    }

    /**
     * api/v2/incomestatementchart
     */
    public Observable<BaseResponse<FinanceIncomeResponse>> getFinanceIncome(String stock, String quarter) {
        // Two-argument chart form on v2 incomestatementchart; the overload with periodType uses v1
        // incomestatement and a text response type.
        return observe(mBaseServices.getIncomeStatementChart(stock, quarter));
    }

    /**
     * api/v1/financeindicatorchart
     */
    public Observable<BaseResponse<FinanceIndicatorChartResponse>>
    getFinanceIndicator(String stock, String quarter) {
        // Sends stock and quarter to v1 financeindicatorchart; unlike cash flow, income and
        // balance sheet, this chart has no periodType text overload in this class.
        return observe(mBaseServices.getFinanceIndicatorChart(stock, quarter));
    }

    /**
     * api/v2/balancesheetchart
     */
    public Observable<BaseResponse<FinanceLiabilityResponse>>
    getFinanceLiability(String stock, String quarter) {
        // Two-argument chart form on v2 balancesheetchart; the periodType overload goes to v1
        // balancesheet for the text table.
        return observe(mBaseServices.getBalanceSheetChart(stock, quarter));
    }

    /**
     * quotes-analysis-app/api/v1/hshkconnratio/list
     * 购买港股通情况
     */
    public Observable<BaseResponse<GGTHoldRatioResponse>>
    getGGTHoldRatio(String market, String symbol, String nextPageRef, String flag) {
        // The flag argument is sent under the query name direction, and nextPageRef is passed
        // through unchanged as the paging reference.
        return observe(mBaseServices.getGgtHoldRatioList(market, symbol, nextPageRef, flag));
    }

    /**
     * quotes-analysis-app/api/v1/hshkconnratio/change
     * 港股通持股变化
     */
    public Observable<BaseResponse<GGTHoldChangeResponse>> getGGTRatioChange(String market, String symbol) {
        // The change endpoint takes only market and symbol, with no paging reference or direction.
        return observe(mBaseServices.getGgtRatioChange(market, symbol));
    }

    /**
     * api/v1/stockdetail
     * <p>
     * 查询Profile
     */
    public Observable<BaseResponse<ProfileDetailResponse>> getProfileDetail(String stock) {
        // The single stock value becomes the stock query parameter of news-basicinfo stockdetail.
        return observe(mBaseServices.getStockDetail(stock));
    }

    /**
     * api/v1/sellingratio
     */
    public Observable<BaseResponse<SellingRatioResponse>>
    getSellingRatio(String market, String symbol, String nextPageRef, String direction) {
        // Same parameter set as getUsSellingRatio; choosing between the two only selects
        // sellingratio versus ussellingratio, and both return SellingRatioResponse.
        return observe(mBaseServices.getSellingRatio(market, symbol, nextPageRef, direction));
    }

    /**
     * quotes-analysis-app/api/v1/broker/history
     * 交易记录
     */
    public Observable<BaseResponse<EconomicHistoryResponse>>
    getStockBrokerHistory(String market, String symbol, String brokerCode, String nextPageRef, String direction) {
        // The page size is fixed at "60" and sent as the string-valued size query parameter;
        // callers cannot change it, so a different page length means changing this literal.
        return observe(mBaseServices.getBrokerHistory(market, symbol, brokerCode, nextPageRef, "60", direction));
    }

    /**
     * api/v1/broker/list
     * 参与券商
     */
    public Observable<BaseResponse<EconomicResponse>>
    getStockBrokerList(String market, String symbol, int scenario) {
        // The int scenario is sent under the query name type.
        return observe(mBaseServices.getStockBrokerList2(market, symbol, scenario));
    }

    /**
     * api/v1/query/diagnosescore
     * <p>
     * 查询个股诊断等级
     */
    public Observable<BaseResponse<StockDiagnoseResponse>>
    getStockDiagnose(String symbol) {
        // Sends symbol to v1 query/diagnosescore and yields StockDiagnoseResponse;
        // getStockDiagnoseScore uses the diagnosescore-app path with a different response type.
        return observe(mBaseServices.getStockDiagnose2(symbol));
    }

    /**
     * api/v2/query/diagnosenumber
     * <p>
     * 查询诊断次数
     */
    public Observable<BaseResponse<DiagnoseCountResponse>>
    getStockDiagnoseCount() {
        // Takes no arguments; the GET goes to v2 query/diagnosenumber.
        return observe(mBaseServices.getDiagnoseCount());
    }

    /**
     * api/v1/query/diagnosescore-app
     * <p>
     * 查询个股诊断等级
     */
    public Observable<BaseResponse<DiagnoseScoreResponse>>
    getStockDiagnoseScore(String unicode) {
        // The unicode argument is sent under the query name symbol, the same name getStockDiagnose
        // uses.
        return observe(mBaseServices.getDiagnoseScore(unicode));
    }

    /**
     * api/v1/announcementinfo
     * <p>
     * 查询公司公告
     */
    public Observable<BaseResponse<StockNoticeResponse>>
    getStockNotice(String stock, int type, int index, int num) {
        // stock, type, index and num go out as same-named query parameters, the three ints written
        // as decimal text.
        return observe(mBaseServices.getAnnouncements(stock, type, index, num));
    }

    /**
     * api/v1/companyprofile
     * <p>
     * 查询Profile
     */
    public Observable<BaseResponse<StockProfileResponse>>
    getStockProfile(String stock) {
        // The stock value is the only query parameter of news-basicinfo companyprofile.
        return observe(mBaseServices.getCompanyProfile(stock));
    }

    /**
     * api/v1/query/stick
     * <p>
     * 相关新闻
     */
    public Observable<BaseResponse<StockNewsStickResponse>>
    getStockStickNews(String stockKey, String articleId, int pageSize) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either becomes the
        // literal "0": null gives "0", "" gives "0", "8812" stays "8812". This keeps articleId
        // present in the query, since Retrofit leaves out a @Query whose value is null.
        articleId = TextUtils.isEmpty(articleId) ? "0" : articleId;
        // stockKey and pageSize pass through unchanged; only articleId was normalised above.
        return observe(mBaseServices.getStickNews(stockKey, articleId, pageSize));
    }

    /**
     * api/v2/stock-wiki
     * <p>
     * stock wiki
     */
    public Observable<BaseResponse<StockWiki>>
    getStockWiki(String uniqueSecuCode) {
        // The code is sent under the query name unique_secu_code.
        return observe(mBaseServices.getStockWiki2(uniqueSecuCode));
    }

    /**
     * api/v1/ussellingratio
     * */
    public Observable<BaseResponse<SellingRatioResponse>>
    getUsSellingRatio(String market, String symbol, String nextPageRef, String direction) {
        // US counterpart of getSellingRatio with identical arguments, sent to ussellingratio.
        return observe(mBaseServices.getUsSellingRatio(market, symbol, nextPageRef, direction));
    }

    /**
     * quotes-basic-service/api/v1/value-data
     * <p>
     * 市场估值
     */
    public Observable<BaseResponse<ValuationResponse>>
    getValuationData(String market, String symbol, String type) {
        // symbol is sent as code and type as item, the query names the value-data endpoint
        // declares.
        return observe(mBaseServices.getValuationData2(market, symbol, type));
    }

    /**
     * quotes-stock-alerts-front/api/v1/get/rules
     * <p>
     * 获取盯盘规则
     */
    public Observable<BaseResponse<StockWarningResponse>> getWarning(String stock, String market) {
        // Argument order is stock first, market second, the reverse of most methods here; they map
        // to stockCode and stockMarket respectively.
        return observe(mBaseServices.getRules(stock, market));
    }

    /**
     * news-basicinfo/api/v1/hkwarrant
     */
    public Observable<BaseResponse<StockWarrantListResponse>>
    getWarrantProfile(String stocks) {
        // The stocks value is sent as one query string; no joining or splitting of codes happens
        // here.
        return observe(mBaseServices.getWarrantProfile2(stocks));
    }

    /**
     * stock-order-server/api/yg-stock-exit/v1
     * 入参是个股股票code
     */
    public Observable<BaseResponse<IsMonthlyStockResponse>> isMonthlyStock(String market, String stockCode) {
        // Builds the JSON body by hand instead of using a request bean: a two-key map serialised
        // by Gson, so market "hk" with code "00700" gives {"market":"hk","stockCode":"00700"},
        // with key order free to vary because HashMap is unordered.
        Map<String, Object> map = new HashMap<>();
        map.put("market", market);
        map.put("stockCode", stockCode);
        Gson gson = new Gson();
        String route = gson.toJson(map);
        // RequestBody.create with this media type encodes the string as UTF-8;
        // getMonthlyStockStatus takes a raw RequestBody, so this exact text is sent without going
        // through a Retrofit body converter.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        // This is the only request here routed with Domain-Name trade_center; every other NewsApi
        // method uses quote_info_center.
        return observe(mBaseServices.getMonthlyStockStatus(body));
    }

    /**
     * @comments 主营业务
     */
    public Observable<BaseResponse<MainbusinessResponse>> queryMainBusiness(String stock) {
        // The stock value becomes the stock query parameter of financial-service v2 main_business.
        return observe(mBaseServices.getMainBusiness(stock));
    }

    /**
     * 全量通知rule
     */
    public Observable<BaseResponse<Object>> stockFormWarning(AddStockRemindRequestBody body) {//请求参数
        // Overloaded by body type: this AddStockRemindRequestBody form creates through
        // create/stockformrule, while the ModifyStockRemindRequestBody form further down updates
        // through update/stockformrule.
        return observe(mBaseServices.createStockFormRule(body));
    }

    /**
     * 个股规则
     */
    public Observable<BaseResponse<Object>> stockPriceWarning(AddStockRemindRequestBody body) {//请求参数
        // The Add form posts to create/stockntfrule, the same path stockWarning reaches but with a
        // different body class; the Modify overload posts to update/stockntfrule.
        return observe(mBaseServices.createStockPriceRule(body));
    }

    /**
     * 新建股票提醒
     */
    public Observable<BaseResponse<Object>> stockWarning(StockWarningRequestBody body) {
        // Posts the StockWarningRequestBody unchanged to create/stockntfrule through
        // createStockNotifyRule.
        return observe(mBaseServices.createStockNotifyRule(body));
    }

    public Observable<BaseResponse<CurrencyRatioResponse>> getCurrencyRatio(List<String> currencys) {

        // TextUtils.join puts commas between the entries, so [USD, HKD] becomes "USD,HKD" in the
        // single currencys parameter; an empty list yields an empty string, and a null list throws
        // inside join.
        return observe(mBaseServices.getCurrency(TextUtils.join(",", currencys)));
    }

    /**
     * Text-table form: adds periodType, sent as the lowercase periodtype query, and targets v1
     * cashflow instead of the v2 chart.
     */
    public Observable<BaseResponse<FinanceCashTextResponse>> getFinanceCash(String stock, String quarter, String periodType) {
        return observe(mBaseServices.getCashFlow(stock, quarter, periodType));
    }

    /**
     * Text-table form of income data: periodType becomes periodtype on v1 incomestatement.
     */
    public Observable<BaseResponse<FinanceIncomeTextResponse>> getFinanceIncome(String stock, String quarter, String periodType) {
        return observe(mBaseServices.getIncomeStatement(stock, quarter, periodType));
    }

    /**
     * Text-table form of balance sheet data: periodType becomes periodtype on v1 balancesheet.
     */
    public Observable<BaseResponse<FinanceLiabilityTextResponse>> getFinanceLiability(String stock, String quarter, String periodType) {
        return observe(mBaseServices.getBalanceSheet(stock, quarter, periodType));
    }

    /**
     * 全量通知rule
     */
    public Observable<BaseResponse<Object>> stockFormWarning(ModifyStockRemindRequestBody body) {//请求参数
        // The Modify body is routed to updateStockFormRule at update/stockformrule, the update
        // counterpart of the Add overload.
        return observe(mBaseServices.updateStockFormRule(body));
    }

    /**
     * 个股规则
     */
    public Observable<BaseResponse<Object>> stockPriceWarning(ModifyStockRemindRequestBody body) {//请求参数
        // The Modify body goes to updateStockNotifyRule at update/stockntfrule, the update
        // counterpart of the create/stockntfrule path used by the Add overload.
        return observe(mBaseServices.updateStockNotifyRule(body));
    }

    /**
     * Retrofit service interface whose methods pair an HTTP verb and path with fixed headers;
     * every method sends a JSON Content-Type plus a Domain-Name header, and POST bodies are typed
     * request beans except the raw RequestBody of getMonthlyStockStatus.
     */
    public interface NewsApi {

        /**
         * 创建规则
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-stock-alerts-front/api/v1/create/stockntfrule")
        Observable<BaseResponse<Object>> createStockNotifyRule(@Body StockWarningRequestBody body);

        //个股规则

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-stock-alerts-front/api/v1/create/stockntfrule")
        Observable<BaseResponse<Object>> createStockPriceRule(@Body AddStockRemindRequestBody body);

        /**
         * GET to the diagnosescore-app path with symbol as the only query parameter.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-stockdiagnosis/api/v1/query/diagnosescore-app")
        Observable<BaseResponse<DiagnoseScoreResponse>> getDiagnoseScore(@Query("symbol") String symbol);

        /**
         * Parameterless GET; the response is DiagnoseCountResponse.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-stockdiagnosis/api/v2/query/diagnosenumber")
        Observable<BaseResponse<DiagnoseCountResponse>> getDiagnoseCount();

        /**
         * This path has no leading slash, so Retrofit resolves it against the base URL's path, not
         * the host root as with the slash-prefixed paths; both forms reach the same place only
         * when the base URL has no path beyond the host.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("quotes-analysis-app/api/v1/sellingratio")
        Observable<BaseResponse<SellingRatioResponse>> getSellingRatio
                (@Query("market") String market
                        , @Query("symbol") String symbol
                        , @Query("nextPageRef") String ref
                        , @Query("direction") String direction);

        /**
         * Also relative (no leading slash), resolved the same way as sellingratio above.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("quotes-analysis-app/api/v1/ussellingratio")
        Observable<BaseResponse<SellingRatioResponse>> getUsSellingRatio
                (@Query("market") String market
                        , @Query("symbol") String symbol
                        , @Query("nextPageRef") String ref
                        , @Query("direction") String direction);

        /**
         * The Java parameter is named scenario but the wire name is type.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-analysis-app/api/v1/broker/list")
        Observable<BaseResponse<EconomicResponse>> getStockBrokerList2
                (@Query("market") String market
                        , @Query("symbol") String symbol
                        , @Query("type") int scenario);

        /**
         * size is a String query here, which is why the loader passes the literal "60" rather than
         * an int.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-analysis-app/api/v1/broker/history")
        Observable<BaseResponse<EconomicHistoryResponse>> getBrokerHistory
                (@Query("market") String market
                        , @Query("symbol") String symbol
                        , @Query("brokerCode") String brokerCode
                        , @Query("nextPageRef") String ref
                        , @Query("size") String size
                        , @Query("direction") String direction);

        /**
         * Absolute path under news-basicinfo; the single stock query selects the record.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/stockdetail")
        Observable<BaseResponse<ProfileDetailResponse>>
        getStockDetail(@Query("stock") String stock);

        /**
         * //api/v1/query/diagnosescore
         * <p>
         * 查询个股诊断等级
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-stockdiagnosis/api/v1/query/diagnosescore")
        Observable<BaseResponse<StockDiagnoseResponse>>
        getStockDiagnose2(@Query("symbol") String symbol);

        /**
         * Relative path like the other quotes-analysis-app list calls; ref is sent as nextPageRef.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("quotes-analysis-app/api/v1/hshkconnratio/list")
        Observable<BaseResponse<GGTHoldRatioResponse>> getGgtHoldRatioList(
                @Query("market") String market
                , @Query("symbol") String symbol
                , @Query("nextPageRef") String ref
                , @Query("direction") String direction);

        /**
         * Relative path with only market and symbol as queries.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("quotes-analysis-app/api/v1/hshkconnratio/change")
        Observable<BaseResponse<GGTHoldChangeResponse>> getGgtRatioChange(
                @Query("market") String market
                , @Query("symbol") String symbol);

        /**
         * Absolute news-basicinfo path keyed only by stock.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/companyprofile")
        Observable<BaseResponse<StockProfileResponse>> getCompanyProfile(@Query("stock") String stock);

        /**
         * type, index and num are ints, so Retrofit writes them as decimal strings in the query.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/announcementinfo")
        Observable<BaseResponse<StockNoticeResponse>> getAnnouncements
                (@Query("stock") String stock
                        , @Query("type") int type
                        , @Query("index") int index
                        , @Query("num") int num);

        /**
         * 获取个股的主营业务
         * financial-service/api/v2/main_business
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v2/main_business")
        Observable<BaseResponse<MainbusinessResponse>>
        getMainBusiness(@Query("stock") String stock);

        /**
         * news-relatedwithstock/api/v1/query/stick
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-relatedwithstock/api/v1/query/stick")
        Observable<BaseResponse<StockNewsStickResponse>> getStickNews
                (@Query("stockKey") String stockKey
                        , @Query("articleId") String articleId
                        , @Query("pageSize") int pageSize);

        /**
         * The wire names are code and item, not symbol and type as in the loader method.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-basic-service/api/v1/value-data")
        Observable<BaseResponse<ValuationResponse>>
        getValuationData2(@Query("market") String market
                , @Query("code") String code
                , @Query("item") String item);

        /**
         * stockwiki
         * api/v2/stock-wiki
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-basic-service/api/v2/stock-wiki")
        Observable<BaseResponse<StockWiki>> getStockWiki2(@Query("unique_secu_code") String unique_sec);

        //是否支持月供, json request
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @POST("/stock-order-server/api/yg-stock-exit/v1")
        Observable<BaseResponse<IsMonthlyStockResponse>>
        getMonthlyStockStatus(@Body RequestBody body);

        /**
         * Deletion is a POST carrying the DeleteNotifyRequest as its JSON body, not a DELETE
         * request.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-stock-alerts-front/api/v1/del/rules")
        Observable<BaseResponse<Object>> deleteRules(@Body DeleteNotifyRequest item);

        /**
         * Parameterless GET returning StockAllWarningResponse.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-stock-alerts-front/api/v1/getall/rules")
        Observable<BaseResponse<StockAllWarningResponse>> getAllRules();

        /**
         * Two queries, stockCode then stockMarket, filled in that order by getWarning.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-stock-alerts-front/api/v1/get/rules")
        Observable<BaseResponse<StockWarningResponse>> getRules(@Query("stockCode") String stockCode,
                                                           @Query("stockMarket") String stockMarket);

        /**
         * Parameterless GET to news-basicinfo commodity-list.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/commodity-list")
        Observable<BaseResponse<CommodityResponse>>
        getCommodityList2();

        /**
         * The int version is the only query parameter; this endpoint lives under
         * news-configserver.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-configserver/api/v1/query/broker_release_list")
        Observable<BaseResponse<BrokerReleaseListResponse>>
        getBrokerReleaseList(@Query("version") int version);

        /**
         * Chart variant on the v2 path with stock and quarter only.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v2/cashflowchart")
        Observable<BaseResponse<FinanceCashResponse>>
        getCashFlowChart(@Query("stock") String stock
                , @Query("quarter") String quarter);

        /**
         * Text variant on the v1 path, adding periodtype.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v1/cashflow")
        Observable<BaseResponse<FinanceCashTextResponse>>
        getCashFlow(@Query("stock") String stock
                , @Query("quarter") String quarter
                , @Query("periodtype") String periodType);

        /**
         * Income chart on the v2 path with stock and quarter.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v2/incomestatementchart")
        Observable<BaseResponse<FinanceIncomeResponse>>
        getIncomeStatementChart(@Query("stock") String stock
                , @Query("quarter") String quarter);

        /**
         * Income text table on v1 with periodtype.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v1/incomestatement")
        Observable<BaseResponse<FinanceIncomeTextResponse>>
        getIncomeStatement(@Query("stock") String stock
                , @Query("quarter") String quarter
                , @Query("periodtype") String periodType);

        /**
         * Indicator chart on v1 with stock and quarter; no text counterpart is declared.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v1/financeindicatorchart")
        Observable<BaseResponse<FinanceIndicatorChartResponse>>
        getFinanceIndicatorChart(@Query("stock") String stock
                , @Query("quarter") String quarter);

        /**
         * Balance sheet chart on v2 with stock and quarter.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v2/balancesheetchart")
        Observable<BaseResponse<FinanceLiabilityResponse>>
        getBalanceSheetChart(@Query("stock") String stock
                , @Query("quarter") String quarter);

        /**
         * Balance sheet text table on v1 with periodtype.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v1/balancesheet")
        Observable<BaseResponse<FinanceLiabilityTextResponse>>
        getBalanceSheet(@Query("stock") String stock
                , @Query("quarter") String quarter
                , @Query("periodtype") String periodType);

        //news-basicinfo/api/v1/hkwarrant
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/hkwarrant")
        Observable<BaseResponse<StockWarrantListResponse>>
        getWarrantProfile2(@Query("stocks") String stocks);

        /**
         * Relative path with no leading slash; it takes market, etf_code and etf_name.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("quotes-basic-service/api/v1/etf-tab")
        Observable<BaseResponse<EtfLearningResponse>>
        getEtfTab(@Query("market") String market
                , @Query("etf_code") String etfCode
                , @Query("etf_name") String etfName);

        /**
         * currencys carries every requested code in one comma-separated value, as built by the
         * loader's List overload.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/currency")
        Observable<BaseResponse<CurrencyRatioResponse>>
        getCurrency(@Query("currencys") String currencys);

        /**
         * 添加到个股
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-stock-alerts-front/api/v1/create/stockformrule")
        Observable<BaseResponse<Object>> createStockFormRule(@Body AddStockRemindRequestBody item);

        /**
         * Update counterpart of createStockFormRule: same service prefix, but update/stockformrule
         * with a ModifyStockRemindRequestBody.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-stock-alerts-front/api/v1/update/stockformrule")
        Observable<BaseResponse<Object>> updateStockFormRule(@Body ModifyStockRemindRequestBody item);

        //个股规则
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-stock-alerts-front/api/v1/update/stockntfrule")
        Observable<BaseResponse<Object>> updateStockNotifyRule(@Body ModifyStockRemindRequestBody item);
    }
}

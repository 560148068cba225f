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

import currency.CurrencyNames;

import app.util.der_2;
import app.util.uxc_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tjc.eya_2;
import tjc.guh_2;
import tjc.vtn_2;
import tjc.zkx_2;

import xcz.clx_2;

/**
 * 新闻文档
 *
 */
public class NewsHttpLoader extends BaseLoader<NewsHttpLoader.NewsApi> {

    /**
     * 删除盯盘规则
     */
    public clx_2<BaseResponse<Object>> deleteWarning(DeleteNotifyRequest request) {
        // The delete request is sent as a JSON body on the del/rules path rather than as query
        // values.
        return observe(mBaseServices.deleteRules(request));
    }

    /**
     * 获取所有个股规则
     */
    public clx_2<BaseResponse<StockAllWarningResponse>> getAllWarnings() {
        // Takes no stock argument, so it returns the rules for all stocks rather than for one
        // stock.
        return observe(mBaseServices.getAllRules());
    }

    /**
     * api/v1/query/broker_release_list
     * <p>
     * 券商发布列表
     */
    public clx_2<BaseResponse<BrokerReleaseListResponse>> getBrokerList(int version) {
        // version is sent as an integer query value to the broker_release_list path.
        return observe(mBaseServices.getBrokerReleaseList(version));
    }

    /**
     * api/v1/commodity-list
     * <p>
     * 商品列表
     */
    public clx_2<BaseResponse<CommodityResponse>> getCommodityList() {
        return observe(mBaseServices.getCommodityList2());
    }

    /**
     * api/v1/currency
     */
    public clx_2<BaseResponse<CurrencyRatioResponse>> getCurrencyRatio() {
        // Uses the enum constant names, not display text, so the default request asks for exactly
        // "USD,HKD" through the list overload below.
        return getCurrencyRatio(Arrays.asList(CurrencyNames.USD.name(), CurrencyNames.HKD.name()));
    }

    /**
     * api/v1/etf-tab
     */
    public clx_2<BaseResponse<EtfLearningResponse>> getEtfLearning(Stock stock) {
        // The stock must not be null. Its market, id and name go out as market, etf_code and
        // etf_name, so the id here has to be the ETF code the server expects.
        return observe(mBaseServices.getEtfTab(stock.getMarket(), stock.getId(), stock.getName()));
    }

    /**
     * api/v2/cashflowchart
     */
    public clx_2<BaseResponse<FinanceCashResponse>>
    getFinanceCash(String stock, String quarter) {
        return observe(mBaseServices.getCashFlowChart(stock, quarter));
    }

    /**
     * api/v2/incomestatementchart
     */
    public clx_2<BaseResponse<FinanceIncomeResponse>> getFinanceIncome(String stock, String quarter) {
        return observe(mBaseServices.getIncomeStatementChart(stock, quarter));
    }

    /**
     * api/v1/financeindicatorchart
     */
    public clx_2<BaseResponse<FinanceIndicatorChartResponse>>
    getFinanceIndicator(String stock, String quarter) {
        // Unlike the other chart calls, this one goes to the v1 financeindicatorchart path.
        return observe(mBaseServices.getFinanceIndicatorChart(stock, quarter));
    }

    /**
     * api/v2/balancesheetchart
     */
    public clx_2<BaseResponse<FinanceLiabilityResponse>>
    getFinanceLiability(String stock, String quarter) {
        return observe(mBaseServices.getBalanceSheetChart(stock, quarter));
    }

    /**
     * quotes-analysis-app/api/v1/hshkconnratio/list
     * 购买港股通情况
     */
    public clx_2<BaseResponse<GGTHoldRatioResponse>>
    getGGTHoldRatio(String market, String symbol, String nextPageRef, String flag) {
        // nextPageRef and flag are passed through as-is; flag goes out under the query name
        // direction.
        return observe(mBaseServices.getGgtHoldRatioList(market, symbol, nextPageRef, flag));
    }

    /**
     * quotes-analysis-app/api/v1/hshkconnratio/change
     * 港股通持股变化
     */
    public clx_2<BaseResponse<GGTHoldChangeResponse>> getGGTRatioChange(String market, String symbol) {
        return observe(mBaseServices.getGgtRatioChange(market, symbol));
    }

    /**
     * api/v1/stockdetail
     * <p>
     * 查询Profile
     */
    public clx_2<BaseResponse<ProfileDetailResponse>> getProfileDetail(String stock) {
        return observe(mBaseServices.getStockDetail(stock));
    }

    /**
     * api/v1/sellingratio
     */
    public clx_2<BaseResponse<SellingRatioResponse>>
    getSellingRatio(String market, String symbol, String nextPageRef, String direction) {
        // Same response type as getUsSellingRatio; only the path differs. nextPageRef and
        // direction are passed through unchanged as the paging cursor.
        return observe(mBaseServices.getSellingRatio(market, symbol, nextPageRef, direction));
    }

    /**
     * quotes-analysis-app/api/v1/broker/history
     * 交易记录
     */
    public clx_2<BaseResponse<EconomicHistoryResponse>>
    getStockBrokerHistory(String market, String symbol, String brokerCode, String nextPageRef, String direction) {
        // The page size is fixed at "60" and sent as the size query value. Callers choose only the
        // paging cursor and direction, so every page has the same requested length.
        return observe(mBaseServices.getBrokerHistory(market, symbol, brokerCode, nextPageRef, "60", direction));
    }

    /**
     * api/v1/broker/list
     * 参与券商
     */
    public clx_2<BaseResponse<EconomicResponse>>
    getStockBrokerList(String market, String symbol, int scenario) {
        // The scenario value is sent under the query name type.
        return observe(mBaseServices.getStockBrokerList2(market, symbol, scenario));
    }

    /**
     * api/v1/query/diagnosescore
     * <p>
     * 查询个股诊断等级
     */
    public clx_2<BaseResponse<StockDiagnoseResponse>>
    getStockDiagnose(String symbol) {
        return observe(mBaseServices.getStockDiagnose2(symbol));
    }

    /**
     * api/v2/query/diagnosenumber
     * <p>
     * 查询诊断次数
     */
    public clx_2<BaseResponse<DiagnoseCountResponse>>
    getStockDiagnoseCount() {
        return observe(mBaseServices.getDiagnoseCount());
    }

    /**
     * api/v1/query/diagnosescore-app
     * <p>
     * 查询个股诊断等级
     */
    public clx_2<BaseResponse<DiagnoseScoreResponse>>
    getStockDiagnoseScore(String unicode) {
        return observe(mBaseServices.getDiagnoseScore(unicode));
    }

    /**
     * api/v1/announcementinfo
     * <p>
     * 查询公司公告
     */
    public clx_2<BaseResponse<StockNoticeResponse>>
    getStockNotice(String stock, int type, int index, int num) {
        // type, index and num are sent as integer query values and are not range-checked here.
        return observe(mBaseServices.getAnnouncements(stock, type, index, num));
    }

    /**
     * api/v1/companyprofile
     * <p>
     * 查询Profile
     */
    public clx_2<BaseResponse<StockProfileResponse>>
    getStockProfile(String stock) {
        return observe(mBaseServices.getCompanyProfile(stock));
    }

    /**
     * api/v1/query/stick
     * <p>
     * 相关新闻
     */
    public clx_2<BaseResponse<StockNewsStickResponse>>
    getStockStickNews(String stockKey, String articleId, int pageSize) {
        // TextUtils.isEmpty is true for both null and "", so a missing article id is sent as the
        // literal "0"; callers can pass null for the first page without building the query value
        // themselves. Reassigning the parameter changes only this local copy.
        articleId = TextUtils.isEmpty(articleId) ? "0" : articleId;
        return observe(mBaseServices.getStickNews(stockKey, articleId, pageSize));
    }

    /**
     * api/v2/stock-wiki
     * <p>
     * stock wiki
     */
    public clx_2<BaseResponse<StockWiki>>
    getStockWiki(String uniqueSecuCode) {
        // The identifier is sent under the snake_case name unique_secu_code.
        return observe(mBaseServices.getStockWiki2(uniqueSecuCode));
    }

    /**
     * api/v1/ussellingratio
     * */
    public clx_2<BaseResponse<SellingRatioResponse>>
    getUsSellingRatio(String market, String symbol, String nextPageRef, String direction) {
        // Shares SellingRatioResponse and its parameters with getSellingRatio but calls the
        // ussellingratio path.
        return observe(mBaseServices.getUsSellingRatio(market, symbol, nextPageRef, direction));
    }

    /**
     * quotes-basic-service/api/v1/value-data
     * <p>
     * 市场估值
     */
    public clx_2<BaseResponse<ValuationResponse>>
    getValuationData(String market, String symbol, String type) {
        // The names on the wire differ from the parameter names: symbol is sent as code and type
        // is sent as item.
        return observe(mBaseServices.getValuationData2(market, symbol, type));
    }

    /**
     * quotes-stock-alerts-front/api/v1/get/rules
     * <p>
     * 获取盯盘规则
     */
    public clx_2<BaseResponse<StockWarningResponse>> getWarning(String stock, String market) {
        // Parameters arrive as stock then market and are sent as stockCode and stockMarket;
        // swapping them at a call site would not be caught by the compiler.
        return observe(mBaseServices.getRules(stock, market));
    }

    /**
     * news-basicinfo/api/v1/hkwarrant
     */
    public clx_2<BaseResponse<StockWarrantListResponse>>
    getWarrantProfile(String stocks) {
        // stocks is a single string value, so several codes must already be combined by the
        // caller.
        return observe(mBaseServices.getWarrantProfile2(stocks));
    }

    /**
     * stock-order-server/api/yg-stock-exit/v1
     * 入参是个股股票code
     */
    public clx_2<BaseResponse<IsMonthlyStockResponse>> isMonthlyStock(String market, String stockCode) {
        // The body is built as JSON by hand rather than passed as a typed object. The resulting
        // text is {"market":..., "stockCode":...}, and HashMap does not fix the key order, so the
        // server must not rely on it.
        Map<String, Object> map = new HashMap<>();
        map.put("market", market);
        map.put("stockCode", stockCode);
        Gson gson = new Gson();
        String route = gson.toJson(map);
        // The media type given here must stay in step with the Content-Type header declared on
        // getMonthlyStockStatus, which is the same "application/json; charset=utf-8" string.
        uxc_2 body = uxc_2.create(der_2.pmq("application/json; charset=utf-8"), route);
        return observe(mBaseServices.getMonthlyStockStatus(body));
    }

    /**
     * @comments 主营业务
     */
    public clx_2<BaseResponse<MainbusinessResponse>> queryMainBusiness(String stock) {
        return observe(mBaseServices.getMainBusiness(stock));
    }

    /**
     * 全量通知rule
     */
    public clx_2<BaseResponse<Object>> stockFormWarning(AddStockRemindRequestBody body) {//请求参数
        return observe(mBaseServices.createStockFormRule(body));
    }

    /**
     * 个股规则
     */
    public clx_2<BaseResponse<Object>> stockPriceWarning(AddStockRemindRequestBody body) {//请求参数
        // The Add body goes through createStockPriceRule, which posts to the same
        // create/stockntfrule path as stockWarning; only the body type differs.
        return observe(mBaseServices.createStockPriceRule(body));
    }

    /**
     * 新建股票提醒
     */
    public clx_2<BaseResponse<Object>> stockWarning(StockWarningRequestBody body) {
        return observe(mBaseServices.createStockNotifyRule(body));
    }

    public clx_2<BaseResponse<CurrencyRatioResponse>> getCurrencyRatio(List<String> currencys) {

        // The server takes the currencies as one comma-joined value, so ["USD", "HKD"] becomes
        // "USD,HKD" and an empty list becomes "". The list itself must not be null, because
        // TextUtils.join iterates over it.
        return observe(mBaseServices.getCurrency(TextUtils.join(",", currencys)));
    }

    /**
     * This three-argument overload calls the v1 cashflow endpoint with a periodtype value and
     * returns the text response. The two-argument overload calls the v2 chart endpoint instead.
     */
    public clx_2<BaseResponse<FinanceCashTextResponse>> getFinanceCash(String stock, String quarter, String periodType) {
        return observe(mBaseServices.getCashFlow(stock, quarter, periodType));
    }

    /**
     * This three-argument overload calls the v1 incomestatement endpoint with periodtype. The
     * two-argument form calls the v2 chart endpoint and returns a different response type.
     */
    public clx_2<BaseResponse<FinanceIncomeTextResponse>> getFinanceIncome(String stock, String quarter, String periodType) {
        return observe(mBaseServices.getIncomeStatement(stock, quarter, periodType));
    }

    /**
     * This three-argument overload calls the v1 balancesheet endpoint with periodtype. The
     * two-argument form calls the v2 balancesheetchart endpoint.
     */
    public clx_2<BaseResponse<FinanceLiabilityTextResponse>> getFinanceLiability(String stock, String quarter, String periodType) {
        return observe(mBaseServices.getBalanceSheet(stock, quarter, periodType));
    }

    /**
     * 全量通知rule
     */
    public clx_2<BaseResponse<Object>> stockFormWarning(ModifyStockRemindRequestBody body) {//请求参数
        // Overloaded on the body type: the Add body creates a form rule, and this Modify body
        // updates an existing one through update/stockformrule.
        return observe(mBaseServices.updateStockFormRule(body));
    }

    /**
     * 个股规则
     */
    public clx_2<BaseResponse<Object>> stockPriceWarning(ModifyStockRemindRequestBody body) {//请求参数
        // The Modify body goes to update/stockntfrule, the same path family that
        // createStockNotifyRule and createStockPriceRule post to.
        return observe(mBaseServices.updateStockNotifyRule(body));
    }

    /**
     * Every call declares the same JSON Content-Type and a Domain-Name value of quote_info_center,
     * except getMonthlyStockStatus, which uses trade_center. A new method needs the Domain-Name
     * that matches its service.
     */
    public interface NewsApi {

        /**
         * 创建规则
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @zkx_2("/quotes-stock-alerts-front/api/v1/create/stockntfrule")
        clx_2<BaseResponse<Object>> createStockNotifyRule(@vtn_2 StockWarningRequestBody body);

        //个股规则

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @zkx_2("/quotes-stock-alerts-front/api/v1/create/stockntfrule")
        clx_2<BaseResponse<Object>> createStockPriceRule(@vtn_2 AddStockRemindRequestBody body);

        /**
         * Paths here and below are written both with and without a leading slash; each is kept
         * exactly as declared.
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-stockdiagnosis/api/v1/query/diagnosescore-app")
        clx_2<BaseResponse<DiagnoseScoreResponse>> getDiagnoseScore(@eya_2("symbol") String symbol);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-stockdiagnosis/api/v2/query/diagnosenumber")
        clx_2<BaseResponse<DiagnoseCountResponse>> getDiagnoseCount();

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("quotes-analysis-app/api/v1/sellingratio")
        clx_2<BaseResponse<SellingRatioResponse>> getSellingRatio
                (@eya_2("market") String market
                        , @eya_2("symbol") String symbol
                        , @eya_2("nextPageRef") String ref
                        , @eya_2("direction") String direction);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("quotes-analysis-app/api/v1/ussellingratio")
        clx_2<BaseResponse<SellingRatioResponse>> getUsSellingRatio
                (@eya_2("market") String market
                        , @eya_2("symbol") String symbol
                        , @eya_2("nextPageRef") String ref
                        , @eya_2("direction") String direction);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/quotes-analysis-app/api/v1/broker/list")
        clx_2<BaseResponse<EconomicResponse>> getStockBrokerList2
                (@eya_2("market") String market
                        , @eya_2("symbol") String symbol
                        , @eya_2("type") int scenario);

        /**
         * size is a String here, which is why the loader passes "60" rather than an int.
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/quotes-analysis-app/api/v1/broker/history")
        clx_2<BaseResponse<EconomicHistoryResponse>> getBrokerHistory
                (@eya_2("market") String market
                        , @eya_2("symbol") String symbol
                        , @eya_2("brokerCode") String brokerCode
                        , @eya_2("nextPageRef") String ref
                        , @eya_2("size") String size
                        , @eya_2("direction") String direction);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-basicinfo/api/v1/stockdetail")
        clx_2<BaseResponse<ProfileDetailResponse>>
        getStockDetail(@eya_2("stock") String stock);

        /**
         * //api/v1/query/diagnosescore
         * <p>
         * 查询个股诊断等级
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-stockdiagnosis/api/v1/query/diagnosescore")
        clx_2<BaseResponse<StockDiagnoseResponse>>
        getStockDiagnose2(@eya_2("symbol") String symbol);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("quotes-analysis-app/api/v1/hshkconnratio/list")
        clx_2<BaseResponse<GGTHoldRatioResponse>> getGgtHoldRatioList(
                @eya_2("market") String market
                , @eya_2("symbol") String symbol
                , @eya_2("nextPageRef") String ref
                , @eya_2("direction") String direction);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("quotes-analysis-app/api/v1/hshkconnratio/change")
        clx_2<BaseResponse<GGTHoldChangeResponse>> getGgtRatioChange(
                @eya_2("market") String market
                , @eya_2("symbol") String symbol);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-basicinfo/api/v1/companyprofile")
        clx_2<BaseResponse<StockProfileResponse>> getCompanyProfile(@eya_2("stock") String stock);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-basicinfo/api/v1/announcementinfo")
        clx_2<BaseResponse<StockNoticeResponse>> getAnnouncements
                (@eya_2("stock") String stock
                        , @eya_2("type") int type
                        , @eya_2("index") int index
                        , @eya_2("num") int num);

        /**
         * 获取个股的主营业务
         * financial-service/api/v2/main_business
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v2/main_business")
        clx_2<BaseResponse<MainbusinessResponse>>
        getMainBusiness(@eya_2("stock") String stock);

        /**
         * news-relatedwithstock/api/v1/query/stick
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-relatedwithstock/api/v1/query/stick")
        clx_2<BaseResponse<StockNewsStickResponse>> getStickNews
                (@eya_2("stockKey") String stockKey
                        , @eya_2("articleId") String articleId
                        , @eya_2("pageSize") int pageSize);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/quotes-basic-service/api/v1/value-data")
        clx_2<BaseResponse<ValuationResponse>>
        getValuationData2(@eya_2("market") String market
                , @eya_2("code") String code
                , @eya_2("item") String item);

        /**
         * stockwiki
         * api/v2/stock-wiki
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/quotes-basic-service/api/v2/stock-wiki")
        clx_2<BaseResponse<StockWiki>> getStockWiki2(@eya_2("unique_secu_code") String unique_sec);

        //是否支持月供, json request
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @zkx_2("/stock-order-server/api/yg-stock-exit/v1")
        clx_2<BaseResponse<IsMonthlyStockResponse>>
        getMonthlyStockStatus(@vtn_2 uxc_2 body);

        /**
         * Delete, create and update rule calls all send their request objects as bodies under the
         * same JSON Content-Type.
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @zkx_2("/quotes-stock-alerts-front/api/v1/del/rules")
        clx_2<BaseResponse<Object>> deleteRules(@vtn_2 DeleteNotifyRequest item);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/quotes-stock-alerts-front/api/v1/getall/rules")
        clx_2<BaseResponse<StockAllWarningResponse>> getAllRules();

        /**
         * Query names here are stockCode and stockMarket; getWarning maps its arguments onto them
         * in that order.
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/quotes-stock-alerts-front/api/v1/get/rules")
        clx_2<BaseResponse<StockWarningResponse>> getRules(@eya_2("stockCode") String stockCode,
                                                           @eya_2("stockMarket") String stockMarket);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-basicinfo/api/v1/commodity-list")
        clx_2<BaseResponse<CommodityResponse>>
        getCommodityList2();

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-configserver/api/v1/query/broker_release_list")
        clx_2<BaseResponse<BrokerReleaseListResponse>>
        getBrokerReleaseList(@eya_2("version") int version);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v2/cashflowchart")
        clx_2<BaseResponse<FinanceCashResponse>>
        getCashFlowChart(@eya_2("stock") String stock
                , @eya_2("quarter") String quarter);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v1/cashflow")
        clx_2<BaseResponse<FinanceCashTextResponse>>
        getCashFlow(@eya_2("stock") String stock
                , @eya_2("quarter") String quarter
                , @eya_2("periodtype") String periodType);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v2/incomestatementchart")
        clx_2<BaseResponse<FinanceIncomeResponse>>
        getIncomeStatementChart(@eya_2("stock") String stock
                , @eya_2("quarter") String quarter);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v1/incomestatement")
        clx_2<BaseResponse<FinanceIncomeTextResponse>>
        getIncomeStatement(@eya_2("stock") String stock
                , @eya_2("quarter") String quarter
                , @eya_2("periodtype") String periodType);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v1/financeindicatorchart")
        clx_2<BaseResponse<FinanceIndicatorChartResponse>>
        getFinanceIndicatorChart(@eya_2("stock") String stock
                , @eya_2("quarter") String quarter);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v2/balancesheetchart")
        clx_2<BaseResponse<FinanceLiabilityResponse>>
        getBalanceSheetChart(@eya_2("stock") String stock
                , @eya_2("quarter") String quarter);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v1/balancesheet")
        clx_2<BaseResponse<FinanceLiabilityTextResponse>>
        getBalanceSheet(@eya_2("stock") String stock
                , @eya_2("quarter") String quarter
                , @eya_2("periodtype") String periodType);

        //news-basicinfo/api/v1/hkwarrant
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-basicinfo/api/v1/hkwarrant")
        clx_2<BaseResponse<StockWarrantListResponse>>
        getWarrantProfile2(@eya_2("stocks") String stocks);

        /**
         * The etf_code and etf_name values come straight from Stock.getId() and Stock.getName().
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("quotes-basic-service/api/v1/etf-tab")
        clx_2<BaseResponse<EtfLearningResponse>>
        getEtfTab(@eya_2("market") String market
                , @eya_2("etf_code") String etfCode
                , @eya_2("etf_name") String etfName);

        /**
         * currencys is the single comma-joined string built by getCurrencyRatio(List).
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-basicinfo/api/v1/currency")
        clx_2<BaseResponse<CurrencyRatioResponse>>
        getCurrency(@eya_2("currencys") String currencys);

        /**
         * 添加到个股
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @zkx_2("/quotes-stock-alerts-front/api/v1/create/stockformrule")
        clx_2<BaseResponse<Object>> createStockFormRule(@vtn_2 AddStockRemindRequestBody item);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @zkx_2("/quotes-stock-alerts-front/api/v1/update/stockformrule")
        clx_2<BaseResponse<Object>> updateStockFormRule(@vtn_2 ModifyStockRemindRequestBody item);

        //个股规则
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @zkx_2("/quotes-stock-alerts-front/api/v1/update/stockntfrule")
        clx_2<BaseResponse<Object>> updateStockNotifyRule(@vtn_2 ModifyStockRemindRequestBody item);
    }
}

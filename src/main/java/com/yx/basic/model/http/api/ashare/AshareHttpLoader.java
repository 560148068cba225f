/*
 * Exposes company data for a stock symbol as RxJava Observables: profile, announcements,
 * dividends, financial indicators, and the balance sheet, income statement and cash-flow statement
 * in chart and list form. Each public method forwards its arguments to one Retrofit endpoint
 * declared in AshareApi and wraps the call with BaseLoader.observe. Overloads that take only a
 * symbol fix the quarter query parameter to "4". The others pass the caller's type string through
 * unchanged as quarter.
 */
package com.yx.basic.model.http.api.ashare;

import com.yx.basic.model.http.api.ashare.response.AShareFinanceCashListResponse;
import com.yx.basic.model.http.api.ashare.response.AShareFinanceIncomeListResponse;
import com.yx.basic.model.http.api.ashare.response.AShareFinanceLiabilityListResponse;
import com.yx.basic.model.http.api.ashare.response.AshareDividendResponse;
import com.yx.basic.model.http.api.ashare.response.AshareFinanceCashChartResponse;
import com.yx.basic.model.http.api.ashare.response.AshareFinanceIncomeChartResponse;
import com.yx.basic.model.http.api.ashare.response.AshareFinanceLiabilityChartResponse;
import com.yx.basic.model.http.api.ashare.response.AshareFinanceResponse;
import com.yx.basic.model.http.api.ashare.response.AshareNoticeResponse;
import com.yx.basic.model.http.api.ashare.response.AshareProfileResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.Query;
import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;

/**
 * mBaseServices comes from BaseLoader and is typed as AshareApi through the generic argument.
 * Every method here is a thin pass-through that holds no state of its own.
 */
public class AshareHttpLoader extends BaseLoader<AshareHttpLoader.AshareApi> {

    /**
     * List form of the cash-flow statement: type is sent as the quarter parameter of
     * cashflowbrief.
     */
    public Observable<BaseResponse<AShareFinanceCashListResponse>> getFinanceCashList(String symbol, String type) {
        return observe(mBaseServices.cashFlowBrief(symbol, type));
    }

    /**
     * Fetches the dividend record; only the symbol is sent, as the stock parameter.
     */
    public Observable<BaseResponse<AshareDividendResponse>> getStockDividend(String symbol) {
        return observe(mBaseServices.dividendRecord(symbol));
    }

    /**
     * Chart form of the cash-flow statement with quarter fixed to "4", the same request as the
     * two-argument overload called with type "4".
     */
    public Observable<BaseResponse<AshareFinanceCashChartResponse>> getFinanceCash(String symbol) {
        return observe(mBaseServices.cashFlowChart(symbol, "4"));
    }

    /**
     * Chart form of the cash-flow statement with a caller-chosen quarter; getFinanceCashList is
     * the list form of the same statement.
     */
    public Observable<BaseResponse<AshareFinanceCashChartResponse>> getFinanceCash(String symbol, String type) {
        return observe(mBaseServices.cashFlowChart(symbol, type));
    }

    /**
     * Both this overload and the financeindicators endpoint it calls are marked deprecated;
     * quarter is fixed to "4" as in the other one-argument overloads.
     */
    @Deprecated
    public Observable<BaseResponse<AshareFinanceResponse>> getStockFinance(String symbol) {
        return observe(mBaseServices.financeIndicators(symbol, "4"));
    }

    /**
     * Reaches the same financeindicators endpoint as the one-argument overload, with type sent as
     * quarter. This path lives under news-basicinfo, while the statement endpoints live under
     * financial-service.
     */
    public Observable<BaseResponse<AshareFinanceResponse>> getStockFinance(String symbol, String type) {
        return observe(mBaseServices.financeIndicators(symbol, type));
    }


    /**
     * List form of the income statement from incomestatementbrief, with type sent as quarter.
     */
    public Observable<BaseResponse<AShareFinanceIncomeListResponse>> getFinanceIncomeList(String symbol, String type) {
        return observe(mBaseServices.incomeStatementBrief(symbol, type ));
    }

    /**
     * List form of the balance sheet from balancesheetbrief. Every Liability name in this class
     * maps to a balance-sheet endpoint.
     */
    public Observable<BaseResponse<AShareFinanceLiabilityListResponse>> getFinanceLiabilityList(String symbol, String type) {
        return observe(mBaseServices.balanceSheetBrief(symbol, type ));
    }

    /**
     * Income-statement chart with quarter fixed to "4".
     */
    public Observable<BaseResponse<AshareFinanceIncomeChartResponse>> getFinanceIncome(String symbol) {
        return observe(mBaseServices.incomeStatementChart(symbol, "4"));
    }

    /**
     * Income-statement chart with a caller-chosen quarter value; getFinanceIncomeList gives the
     * list form.
     */
    public Observable<BaseResponse<AshareFinanceIncomeChartResponse>> getFinanceIncome(String symbol, String type) {
        return observe(mBaseServices.incomeStatementChart(symbol, type));
    }

    /**
     * Balance-sheet chart with quarter fixed to "4".
     */
    public Observable<BaseResponse<AshareFinanceLiabilityChartResponse>> getFinanceLiability(String symbol) {
        return observe(mBaseServices.balanceSheetChart(symbol, "4"));
    }

    /**
     * Balance-sheet chart with a caller-chosen quarter; getFinanceLiabilityList gives the list
     * form of the same statement.
     */
    public Observable<BaseResponse<AshareFinanceLiabilityChartResponse>> getFinanceLiability(String symbol, String type) {
        return observe(mBaseServices.balanceSheetChart(symbol, type));
    }

    /**
     * All three ints are sent unchanged as the type, index and num query parameters of the
     * announcement endpoint; no range check is made here.
     */
    public Observable<BaseResponse<AshareNoticeResponse>> getStockNotice(String symbol, int type, int index, int num) {
        return observe(mBaseServices.announcement(symbol, type, index, num));
    }

    /**
     * Company profile for the symbol, which is sent as the stock query parameter.
     */
    public Observable<BaseResponse<AshareProfileResponse>> getStockProfile(String symbol) {
        return observe(mBaseServices.companyProfile(symbol));
    }

    /**
     * Every endpoint here is a GET with the Domain-Name header quote_info_center and a JSON
     * Content-Type. The symbol always goes in the stock query parameter, and each chart and brief
     * pair differs only in path and response type.
     */
    interface AshareApi {

        /**
         * 公司资料
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/a/companyprofile")
        Observable<BaseResponse<AshareProfileResponse>> companyProfile(@Query("stock") String stock);

        /**
         * 公告
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/a/announcement")
        Observable<BaseResponse<AshareNoticeResponse>> announcement(@Query("stock") String stock, @Query("type") int type,
                                                                          @Query("index") int index, @Query("num") int num );

        /**
         * 分红记录
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/a/dividendrecord")
        Observable<BaseResponse<AshareDividendResponse>> dividendRecord(@Query("stock") String stock);


        /**
         * 财务指标   废弃
         */
        @Deprecated
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/a/financeindicators")
        Observable<BaseResponse<AshareFinanceResponse>> financeIndicators(@Query("stock") String stock,
                                                                                @Query("quarter") String quarter);

        /**
         * 资产负债表 - 图表
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v1/a/balancesheetchart")
        Observable<BaseResponse<AshareFinanceLiabilityChartResponse>> balanceSheetChart(@Query("stock") String stock,
                                                                                              @Query("quarter") String quarter);

        /**
         * 资产负债表 - 列表
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v1/a/balancesheetbrief")
        Observable<BaseResponse<AShareFinanceLiabilityListResponse>> balanceSheetBrief(@Query("stock") String stock,
                                                                                              @Query("quarter") String quarter);

        /**
         * 利润表 - 图表
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v1/a/incomestatementchart")
        Observable<BaseResponse<AshareFinanceIncomeChartResponse>> incomeStatementChart(@Query("stock") String stock,
                                                                                              @Query("quarter") String quarter);

        /**
         * 利润表 - 列表
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v1/a/incomestatementbrief")
        Observable<BaseResponse<AShareFinanceIncomeListResponse>> incomeStatementBrief(@Query("stock") String stock,
                                                                                              @Query("quarter") String quarter);

        /**
         * 现金流量表 - 图表
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v1/a/cashflowchart")
        Observable<BaseResponse<AshareFinanceCashChartResponse>> cashFlowChart(@Query("stock") String stock,
                                                                                    @Query("quarter") String quarter);

        /**
         * 现金流量表 - 列表
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/financial-service/api/v1/a/cashflowbrief")
        Observable<BaseResponse<AShareFinanceCashListResponse>> cashFlowBrief(@Query("stock") String stock,
                                                                                    @Query("quarter") String quarter);

    }
}

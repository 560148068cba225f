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

import tjc.eya_2;
import tjc.guh_2;

import xcz.clx_2;

/**
 * Loader for the AshareApi endpoints. The String type arguments are passed to each endpoint's
 * quarter argument.
 */
public class AshareHttpLoader extends BaseLoader<AshareHttpLoader.AshareApi> {

    /**
     * type is passed unchanged as the quarter value.
     */
    public clx_2<BaseResponse<AShareFinanceCashListResponse>> getFinanceCashList(String symbol, String type) {
        return observe(mBaseServices.cashFlowBrief(symbol, type));
    }

    public clx_2<BaseResponse<AshareDividendResponse>> getStockDividend(String symbol) {
        return observe(mBaseServices.dividendRecord(symbol));
    }

    /**
     * Uses the fixed quarter "4", the same value as the other one-argument chart overloads. Keep
     * them in step.
     */
    public clx_2<BaseResponse<AshareFinanceCashChartResponse>> getFinanceCash(String symbol) {
        return observe(mBaseServices.cashFlowChart(symbol, "4"));
    }

    /**
     * Same request as the one-argument overload, with a caller-chosen quarter.
     */
    public clx_2<BaseResponse<AshareFinanceCashChartResponse>> getFinanceCash(String symbol, String type) {
        return observe(mBaseServices.cashFlowChart(symbol, type));
    }

    /**
     * Calls the deprecated financeIndicators endpoint with quarter "4".
     */
    @Deprecated
    public clx_2<BaseResponse<AshareFinanceResponse>> getStockFinance(String symbol) {
        return observe(mBaseServices.financeIndicators(symbol, "4"));
    }

    /**
     * Also calls the deprecated financeIndicators endpoint; only the quarter is caller-chosen.
     */
    public clx_2<BaseResponse<AshareFinanceResponse>> getStockFinance(String symbol, String type) {
        return observe(mBaseServices.financeIndicators(symbol, type));
    }


    public clx_2<BaseResponse<AShareFinanceIncomeListResponse>> getFinanceIncomeList(String symbol, String type) {
        return observe(mBaseServices.incomeStatementBrief(symbol, type ));
    }

    public clx_2<BaseResponse<AShareFinanceLiabilityListResponse>> getFinanceLiabilityList(String symbol, String type) {
        return observe(mBaseServices.balanceSheetBrief(symbol, type ));
    }

    /**
     * Uses the fixed quarter "4", as the other one-argument overloads do.
     */
    public clx_2<BaseResponse<AshareFinanceIncomeChartResponse>> getFinanceIncome(String symbol) {
        return observe(mBaseServices.incomeStatementChart(symbol, "4"));
    }

    public clx_2<BaseResponse<AshareFinanceIncomeChartResponse>> getFinanceIncome(String symbol, String type) {
        return observe(mBaseServices.incomeStatementChart(symbol, type));
    }

    /**
     * Uses the fixed quarter "4", as the other one-argument overloads do.
     */
    public clx_2<BaseResponse<AshareFinanceLiabilityChartResponse>> getFinanceLiability(String symbol) {
        return observe(mBaseServices.balanceSheetChart(symbol, "4"));
    }

    public clx_2<BaseResponse<AshareFinanceLiabilityChartResponse>> getFinanceLiability(String symbol, String type) {
        return observe(mBaseServices.balanceSheetChart(symbol, type));
    }

    /**
     * type, index and num are sent as int values, unchanged and unchecked.
     */
    public clx_2<BaseResponse<AshareNoticeResponse>> getStockNotice(String symbol, int type, int index, int num) {
        return observe(mBaseServices.announcement(symbol, type, index, num));
    }

    /**
     * Takes only the stock symbol, with no quarter.
     */
    public clx_2<BaseResponse<AshareProfileResponse>> getStockProfile(String symbol) {
        return observe(mBaseServices.companyProfile(symbol));
    }

    /**
     * Every endpoint uses the JSON Content-Type and the quote_info_center Domain-Name. Paths are
     * split between news-basicinfo (profile, notices, dividends, indicators) and financial-service
     * (statements).
     */
    interface AshareApi {

        /**
         * 公司资料
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-basicinfo/api/v1/a/companyprofile")
        clx_2<BaseResponse<AshareProfileResponse>> companyProfile(@eya_2("stock") String stock);

        /**
         * 公告
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-basicinfo/api/v1/a/announcement")
        clx_2<BaseResponse<AshareNoticeResponse>> announcement(@eya_2("stock") String stock, @eya_2("type") int type,
                                                                          @eya_2("index") int index, @eya_2("num") int num );

        /**
         * 分红记录
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-basicinfo/api/v1/a/dividendrecord")
        clx_2<BaseResponse<AshareDividendResponse>> dividendRecord(@eya_2("stock") String stock);


        /**
         * 财务指标   废弃
         */
        @Deprecated
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-basicinfo/api/v1/a/financeindicators")
        clx_2<BaseResponse<AshareFinanceResponse>> financeIndicators(@eya_2("stock") String stock,
                                                                                @eya_2("quarter") String quarter);

        /**
         * 资产负债表 - 图表
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v1/a/balancesheetchart")
        clx_2<BaseResponse<AshareFinanceLiabilityChartResponse>> balanceSheetChart(@eya_2("stock") String stock,
                                                                                              @eya_2("quarter") String quarter);

        /**
         * 资产负债表 - 列表
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v1/a/balancesheetbrief")
        clx_2<BaseResponse<AShareFinanceLiabilityListResponse>> balanceSheetBrief(@eya_2("stock") String stock,
                                                                                              @eya_2("quarter") String quarter);

        /**
         * 利润表 - 图表
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v1/a/incomestatementchart")
        clx_2<BaseResponse<AshareFinanceIncomeChartResponse>> incomeStatementChart(@eya_2("stock") String stock,
                                                                                              @eya_2("quarter") String quarter);

        /**
         * 利润表 - 列表
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v1/a/incomestatementbrief")
        clx_2<BaseResponse<AShareFinanceIncomeListResponse>> incomeStatementBrief(@eya_2("stock") String stock,
                                                                                              @eya_2("quarter") String quarter);

        /**
         * 现金流量表 - 图表
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v1/a/cashflowchart")
        clx_2<BaseResponse<AshareFinanceCashChartResponse>> cashFlowChart(@eya_2("stock") String stock,
                                                                                    @eya_2("quarter") String quarter);

        /**
         * 现金流量表 - 列表
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/financial-service/api/v1/a/cashflowbrief")
        clx_2<BaseResponse<AShareFinanceCashListResponse>> cashFlowBrief(@eya_2("stock") String stock,
                                                                                    @eya_2("quarter") String quarter);

    }
}

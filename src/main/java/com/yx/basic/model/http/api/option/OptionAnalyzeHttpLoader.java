package com.yx.basic.model.http.api.option;

import com.yx.basic.model.http.api.option.request.OptionProfitLossRequest;
import com.yx.basic.model.http.api.option.response.OptionCalculatorResp;
import com.yx.basic.model.http.api.option.response.OptionProfitLossResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import tjc.eya_2;
import tjc.guh_2;
import tjc.vtn_2;
import tjc.zkx_2;

import xcz.clx_2;

/**
 * Thin wrapper: each public method hands the matching OptionAnalyzeService call to observe and
 * adds no checks or conversion of its own.
 */
public class OptionAnalyzeHttpLoader extends BaseLoader<OptionAnalyzeHttpLoader.OptionAnalyzeService> {


    /**
     * The request goes out under a JSON content type, and a null request is passed on unchecked.
     */
    public clx_2<BaseResponse<OptionProfitLossResponse>> queryOptionProfitLoss(OptionProfitLossRequest request) {
        return observe(mBaseServices.fetchOptionProfitLoss(request));
    }

    /**
     * 获取期权计算器预估数据
     * @param strikePrice  行权价
     * @param spotPrice 当前期权标的现价
     * @param impliedVolatility 波动率
     * @param riskFreeInterestRate 无风险利率
     * @param callFlag 认购认沽标志
     * @param toExpireDays 剩余天数
     * @return 请求结果
     */
    public clx_2<BaseResponse<OptionCalculatorResp>> requestOptionCal(long strikePrice,
                                                                      long spotPrice,
                                                                      double impliedVolatility,
                                                                      double riskFreeInterestRate,
                                                                      boolean callFlag,
                                                                      long toExpireDays,
                                                                      boolean americanStyle) {
        // Arguments are forwarded in the order calculateOption declares them. strikePrice and
        // spotPrice are both long, so swapping them still compiles but sends the wrong values.
        return observe(mBaseServices.calculateOption(strikePrice,spotPrice,impliedVolatility,riskFreeInterestRate,callFlag,toExpireDays,americanStyle));
    }

    public interface OptionAnalyzeService {
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @zkx_2("/quotes-analysis-app/api/v1/option/profitloss")
        clx_2<BaseResponse<OptionProfitLossResponse>> fetchOptionProfitLoss(@vtn_2 OptionProfitLossRequest request);

        /**
         * Unlike fetchOptionProfitLoss, this call is declared form-urlencoded. Each parameter is
         * paired with the snake_case name in its eya_2.
         */
        @tjc.clx_2({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/quotes-dataservice-app/api/v1/optioncalculator")
        clx_2<BaseResponse<OptionCalculatorResp>> calculateOption(@eya_2("strike_price") long strikePrice,
                                                                  @eya_2("spot_price") long spotPrice,
                                                                  @eya_2("implied_volatility") double impliedVolatility,
                                                                  @eya_2("risk_free_interest_rate") double riskFreeInterestRate,
                                                                  @eya_2("call_flag") boolean callFlag,
                                                                  @eya_2("to_expire_days") long toExpireDays,
                                                                  @eya_2("american_style") boolean americanStyle);
    }
}

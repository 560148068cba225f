/*
 * Wraps two option-analysis endpoints of the quote_info_center service as RxJava Observables. Each
 * public method forwards its arguments unchanged to the matching OptionAnalyzeService call on the
 * inherited mBaseServices and passes the resulting Observable through the inherited observe. The
 * profit/loss call posts a JSON body built from OptionProfitLossRequest. The calculator call sends
 * its seven inputs as URL query parameters. Both calls carry the same Domain-Name header value, as
 * the ProfileService calls do.
 */
package com.yx.basic.model.http.api.option;

import com.yx.basic.model.http.api.option.request.OptionProfitLossRequest;
import com.yx.basic.model.http.api.option.response.OptionCalculatorResp;
import com.yx.basic.model.http.api.option.response.OptionProfitLossResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;

/**
 * The generic argument names the Retrofit interface whose methods this loader calls through
 * mBaseServices.
 */
public class OptionAnalyzeHttpLoader extends BaseLoader<OptionAnalyzeHttpLoader.OptionAnalyzeService> {


    /**
     * The whole request object becomes the POST body, so its serialized names decide the JSON the
     * server sees: a single bean set through setRequestBean is still sent as a one-element
     * "params" array.
     */
    public Observable<BaseResponse<OptionProfitLossResponse>> queryOptionProfitLoss(OptionProfitLossRequest request) {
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
    public Observable<BaseResponse<OptionCalculatorResp>> requestOptionCal(long strikePrice,
                                                                      long spotPrice,
                                                                      double impliedVolatility,
                                                                      double riskFreeInterestRate,
                                                                      boolean callFlag,
                                                                      long toExpireDays,
                                                                      boolean americanStyle) {
        // The arguments go through in the same order as the @Query parameters of calculateOption,
        // so reordering either list without the other swaps values on the wire. americanStyle is
        // sent as american_style.
        return observe(mBaseServices.calculateOption(strikePrice,spotPrice,impliedVolatility,riskFreeInterestRate,callFlag,toExpireDays,americanStyle));
    }

    /**
     * Retrofit turns each annotated method into an HTTP call. The path, the headers and the
     * parameter annotations together decide the request that is sent.
     */
    public interface OptionAnalyzeService {
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-analysis-app/api/v1/option/profitloss")
        Observable<BaseResponse<OptionProfitLossResponse>> fetchOptionProfitLoss(@Body OptionProfitLossRequest request);

        /**
         * Unlike fetchOptionProfitLoss, this call is declared form-urlencoded. Each parameter is
         * paired with the snake_case name in its @Query.
         */
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-dataservice-app/api/v1/optioncalculator")
        Observable<BaseResponse<OptionCalculatorResp>> calculateOption(@Query("strike_price") long strikePrice,
                                                                  @Query("spot_price") long spotPrice,
                                                                  @Query("implied_volatility") double impliedVolatility,
                                                                  @Query("risk_free_interest_rate") double riskFreeInterestRate,
                                                                  @Query("call_flag") boolean callFlag,
                                                                  @Query("to_expire_days") long toExpireDays,
                                                                  @Query("american_style") boolean americanStyle);
    }
}

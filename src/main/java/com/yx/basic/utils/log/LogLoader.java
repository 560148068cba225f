/*
 * Declares three JSON POST endpoints for log upload, taking a log path, ElkLog records and
 * quote-access records. Each is exposed as an Observable wrapped by the inherited observe method.
 * The first two send Domain-Name wj_center and the third sends trade_center.
 */
package com.yx.basic.utils.log;

import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.BaseUnSafeLoader;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessLogRes;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public class LogLoader extends BaseUnSafeLoader<LogLoader.LogApi> {
    /**
     * Retrofit builds the implementation of this interface, which the methods below reach as
     * mBaseServices from the base loader.
     */
    interface LogApi {
        @POST("/quotes-applogupload/api/v1/logpath")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: wj_center"})
        Observable<BaseResponse<Object>> postLogPath(@Body LogPathRequest request);

        @POST("/quotes-applogupload/api/v1/logjson")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: wj_center"})
        Observable<BaseResponse<Object>> postLogJson(@Body ElkLogRequest request);

        @POST("/intel-trade/api/addQuoUserPv/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<Object>> postQuoteAccessLog(@Body QuoteAccessLogRes quoteAccessLog);

    }

    public Observable<BaseResponse<Object>> uploadLogPath(LogPathRequest request) {
        return observe(mBaseServices.postLogPath(request));
    }

    /**
     * The response body is typed as Object, so callers can only act on the BaseResponse wrapper.
     */
    public Observable<BaseResponse<Object>> uploadLogJson(ElkLogRequest request){
        return observe(mBaseServices.postLogJson(request));
    }

    public Observable<BaseResponse<Object>> uploadQuoteAccessLog(QuoteAccessLogRes quoteAccessLog){
        return observe(mBaseServices.postQuoteAccessLog(quoteAccessLog));
    }
}

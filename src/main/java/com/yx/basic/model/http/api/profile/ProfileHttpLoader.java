/*
 * Exposes four ETF data queries against the quote_info_center service as RxJava Observables. Each
 * public method forwards its arguments unchanged to a ProfileService call and passes the result
 * through the inherited observe. The two profile calls hit the same company-profile path with the
 * same code parameter. They differ only in the response class that Gson fills. The two composition
 * calls page through their results using start and count.
 */
package com.yx.basic.model.http.api.profile;

import com.yx.basic.model.http.api.profile.response.EtfCompositionChangeResponse;
import com.yx.basic.model.http.api.profile.response.EtfCompositionResponse;
import com.yx.basic.model.http.api.profile.response.HkEtfProfileResponse;
import com.yx.basic.model.http.api.profile.response.UsEtfProfileResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.Query;
import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;

public class ProfileHttpLoader extends BaseLoader<ProfileHttpLoader.ProfileService> {

    /**
     * Returns the company-profile reply parsed as HkEtfProfileResponse. Which of this method and
     * getUskEtfProfile to call depends on the market of the code.
     */
    public Observable<BaseResponse<HkEtfProfileResponse>> getHkkEtfProfile(String code){
        return observe(mBaseServices.getHkEtfProfile(code));
    }

    /**
     * Sends the same request as getHkkEtfProfile, so the US and HK shapes come from one endpoint.
     */
    public Observable<BaseResponse<UsEtfProfileResponse>> getUskEtfProfile(String code){
        return observe(mBaseServices.getUsEtfProfile(code));
    }

    /**
     * start and count go to the server unchanged. For example, start 20 and count 20 would ask for
     * the next window after a first page of 20, provided the server counts start from zero.
     */
    public Observable<BaseResponse<EtfCompositionResponse>> queryEtfComposition(String code, int start, int count) {
        return observe(mBaseServices.getEtfComposition(code, start, count));
    }

    public Observable<BaseResponse<EtfCompositionChangeResponse>> queryEtfCompositionChange(String code, int start, int count) {
        return observe(mBaseServices.getEtfCompositionChange(code, start, count));
    }

    /**
     * Every method carries the same two headers. None sends a body, so the Content-Type header has
     * no payload to describe.
     */
    public interface ProfileService {
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-basic-service/api/v1/company-profile")
        Observable<BaseResponse<HkEtfProfileResponse>> getHkEtfProfile(@Query("code") String code);

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-basic-service/api/v1/company-profile")
        Observable<BaseResponse<UsEtfProfileResponse>> getUsEtfProfile(@Query("code")String code);

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-basic-service/api/v1/getelement")
        Observable<BaseResponse<EtfCompositionResponse>> getEtfComposition(@Query("uniqueSecuCode")String code,
                                                                      @Query("start")int start,
                                                                      @Query("count")int count);

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-basic-service/api/v1/getelementchange")
        Observable<BaseResponse<EtfCompositionChangeResponse>> getEtfCompositionChange(@Query("uniqueSecuCode")String code,
                                                                                  @Query("start") int start,
                                                                                  @Query("count") int count);
    }
}

/*
 * Exposes two advertisement queries as RxJava Observables: each public method calls the matching
 * Retrofit endpoint on mBaseServices and passes the result through BaseLoader.observe.
 */
package com.yx.basic.model.http.api.advertisement;

import com.yx.basic.model.http.api.advertisement.response.CouponReponse;
import com.yx.basic.model.http.api.advertisement.response.OtherAdResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.Query;
import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;

public class AdLoader extends BaseLoader<AdLoader.AdApi> {

    /**
     * showPage is sent unchanged as the show_page query parameter.
     */
    public Observable<BaseResponse<OtherAdResponse>> getOtherAdvertisement(int  showPage){
        return observe(mBaseServices.queryOtherAdvertisement(showPage));
    }

    public Observable<BaseResponse<CouponReponse>> queryCoupon(){
        return observe(mBaseServices.queryCouponBanner());
    }


    /**
     * The two endpoints carry different Domain-Name header values, quote_info_center and
     * trade_center. They also carry different Content-Type headers, although both are GET requests
     * without a body.
     */
    interface AdApi {
        @Headers({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-configserver/api/v1/query/other_advertisement")
        Observable<BaseResponse<OtherAdResponse>> queryOtherAdvertisement(@Query("show_page") int  showPage);

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @GET("/product-server/api/get-coupon-banner/v1")
        Observable<BaseResponse<CouponReponse>> queryCouponBanner();

    }
}

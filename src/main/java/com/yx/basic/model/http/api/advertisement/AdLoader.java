package com.yx.basic.model.http.api.advertisement;

import com.yx.basic.model.http.api.advertisement.response.CouponReponse;
import com.yx.basic.model.http.api.advertisement.response.OtherAdResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import tjc.eya_2;
import tjc.guh_2;

import xcz.clx_2;

/**
 * Each public method wraps one AdApi request with observe.
 */
public class AdLoader extends BaseLoader<AdLoader.AdApi> {

    /**
     * showPage is passed unchanged as the "show_page" argument.
     */
    public clx_2<BaseResponse<OtherAdResponse>> getOtherAdvertisement(int  showPage){
        return observe(mBaseServices.queryOtherAdvertisement(showPage));
    }

    public clx_2<BaseResponse<CouponReponse>> queryCoupon(){
        return observe(mBaseServices.queryCouponBanner());
    }


    /**
     * The two endpoints send different Content-Type and Domain-Name headers. Keep the header block
     * matched to each endpoint.
     */
    interface AdApi {
        @tjc.clx_2({
                "Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/news-configserver/api/v1/query/other_advertisement")
        clx_2<BaseResponse<OtherAdResponse>> queryOtherAdvertisement(@eya_2("show_page") int  showPage);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"
        })
        @guh_2("/product-server/api/get-coupon-banner/v1")
        clx_2<BaseResponse<CouponReponse>> queryCouponBanner();

    }
}

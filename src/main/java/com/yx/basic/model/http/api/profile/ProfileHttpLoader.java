package com.yx.basic.model.http.api.profile;

import com.yx.basic.model.http.api.profile.response.EtfCompositionChangeResponse;
import com.yx.basic.model.http.api.profile.response.EtfCompositionResponse;
import com.yx.basic.model.http.api.profile.response.HkEtfProfileResponse;
import com.yx.basic.model.http.api.profile.response.UsEtfProfileResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import tjc.eya_2;
import tjc.guh_2;

import xcz.clx_2;

/**
 * Each public method forwards to the matching ProfileService call and wraps it in observe.
 * Arguments are passed on unchecked.
 */
public class ProfileHttpLoader extends BaseLoader<ProfileHttpLoader.ProfileService> {

    public clx_2<BaseResponse<HkEtfProfileResponse>> getHkkEtfProfile(String code){
        return observe(mBaseServices.getHkEtfProfile(code));
    }

    public clx_2<BaseResponse<UsEtfProfileResponse>> getUskEtfProfile(String code){
        return observe(mBaseServices.getUsEtfProfile(code));
    }

    /**
     * start and count go out as given. Negative or zero values are not rejected here.
     */
    public clx_2<BaseResponse<EtfCompositionResponse>> queryEtfComposition(String code, int start, int count) {
        return observe(mBaseServices.getEtfComposition(code, start, count));
    }

    public clx_2<BaseResponse<EtfCompositionChangeResponse>> queryEtfCompositionChange(String code, int start, int count) {
        return observe(mBaseServices.getEtfCompositionChange(code, start, count));
    }

    public interface ProfileService {
        /**
         * getHkEtfProfile and getUsEtfProfile use the same path and the same "code" parameter.
         * Only the declared response type differs, so the caller decides which shape to read.
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/quotes-basic-service/api/v1/company-profile")
        clx_2<BaseResponse<HkEtfProfileResponse>> getHkEtfProfile(@eya_2("code") String code);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/quotes-basic-service/api/v1/company-profile")
        clx_2<BaseResponse<UsEtfProfileResponse>> getUsEtfProfile(@eya_2("code")String code);

        /**
         * Here the code argument is sent under "uniqueSecuCode", not under "code" as in the
         * profile calls.
         */
        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/quotes-basic-service/api/v1/getelement")
        clx_2<BaseResponse<EtfCompositionResponse>> getEtfComposition(@eya_2("uniqueSecuCode")String code,
                                                                      @eya_2("start")int start,
                                                                      @eya_2("count")int count);

        @tjc.clx_2({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @guh_2("/quotes-basic-service/api/v1/getelementchange")
        clx_2<BaseResponse<EtfCompositionChangeResponse>> getEtfCompositionChange(@eya_2("uniqueSecuCode")String code,
                                                                                  @eya_2("start") int start,
                                                                                  @eya_2("count") int count);
    }
}

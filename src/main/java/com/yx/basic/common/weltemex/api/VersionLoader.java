/*
 * Network loader for web resource version records and file downloads, built on BaseLoader with
 * VersionApi as its type argument; both calls go through the inherited mBaseServices.
 */
package com.yx.basic.common.weltemex.api;

import com.yx.basic.common.weltemex.api.response.WebVersionResp;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.Call;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.http.Url;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The checkUpdate result has subscribeOn applied before it is returned, while downloadFile returns
 * the service call unchanged.
 */
public class VersionLoader extends BaseLoader<VersionLoader.VersionApi> {


    public Observable<BaseResponse<List<WebVersionResp>>> checkUpdate() {
        return  mBaseServices.fetchWebVersions().subscribeOn(Schedulers.io());
    }

    public Call<ResponseBody> downloadFile(String fileUrl) {
        return mBaseServices.downloadFile(fileUrl);
    }

    interface VersionApi {

        @Headers("Domain-Name: trade_center_inner")
        @POST("/config-manager/api/web-resource-select/v1")
        Observable<BaseResponse<List<WebVersionResp>>> fetchWebVersions();

        @GET
        @Streaming
        Call<ResponseBody> downloadFile(@Url String fileUrl);

    }
}

/*
 * Downloads whatever full URL is passed, through @Url on a @GET with no path, and returns it as a
 * raw ResponseBody from the default service. observe is not applied, so callers choose the
 * threads.
 */
package com.yx.basic.model.http.engine.https;

import com.yx.basic.model.http.engine.base.BaseAloneLoader;

import okhttp3.ResponseBody;

import retrofit2.http.Url;
import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Observable;

public class FileLoader extends BaseAloneLoader<FileLoader.FileService> {

    public Observable<ResponseBody> downloadFile(String fileUrl) {
        return mBaseServices.downloadFile(fileUrl);
    }

    interface FileService {
        @GET
        Observable<ResponseBody> downloadFile(@Url String fileUrl);
    }
}

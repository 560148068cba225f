/*
 * Declares a Retrofit endpoint that fetches a file from any absolute URL as a streamed RxJava
 * body.
 */
package com.fentalor.stock.module.update

import androidx.annotation.Keep
import okhttp3.ResponseBody
import retrofit2.http.Url
import retrofit2.http.GET
import retrofit2.http.Streaming
import io.reactivex.rxjava3.core.Observable

@Keep
interface DownloadService {
    @GET
    @Streaming fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>
}

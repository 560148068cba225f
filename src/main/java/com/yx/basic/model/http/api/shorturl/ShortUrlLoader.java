/*
 * Asks a service for a short form of a long URL. getShortUrl passes the text to the Retrofit
 * interface, which sends it as the query parameter long on a GET. The call is then handed to the
 * inherited observe.
 */
package com.yx.basic.model.http.api.shorturl;

import com.yx.basic.model.http.api.shorturl.response.ShortUrlResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

public class ShortUrlLoader extends BaseLoader<ShortUrlLoader.ShortUrlApi> {
    public Observable<BaseResponse<ShortUrlResponse>> getShortUrl(String longUrl) {
        return observe(mBaseServices.shortenUrl(longUrl));
    }

    interface ShortUrlApi {
        /**
         * Retrofit URL-encodes the long query value, so callers pass the raw URL unescaped.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-shorturl/api/v1/geturl")
        Observable<BaseResponse<ShortUrlResponse>> shortenUrl(
                @Query("long") String url
        );
    }
}

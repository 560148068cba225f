/*
 * Exposes two quote-search HTTP calls as RxJava Observables: recommend fetches recommendation data
 * with a GET, and search posts a SearchRequest as the JSON body. Retrofit builds the calls from
 * the SearchService annotations, and each loader method passes the resulting Observable through
 * the inherited observe before returning it.
 */
package com.fentalor.stock.module.quote.search.api

import androidx.annotation.Keep
import com.yx.basic.model.http.engine.base.BaseLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Headers

class SearchLoader : BaseLoader<SearchLoader.SearchService?>() {


    /**
     * mBaseServices!! throws a NullPointerException if the base loader has not provided the
     * service yet.
     */
    fun recommend(): Observable<BaseResponse<RecommendResponse>> {
        return observe(mBaseServices!!.recommend())
    }

    fun search(request: SearchRequest): Observable<QuoteHttpResponse<SearchResponse>> {
        return observe(mBaseServices!!.search(request))
    }

    @Keep
    interface SearchService {


        @Headers(
            "Content-Type: application/json; charset=utf-8",
            "Domain-Name: quote_info_center"
        )
        @GET("/quotes-search/api/v1/recommend")

        fun recommend(): Observable<BaseResponse<RecommendResponse>>



        @Headers(
            "Content-Type: application/json; charset=utf-8",
            "Domain-Name: quote_info_center"
        )
        @POST("/quotes-search/api/v1/search")

        fun search(@Body request: SearchRequest): Observable<QuoteHttpResponse<SearchResponse>>
    }
}

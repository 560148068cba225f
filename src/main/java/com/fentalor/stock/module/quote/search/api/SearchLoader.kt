package com.fentalor.stock.module.quote.search.api

import androidx.annotation.Keep
import com.yx.basic.model.http.engine.base.BaseLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import tjc.guh_2
import tjc.vtn_2
import tjc.zkx_2
import xcz.clx_2

/**
 * Both calls pass the service's result through observe. Recommendations come back wrapped in
 * BaseResponse, while search results come back wrapped in QuoteHttpResponse.
 */
class SearchLoader : BaseLoader<SearchLoader.SearchService?>() {


    fun recommend(): clx_2<BaseResponse<RecommendResponse>> {
        // The !! throws NullPointerException if mBaseServices has not been set when this is
        // called.
        return observe(mBaseServices!!.recommend())
    }

    fun search(request: SearchRequest): clx_2<QuoteHttpResponse<SearchResponse>> {
        return observe(mBaseServices!!.search(request))
    }

    @Keep
    interface SearchService {


        @tjc.clx_2(
            "Content-Type: application/json; charset=utf-8",
            "Domain-Name: quote_info_center"
        )
        @guh_2("/quotes-search/api/v1/recommend")

        fun recommend(): clx_2<BaseResponse<RecommendResponse>>



        @tjc.clx_2(
            "Content-Type: application/json; charset=utf-8",
            "Domain-Name: quote_info_center"
        )
        /**
         * Unlike the recommend endpoint, this one takes a request body.
         */
        @zkx_2("/quotes-search/api/v1/search")

        fun search(@vtn_2 request: SearchRequest): clx_2<QuoteHttpResponse<SearchResponse>>
    }
}

/*
 * Fetches news linked to one stock. getStockMarqueeNews forwards limit, code and recommendType to
 * a GET whose query keys are limit, stock and recommend_type, then hands the call to the inherited
 * observe.
 */
package com.yx.basic.model.http.api.stock.news;

import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

public class StockNewsLoader extends BaseLoader<StockNewsLoader.StockNewsApi> {
    /**
     * The code argument goes out under the key stock, not code. Both ints are always sent, even
     * when they are zero.
     */
    public Observable<BaseResponse<StockMarqueeNewsResponse>> getStockMarqueeNews(int limit, String code, int recommendType) {
        return observe(mBaseServices.queryRelatedNews(limit, code, recommendType));
    }

    interface StockNewsApi {
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-relatedwithstock/api/v1/query/selected")
        Observable<BaseResponse<StockMarqueeNewsResponse>> queryRelatedNews(
                @Query("limit") int limit,
                @Query("stock") String stock,
                @Query("recommend_type") int recommendType
        );
    }
}

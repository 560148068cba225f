/*
 * Builds RxJava observables for strategy endpoints on top of a Retrofit service interface. Most
 * public methods only pass the service call to the inherited observe(). The home-page call instead
 * keeps a JSON file cache in GlobalConfig.cacheDir: each successful response's data is written
 * there. When the reply has a failing code or the stream errors, the last cached data is returned
 * with code 0 and flagged as coming from cache.
 */
package com.yx.basic.model.http.api.strategy;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.model.http.api.strategy.response.ColumnResponse;
import com.yx.basic.model.http.api.strategy.response.CacheableResponse;
import com.yx.basic.model.http.api.strategy.response.ReturnRateResponse;
import com.yx.basic.model.http.api.strategy.response.StrategyCarouselResponse;
import com.yx.basic.model.http.api.strategy.response.StrategyHomeResponse;
import com.yx.basic.model.http.api.strategy.response.StrategySubscribeResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.utils.log.AppLogger;

import java.io.File;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

import app.util2.FileUtil;

public class StrategyLoader extends BaseLoader<StrategyLoader.StrategyService> {

  private static final String TAG = "StrategyLoader";
  public static final String CACHE_STRATEGY = "CACHE_STRATEGY.json";
  /**
   * The path is built once per instance from GlobalConfig.cacheDir. Every instance uses the same
   * file name, so the latest successful home response overwrites the previous one.
   */
  private String mStrategyCachePath =
      GlobalConfig.cacheDir + File.separator + CACHE_STRATEGY;

  /**
   * Reads the whole cache file and parses it into the requested type. It returns null when the
   * text is null or empty, and also on any read or parse exception, which is logged rather than
   * rethrown, so callers only need a null check. The file only ever holds StrategyHomeResponse
   * data.
   */
  private <T extends CacheableResponse> T listStrategyCache(Class<T> clazz) {
    try {
      String data = FileUtil.readText(mStrategyCachePath);
      if (TextUtils.isEmpty(data)) {
        return null;
      }
      return new Gson().fromJson(data, clazz);
    } catch (Exception e) {
      AppLogger.logException(TAG, e);
    }
    return null;
  }

  public Observable<BaseResponse<ColumnResponse>> getColumnList() {
    return observe(mBaseServices.getColumnList2());
  }


  public Observable<BaseResponse<ReturnRateResponse>> getReturnRatelist(int strategy_id, int strategy_type) {
    // point_count is fixed at 50 for every request.
    return observe(mBaseServices.getReturnRateList(strategy_id, strategy_type, 50));
  }

  /**
   * 获取订阅过的策略组合
   */
  public Observable<BaseResponse<StrategySubscribeResponse>> getSubscribeStrategy() {
    return observe(mBaseServices.getMySubscribe());
  }

  public Observable<BaseResponse<Boolean>> hasFinancePlan() {
    return observe(mBaseServices.hasFinancePlan2());
  }

  public Observable<BaseResponse<StrategyCarouselResponse>> listStrategyCarousel(int user_auth) {
    return observe(mBaseServices.getCarousel(user_auth));
  }

  /**
   * 成功时写入本地缓存，失败或出错时回退到缓存数据
   */
  public Observable<BaseResponse<StrategyHomeResponse>> listStrategyHomeV4(int user_auth) {
    // doOnNext runs before map, so a successful reply's data is written to the cache before it is
    // passed on.
    return mBaseServices.getStrategyHome(user_auth).doOnNext(response -> {
      if (response.isSuccess()) {
        FileUtil.writeStringToPath(new Gson().toJson(response.getData()), mStrategyCachePath);
      }
    }).map(response -> {
      // For a reply with a failing code, cached data replaces the server's data and the code is
      // forced to 0, so downstream code sees a success. With no cache, the original failing reply
      // passes through unchanged.
      if (!response.isSuccess()) {
        StrategyHomeResponse cache = listStrategyCache(StrategyHomeResponse.class);
        if (cache != null) {
          cache.setFromCache(true);
          response.setCode(0);
          response.setData(cache);
        }
      }
      return response;
    }).onErrorReturn(e -> {
      StrategyHomeResponse cache = listStrategyCache(StrategyHomeResponse.class);
      BaseResponse<StrategyHomeResponse> response = new BaseResponse<>();
      if (cache != null) {
        cache.setFromCache(true);
        response.setCode(0);
        response.setData(cache);
      } else {
        response.setCode(-1);
      }
      return response;
    }).compose(RxSchedulers.ioSchedulers());
  }

  /**
   * Retrofit service. Every method sends the same Domain-Name header. The GET calls declare a
   * form-urlencoded content type, while the single POST sends its body as JSON.
   */
  interface StrategyService {

    @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
    @GET("/zt-strategy-apiserver/api/v1/comm/returnratelist")
    Observable<BaseResponse<ReturnRateResponse>> getReturnRateList(
            @Query("strategy_id") int strategy_id,
            @Query("strategy_type") int strategy_type,
            @Query("point_count") int point_count);

    @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
    @GET("/zt-strategy-apiserver/api/v1/personal-finance/has-finance-plan")
    Observable<BaseResponse<Boolean>> hasFinancePlan2();

    @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
    @GET("/zt-strategy-apiserver/api/v1/home/homepage_unite")
    Observable<BaseResponse<StrategyHomeResponse>> getStrategyHome(
            @Query("user_auth") int user_auth);

    @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
    @GET("/news-strategyserver/api/v3/query/mysubscribe")
    Observable<BaseResponse<StrategySubscribeResponse>> getMySubscribe();

    @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
    @GET("/news-strategyserver/api/v3/query/columnlist")
    Observable<BaseResponse<ColumnResponse>> getColumnList2();

    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
    @POST("/zt-strategy-apiserver/api/v1/comm/merge-subscribe")
    Observable<BaseResponse<Object>> mergeSubscribeStrategy3(@Body MergeStrategyReq req);

    @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
    @GET("/news-strategyserver/api/v1/query/carousel")
    Observable<BaseResponse<StrategyCarouselResponse>> getCarousel(@Query("user_auth") int user_auth);

  }

  /**
   * Wraps fUid in a MergeStrategyReq so it is sent as from_uid in the JSON body. The value is
   * passed on without any check.
   */
  public Observable<BaseResponse<Object>> mergeSubscribeStrategy(String fUid) {
    MergeStrategyReq req = new MergeStrategyReq();
    req.setfUid(fUid);
    return observe(mBaseServices.mergeSubscribeStrategy3(req));
  }
}

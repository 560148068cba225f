/*
 * Declares the HTTP endpoints for flash news, recommended and watch-list news, daily items,
 * banners and ads, video-center topics, live and on-demand shows, user rights and push settings,
 * and exposes each one through a public method. Each public method calls the matching
 * InformationService method on the inherited mBaseServices, passes the resulting Observable
 * through observe() from BaseLoader, and returns it to the caller. A few methods reshape their
 * input before calling: they build request bodies, replace an empty article id with "0", or fix
 * the offset at 0. The class declares no fields of its own, so calls are independent and can be
 * made in any order.
 */
package com.fentalor.stock.module.information.api;

import android.text.TextUtils;

import com.fentalor.stock.module.information.api.bean.AppPushList;
import com.fentalor.stock.module.information.api.bean.PushSettingsStyle;
import com.fentalor.stock.module.information.api.request.CollectionRequest;
import com.fentalor.stock.module.information.api.request.CommendNewsRequestBody;
import com.fentalor.stock.module.information.api.request.CourseBatchTopicDetailRequestBody;
import com.fentalor.stock.module.information.api.request.CourseTopicDetailRequestBody;
import com.fentalor.stock.module.information.api.request.CourseTopicRequestBody;
import com.fentalor.stock.module.information.api.request.FeedBackRequestBody;
import com.fentalor.stock.module.information.api.request.InformationUserPermissionReq;
import com.fentalor.stock.module.information.api.request.UpdateLiveStatusRequestBody;
import com.fentalor.stock.module.information.api.response.AnchorShowListResponse;
import com.fentalor.stock.module.information.api.response.BannerResponse;
import com.fentalor.stock.module.information.api.response.CategoryDemandShowList;
import com.fentalor.stock.module.information.api.response.CategoryList;
import com.fentalor.stock.module.information.api.response.CollectionResponse;
import com.fentalor.stock.module.information.api.response.CourseBatchTopicDetailResponse;
import com.fentalor.stock.module.information.api.response.CourseTopicDetailResponse;
import com.fentalor.stock.module.information.api.response.CourseTopicResponse;
import com.fentalor.stock.module.information.api.response.DailyListResponse;
import com.fentalor.stock.module.information.api.response.DailyShowResponse;
import com.fentalor.stock.module.information.api.response.DemandShowHotResponse;
import com.fentalor.stock.module.information.api.response.DemandShowResponse;
import com.fentalor.stock.module.information.api.response.FeatureListResponse;
import com.fentalor.stock.module.information.api.response.HotVideoResponse;
import com.fentalor.stock.module.information.api.response.InformationUserPermissionResp;
import com.fentalor.stock.module.information.api.response.LiveShowBriefResponse;
import com.fentalor.stock.module.information.api.response.LiveShowDetailResponse;
import com.fentalor.stock.module.information.api.response.LiveShowHotResponse;
import com.fentalor.stock.module.information.api.response.LiveShowRightResponse;
import com.fentalor.stock.module.information.api.response.NewsCategoryResp;
import com.fentalor.stock.module.information.api.response.NewsFlashListResponse;
import com.fentalor.stock.module.information.api.response.NewsNoteResponse;
import com.fentalor.stock.module.information.api.response.OptionalNewsResponse;
import com.fentalor.stock.module.information.api.response.QuerySplashAdResponse;
import com.fentalor.stock.module.information.api.response.RecommendNewsFlashResponse;
import com.fentalor.stock.module.information.api.response.RecommendNewsResponse;
import com.fentalor.stock.module.information.api.response.RoundSowingCheckResponse;
import com.fentalor.stock.module.information.api.response.RoundSowingResponse;
import com.fentalor.stock.module.information.api.response.StarListResponse;
import com.fentalor.stock.module.information.api.response.StarStatusResponse;
import com.fentalor.stock.module.information.api.response.VideoConfigResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

/**
 * Binding BaseLoader's type parameter to InformationService is what lets mBaseServices expose the
 * endpoint methods below. Every public method here is one service call wrapped in observe(), so
 * adding an endpoint means adding an interface method and a wrapper that follows the same pattern.
 */
public class InformationLoader extends BaseLoader<InformationLoader.InformationService> {

    interface InformationService {
        @GET("/news-msgdisplay/api/v1/7x24list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<NewsFlashListResponse>> get7x24List(@Query("offset") int offset,
                                                                     @Query("startstamp") long startStamp,
                                                                     @Query("pagesize") int pagesize,
                                                                     @Query("newsid") String newsId, @Query("market") String market,
                                                                     @Query("includestockmkt") String includestockmkt,@Query("exclude_not_shsc") int exclude_not_shsc);

        /**
         * The parameter order is pageSize then offset, the reverse of getDailyList and
         * get7x24List, so wrappers must match each signature separately.
         */
        @GET("/news-msgdisplay/api/v1/collectlist")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StarListResponse>> getCollectList(@Query("pagesize") int pageSize, @Query("offset") int offset);

        @GET("/news-msgdisplay/api/v1/7x24roundsowing")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<RoundSowingResponse>> get7x24RoundSowing(@Query("size") int size);

        /**
         * Retrofit converts the long timestamp to its decimal string for the query.
         */
        @GET("/news-msgdisplay/api/v1/7x24check")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<RoundSowingCheckResponse>> check7x24(@Query(value = "timestamp") long timestamp);

        @GET("/news-msgdisplay/api/v1/dailylist")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<DailyListResponse>> getDailyList(@Query("offset") int offset, @Query("pagesize") int pagesize);

        @GET("/news-msgdisplay/api/v1/dailyshow")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<DailyShowResponse>> getDailyShow();

        /**
         * Retrofit writes the boolean into the URL as "true" or "false", so this one endpoint
         * handles both values of collectflag.
         */
        @GET("/news-msgdisplay/api/v1/collect")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<Object>> collectNews(@Query("newsids") String ids,
                                                      @Query("collectflag") boolean newsCollect);

        @GET("/news-msgdisplay/api/v1/share")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<Object>> shareNews(@Query("newsid") String newsId);

        @GET("/news-msgdisplay/api/v1/judgecollect")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StarStatusResponse>> judgeCollect(@Query("newsid") String newsid);

        @GET("/news-msgdisplay/api/v1/newstab/get_newstab_list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<NewsCategoryResp>> getNewsTabList();

        /**
         * The four values arrive unchanged from getRecommendFlashNews. A null news_id is omitted
         * from the URL, while the long and int values are always sent, including 0.
         */
        @GET("/news-recommend/api/v1/tabnews")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<RecommendNewsFlashResponse>> getTabNews(@Query("tab_id") int tab_id,
                                                                          @Query("news_id") String news_id,
                                                                          @Query("release_time") long release_time,
                                                                          @Query("exclude_not_shsc") int excludeNotShsc);
        @GET("/news-msgdisplay/api/v1/bannerslist")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<BannerResponse>> getBannersList();

        /**
         * Retrofit serializes the body with its configured converter and sends it as the POST
         * payload.
         */
        @POST("/news-msgdisplay/api/v1/feedback")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<Object>> submitFeedback(@Body FeedBackRequestBody body);


        @GET("/news-relatedwithstock/api/v1/query/notehome")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<NewsNoteResponse>> getNoteHome();

        /**
         * The type is fully qualified because the BannerResponse imported in this file is the
         * information module's class, which getBannersList returns. This endpoint instead answers
         * with the quote module's class of the same simple name.
         */
        @GET("/news-configserver/api/v1/query/banner_advertisement")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<com.fentalor.stock.module.quote.api.response.BannerResponse>> getBannerAdvertisement(@Query("show_page") int showPage);

        @GET("/news-configserver/api/v1/query/splashscreen_advertisement")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<QuerySplashAdResponse>> getSplashscreenAdvertisement();

        /**
         * last_score is a boxed Long, so a null value is left out of the query string entirely.
         * The int parameters are always sent, even when they are 0.
         */
        @GET("/news-recommend/api/v1/recommendnewsbylang")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<RecommendNewsResponse>> getRecommendNewsByLang(@Query("istop") int istop,
                                                                            @Query("last_score") Long last_score,
                                                                            @Query("lang") int lang,
                                                                            @Query("news_type") String newsType,
                                                                            @Query("includestockmkt") String includeStockMarket,
                                                                            @Query("exclude_not_shsc") int exclude_not_shsc
        );

        /**
         * The Java parameter named last_score feeds the articleId query key. getSelfStockNewsList
         * guarantees this value is never null or empty by substituting "0".
         */
        @GET("/news-relatedwithstock/api/v1/query/selfselectnewsbylang")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<OptionalNewsResponse>> getSelfSelectNewsByLang(@Query("articleId") String last_score,
                                                                              @Query("pageSize") int pageSize,
                                                                              @Query("lang") int lang,
                                                                              @Query("exclude_not_shsc") int exclude_not_shsc);


        /**
         * The int argument is sent under the enlangType key.
         */
        @GET("/news-relatedwithstock/api/v2/query/hkfeaturehome")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<FeatureListResponse>> getHkFeatureHome(@Query("enlangType") int enlangType);


        /**
         * Unlike most list calls in this interface, the video-center topic lists take their paging
         * values in a JSON body sent by POST, not as query parameters.
         */
        @POST("/zt-video-center-api-server/api/v1/video-center/get-all-special-topic-list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<CourseTopicResponse>> getAllSpecialTopicList(@Body CourseTopicRequestBody body);

        @POST("/zt-video-center-api-server/api/v1/video-center/get-special-topic-detail-list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<CourseTopicDetailResponse>> getSpecialTopicDetailList(@Body CourseTopicDetailRequestBody body);


        /**
         * Same route shape as the single-topic detail call, but for several topic ids in one body.
         * Both getBatchTopicDetail overloads end here.
         */
        @POST("/zt-video-center-api-server/api/v1/video-center/batch-get-special-topic-detail-list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<CourseBatchTopicDetailResponse>> batchGetSpecialTopicDetailList(@Body CourseBatchTopicDetailRequestBody body);

        @GET("/zt-video-center-api-server/api/v1/video-center/get-hot-video-list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<HotVideoResponse>> getHotVideoList(@Query("offset") int offset, @Query("limit") int limit);

        /**
         * Both collection_type and id are primitives, so both keys are always present in the
         * query.
         */
        @GET("/zt-liveshow-api/api/v1/get-user-collection")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<CollectionResponse>> getUserCollection(@Query("collection_type") int collection_type, @Query("id") long id);

        @POST("/zt-liveshow-api/api/v1/add-user-collection")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<Object>> addUserCollection(@Body CollectionRequest request);

        @POST("/zt-liveshow-api/api/v1/cancel-user-collection")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<Object>> cancelUserCollection(@Body CollectionRequest request);

        @POST("/zt-liveshow-api/api/v1/update-liveshow-status")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<Object>> updateLiveShowStatus(@Body UpdateLiveStatusRequestBody req);

        @GET("/zt-liveshow-api/api/v1/get-demandshow-category-list")
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<CategoryList>> getDemandShowCategoryList(@Query("offset") int offset, @Query("limit") int limit, @Query("show_limit") int show_limit);

        @GET("/zt-liveshow-api/api/v1/get-category-demandshow-list")
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<CategoryDemandShowList>> getCategoryDemandShowList(@Query("category_id") int category_id, @Query("offset") int offset, @Query("limit") int limit);

        /**
         * The Java parameter is named ids, but a single long is sent under the id key.
         */
        @GET("/zt-liveshow-api/api/v2/get-demandshow-detail")
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<DemandShowResponse>> getDemandShowDetail(@Query("id") long ids);

        /**
         * anchor_id is a String, so a null value drops that key from the query; the three ints are
         * always sent.
         */
        @GET("/zt-liveshow-api/api/v2/get-anchordemandshow-list")
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<AnchorShowListResponse>> getAnchorDemandShowList(@Query("anchor_id") String anchor_id, @Query("offset") int offset, @Query("limit") int limit, @Query("status") int showStatus);

        /**
         * The status value comes from the wrapper's argument named type.
         */
        @GET("/zt-liveshow-api/api/v1/get-demandshow-list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<DemandShowHotResponse>> getDemandShowList(@Query("status") int status, @Query("offset") int offset, @Query("limit") int limit);

        @GET("/zt-liveshow-api/api/v1/get-liveshow-brief-app")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<LiveShowBriefResponse>> getLiveShowBriefApp(@Query("id") String show_key);

        @GET("/zt-liveshow-api/api/v1/get-liveshow-detail-app")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<LiveShowDetailResponse>> getLiveShowDetailApp(@Query("id") String show_key);

        @GET("/zt-liveshow-api/api/v1/get-user-right")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<LiveShowRightResponse>> getLiveShowUserRight(@Query("id") String id, @Query("show_type") int show_type);

        /**
         * Same query keys and response type as the v1 call above; only the version segment of the
         * path differs, and the loader exposes both.
         */
        @GET("/zt-liveshow-api/api/v2/get-user-right")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<LiveShowRightResponse>> getLiveShowUserRightV2(@Query("id") String id, @Query("show_type") int show_type);

        //获取直播列表里面暂停直播
        @GET("/zt-liveshow-api/api//v1/get-paused-liveshow-list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<LiveShowHotResponse>> getPausedLiveShowList(@Query("limit") int limit);

        /**
         * Takes only a limit and no offset, so it always returns at most limit entries from the
         * start of the list.
         */
        @GET("/zt-liveshow-api/api/v1/get-liveshow-hotlist")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<LiveShowHotResponse>> getLiveShowHotList(@Query("limit") int limit);

        /**
         * POST whose body is an InformationUserPermissionReq; the only wrapper always sends a
         * freshly constructed one.
         */
        @POST("/zt-user-apiserver/api/v2/user_right")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<InformationUserPermissionResp>> getInformationUserPermission(@Body InformationUserPermissionReq req);

        @GET("/zt-video-center-api-server/api/v1/video-center/get-icon-list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<VideoConfigResponse>> getIconList();

        /**
         * Takes no parameters; the response lists the push settings.
         */
        @GET("/push-adapter/api/v1/app-setting/list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<AppPushList>> listAppSetting();

        /**
         * The PushSettingsStyle is serialized as the JSON body. The generic Object result means
         * callers only inspect the BaseResponse envelope.
         */
        @POST("/push-adapter/api/v1/app-setting/update")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<Object>> updateAppSetting(@Body PushSettingsStyle list);
    }

    /**
     * 获取推荐新闻列表
     *
     * @param includeStockMarket 包含证券市场
     */
    public Observable<BaseResponse<RecommendNewsResponse>> getRecommendNewsList(CommendNewsRequestBody requestBody,int lang,String  news_type,String includeStockMarket,int exclude_not_shsc) {
        // requestBody must not be null. Its topInt() and getLastScore() are read before any
        // Observable exists, so a null reference throws a NullPointerException here instead of
        // reaching an error callback. The values go out in the order istop, last_score, lang,
        // news_type, includestockmkt, exclude_not_shsc.
        return observe(mBaseServices.getRecommendNewsByLang(requestBody.topInt(), requestBody.getLastScore(), lang,news_type,includeStockMarket,exclude_not_shsc));
    }


    /**
     * 我的自选新闻列表
     */
    public Observable<BaseResponse<OptionalNewsResponse>> getSelfStockNewsList(String artcileId, int pageSize, int langType,int excludeNotShsc) {
        // TextUtils.isEmpty is true for both null and "", so either one becomes "0" before the
        // call. For example, null sends articleId=0, while "8812" is passed unchanged. Reassigning
        // the parameter keeps the substitution local to this call.
        if (TextUtils.isEmpty(artcileId)) {
            artcileId = "0";
        }
        return observe(mBaseServices.getSelfSelectNewsByLang(artcileId, pageSize,langType,excludeNotShsc));
    }

    //hk专题获取接口
    public Observable<BaseResponse<FeatureListResponse>> getFeatureList(int lang) {
        // lang is sent under the enlangType key.
        return observe(mBaseServices.getHkFeatureHome(lang));
    }


    //hk专题课程分页获取接口
    public Observable<BaseResponse<CourseTopicResponse>> getTopicList(int offset, int limit) {
        // A new CourseTopicRequestBody is built on every call from offset and limit, so no body
        // object is shared between requests.
        return observe(mBaseServices.getAllSpecialTopicList(new CourseTopicRequestBody(offset,limit)));
    }

    //hk专题课程分页详情获取接口
    public Observable<BaseResponse<CourseTopicDetailResponse>> getTopicDetail(int offset,int limit,String topoicId) {
        return observe(mBaseServices.getSpecialTopicDetailList(new CourseTopicDetailRequestBody(offset,limit,topoicId)));
    }

    /**
     * Varargs overload. Called with no ids it hands an empty array to the body constructor, and
     * with one id a one-element array. A List argument cannot match String..., so it always
     * resolves to the overload below.
     */
    public Observable<BaseResponse<CourseBatchTopicDetailResponse>> getBatchTopicDetail(int offset, int limit, String... topoicIds) {
        return observe(mBaseServices.batchGetSpecialTopicDetailList(new CourseBatchTopicDetailRequestBody(offset,limit,topoicIds)));
    }

    public Observable<BaseResponse<CourseBatchTopicDetailResponse>> getBatchTopicDetail(int offset, int limit, List<String> topoicIds) {
        // Builds the same batch body type from a List, for callers that already hold their ids in
        // a collection.
        return observe(mBaseServices.batchGetSpecialTopicDetailList(new CourseBatchTopicDetailRequestBody(offset,limit,topoicIds)));
    }

    //7x24新闻获取接口
    public Observable<BaseResponse<NewsFlashListResponse>> getNewsFlashList(int offset, long timeStamp, int pageSize, String newsId, String market,
                                                                             String includestockmkt,int excludeNotShsc) {
        // Forwards all seven arguments positionally; keep this order in step with get7x24List's
        // parameter list.
        return observe(mBaseServices.get7x24List(offset, timeStamp, pageSize, newsId, market,includestockmkt,excludeNotShsc));
    }

    //7x24新闻章节列表
    public Observable<BaseResponse<NewsCategoryResp>> getNewsTab() {
        return observe(mBaseServices.getNewsTabList());
    }

    //7x24各个章节新闻列表
    public Observable<BaseResponse<RecommendNewsFlashResponse>> getRecommendFlashNews(int tabId,
                                                                                        String newsId,
                                                                                        long releaseTime,int exclude_not_shsc) {
        // tabId, newsId, releaseTime and exclude_not_shsc map in order to tab_id, news_id,
        // release_time and exclude_not_shsc.
        return observe(mBaseServices.getTabNews(tabId,newsId,releaseTime,exclude_not_shsc));
    }

    public Observable<BaseResponse<StarListResponse>> getStarNewsList(int pageSize, int newspage) {
        // The second argument, named newspage, is sent under the offset key. For example,
        // getStarNewsList(20, 40) sends pagesize=20 and offset=40.
        return observe(mBaseServices.getCollectList(pageSize, newspage));
    }

    public Observable<BaseResponse<RoundSowingResponse>> getRoundSowing(int size) {
        // size is the only query value for the carousel list.
        return observe(mBaseServices.get7x24RoundSowing(size));
    }

    public Observable<BaseResponse<RoundSowingCheckResponse>> roundSowingCheck(long timestamp) {
        // timestamp is forwarded unchanged to check7x24.
        return observe(mBaseServices.check7x24(timestamp));
    }

    //日课列表
    public Observable<BaseResponse<DailyListResponse>> getDailyList(int offset, int page) {
        // The second argument, named page, becomes the pagesize query value. For example,
        // getDailyList(0, 10) sends offset=0 and pagesize=10.
        return observe(mBaseServices.getDailyList(offset, page));
    }

    //日课
    public Observable<BaseResponse<DailyShowResponse>> getDailyShow() {
        return observe(mBaseServices.getDailyShow());
    }

    public Observable<BaseResponse<Object>> starInformation(String ids, boolean newsCollect) {
        // ids is sent unchanged as newsids. newsCollect true sends collectflag=true, and false
        // sends collectflag=false, so one method covers both directions.
        return observe(mBaseServices.collectNews(ids, newsCollect));
    }

    public Observable<BaseResponse<Object>> shareInformation(String newsId) {
        // newsId is sent as the newsid query value; a null id drops the key.
        return observe(mBaseServices.shareNews(newsId));
    }

    public Observable<BaseResponse<StarStatusResponse>> queryStarStatus(String newsIds) {
        // The argument named newsIds is sent under the singular newsid key.
        return observe(mBaseServices.judgeCollect(newsIds));
    }

    public Observable<BaseResponse<QuerySplashAdResponse>> querySplashAd() {
        return observe(mBaseServices.getSplashscreenAdvertisement());
    }

    //广告banner
    public Observable<BaseResponse<com.fentalor.stock.module.quote.api.response.BannerResponse>> getAdSenseBanner(int showPage) {
        // showPage becomes the show_page query value. The returned type is the quote module's
        // BannerResponse, not the one imported here.
        return observe(mBaseServices.getBannerAdvertisement(showPage));
    }


    //投资笔记
    public Observable<BaseResponse<NewsNoteResponse>> getNewsNote() {
        return observe(mBaseServices.getNoteHome());
    }

    /**
     * 提交反馈
     */
    public Observable<BaseResponse<Object>> newsFeedback(String newsId, List<String> reasonIds) {
        // newsId and reasonIds are wrapped in a new FeedBackRequestBody and posted as the JSON
        // body.
        return observe(mBaseServices.submitFeedback(new FeedBackRequestBody(newsId, reasonIds)));
    }

    public Observable<BaseResponse<BannerResponse>> getBanners() {
        // Returns the information module's BannerResponse, unlike getAdSenseBanner.
        return observe(mBaseServices.getBannersList());
    }

    public Observable<BaseResponse<HotVideoResponse>> getHotVideo(int limit) {
        // The offset is fixed at 0, so this always fetches the first limit hot videos. For
        // example, getHotVideo(5) sends offset=0 and limit=5, and no caller-supplied offset
        // reaches the server.
        return observe(mBaseServices.getHotVideoList(0,limit));
    }

    //暂停的直播列表
    public Observable<BaseResponse<LiveShowHotResponse>> getPausedLiveShowList(int limit) {
        return observe(mBaseServices.getPausedLiveShowList(limit));
    }

    public Observable<BaseResponse<CollectionResponse>> getUserCollection(int collectionType, long id) {
        // collectionType and id pass through as collection_type and id.
        return observe(mBaseServices.getUserCollection(collectionType,id));
    }

    public Observable<BaseResponse<Object>> addUserCollection(CollectionRequest request) {
        // The add and cancel wrappers take the same CollectionRequest type; only the endpoint path
        // differs.
        return observe(mBaseServices.addUserCollection(request));
    }

    public Observable<BaseResponse<Object>> cancelUserCollection(CollectionRequest request) {
        return observe(mBaseServices.cancelUserCollection(request));
    }

    public Observable<BaseResponse<Object>> updateLiveStatus(long liveShowId, int status) {
        // liveShowId and status are packed into a new UpdateLiveStatusRequestBody sent as JSON.
        return observe(mBaseServices.updateLiveShowStatus(new UpdateLiveStatusRequestBody(liveShowId, status)));
    }

    public Observable<BaseResponse<CategoryList>> getLiveShowCategoryList(int offset, int limit, int show_limit) {
        // show_limit is passed through unchanged alongside the offset/limit paging pair.
        return observe(mBaseServices.getDemandShowCategoryList(offset, limit, show_limit));
    }

    public Observable<BaseResponse<CategoryDemandShowList>> categoryDemandShowList(int categoryId, int offset, int limit) {
        // categoryId becomes category_id, followed by the paging pair.
        return observe(mBaseServices.getCategoryDemandShowList(categoryId, offset, limit));
    }

    public Observable<BaseResponse<DemandShowResponse>> demandShowDetail(long demandShowId) {
        // The long id is sent under the id key of the v2 detail endpoint.
        return observe(mBaseServices.getDemandShowDetail(demandShowId));
    }

    public Observable<BaseResponse<AnchorShowListResponse>> getAnchorShowList(String anchorId, int offset, int limit, int status) {
        // status is forwarded as the status query value, which the interface method binds to its
        // showStatus parameter.
        return observe(mBaseServices.getAnchorDemandShowList(anchorId, offset, limit, status));
    }

    public Observable<BaseResponse<DemandShowHotResponse>> demandShowList(int type, int offset, int limit) {
        // The parameter named type is sent as the status query value.
        return observe(mBaseServices.getDemandShowList(type, offset, limit));
    }

    public Observable<BaseResponse<LiveShowBriefResponse>> getLiveShowBrief(String id) {
        // id is sent as the id query value; a null id drops the key.
        return observe(mBaseServices.getLiveShowBriefApp(id));
    }

    public Observable<BaseResponse<LiveShowDetailResponse>> getLiveShowDetail(String id) {
        // Same id handling as getLiveShowBrief, against the detail endpoint.
        return observe(mBaseServices.getLiveShowDetailApp(id));
    }

    public Observable<BaseResponse<LiveShowRightResponse>> getLiveShowUserRight(String id, int actionType) {
        // actionType is sent under the show_type key of the v1 rights endpoint.
        return observe(mBaseServices.getLiveShowUserRight(id, actionType));
    }

    public Observable<BaseResponse<LiveShowRightResponse>> getLiveShowUserRightNew(String id, int actionType) {
        // Same arguments as getLiveShowUserRight, but it calls the v2 path.
        return observe(mBaseServices.getLiveShowUserRightV2(id, actionType));
    }

    public Observable<BaseResponse<LiveShowHotResponse>> liveShowHotList(int limit) {
        // limit passes through as the only query value.
        return observe(mBaseServices.getLiveShowHotList(limit));
    }

    public Observable<BaseResponse<InformationUserPermissionResp>> queryInformationUserPermission() {
        // A new InformationUserPermissionReq from its no-argument constructor is sent on every
        // call, so the body carries only what that constructor sets.
        return observe(mBaseServices.getInformationUserPermission(new InformationUserPermissionReq()));
    }

    @Deprecated
    public Observable<BaseResponse<VideoConfigResponse>> getVideoConfig() {
        // Marked @Deprecated, so the compiler warns at each call site; the call still issues the
        // icon-list request.
        return observe(mBaseServices.getIconList());
    }

    //app消息推送设置列表
    public Observable<BaseResponse<AppPushList>> appPushList(){
        // No arguments; returns the push-setting list wrapped by observe().
        return observe(mBaseServices.listAppSetting());
    }

    //app消息推送设置
    public Observable<BaseResponse<Object>> appPushSettings( PushSettingsStyle pushSettingsStyle ){
        // The caller's PushSettingsStyle is forwarded as-is as the JSON body.
        return observe(mBaseServices.updateAppSetting(  pushSettingsStyle ) );
    }
}

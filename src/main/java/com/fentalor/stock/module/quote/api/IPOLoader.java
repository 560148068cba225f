/*
 * Wraps the IPO and ECM subscription endpoints, plus a few quote-info feeds such as banners, news,
 * comments and recommendations, behind methods that return RxJava Observables. Each public method
 * either forwards its arguments straight to the matching IpoService call or first packs them into
 * a HashMap. In that second case it serializes the map with a fresh Gson instance and wraps the
 * JSON in an OkHttp RequestBody. Every result passes through BaseLoader's observe() before
 * reaching the caller. IpoService is BaseLoader's type argument, reached through the inherited
 * mBaseServices field. The class declares no fields of its own, so calls are independent and can
 * come in any order.
 */
package com.fentalor.stock.module.quote.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fentalor.stock.module.quote.api.bean.ApplyIpoResult;
import com.fentalor.stock.module.quote.api.bean.CancelEcmResult;
import com.fentalor.stock.module.quote.api.bean.CaptitalAccountInfo;
import com.fentalor.stock.module.quote.api.bean.ECMRecordInfo;
import com.fentalor.stock.module.quote.api.bean.EcmInfo;
import com.fentalor.stock.module.quote.api.bean.EcmRewardBean;
import com.fentalor.stock.module.quote.api.bean.IPO;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.module.quote.api.bean.IpoRecordInfo;
import com.fentalor.stock.module.quote.api.bean.ModifyIpoResult;
import com.fentalor.stock.module.quote.api.request.AddFocusCoundRequestBody;
import com.fentalor.stock.module.quote.api.request.ECMConfigListRequest;
import com.fentalor.stock.module.quote.api.request.GroupBuyRequest;
import com.fentalor.stock.module.quote.api.request.IPOListRequest;
import com.fentalor.stock.module.quote.api.response.BannerResponse;
import com.fentalor.stock.module.quote.api.response.ECMConfigListResponse;
import com.fentalor.stock.module.quote.api.response.EcmApplyResponse;
import com.fentalor.stock.module.quote.api.response.EcmRecordListResponse;
import com.fentalor.stock.module.quote.api.response.ExitEcmResponse;
import com.fentalor.stock.module.quote.api.response.GroupBuyResponse;
import com.fentalor.stock.module.quote.api.response.HkStockNewsResponse;
import com.fentalor.stock.module.quote.api.response.IPOConfigListResponse;
import com.fentalor.stock.module.quote.api.response.IPOListResponse;
import com.fentalor.stock.module.quote.api.response.IPOStatisticsResponse;
import com.fentalor.stock.module.quote.api.response.IpoGreyResponse;
import com.fentalor.stock.module.quote.api.response.NewStockCommentsResponse;
import com.fentalor.stock.module.quote.api.response.NewStockRecommendResponse;
import com.fentalor.stock.module.quote.api.response.SubIPOListResponse;
import com.fentalor.stock.module.quote.api.response.SubscribeRecordListResponse;
import com.fentalor.stock.module.quote.api.response.WaitingIPOListResponse;
import com.fentalor.stock.module.trade.api.response.ConfigListResponse;
import com.yx.basic.model.http.api.ipo.response.IpoDelivered;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.optstock.api.response.IPOCenterResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;

public class IPOLoader extends BaseLoader<IPOLoader.IpoService> {

  /**
   * Every declaration here sends a JSON Content-Type header and a Domain-Name header whose value
   * is trade_center, trade_center_inner or quote_info_center. Each one returns an Observable of
   * BaseResponse.
   */
  interface IpoService {

    /**
     * Declares no body parameter, so Retrofit sends this POST with an empty body.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/ipo-config-list/v1")
    Observable<BaseResponse<IPOConfigListResponse>> getIpoConfigList();

    /**
     * Receives the JSON that getIPORecordInfo builds from its caller's map.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/ipo-list/v2")
    Observable<BaseResponse<IpoRecordInfo>> queryIpoRecord(@Body RequestBody requestBody);

    /**
     * The only endpoint on trade_center_inner; getSystemConfigList sends it a serviceIdList array.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center_inner"})
    @POST("/config-manager/api/get-app-system/v1")
    Observable<BaseResponse<ConfigListResponse>> getSystemConfig(
        @Body RequestBody requestBody);

    /**
     * Shares the /intel-trade/api/ipo-list/v1 path with getWaitingIpoList2 and getIpoList. The
     * three differ only in body type and in how the payload is parsed: SubIPOListResponse,
     * WaitingIPOListResponse or List<IPO>.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST("/intel-trade/api/ipo-list/v1")
    Observable<BaseResponse<SubIPOListResponse>> querySubIpoList(
        @Body RequestBody requestBody);

    /**
     * Unlike the other paths this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than from the host root.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST("customer-relationship-server/api/ecm-compensation-reward/v1")
    Observable<BaseResponse<EcmRewardBean>> getEcmReward2(
        @Body RequestBody requestBody);

    /**
     * Takes the GroupBuyRequest object itself as the body, so Retrofit's configured converter
     * serializes it instead of a local Gson call.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: quote_info_center"})
    @POST("/zt-group-apiserver/api/v1/group/batchGet-user-group-info")
    Observable<BaseResponse<GroupBuyResponse>> queryGroupBuyInfo2(@Body GroupBuyRequest request);

    /**
     * getTopIpoList sends only an exchangeType key to this endpoint.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST(value = "/jy-ipo-server/api/top-ipo-list/v2")
    Observable<BaseResponse<IPOListResponse>> getTopIpoList2(
        @Body RequestBody requestBody);

    /**
     * 讨论列表
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
    @GET("/zt-stock-discussion-apiserver/api/v3/query-post-list")
    Observable<BaseResponse<NewStockCommentsResponse>> queryNewStockComments2(@Query("stock_ids") String code);

    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: quote_info_center"})
    @GET("/news-configserver/api/v1/query/recommend")
    Observable<BaseResponse<NewStockRecommendResponse>> getNewStockRecommend2();

    /**
     * showPage becomes the show_page query parameter, e.g. getBanner(3) requests
     * banner_advertisement?show_page=3.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: quote_info_center"})
    @GET("/news-configserver/api/v1/query/banner_advertisement")
    Observable<BaseResponse<BannerResponse>> getBanner2(@Query("show_page") int showPage);

    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/ecm-modify/v1")
    Observable<BaseResponse<CancelEcmResult>> postEcmModify2(
        @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/ecm-detail/v1")
    Observable<BaseResponse<ECMRecordInfo>> getEcmRecordInfo2(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST("/intel-trade/api/ipo-list/v1")
    Observable<BaseResponse<WaitingIPOListResponse>> getWaitingIpoList2(
        @Body RequestBody requestBody);

    /**
     * All four arguments become query parameters; getNewsList replaces an empty lastTime with "0"
     * before calling.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: quote_info_center"})
    @GET("/news-relatedwithstock/api/v1/query/individualbylang")
    Observable<BaseResponse<HkStockNewsResponse>> getNewsList2(
        @Query("stock") String stock,
        @Query("lastTime") String lastTime,
        @Query("pageSize") int pageSize,
        @Query("lang") int lang
    );

    /**
     * Declared with the raw BaseResponse type, leaving the payload type unspecified.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/add-focus/v1")
    Observable<BaseResponse> addFocusedCount2(@Body AddFocusCoundRequestBody requestBody);

    /**
     * Receives the map built by modifyIpo, which leaves out cash when it is empty.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/modify-ipo/v1")
    Observable<BaseResponse<ModifyIpoResult>> modifyIpo2(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/ecm-order-info/v1")
    Observable<BaseResponse<EcmInfo>> getEcmOrderInfo2(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/intel-trade/api/ipo-info/v1")
    Observable<BaseResponse<IpoInfo>> getIpoInfo(@Body RequestBody requestBody);

    /**
     * The v2 today-count path with an empty POST body; queryIpoCenter calls the v3 path with an
     * exchangeType query.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/ipo-todycount/v2")
    Observable<BaseResponse<IPOStatisticsResponse>> getIpoTodayCount2();

    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/iporecord-list/v2")
    Observable<BaseResponse<SubscribeRecordListResponse>> getIpoRecordList(
        @Body RequestBody requestBody);

    /**
     * The only call here whose payload is a bare list; market is sent as a query parameter.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
    @GET("/quotes-basic-service/api/v1/ipo/ready-offering-list")
    Observable<BaseResponse<List<IpoDelivered>>> getDeliveredList2(@Query(
        "market") String market);

    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/ecm-apply/v1")
    Observable<BaseResponse<EcmApplyResponse>> postEcmApply2(
        @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/intel-trade/api/query-ipo-grey/v1")
    Observable<BaseResponse<IpoGreyResponse>> queryIpoGrey2();

    /**
     * A POST whose only input is the exchangeType query parameter, e.g. queryIpoCenter(5) calls
     * ipo-todycount/v3?exchangeType=5 with no body.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/ipo-todycount/v3")
    Observable<BaseResponse<IPOCenterResponse>> queryIpoCenter(
        @Query("exchangeType") int exchangeType);

    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/ecm-cancel/v1")
    Observable<BaseResponse<CancelEcmResult>> postCancelEcm2(
        @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/ecm-record/v1")
    Observable<BaseResponse<EcmRecordListResponse>> getEcmRecordList2(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/exist-ecm/v1")
    Observable<BaseResponse<ExitEcmResponse>> getEcmExist2(
        @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/stock-capital-server/api/hs-account-info/v1/")
    Observable<BaseResponse<CaptitalAccountInfo>> fetchCapitalAccountInfo2(@Body RequestBody requestBody);

    /**
     * Takes a typed ECMConfigListRequest body, serialized by the Retrofit converter rather than by
     * Gson in this class.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/ecm-config-list/v1")
    Observable<BaseResponse<ECMConfigListResponse>> getECMConfigList2(@Body ECMConfigListRequest requestBody);

    @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @POST("/jy-ipo-server/api/apply-ipo/v1")
    Observable<BaseResponse<ApplyIpoResult>> applyIpo2(@Body RequestBody requestBody);

    /**
     * Same path as querySubIpoList, but the body is a typed IPOListRequest and the payload is
     * parsed as List<IPO>.
     */
    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @POST("/intel-trade/api/ipo-list/v1")
    Observable<BaseResponse<List<IPO>>> getIpoList(@Body IPOListRequest requestBody);

  }

  /**
   * Forwards the typed body without building any JSON locally.
   */
  public Observable<BaseResponse> addFocusedCount(AddFocusCoundRequestBody requestBody) {
    return observe(mBaseServices.addFocusedCount2(requestBody));
  }

  /**
   * Numeric arguments are sent as JSON strings. For example, modifyIpo(2, "A9", 500, null) sends
   * actionType "2", applyId "A9" and applyQuantity "500", with no cash key. Key order follows the
   * HashMap, not insertion order.
   */
  public Observable<BaseResponse<ModifyIpoResult>> modifyIpo(
      int actionType, String applyId, int applyQuantity, String cash) {

    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("actionType", actionType + "");
    paramsMap.put("applyId", applyId);
    paramsMap.put("applyQuantity", applyQuantity + "");
    // TextUtils.isEmpty is true for null and for a zero-length string, so in both cases the cash
    // key is absent rather than sent with a blank value.
    if (!TextUtils.isEmpty(cash)) {
      paramsMap.put("cash", cash);
    }
    // A fresh Gson serializes the map. Under Gson's default settings a null value, for example a
    // null applyId, drops its key from the output.
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.modifyIpo2(requestBody));
  }

  /**
   * Builds a single-key body holding ipoId.
   */
  public Observable<BaseResponse<EcmInfo>> getEcmOrderInfo(String ipoId) {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("ipoId", ipoId);
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getEcmOrderInfo2(requestBody));
  }

  public Observable<BaseResponse<BannerResponse>> getBanner(int showPage) {
    return observe(mBaseServices.getBanner2(showPage));
  }

  /**
   * Serializes the caller's map unchanged, so the caller decides every key the ipo-info endpoint
   * receives.
   */
  public Observable<BaseResponse<IpoInfo>> getIPOInfo(Map<String, String> paramsMap) {
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getIpoInfo(requestBody));
  }

  public Observable<BaseResponse<IPOConfigListResponse>> getIPOConfigList() {
    return observe(mBaseServices.getIpoConfigList());
  }

  public Observable<BaseResponse<NewStockRecommendResponse>> getNewStockRecommend() {
    return observe(mBaseServices.getNewStockRecommend2());
  }

  /**
   * No body is built here; the int is passed straight through as the query value.
   */
  public Observable<BaseResponse<IPOCenterResponse>> queryIPOCenter(int exchangeType) {
    return observe(mBaseServices.queryIpoCenter(exchangeType));
  }

  /**
   * Same map-to-JSON path as getIPOInfo, but posted to ipo-list/v2.
   */
  public Observable<BaseResponse<IpoRecordInfo>> getIPORecordInfo(Map<String, String> paramsMap) {
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.queryIpoRecord(requestBody));
  }

  /**
   * The map is typed Map<String, Object> so that the list serializes as a JSON array. For example,
   * a list of "a" and "b" becomes serviceIdList ["a","b"]. A null list leaves the key out.
   */
  public Observable<BaseResponse<ConfigListResponse>> getSystemConfigList(List<String> serviceList) {
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("serviceIdList", serviceList);

    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getSystemConfig(requestBody));
  }

  /**
   * Posts the caller's map to the shared intel-trade ipo-list path and reads the result as
   * SubIPOListResponse.
   */
  public Observable<BaseResponse<SubIPOListResponse>> getSubIpoList(Map<String, String> paramsMap) {
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.querySubIpoList(requestBody));
  }

  /**
   * Posts the caller-supplied map to the hs-account-info endpoint without adding any keys.
   */
  public Observable<BaseResponse<CaptitalAccountInfo>> fetchCapitalAccountInfo(Map<String, String> paramsMap) {
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.fetchCapitalAccountInfo2(requestBody));
  }

  /**
   * 申购优惠
   */
  public Observable<BaseResponse<EcmRewardBean>> getEcmReward(double applyAmount, int moneyType, String stockCode) {
    Map<String, String> paramsMap = new HashMap<>();
    // The double is concatenated through Double.toString. So 1500 becomes "1500.0", and 12,000,000
    // becomes "1.2E7" in scientific notation.
    paramsMap.put("applyAmount", applyAmount + "");
    paramsMap.put("moneyType", moneyType + "");
    paramsMap.put("stockCode", stockCode);
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap)
    );
    return observe(mBaseServices.getEcmReward2(requestBody));
  }

  /**
   * pageNo is sent under the key pageNum, and all values are sent as strings. For example, (1, 20)
   * gives pageNum "1", pageSize "20" and orderDirection "0".
   */
  public Observable<BaseResponse<EcmRecordListResponse>> getEcmRecordList(int pageNo, int pageSize) {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("pageNum", pageNo + "");
    paramsMap.put("pageSize", pageSize + "");
    // orderDirection is always "0"; no argument changes it.
    paramsMap.put("orderDirection", "" + 0);
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap)
    );
    return observe(mBaseServices.getEcmRecordList2(requestBody));
  }

  public Observable<BaseResponse<GroupBuyResponse>> queryGroupBuyInfo(GroupBuyRequest request) {
    return observe(mBaseServices.queryGroupBuyInfo2(request));
  }

  /**
   * type is sent as exchangeType, e.g. getTopIpoList(1) posts exchangeType "1".
   */
  public Observable<BaseResponse<IPOListResponse>> getTopIpoList(int type) {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("exchangeType", type + "");
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getTopIpoList2(requestBody));
  }

  /**
   * code becomes the stock_ids query parameter unchanged.
   */
  public Observable<BaseResponse<NewStockCommentsResponse>> queryNewStockComments(String code) {
    return observe(mBaseServices.queryNewStockComments2(code));
  }

  public Observable<BaseResponse<IpoGreyResponse>> queryIpoGrey() {
    return observe(mBaseServices.queryIpoGrey2());
  }

  /**
   * Several argument names differ from their JSON keys. ecmCodeId goes under ecmId,
   * applyNumberType goes under applyType, and isEcm goes under inputPwd as "true" or "false".
   */
  public Observable<BaseResponse<EcmApplyResponse>> postEcmApply(String applyAmount, String applyQuantity,
                                                            String ecmCodeId, String custSignature, String applyNumberType,
                                                            boolean isEcm, int subscripSelect) {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("applyAmount", applyAmount);
    paramsMap.put("applyQuantity", applyQuantity);
    paramsMap.put("applyType", applyNumberType);
    paramsMap.put("custSignature", custSignature);
    paramsMap.put("ecmId", ecmCodeId);
    paramsMap.put("inputPwd", isEcm + "");
    // prepayRate is fixed at "1" on every apply; postEcmModify sends the same constant.
    paramsMap.put("prepayRate", "1");
    // subscripSelect is turned into a string like the other numbers, e.g. 2 becomes "2".
    paramsMap.put("subscripSelect", subscripSelect + "");
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.postEcmApply2(requestBody));
  }

  /**
   * Builds the same body shape as postEcmApply, but identifies the order by applyId and sends no
   * ecmId or applyType. isModifyByPassword is sent under inputPwd.
   */
  public Observable<BaseResponse<CancelEcmResult>> postEcmModify(
      String applyId, String applyAmount, String applyQuantity, String custSignature,
      boolean isModifyByPassword, int subscripSelect) {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("applyId", applyId);
    paramsMap.put("applyAmount", applyAmount);
    paramsMap.put("applyQuantity", applyQuantity);
    paramsMap.put("custSignature", custSignature);
    paramsMap.put("inputPwd", isModifyByPassword + "");
    paramsMap.put("prepayRate", "1");
    paramsMap.put("subscripSelect", subscripSelect + "");
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.postEcmModify2(requestBody));
  }

  /**
   * Builds a single-key body holding applyId, the same shape postCancelEcm sends, but posts it to
   * ecm-detail.
   */
  public Observable<BaseResponse<ECMRecordInfo>> getEcmRecordInfo(String applyId) {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("applyId", applyId);
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getEcmRecordInfo2(requestBody));
  }

  /**
   * Posts the map to the same intel-trade ipo-list path as getSubIpoList; only the parsed response
   * type differs.
   */
  public Observable<BaseResponse<WaitingIPOListResponse>> getWaitingIpoList(Map<String, String> paramsMap) {
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getWaitingIpoList2(requestBody));
  }

  /**
   * stockId, pageSize and lang pass through unchanged; only lastTime is normalized.
   */
  public Observable<BaseResponse<HkStockNewsResponse>> getNewsList(String stockId,
                                                              String lastTime,
                                                              int pageSize, int lang) {
    // A null or empty lastTime becomes "0", so the lastTime query parameter is always sent.
    // Retrofit would otherwise omit a @Query whose value is null.
    if (TextUtils.isEmpty(lastTime)) {
      lastTime = "0";
    }
    return observe(mBaseServices.getNewsList2(stockId, lastTime, pageSize, lang));
  }

  /**
   * Marked deprecated; queryIPOCenter reaches the v3 today-count path and adds an exchangeType
   * filter.
   */
  @Deprecated
  public Observable<BaseResponse<IPOStatisticsResponse>> getIpoTodayCount() {
    return observe(mBaseServices.getIpoTodayCount2());
  }

  /**
   * Hands the typed IPOListRequest to Retrofit's converter; the payload comes back as a List<IPO>.
   */
  public Observable<BaseResponse<List<IPO>>> getIPOList(IPOListRequest request) {
    return observe(mBaseServices.getIpoList(request));
  }

  /**
   * Posts the caller's map unchanged to iporecord-list/v2.
   */
  public Observable<BaseResponse<SubscribeRecordListResponse>> getIPORecordList(Map<String, String> paramsMap) {
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getIpoRecordList(requestBody));
  }

  /**
   * Cancel sends only applyId, and its result uses the same CancelEcmResult type that
   * postEcmModify returns.
   */
  public Observable<BaseResponse<CancelEcmResult>> postCancelEcm(String applyId) {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("applyId", applyId);
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.postCancelEcm2(requestBody));
  }

  /**
   * For example, getEcmExist(5) posts a body whose only entry is exchangeType "5".
   */
  public Observable<BaseResponse<ExitEcmResponse>> getEcmExist(int exchangeType) {
    Map<String, String> paramsMap = new HashMap<>();
    // exchangeType goes in the JSON body as a string here, while queryIPOCenter passes it as an
    // int through @Query.
    paramsMap.put("exchangeType", exchangeType + "");
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getEcmExist2(requestBody));
  }

  /**
   * market goes into the URL query; no JSON body is built.
   */
  public Observable<BaseResponse<List<IpoDelivered>>> getDeliveredList(String market) {
    return observe(mBaseServices.getDeliveredList2(market));
  }

  /**
   * Posts the caller's map as-is to apply-ipo without adding any keys.
   */
  public Observable<BaseResponse<ApplyIpoResult>> applyIpo(Map<String, String> paramsMap) {
    RequestBody requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.applyIpo2(requestBody));
  }

  /**
   * Forwards the typed request; unlike the map-based methods, no Gson instance is created here.
   */
  public Observable<BaseResponse<ECMConfigListResponse>> getECMConfigList(ECMConfigListRequest configListRequest) {
    return observe(mBaseServices.getECMConfigList2(configListRequest));
  }
}

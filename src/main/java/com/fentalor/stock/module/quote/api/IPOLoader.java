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

import app.util.der_2;
import app.util.uxc_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tjc.eya_2;
import tjc.guh_2;
import tjc.vtn_2;
import tjc.zkx_2;

import xcz.clx_2;

/**
 * Most wrappers put their arguments into a HashMap of strings, serialise it with a new Gson, and
 * send the JSON as the body through observe(). Numbers therefore arrive as JSON strings:
 * actionType 2 is sent as "2", not 2. Key order in the JSON follows HashMap iteration and is not
 * fixed.
 */
public class IPOLoader extends BaseLoader<IPOLoader.IpoService> {

  /**
   * querySubIpoList, getWaitingIpoList2 and getIpoList share /intel-trade/api/ipo-list/v1 but read
   * different response types, so changing that path moves all three.
   */
  interface IpoService {

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/ipo-config-list/v1")
    clx_2<BaseResponse<IPOConfigListResponse>> getIpoConfigList();

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/ipo-list/v2")
    clx_2<BaseResponse<IpoRecordInfo>> queryIpoRecord(@vtn_2 uxc_2 requestBody);

    /**
     * The only call here addressed to trade_center_inner; the other trade calls use trade_center.
     */
    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center_inner"})
    @zkx_2("/config-manager/api/get-app-system/v1")
    clx_2<BaseResponse<ConfigListResponse>> getSystemConfig(
        @vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2("/intel-trade/api/ipo-list/v1")
    clx_2<BaseResponse<SubIPOListResponse>> querySubIpoList(
        @vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2("customer-relationship-server/api/ecm-compensation-reward/v1")
    clx_2<BaseResponse<EcmRewardBean>> getEcmReward2(
        @vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: quote_info_center"})
    @zkx_2("/zt-group-apiserver/api/v1/group/batchGet-user-group-info")
    clx_2<BaseResponse<GroupBuyResponse>> queryGroupBuyInfo2(@vtn_2 GroupBuyRequest request);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2(value = "/jy-ipo-server/api/top-ipo-list/v2")
    clx_2<BaseResponse<IPOListResponse>> getTopIpoList2(
        @vtn_2 uxc_2 requestBody);

    /**
     * 讨论列表
     */
    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
    @guh_2("/zt-stock-discussion-apiserver/api/v3/query-post-list")
    clx_2<BaseResponse<NewStockCommentsResponse>> queryNewStockComments2(@eya_2("stock_ids") String code);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: quote_info_center"})
    @guh_2("/news-configserver/api/v1/query/recommend")
    clx_2<BaseResponse<NewStockRecommendResponse>> getNewStockRecommend2();

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: quote_info_center"})
    @guh_2("/news-configserver/api/v1/query/banner_advertisement")
    clx_2<BaseResponse<BannerResponse>> getBanner2(@eya_2("show_page") int showPage);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/ecm-modify/v1")
    clx_2<BaseResponse<CancelEcmResult>> postEcmModify2(
        @vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/ecm-detail/v1")
    clx_2<BaseResponse<ECMRecordInfo>> getEcmRecordInfo2(@vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2("/intel-trade/api/ipo-list/v1")
    clx_2<BaseResponse<WaitingIPOListResponse>> getWaitingIpoList2(
        @vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: quote_info_center"})
    @guh_2("/news-relatedwithstock/api/v1/query/individualbylang")
    clx_2<BaseResponse<HkStockNewsResponse>> getNewsList2(
        @eya_2("stock") String stock,
        @eya_2("lastTime") String lastTime,
        @eya_2("pageSize") int pageSize,
        @eya_2("lang") int lang
    );

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/add-focus/v1")
    clx_2<BaseResponse> addFocusedCount2(@vtn_2 AddFocusCoundRequestBody requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/modify-ipo/v1")
    clx_2<BaseResponse<ModifyIpoResult>> modifyIpo2(@vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/ecm-order-info/v1")
    clx_2<BaseResponse<EcmInfo>> getEcmOrderInfo2(@vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/intel-trade/api/ipo-info/v1")
    clx_2<BaseResponse<IpoInfo>> getIpoInfo(@vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/ipo-todycount/v2")
    clx_2<BaseResponse<IPOStatisticsResponse>> getIpoTodayCount2();

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/iporecord-list/v2")
    clx_2<BaseResponse<SubscribeRecordListResponse>> getIpoRecordList(
        @vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
    @guh_2("/quotes-basic-service/api/v1/ipo/ready-offering-list")
    clx_2<BaseResponse<List<IpoDelivered>>> getDeliveredList2(@eya_2(
        "market") String market);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/ecm-apply/v1")
    clx_2<BaseResponse<EcmApplyResponse>> postEcmApply2(
        @vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/intel-trade/api/query-ipo-grey/v1")
    clx_2<BaseResponse<IpoGreyResponse>> queryIpoGrey2();

    /**
     * Same path as getIpoTodayCount2 one version higher, returning IPOCenterResponse.
     */
    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/ipo-todycount/v3")
    clx_2<BaseResponse<IPOCenterResponse>> queryIpoCenter(
        @eya_2("exchangeType") int exchangeType);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/ecm-cancel/v1")
    clx_2<BaseResponse<CancelEcmResult>> postCancelEcm2(
        @vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/ecm-record/v1")
    clx_2<BaseResponse<EcmRecordListResponse>> getEcmRecordList2(@vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/exist-ecm/v1")
    clx_2<BaseResponse<ExitEcmResponse>> getEcmExist2(
        @vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/stock-capital-server/api/hs-account-info/v1/")
    clx_2<BaseResponse<CaptitalAccountInfo>> fetchCapitalAccountInfo2(@vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/ecm-config-list/v1")
    clx_2<BaseResponse<ECMConfigListResponse>> getECMConfigList2(@vtn_2 ECMConfigListRequest requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
    @zkx_2("/jy-ipo-server/api/apply-ipo/v1")
    clx_2<BaseResponse<ApplyIpoResult>> applyIpo2(@vtn_2 uxc_2 requestBody);

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: trade_center"})
    @zkx_2("/intel-trade/api/ipo-list/v1")
    clx_2<BaseResponse<List<IPO>>> getIpoList(@vtn_2 IPOListRequest requestBody);

  }

  /**
   * Returns a raw BaseResponse, so callers get no typed payload.
   */
  public clx_2<BaseResponse> addFocusedCount(AddFocusCoundRequestBody requestBody) {
    return observe(mBaseServices.addFocusedCount2(requestBody));
  }

  public clx_2<BaseResponse<ModifyIpoResult>> modifyIpo(
      int actionType, String applyId, int applyQuantity, String cash) {

    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("actionType", actionType + "");
    // A default Gson skips null map values, so a null applyId leaves the key out rather than
    // sending null.
    paramsMap.put("applyId", applyId);
    paramsMap.put("applyQuantity", applyQuantity + "");
    // TextUtils.isEmpty covers both null and "", so in either case the cash key is omitted instead
    // of being sent empty.
    if (!TextUtils.isEmpty(cash)) {
      paramsMap.put("cash", cash);
    }
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.modifyIpo2(requestBody));
  }

  public clx_2<BaseResponse<EcmInfo>> getEcmOrderInfo(String ipoId) {
    Map<String, String> paramsMap = new HashMap<>();
    // With a null ipoId the body becomes {} because Gson drops the null entry.
    paramsMap.put("ipoId", ipoId);
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getEcmOrderInfo2(requestBody));
  }

  public clx_2<BaseResponse<IPOConfigListResponse>> getIPOConfigList() {
    return observe(mBaseServices.getIpoConfigList());
  }

  public clx_2<BaseResponse<NewStockRecommendResponse>> getNewStockRecommend() {
    return observe(mBaseServices.getNewStockRecommend2());
  }

  public clx_2<BaseResponse<IPOCenterResponse>> queryIPOCenter(int exchangeType) {
    return observe(mBaseServices.queryIpoCenter(exchangeType));
  }

  /**
   * The caller's map is serialised as given, with no keys added or checked and null values
   * dropped. getSubIpoList, fetchCapitalAccountInfo, getWaitingIpoList, getIPORecordList and
   * applyIpo behave the same way.
   */
  public clx_2<BaseResponse<IpoRecordInfo>> getIPORecordInfo(Map<String, String> paramsMap) {
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.queryIpoRecord(requestBody));
  }

  public clx_2<BaseResponse<ConfigListResponse>> getSystemConfigList(List<String> serviceList) {
    // The map is Map<String, Object>, so serviceIdList goes out as a JSON array such as ["a","b"]
    // rather than a string. An empty list gives [], while a null list drops the key.
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("serviceIdList", serviceList);

    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getSystemConfig(requestBody));
  }

  public clx_2<BaseResponse<SubIPOListResponse>> getSubIpoList(Map<String, String> paramsMap) {
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.querySubIpoList(requestBody));
  }

  public clx_2<BaseResponse<CaptitalAccountInfo>> fetchCapitalAccountInfo(Map<String, String> paramsMap) {
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.fetchCapitalAccountInfo2(requestBody));
  }

  /**
   * 申购优惠
   */
  public clx_2<BaseResponse<EcmRewardBean>> getEcmReward(double applyAmount, int moneyType, String stockCode) {
    Map<String, String> paramsMap = new HashMap<>();
    // applyAmount goes through Double.toString: 1000 becomes "1000.0" and 10000000 becomes
    // "1.0E7", so the value can arrive in exponent form.
    paramsMap.put("applyAmount", applyAmount + "");
    paramsMap.put("moneyType", moneyType + "");
    paramsMap.put("stockCode", stockCode);
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap)
    );
    return observe(mBaseServices.getEcmReward2(requestBody));
  }

  public clx_2<BaseResponse<EcmRecordListResponse>> getEcmRecordList(int pageNo, int pageSize) {
    Map<String, String> paramsMap = new HashMap<>();
    // pageNo is sent under the key pageNum.
    paramsMap.put("pageNum", pageNo + "");
    paramsMap.put("pageSize", pageSize + "");
    // Always "0"; callers cannot choose the sort direction.
    paramsMap.put("orderDirection", "" + 0);
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap)
    );
    return observe(mBaseServices.getEcmRecordList2(requestBody));
  }

  public clx_2<BaseResponse<GroupBuyResponse>> queryGroupBuyInfo(GroupBuyRequest request) {
    return observe(mBaseServices.queryGroupBuyInfo2(request));
  }

  public clx_2<BaseResponse<IPOListResponse>> getTopIpoList(int type) {
    Map<String, String> paramsMap = new HashMap<>();
    // The int argument type is sent under the key exchangeType.
    paramsMap.put("exchangeType", type + "");
    uxc_2 requestBody = uxc_2.create(der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getTopIpoList2(requestBody));
  }

  public clx_2<BaseResponse<NewStockCommentsResponse>> queryNewStockComments(String code) {
    return observe(mBaseServices.queryNewStockComments2(code));
  }

  public clx_2<BaseResponse<IpoGreyResponse>> queryIpoGrey() {
    return observe(mBaseServices.queryIpoGrey2());
  }

  public clx_2<BaseResponse<EcmApplyResponse>> postEcmApply(String applyAmount, String applyQuantity,
                                                            String ecmCodeId, String custSignature, String applyNumberType,
                                                            boolean isEcm, int subscripSelect) {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("applyAmount", applyAmount);
    paramsMap.put("applyQuantity", applyQuantity);
    // Parameter names differ from body keys: applyNumberType is sent as applyType and ecmCodeId as
    // ecmId.
    paramsMap.put("applyType", applyNumberType);
    paramsMap.put("custSignature", custSignature);
    paramsMap.put("ecmId", ecmCodeId);
    // isEcm is sent under inputPwd as "true" or "false".
    paramsMap.put("inputPwd", isEcm + "");
    // Fixed at "1" for every application.
    paramsMap.put("prepayRate", "1");
    paramsMap.put("subscripSelect", subscripSelect + "");
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.postEcmApply2(requestBody));
  }

  public clx_2<BaseResponse<CancelEcmResult>> postEcmModify(
      String applyId, String applyAmount, String applyQuantity, String custSignature,
      boolean isModifyByPassword, int subscripSelect) {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("applyId", applyId);
    paramsMap.put("applyAmount", applyAmount);
    paramsMap.put("applyQuantity", applyQuantity);
    paramsMap.put("custSignature", custSignature);
    // Same inputPwd key as postEcmApply, carrying isModifyByPassword as "true" or "false";
    // prepayRate is again fixed at "1".
    paramsMap.put("inputPwd", isModifyByPassword + "");
    paramsMap.put("prepayRate", "1");
    paramsMap.put("subscripSelect", subscripSelect + "");
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.postEcmModify2(requestBody));
  }

  public clx_2<BaseResponse<ECMRecordInfo>> getEcmRecordInfo(String applyId) {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("applyId", applyId);
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getEcmRecordInfo2(requestBody));
  }

  public clx_2<BaseResponse<WaitingIPOListResponse>> getWaitingIpoList(Map<String, String> paramsMap) {
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getWaitingIpoList2(requestBody));
  }

  public clx_2<BaseResponse<HkStockNewsResponse>> getNewsList(String stockId,
                                                              String lastTime,
                                                              int pageSize, int lang) {
    // A null or empty lastTime is replaced with "0", so the lastTime query parameter is always
    // sent.
    if (TextUtils.isEmpty(lastTime)) {
      lastTime = "0";
    }
    return observe(mBaseServices.getNewsList2(stockId, lastTime, pageSize, lang));
  }

  /**
   * Calls ipo-todycount v2; queryIPOCenter uses v3 of the same path.
   */
  @Deprecated
  public clx_2<BaseResponse<IPOStatisticsResponse>> getIpoTodayCount() {
    return observe(mBaseServices.getIpoTodayCount2());
  }

  public clx_2<BaseResponse<SubscribeRecordListResponse>> getIPORecordList(Map<String, String> paramsMap) {
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getIpoRecordList(requestBody));
  }

  public clx_2<BaseResponse<CancelEcmResult>> postCancelEcm(String applyId) {
    Map<String, String> paramsMap = new HashMap<>();
    paramsMap.put("applyId", applyId);
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.postCancelEcm2(requestBody));
  }

  public clx_2<BaseResponse<ExitEcmResponse>> getEcmExist(int exchangeType) {
    Map<String, String> paramsMap = new HashMap<>();
    // exchangeType goes in the JSON body as a string here, while queryIPOCenter passes it as an
    // int through eya_2.
    paramsMap.put("exchangeType", exchangeType + "");
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.getEcmExist2(requestBody));
  }

  /**
   * The payload is a bare list, not a response wrapper object.
   */
  public clx_2<BaseResponse<List<IpoDelivered>>> getDeliveredList(String market) {
    return observe(mBaseServices.getDeliveredList2(market));
  }

  public clx_2<BaseResponse<ApplyIpoResult>> applyIpo(Map<String, String> paramsMap) {
    uxc_2 requestBody = uxc_2.create(
        der_2.pmq("application/json; charset=utf-8"),
        new Gson().toJson(paramsMap));
    return observe(mBaseServices.applyIpo2(requestBody));
  }

  public clx_2<BaseResponse<ECMConfigListResponse>> getECMConfigList(ECMConfigListRequest configListRequest) {
    return observe(mBaseServices.getECMConfigList2(configListRequest));
  }
}

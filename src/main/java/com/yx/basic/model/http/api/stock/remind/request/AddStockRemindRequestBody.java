/*
 * Request body that Gson serializes under the keys ntfType, ntfValue, formShowType, notifyType,
 * status, stockCode and stockMarket. The setters take primitives while the getters return what is
 * stored, so a boxed field reads null until its setter has run.
 */
package com.yx.basic.model.http.api.stock.remind.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AddStockRemindRequestBody {

  /**
   * The three boxed fields, condition type, condition value and form type, start as null rather
   * than 0, unlike the int fields below.
   */
  @SerializedName ("ntfType")
  private Integer mConditionShowType;
  @SerializedName ("ntfValue")
  private Double mConditionValue;
  @SerializedName ("formShowType")
  private Integer mFormShowType;
  /**
   * notifyType and status are primitives, so they always have a value and are 0 when never set.
   */
  @SerializedName ("notifyType")
  private int mNotifyType;
  @SerializedName ("status")
  private int mStatus;
  @SerializedName ("stockCode")
  private String mStockCode;
  @SerializedName ("stockMarket")

  private String mStockMarket;


  public Integer getConditionShowType() {
    return mConditionShowType;
  }

  public Double getConditionValue() {
    return mConditionValue;
  }

  public Integer getFormShowType() {
    return mFormShowType;
  }

  public int getNotifyType() {
    return mNotifyType;
  }

  public int getStatus() {
    return mStatus;
  }

  public String getStockCode() {
    return mStockCode;
  }

  public String getStockMarket() {
    return mStockMarket;
  }

  /**
   * Takes a primitive that is autoboxed, so no setter can put a boxed field back to null.
   */
  public void setConditionShowType(int conditionShowType) {
    mConditionShowType = conditionShowType;
  }

  public void setConditionValue(double conditionValue) {
    mConditionValue = conditionValue;
  }

  public void setFormShowType(int formShowType) {
    mFormShowType = formShowType;
  }

  public void setNotifyType(int notifyType) {
    mNotifyType = notifyType;
  }

  public void setStatus(int status) {
    mStatus = status;
  }

  public void setStockCode(String stockCode) {
    mStockCode = stockCode;
  }

  public void setStockMarket(String stockMarket) {
    mStockMarket = stockMarket;
  }
}

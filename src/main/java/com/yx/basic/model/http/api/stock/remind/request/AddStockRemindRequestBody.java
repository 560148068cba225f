package com.yx.basic.model.http.api.stock.remind.request;

import androidx.annotation.Keep;

import serialization.ApiFieldName;

@Keep
public class AddStockRemindRequestBody {

  /**
   * The three boxed fields stay null until set, while notifyType and status start at 0. The
   * setters take primitives, so once set a boxed field cannot go back to null.
   */
  @ApiFieldName ("ntfType")
  private Integer mConditionShowType;
  @ApiFieldName ("ntfValue")
  private Double mConditionValue;
  @ApiFieldName ("formShowType")
  private Integer mFormShowType;
  @ApiFieldName ("notifyType")
  private int mNotifyType;
  @ApiFieldName ("status")
  private int mStatus;
  @ApiFieldName ("stockCode")
  private String mStockCode;
  /**
   * This annotation still binds to mStockMarket across the blank line.
   */
  @ApiFieldName ("stockMarket")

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

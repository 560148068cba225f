/*
 * Holds one stock's alert settings as parsed from JSON: its code, market, uuid and two lists of
 * nested beans. Both bean types carry an id, notifyType and status. StockFormsBean adds a
 * formShowType, and StockNtfsBean adds an ntfType and a double ntfValue. Alongside the parsed data
 * the class keeps fields set by the caller: a transient QuoteInfo, a stock name, and an isExpanded
 * flag with Lombok accessors.
 */
package com.yx.basic.model.http.api.stock.remind.response;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import com.google.gson.annotations.SerializedName;

@Keep
public class StockWarningResponse {

  /**
   * Marked transient, so Gson skips it in both directions; it only gets a value through
   * setQuoteInfo.
   */
  private transient QuoteInfo mQuoteInfo;
  /**
   * Lombok turns a boolean field named isExpanded into isExpanded() and setExpanded(). The field
   * is not transient, so Gson still maps it under its own field name.
   */
  @Getter
  @Setter
  private boolean isExpanded = false;
  @SerializedName ("stockCode")
  private String mStockCode;
  /**
   * formShowType : 1
   * id : string
   * notifyType : 0
   * status : 0
   */
  @SerializedName ("stockForms")
  private List<StockFormsBean> mStockForms;
  @SerializedName ("stockMarket")
  private String mStockMarket;
  private String mStockName;
  /**
   * id : string
   * notifyType : 0
   * ntfType : 1
   * ntfValue : 0
   * status : 0
   */
  @SerializedName ("stockNtfs")
  private List<StockNtfsBean> mStockNtfs;
  @SerializedName ("uuid")
  private long mUuid;

  public QuoteInfo getQuoteInfo() {
    return mQuoteInfo;
  }

  public String getStockCode() {
    return mStockCode;
  }

  public List<StockFormsBean> getStockForms() {
    return mStockForms;
  }

  /**
   * Joins market and code with no separator: market "hk" and code "00700" give "hk00700". A null
   * part becomes the text "null".
   */
  public String getStockId() {
    return mStockMarket + mStockCode;
  }

  public String getStockMarket() {
    return mStockMarket;
  }

  public String getStockName() {
    return mStockName;
  }

  public List<StockNtfsBean> getStockNtfs() {
    return mStockNtfs;
  }

  public long getUuid() {
    return mUuid;
  }

  public void setQuoteInfo(QuoteInfo quoteInfo) {
    mQuoteInfo = quoteInfo;
  }

  public void setStockCode(String stockCode) {
    mStockCode = stockCode;
  }

  public void setStockForms(List<StockFormsBean> stockForms) {
    mStockForms = stockForms;
  }

  public void setStockMarket(String stockMarket) {
    mStockMarket = stockMarket;
  }

  public void setStockName(String stockName) {
    mStockName = stockName;
  }

  public void setStockNtfs(List<StockNtfsBean> stockNtfs) {
    mStockNtfs = stockNtfs;
  }

  public void setUuid(long uuid) {
    mUuid = uuid;
  }

  /**
   * One entry of stockForms. Its int fields default to 0 when the JSON omits them, and mId stays
   * null.
   */
  @Keep
  public static class StockFormsBean {
    @SerializedName ("formShowType")
    private int mFormShowType;
    @SerializedName ("id")
    private String mId;
    @SerializedName ("notifyType")
    private int mNotifyType;
    @SerializedName ("status")
    private int mStatus;

    public int getFormShowType() {
      return mFormShowType;
    }

    public String getId() {
      return mId;
    }

    public int getNotifyType() {
      return mNotifyType;
    }

    public int getStatus() {
      return mStatus;
    }

    public void setFormShowType(int formShowType) {
      mFormShowType = formShowType;
    }

    public void setId(String id) {
      mId = id;
    }

    public void setNotifyType(int notifyType) {
      mNotifyType = notifyType;
    }

    public void setStatus(int status) {
      mStatus = status;
    }
  }

  /**
   * One entry of stockNtfs. A missing ntfValue reads as 0.0, and the other ints read as 0.
   */
  @Keep
  public static class StockNtfsBean {
    @SerializedName ("id")
    private String mId;
    @SerializedName ("notifyType")
    private int mNotifyType;
    @SerializedName ("ntfType")
    private int mNtfType;
    @SerializedName ("ntfValue")
    private double mNtfValue;
    @SerializedName ("status")
    private int mStatus;

    public String getId() {
      return mId;
    }

    public int getNotifyType() {
      return mNotifyType;
    }

    public int getNtfType() {
      return mNtfType;
    }

    public double getNtfValue() {
      return mNtfValue;
    }

    public int getStatus() {
      return mStatus;
    }

    public void setId(String id) {
      mId = id;
    }

    public void setNotifyType(int notifyType) {
      mNotifyType = notifyType;
    }

    public void setNtfType(int ntfType) {
      mNtfType = ntfType;
    }

    public void setNtfValue(double ntfValue) {
      mNtfValue = ntfValue;
    }

    public void setStatus(int status) {
      mStatus = status;
    }
  }
}

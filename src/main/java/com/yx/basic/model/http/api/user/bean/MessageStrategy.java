/*
 * Holds a message's content and link settings: text, image and email URLs, a page to show and a
 * page to jump to, click flags, an optional line limit and a stock code. getMisaVexUrl combines
 * isJumpPage and jumpPageType to pick between the show and jump URLs. Fields carry no
 * serialized-name annotations, so a reflective mapper reads them under their Java names, which
 * @Keep preserves.
 */
package com.yx.basic.model.http.api.user.bean;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class MessageStrategy {

  private String content;

  private String showPageUrl;

  private String imgUrl;

  private String emailUrl;
  private int clickResult;


  private String showPageName;
  private int isJumpPage;
  private String jumpPageName;
  private String jumpPageUrl;
  private int jumpPageType;

  private int clickClose;

  public int getClickClose() {
    return clickClose;
  }

  public void setClickClose(int clickClose) {
    this.clickClose = clickClose;
  }

  /**
   * Null until a line limit is set, and the last value set after that.
   */
  @Nullable
  public Integer getMaxLine() {
    return maxLine;
  }

  // Stores the given line limit, which may be null.
  public void setMaxLine(@Nullable Integer maxLine) {
    this.maxLine = maxLine;
  }

  /**
   * getMaxLine never falls back to this value, so a caller wanting a limit of 1 when maxLine is
   * null applies it itself.
   */
  public static int DEFAULT_MAX_LINE=1;

  @Nullable
  private Integer maxLine;

  private String stockCode;

  public String getStockCode() {
    return stockCode;
  }

  public void setStockCode(String stockCode) {
    this.stockCode = stockCode;
  }

  /**
   * Returns the raw code, while isJumpPage() reduces the same field to true only for 1.
   */
  public int getIsJumpPage() {
    return isJumpPage;
  }

  public void setIsJumpPage(int isJumpPage) {
    this.isJumpPage = isJumpPage;
  }

  public int getJumpPageType() {
    return jumpPageType;
  }

  public void setJumpPageType(int jumpPageType) {
    this.jumpPageType = jumpPageType;
  }

  public int getClickResult() {
    return clickResult;
  }

  public void setClickResult(int clickResult) {
    this.clickResult = clickResult;
  }

  public String getEmailUrl() {
    return emailUrl;
  }

  public void setEmailUrl(String emailUrl) {
    this.emailUrl = emailUrl;
  }

  public boolean isJumpPage() {
    return isJumpPage == 1;
  }

  public String getMisaVexUrl() {
    // For example, isJumpPage 1 with type 2 gives jumpPageUrl, type 3 gives null, and isJumpPage 0
    // gives null whatever the type.
    if (isJumpPage == 1) {
      if (jumpPageType == 1) {
        return showPageUrl;
      } else if (jumpPageType == 2) {
        return jumpPageUrl;
      }
    }
    return null;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getJumpPageName() {
    return jumpPageName;
  }

  public void setJumpPageName(String jumpPageName) {
    this.jumpPageName = jumpPageName;
  }

  public String getShowPageName() {
    return showPageName;
  }

  public void setShowPageName(String showPageName) {
    this.showPageName = showPageName;
  }

  public String getJumpPageUrl() {
    return jumpPageUrl;
  }

  public void setJumpPageUrl(String jumpPageUrl) {
    this.jumpPageUrl = jumpPageUrl;
  }

  public String getShowPageUrl() {
    return showPageUrl;
  }

  public void setShowPageUrl(String showPageUrl) {
    this.showPageUrl = showPageUrl;
  }
}

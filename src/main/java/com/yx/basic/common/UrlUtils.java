/*
 * Builds request URLs from the configured service base addresses. It appends query parameters
 * through Uri.Builder, which encodes them. registerUrls gives the network client named domains
 * taken from the current global settings.
 */
package com.yx.basic.common;

import android.net.Uri;

import app.network.NetworkClientManager;
import app.setting.GlobalSettingManager;
import model.secutype.Pair2;

public class UrlUtils {
  public static String buildMainUrl(String path, Pair2<String, String>... queryParams) {
    // The main base address and path are joined as plain text with no separator added, so path
    // must bring its own leading slash.
    String s = getMainUrl() + path;
    return appendQueryParams(s, queryParams);
  }

  public static String appendQueryParams(String s, Pair2<String, String>... queryParams) {
    // With no parameters the string comes back unchanged; otherwise it is parsed and rebuilt. For
    // example, "/p" with ("a","b c") becomes "/p?a=b%20c".
    if (queryParams != null && queryParams.length > 0) {
      Uri uri = Uri.parse(s);
      Uri.Builder builder = uri.buildUpon();
      for (Pair2<String, String> queryParam : queryParams) {
        builder.appendQueryParameter(queryParam.first, queryParam.second);
      }
      uri = builder.build();
      s = uri.toString();
    }
    return s;
  }

  public static String getQuoteInfoCenterUrl() {
    return GlobalSettingManager.getInstance().getQuoteInfoCenter2().getUrl();
  }

  public static String getWjCenterUrl() {
    return GlobalSettingManager.getInstance().getWjCenter2().getUrl();
  }

  public static String getTradeCenterUrl() {
    return GlobalSettingManager.getInstance().getJyCenter2().getUrl();
  }

  public static String getTradeCenterInnerUrl() {
    return GlobalSettingManager.getInstance().getJyCenterInner2().getUrl();
  }

  public static String buildRootUrl(String path, Pair2<String, String>... queryParams) {
    // getRootPath returns an empty string, so this gives just path plus the encoded parameters.
    String s = getRootPath() + path;
    return appendQueryParams(s, queryParams);
  }

  public static String getMainUrl() {
    return GlobalSettingManager.getInstance().getWebCenterInner2().getUrl();
  }

  public static void registerUrls() {
    // The values are read when this is called, so the registered domains reflect the settings at
    // that moment.
    NetworkClientManager.putDomain2("trade_center", getTradeCenterUrl());
    NetworkClientManager.putDomain2("trade_center_inner", getTradeCenterInnerUrl());
    NetworkClientManager.putDomain2("quote_info_center", getQuoteInfoCenterUrl());
    NetworkClientManager.putDomain2("wj_center", getWjCenterUrl());
  }

  public static String getRootPath() {
    return "";
  }
}

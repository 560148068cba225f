/*
 * Holds one Uri and reads its query parameters under the instance lock.
 */
package com.yx.basic.common;

import android.net.Uri;

import app.listener.Destroyable;

public final class UriChannel implements Destroyable {
  private Uri uri;

  protected UriChannel() {
  }

  public synchronized boolean hasUri() {
    return uri != null;
  }

  @Override
  public void destroy() {
    uri = null;
  }

  public synchronized String getQueryParam(String key) {
    // With no Uri, the result is an empty string. With a Uri, a missing key can still give null
    // from getQueryParameter.
    if (!hasUri()) return "";
    String v;
    try {
      v = uri.getQueryParameter(key);
    } catch (Throwable e) {
      v = "";
    }
    return v;
  }

  public String getChannel() {
    return getQueryParam("channel");
  }

  public synchronized void setUri(Uri uri) {
    this.uri = uri;
  }
}

/*
 * Opens the shared web view screen on an online service page whose URL carries a signed set of
 * query parameters. createIntent builds the signed URL on each call, so every launch gets a new
 * nonce and timestamp. start uses an empty title and hides the close button.
 */
package com.fentalor.stock.module.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.Sha1Utils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.GlobalConfig;

public class OnlineServiceActivity extends CommonWebViewActivity {

  public static void start(Context context, String url, String orgNo) {
    context.startActivity(createIntent(context, "", url, orgNo, false));
  }

  private static String buildSignedUrl(String orgNo, String url) {
    long nonce = SingleManager.getSnowflakeIdTools().nextId();
    long time = System.currentTimeMillis();
    long uid = SingleManager.getUserInfo().getXUid();
    String account = SingleManager.getUserInfo().getFundAccount();

    // The signature covers nonce, timestamp and token followed by the extra parameters
    String fmtStr =
        "nonce="
            + nonce
            + "&"
            + "timestamp="
            + time
            + "&"
            + "web_token="
            + uid
            + "&"
            + orgNo;
    String sign = Sha1Utils.sha1(fmtStr);

    // Every parameter, the language one included, is joined with &, so url must already carry a
    // query string. The user id is sent twice, as web_token and c_cf_uuid.
    String reUrl =
        url
            + languageParam()
            + "&signature="
            + sign
            + "&nonce="
            + nonce
            + "&timestamp="
            + time
            + "&web_token="
            + uid
            + "&c_cf_uuid="
            + uid;
    return !TextUtils.isEmpty(account) ? reUrl + "&c_cf_fundaccount=" + account : reUrl;
  }

  public static Intent createIntent(
      Context context, String title, String url, String orgNo, boolean showCloseBtn) {
    Intent intent = new Intent(context, OnlineServiceActivity.class);
    intent.putExtra("key_title", title);
    intent.putExtra("key_url", buildSignedUrl(orgNo, url));
    intent.putExtra("key_close_btn_visible", showCloseBtn);
    return intent;
  }

  private static String languageParam() {
    // Environment type 1 gives zh-cn, 3 gives en-us, and any other value falls back to zh-HK.
    return (GlobalConfig.getEnvironmentType() == 1)
        ? "&language=zh-cn"
        : (GlobalConfig.getEnvironmentType() == 3)
            ? "&language=en-us"
            : "&language=zh-HK";
  }
}

/*
 * Picks the backend environment code: release builds always use "prd". Other builds read a stored
 * override and fall back to the configured default. setEnv writes the override and then reloads
 * global settings and the quote manager, so later requests use the new environment.
 */
package com.yx.basic.common;

import app.setting.GlobalSettingManager;
import app.util2.SharedPrefsHolder;
import com.yx.basic.model.quote.QuoteModelHelper;

public class EnvManager {
  public static String describeEnv(String env) {
    // Maps "sit", "uat" and "prd" to display labels; any other code gets the unknown label.
    switch (env) {
      case "sit":
        return "测试环境";
      case "uat":
        return "UAT环境";
      case "prd":
        return "生产环境";
      default:
        return "未知环境";
    }
  }

  public static String getEnvName() {
    if (GlobalConfig.isReleaseBuild()) {
      return "prd";
    }
    return SharedPrefsHolder.getPrefs().getRawString("key_app_conn_env", GlobalConfig.getConnEnv());
  }

  public static String getEnvDescription() {
    return describeEnv(getEnvName());
  }

  public static void setEnv(String env) {
    // Release builds ignore the call, which matches getEnvName never reading the stored value in
    // release.
    if (GlobalConfig.isReleaseBuild()) return;
    SharedPrefsHolder.getPrefs().putRawString("key_app_conn_env", env);
    GlobalSettingManager.getInstance().refresh();
    GlobalSettingManager.getInstance().doNothing();
    QuoteModelHelper.getInstance().initManager();
  }
}

/*
 * The class initializer registers an expected signature value with the safety library once.
 * getSafetyValue RSA-encrypts a JSON string through that library, using the application context
 * and the debug-build flag. isSafe asks the library to verify the app signature with the same
 * inputs.
 */
package app.util2;

import com.zaldavex.safety.Safety;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.utils.log.AppLogger;

public class SafetyUtil {

    static {
        Safety.setSignatureConfig("3CCC6461D7F6D250D7271EEEC23B1B562545D8F6");
    }

    public static String getSafetyValue(String json) {
        String googleToken = null;
        try {
            googleToken = Safety.encryptRsa(
                    BaseApplication.getInstance().getApplicationContext(),
                    GlobalConfig.isDebugBuild(),
                    json);
        } catch (Exception ex) {
            AppLogger.logException("SafetyUtil", ex);
        }
        // Null when encryption throws; the exception is only logged.
        return googleToken;
    }

    public static boolean isSafe() {
        return Safety.verifySignature(
                BaseApplication.getInstance().getApplicationContext(),
                GlobalConfig.isDebugBuild());
    }

}

/*
 * Sends a WebView resource request to the Weltemex handler chain when the global switch is on, and
 * otherwise intercepts nothing.
 */
package weltemex.web;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.yx.basic.common.GlobalConfig;

public class WebInterceptor {

    public static WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        if (GlobalConfig.isWeltemexOpen()) {
            return WeltemexWebInterceptor.getInstance().interceptRequest(request);
        } else {
            // Null means no intercepted response is supplied.
            return null;
        }
    }
}

package webhandler;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.yx.basic.common.SingleManager;

import weltemex.web.WeltemexUtil;

/**
 * Lets only GET requests over http(s) into the chain, and only while the offline package is on
 * and in its normal state.
 */
public class EntryHandler extends ChainHandler {
    @Override
    public WebResourceResponse handle(WebResourceRequest request) {
        if (request == null || request.getUrl() == null || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        String scheme = request.getUrl().getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return null;
        }
        String token = SingleManager.getUserInfo().getToken();
        if (!WeltemexUtil.isWeltemexEnabled(token) || !WeltemexUtil.isWeltemexNormal(token)) {
            return null;
        }
        return super.handle(request);
    }
}

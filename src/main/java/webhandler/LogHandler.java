package webhandler;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.yx.basic.utils.log.AppLogger;

/**
 * Logs each request that entered the chain and whether a local file served it.
 */
public class LogHandler extends ChainHandler {
    @Override
    public WebResourceResponse handle(WebResourceRequest request) {
        WebResourceResponse response = super.handle(request);
        if (response != null) {
            AppLogger.logDebug("Weltemex", "访问本地-->" + request.getUrl());
        }
        return response;
    }
}

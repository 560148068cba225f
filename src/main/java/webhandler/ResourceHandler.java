package webhandler;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;

import weltemex.web.WeltemexPaths;

/**
 * Serves a request from the unpacked web app (WeltemexPaths.webappDir plus the URL path).
 */
public class ResourceHandler extends ChainHandler {
    @Override
    public WebResourceResponse handle(WebResourceRequest request) {
        String path = request.getUrl().getPath();
        if (!TextUtils.isEmpty(path)) {
            WebResourceResponse response = fileResponse(new File(WeltemexPaths.webappDir + path));
            if (response != null) {
                return response;
            }
        }
        return super.handle(request);
    }
}

/*
 * Maps a request path onto the unpacked web app folder and streams the file found there, otherwise
 * passes the request on.
 */
package webhandler;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;

import weltemex.web.WeltemexPaths;
import weltemex.web.WeltemexUtil;

/**
 * Serves a request from the unpacked web app (WeltemexPaths.webappDir plus the URL path).
 */
public class ResourceHandler extends ChainHandler {
    @Override
    public WebResourceResponse handle(WebResourceRequest request) {
        String path = request.getUrl().getPath();
        if (!TextUtils.isEmpty(path)) {
            String localPath = WeltemexPaths.webappDir + path;
            // The joined path, e.g. /index.html under webappDir, must pass isInside before any
            // file is opened; a rejected or unreadable path goes to the next link.
            WebResourceResponse response = WeltemexUtil.isInside(WeltemexPaths.webappDir, localPath)
                    ? fileResponse(new File(localPath)) : null;
            if (response != null) {
                return response;
            }
        }
        return super.handle(request);
    }
}

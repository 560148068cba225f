package webhandler;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.IOException;

import weltemex.web.WeltemexPaths;

/**
 * Serves a request from the unpacked web app (WeltemexPaths.webappDir plus the URL path).
 */
public class ResourceHandler extends ChainHandler {
    @Override
    public WebResourceResponse handle(WebResourceRequest request) {
        String path = request.getUrl().getPath();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(WeltemexPaths.webappDir + path);
            WebResourceResponse response = isInsideWebapp(file) ? fileResponse(file) : null;
            if (response != null) {
                return response;
            }
        }
        return super.handle(request);
    }

    private static boolean isInsideWebapp(File file) {
        try {
            String root = new File(String.valueOf(WeltemexPaths.webappDir)).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(root) || target.startsWith(root + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}

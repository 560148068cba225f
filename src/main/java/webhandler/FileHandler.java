package webhandler;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;

import weltemex.web.WeltemexUtil;

/**
 * Serves a request from the offline root when the file of its path exists there.
 */
public class FileHandler extends ChainHandler {
    @Override
    public WebResourceResponse handle(WebResourceRequest request) {
        if (WeltemexUtil.isLocalFileExists(request.getUrl())) {
            WebResourceResponse response = fileResponse(new File(WeltemexUtil.toLocalPath(request.getUrl())));
            if (response != null) {
                return response;
            }
        }
        return super.handle(request);
    }
}

package webhandler;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * One link of the offline web chain. By default a request goes on to the next link; a link that
 * serves it returns a response instead, one that stops it returns null.
 */
public class ChainHandler {
    private ChainHandler next;

    public ChainHandler getNext() {
        return next;
    }

    public void setNext(ChainHandler next) {
        this.next = next;
    }

    public WebResourceResponse handle(WebResourceRequest request) {
        return next == null ? null : next.handle(request);
    }

    /** A response that streams the file, or null when it cannot be read. */
    protected static WebResourceResponse fileResponse(File file) {
        if (!file.isFile()) {
            return null;
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mime = TextUtils.isEmpty(ext) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        try {
            return new WebResourceResponse(mime == null ? "application/octet-stream" : mime, "UTF-8", new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }
}

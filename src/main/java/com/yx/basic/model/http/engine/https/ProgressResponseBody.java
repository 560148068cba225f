/*
 * Wraps a response body so that every read from its source reports the running byte count and the
 * total to a ProgressListener. The content type, length and data all come from the wrapped body.
 */
package com.yx.basic.model.http.engine.https;

import androidx.annotation.NonNull;

import com.yx.basic.utils.log.AppLogger;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;

import okio.ForwardingSource;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;
import okio.Buffer;

/**
 * 显示下载具体的进度
 */

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final ProgressListener progressListener;
    private BufferedSource cachedSource;

    public ProgressResponseBody(ResponseBody body, ProgressListener progressListener) {
        this.body = body;
        this.progressListener = progressListener;
    }

    /**
     * For example, on a 17384-byte body, reads returning 8192, 8192, 1000 and then -1 report 8192,
     * 16384, 17384 and 17384. done is true only on the last report, and the -1 adds nothing to the
     * count.
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                AppLogger.logDebug("ystest","读取字节："+bytesRead);

                if (progressListener != null)
                    progressListener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);

                return bytesRead;
            }
        };
    }

    @Override
    public BufferedSource source() {
        // Caching keeps one buffer and one running count for all callers. A fresh wrapper on each
        // call would restart the count at zero.
        if (cachedSource == null) {
            cachedSource = Okio.buffer(wrapSource(body.source()));
        }
        return cachedSource;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }
}

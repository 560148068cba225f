package com.yx.basic.model.http.engine.https;

import androidx.annotation.NonNull;

import com.yx.basic.utils.log.AppLogger;

import app.util.der_2;
import app.util.zlt_2;

import java.io.IOException;

import zsu.ghi_2;
import zsu.guh_2;
import zsu.nu_2;
import zsu.xyf_2;
import zsu.znc_2;

/**
 * 显示下载具体的进度
 */

public class ProgressResponseBody extends zlt_2 {
    private final zlt_2 body;
    private final ProgressListener progressListener;
    private guh_2 cachedSource;

    public ProgressResponseBody(zlt_2 body, ProgressListener progressListener) {
        this.body = body;
        this.progressListener = progressListener;
    }

    private xyf_2 wrapSource(xyf_2 source) {
        return new ghi_2(source) {
            // Running sum across every read of this wrapped source; the -1 end marker adds
            // nothing.
            long totalBytesRead = 0L;

            @Override
            public long eo(@NonNull znc_2 sink, long byteCount) throws IOException {
                long bytesRead = super.eo(sink, byteCount);
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                AppLogger.logDebug("ystest","读取字节："+bytesRead);

                // The listener is optional and is called on every read, including the final one
                // where done becomes true.
                if (progressListener != null)
                    progressListener.onProgress(totalBytesRead, body.vxx(), bytesRead == -1);

                return bytesRead;
            }
        };
    }

    @Override
    public guh_2 ejt() {
        // Wrapped only once, so repeated calls share one source and one running total.
        if (cachedSource == null) {
            cachedSource = nu_2.dpl(wrapSource(body.ejt()));
        }
        return cachedSource;
    }

    @Override
    public der_2 eya() {
        return body.eya();
    }

    @Override
    public long vxx() {
        return body.vxx();
    }
}

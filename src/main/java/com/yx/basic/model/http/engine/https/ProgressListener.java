package com.yx.basic.model.http.engine.https;

/**
 * 下载进度监听
 */
public interface ProgressListener {
    /**
     * done is true only on the read that returns -1; total is the wrapped body's contentLength() value.
     */
    void onProgress(long progress, long total, boolean done);
}

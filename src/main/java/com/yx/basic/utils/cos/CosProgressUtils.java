/*
 * Static progress hook taking a transfer callback with completed and total amounts.
 */
package com.yx.basic.utils.cos;

/**
 * cos上传文件进度回调，目前为空实现
 */
public final class CosProgressUtils {
    public static void onProgress(CosManager.TransferCallback callback, long complete, long total) {
    }
}

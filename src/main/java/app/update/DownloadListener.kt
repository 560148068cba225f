package app.update

import java.io.File

/**
 * Callbacks for a single download started through UpdateHelper.loadUpdate.
 */
interface DownloadListener {

    /**
     * 开始下载
     */
    fun onStart()

    /**
     * 下载进度
     * @param done 大小
     * @param total 总大小
     */
    fun onProgress(done: Long, total: Long)

    /**
     * 下载完成
     * @param outFile 下载的文件
     */
    fun onFinish(outFile: File)

    /**
     * 出错
     * @param module 模块
     * @param error 异常类
     * @param rawJson 请求参数
     */
    fun onError(
        module: String?,
        error: Throwable?,
        rawJson: String?
    )
}

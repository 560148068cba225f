package app.update

import com.fentalor.stock.module.update.api.CheckUpdateResponse

/**
 * 界面Handler
 */
interface UpdateHandler {

    /**
     * 处理升级结果
     * @param response 结果
     */
    fun onResponse(response: CheckUpdateResponse?)

    /**
     * 界面回调
     */
    fun onDismiss()
}

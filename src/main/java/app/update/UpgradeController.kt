package app.update

import com.fentalor.stock.module.update.api.CheckUpdateResponse

/**
 * Facade over upgradeManager that shields the details of upgradeManager.
 */
interface UpgradeController {

    fun checkUpdate(response: CheckUpdateResponse?, listener: DownloadListener?)

    fun cancel()

    fun release()
}

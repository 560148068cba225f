/*
 * Lets the user choose how long trading stays unlocked, from five fixed intervals held in
 * milliseconds and shown as minutes in a list. The row matching the locally stored unlock time
 * gets a check mark. Tapping a row sends the new time to the server in minutes. Only a successful
 * response updates the selection, the list display and the locally stored value.
 */
package com.fentalor.stock.module.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.ActivityTradeLockSettingBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.request.UserConfigRequest
import app.ui.util.DialogHelper

@SuppressLint("CheckResult")
class TradeLockSettingActivity : BaseBindActivity<ActivityTradeLockSettingBinding>() {
    private val userLoader by lazy { UserLoader() }

    private lateinit var adapter: SlimAdapter
    private val intervals = mutableListOf<Int>()
    private var selectedInterval = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.rv.layoutManager = LinearLayoutManager(this)
        mViewBinding.tvDesc.text = getString(R.string.trade_lock_setting_desc_pattern, TradeConfigManager.getOrganizationInfo().shortName)

        intervals.add(15 * 60 * 1000)
        intervals.add(30 * 60 * 1000)
        intervals.add(60 * 60 * 1000)
        intervals.add(2 * 60 * 60 * 1000)
        intervals.add(3 * 60 * 60 * 1000)
        intervals.sortBy { it }
        // A stored value that is not in the list falls back to index 2, which after sorting is 60
        // minutes (3,600,000 ms).
        selectedInterval = intervals.firstOrNull { it == SecureManager.getTradeUnlockMillis() } ?: intervals[2]

        adapter = SlimAdapter.create()
            .register(R.layout.item_trade_lock_interval, Int::class.javaObjectType) { interval, holder ->
                val isSelected = (selectedInterval == interval)
                // Shows whole minutes, for example 7,200,000 / 60,000 = 120.
                val text = String.format("%s %s", interval / (60 * 1000), ResUtils.getString(R.string.minutes))
                holder.text(R.id.tv_time, text)
                holder.visibility(R.id.iv_check, if (isSelected) View.VISIBLE else View.INVISIBLE)
                holder.clicked(R.id.root) { saveInterval(interval) }
            }
            .attachTo(mViewBinding.rv)
            .updateData(intervals)
    }

    private fun saveInterval(interval: Int) {
        DialogHelper.createLoadingDialog(this, false)
        val config = UserConfigRequest()
        // The server value is in minutes, for example 1,800,000 / 60 / 1000 = 30.
        config.tradeUnlockTime = (interval / 60) / 1000
        userLoader.modifyUserConfig(config)
            .subscribe(
                {
                    if (it.isSuccess) {
                        // State changes only after success, so a failed or rejected request leaves
                        // the old check mark and stored value in place.
                        selectedInterval = interval
                        adapter.notifyDataSetChanged()
                        val s = getString(R.string.set_trade_lock_time_successfully, config.tradeUnlockTime)
                        DialogHelper.showToast(s, false)
                        SecureManager.setTradeUnlockMillis(interval)
                    }
                    // The loading dialog is dismissed on the success path whatever the response
                    // says, and also on the error path.
                    DialogHelper.dismissLoading()
                },
                {
                    DialogHelper.dismissLoading()
                }
            )
    }
}

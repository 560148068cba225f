package com.fentalor.stock.module.user

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.ActivityTradeLockSettingBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.SecurityProtector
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
        mViewBinding.tvDesc.text = getString(R.string.trade_lock_setting_desc_pattern, SecurityProtector.getOrganizationInfo().shortName)

        // Values are milliseconds: 15, 30, 60, 120 and 180 minutes.
        intervals.add(15 * 60 * 1000)
        intervals.add(30 * 60 * 1000)
        intervals.add(60 * 60 * 1000)
        intervals.add(2 * 60 * 60 * 1000)
        intervals.add(3 * 60 * 60 * 1000)
        intervals.sortBy { it }
        // A stored value not in the list falls back to index 2, which after sorting is 60 minutes.
        selectedInterval = intervals.firstOrNull { it == SecureManager.getTradeUnlockMillis() } ?: intervals[2]

        adapter = SlimAdapter.create()
            .register(R.layout.item_trade_lock_interval, Int::class.javaObjectType) { interval, holder ->
                val isSelected = (selectedInterval == interval)
                // The label is in minutes, e.g. 7,200,000 / 60,000 = 120.
                val text = String.format("%s %s", interval / (60 * 1000), ResourceUtils.getString(R.string.minutes))
                holder.text(R.id.tv_time, text)
                holder.visible(R.id.iv_check, isSelected)
                holder.clicked(R.id.root) { saveInterval(interval) }
            }
            .attachTo(mViewBinding.rv)
            .updateData(intervals)
    }

    private fun saveInterval(interval: Int) {
        DialogHelper.showLoading(this, false)
        val config = UserConfigRequest()
        // Sent in minutes: 1,800,000 / 60 = 30,000, then / 1000 = 30.
        config.tradeUnlockTime = (interval / 60) / 1000
        userLoader.modifyUserConfig(config)
            .subscribe(
                {
                    if (it.isSuccess) {
                        // The selection and the local value change only on success. Loading is
                        // hidden on every outcome.
                        selectedInterval = interval
                        adapter.notifyDataSetChanged()
                        val s = getString(R.string.set_trade_lock_time_successfully, config.tradeUnlockTime)
                        DialogHelper.showToast(s)
                        SecureManager.setTradeUnlockTime2(interval)
                    }
                    DialogHelper.hideLoading()
                },
                {
                    DialogHelper.hideLoading()
                }
            )
    }
}

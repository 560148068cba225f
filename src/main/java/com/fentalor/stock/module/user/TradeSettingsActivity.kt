package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentalor.stock.databinding.ActivityTradeSettingsBinding
import com.yx.basic.base.BaseBindActivity
import app.trade.dialogs.TradeDialogs

class TradeSettingsActivity : BaseBindActivity<ActivityTradeSettingsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding.apply {

            switchOrderChecked.apply {
                // Saved state is applied before each listener is set, so loading it isn't written
                // back as a change.
                isChecked = TradeDialogs.isOrderDoubleCheck()
                setOnCheckChangeListener { buttonView, isChecked ->
                    TradeDialogs.setOrderDoubleCheck(isChecked)
                }
            }

            switchCancelChecked.apply {
                isChecked = TradeDialogs.isCancelDoubleCheckState()
                setOnCheckChangeListener { buttonView, isChecked ->
                    TradeDialogs.saveCancelDoubleCheck(isChecked)
                }
            }

            switchModifyChecked.apply {
                isChecked = TradeDialogs.isModifyDoubleCheck()
                setOnCheckChangeListener { buttonView, isChecked ->
                    TradeDialogs.setModifyDoubleCheck(isChecked)
                }
            }

            // Each tap inverts the current state. The setting is stored only by the listeners set
            // above.
            arrayOf(switchOrderChecked, switchCancelChecked, switchModifyChecked).forEach {
                it.setOnClickListener { view ->
                    it.isChecked = !it.isChecked
                }
            }
        }
    }

    companion object {
        /**
         * start trade settings
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TradeSettingsActivity::class.java))
        }
    }

}

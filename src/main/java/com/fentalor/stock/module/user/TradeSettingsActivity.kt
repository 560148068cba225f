/*
 * Shows three switches that decide whether placing, cancelling and modifying an order asks for a
 * second confirmation. Each switch starts from the state that TradeDialogs reports and saves
 * through TradeDialogs when its checked state changes.
 */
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

            switchOrder.apply {
                // The initial state is set before the listener is attached, so loading it does not
                // write the value back.
                setChecked(TradeDialogs.isOrderDoubleCheck())
                setOnCheckChangeListener { buttonView, isChecked ->
                    TradeDialogs.setOrderDoubleCheck(isChecked)
                }
            }

            switchCancel.apply {
                setChecked(TradeDialogs.isCancelDoubleCheckState())
                setOnCheckChangeListener { buttonView, isChecked ->
                    TradeDialogs.saveCancelDoubleCheck(isChecked)
                }
            }

            switchModify.apply {
                setChecked(TradeDialogs.isModifyDoubleCheck())
                setOnCheckChangeListener { buttonView, isChecked ->
                    TradeDialogs.setModifyDoubleCheck(isChecked)
                }
            }

            // A click on any of the three flips its checked state through setChecked, the same
            // call used to load the stored state.
            arrayOf(switchOrder, switchCancel, switchModify).forEach {
                it.setOnClickListener { view ->
                    it.setChecked(!it.isChecked)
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
            // No extras are passed, because the screen reads all of its state from TradeDialogs.
            context.startActivity(Intent(context, TradeSettingsActivity::class.java))
        }
    }

}

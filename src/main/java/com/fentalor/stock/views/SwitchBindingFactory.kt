/*
 * Inflates the switch setting-item layout directly into the given view. This lets the view hold
 * the factory as a no-argument function that returns its binding.
 */
package com.fentalor.stock.views

import android.view.LayoutInflater
import com.fentalor.stock.databinding.CommonSettingItemSwitchBinding

internal class SwitchBindingFactory(private val switchView: CommonSettingItemSwitchView) :
    () -> CommonSettingItemSwitchBinding {
    override fun invoke(): CommonSettingItemSwitchBinding {
        return CommonSettingItemSwitchBinding.inflate(
            LayoutInflater.from(switchView.context),
            switchView, true
        )
    }
}

/*
 * A settings row built from XML attributes: a title, an optional description, an optional divider
 * and a switch that only displays state. The switch is disabled and not clickable, so owners
 * change it with setChecked, read it through isChecked and observe it with the listener passed to
 * setOnCheckChangeListener.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.CommonSettingItemSwitchBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setGone

class CommonSettingItemSwitchView : FrameLayout {

    /**
     * Inflated and attached to this FrameLayout on first access, which the constructor triggers.
     */
    val binding: CommonSettingItemSwitchBinding by lazy {
        CommonSettingItemSwitchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CommonSettingItemSwitchView);
        val isChecked = typedArray.getBoolean(R.styleable.CommonSettingItemSwitchView_checked, false)
        val title = typedArray.getString(R.styleable.CommonSettingItemSwitchView_title)
        val desc = typedArray.getString(R.styleable.CommonSettingItemSwitchView_desc)
        val isHideDivider =
            typedArray.getBoolean(R.styleable.CommonSettingItemSwitchView_hide_divider, false)
        typedArray.recycle()

        binding.titleTv.text = title
        binding.descTv.text = desc
        binding.switchCompat.isChecked = isChecked
        // Taps on the switch itself are ignored; the row's owner decides when to flip it.
        binding.switchCompat.isEnabled = false
        binding.switchCompat.isClickable = false
        binding.dividerView.setGone(isHideDivider)
        // The description line is gone when the attribute is missing or empty.
        binding.descTv.setGone(desc.isNullOrEmpty())

        // Skipped in the layout editor preview, which then shows the default thumb and track.
        if (!isInEditMode) {
            binding.switchCompat.thumbDrawable = ResUtils.getDrawable(R.drawable.selector_setting_switch_thumb)
            binding.switchCompat.trackDrawable = ResUtils.getDrawable(R.drawable.selector_setting_switch_track)
        }
    }

    fun setDividerVisible(visible: Boolean) {
        binding.dividerView.setGone(!visible)
    }

    fun setChecked(checked: Boolean) {
        binding.switchCompat.isChecked = checked
    }

    fun setOnCheckChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.switchCompat.setOnCheckedChangeListener(listener)

    }

    val isChecked
        get() = binding.switchCompat.isChecked

}

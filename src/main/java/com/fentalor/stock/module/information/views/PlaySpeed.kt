/*
 * A vertical panel of four playback speed options inflated into itself. Each option reports its
 * speed value and its displayed text to the registered listener, then hides the panel. Only one
 * listener is kept, and a later call to setOnItemSelectListener replaces it.
 */
package com.fentalor.stock.module.information.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fentalor.stock.databinding.LayoutSpeedBinding

class PlaySpeed(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    /**
     * This view is passed as the parent, so the inflated speed options are added to it directly.
     */
    private val binding: LayoutSpeedBinding = LayoutSpeedBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL
        binding.speedX2.setOnClickListener { onSpeed2Click() }
        binding.speedX15.setOnClickListener { onSpeed1_5Click() }
        binding.speedX1.setOnClickListener { onSpeed1Click() }
        binding.speedX05.setOnClickListener { onSpeedHalfClick() }
    }

    /**
     * If no listener is set, the click only hides the panel. The label passed is the option's text
     * at the moment of the click.
     */
    private fun onSpeedHalfClick() {
        this@PlaySpeed.listener?.onSpeedSelected(0.5f, binding.speedX05.text.toString())
        visibility = GONE
    }

    private fun onSpeed1Click() {
        this@PlaySpeed.listener?.onSpeedSelected(1.0f, binding.speedX1.text.toString())
        visibility = GONE
    }

    private fun onSpeed1_5Click() {
        this@PlaySpeed.listener?.onSpeedSelected(1.5f, binding.speedX15.text.toString())
        visibility = GONE
    }

    private fun onSpeed2Click() {
        this@PlaySpeed.listener?.onSpeedSelected(2.0f, binding.speedX2.text.toString())
        visibility = GONE
    }

    private var listener: SpeedSelectListener? = null

    fun setOnItemSelectListener(listener: SpeedSelectListener) {
        this.listener = listener
    }

    interface SpeedSelectListener {
        fun onSpeedSelected(speed: Float, speedString: String)
    }
}

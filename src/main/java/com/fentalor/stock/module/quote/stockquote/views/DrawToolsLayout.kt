/*
 * Shows a floating toolbar for a drawn shape, with pickers for color, stroke width and line type,
 * plus magnet, lock, text-edit and delete buttons. It keeps one mutable drawConfig: applyConfig
 * loads a drawing's settings into it, and each picker or toggle edits it in place before handing
 * it to onToolsSelectListener. The three picker popups are created lazily and reused. The color
 * popup opens above or below the bar depending on screen position, and the other two drop down
 * centered under their button.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.graphics.DashPathEffect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.databinding.DrawToolsLayoutBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.NewShadowContainer
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.views.CircleView
import lantedor.dpToPx

class DrawToolsLayout(
    context: Context, attrs: AttributeSet?
) : NewShadowContainer(context, attrs), View.OnClickListener {

    /**
     * Inflated with attachToParent set to true, so the tool buttons become children of this
     * container.
     */
    private val binding = DrawToolsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Built on first show and then reused. On click, every child of color_container is cast to
     * CircleView, so a child of any other type throws there. A click sets the swatch, writes the
     * color into drawConfig, notifies the listener and closes the popup.
     */
    private val popWind: PopupWindow by lazy {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.color_selector_pop_window, null)
        PopupWindow(contentView).apply {
            val colorContainer = contentView.findViewById<LinearLayout>(R.id.color_container)
            (0 until colorContainer.childCount).forEach { index ->
                colorContainer.getChildAt(index)
                    .setOnClickListener {
                        binding.colorSelector.setInnerCircleColor((it as CircleView).color)
                        onToolsSelectListener?.onColorSelect(drawConfig.apply {
                            lineColor = it.color
                        })
                        drawConfig.lineColor = it.color
                        dismiss()
                    }
            }
        }
    }

    /**
     * Built on first show and reused, and each item is a LineStyleView. A click copies only the
     * item's strokeWidth into drawConfig and notifies through onLineStyleSelect. The button
     * preview is refreshed in the dismiss listener, which also runs when the popup is closed by an
     * outside touch.
     */
    private val lineStylePopWind: PopupWindow by lazy {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.line_style_selector_pop_window, null)
        PopupWindow(contentView).apply {
            val colorContainer = contentView.findViewById<LinearLayout>(R.id.line_style_container)
            (0 until colorContainer.childCount)
                .forEach { index ->
                    (colorContainer.getChildAt(index) as LineStyleView).applyConfig(drawConfig)
                    colorContainer.getChildAt(index)
                        .setOnClickListener {
                            onToolsSelectListener?.onLineStyleSelect((drawConfig.apply {
                                strokeWidth = (it as LineStyleView).style.strokeWidth
                            }))
                            dismiss()
                        }

                }
            setOnDismissListener {
                binding.lineStroke.updateStroke(drawConfig.strokeWidth, null)
            }
        }
    }

    /**
     * Looks up the same container id as the stroke popup, but in its own layout. A click replaces
     * only dashPathEffect in drawConfig, then redraws the line-type button from the item's own
     * stroke width and path effect before closing.
     */
    private val lineTypePopWind: PopupWindow by lazy {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.line_type_selector_pop_window, null)
        PopupWindow(contentView).apply {
            val colorContainer = contentView.findViewById<LinearLayout>(R.id.line_style_container)
            (0 until colorContainer.childCount)
                .forEach { index ->
                    (colorContainer.getChildAt(index) as LineStyleView).applyConfig(drawConfig)
                    colorContainer.getChildAt(index)
                        .setOnClickListener {
                            onToolsSelectListener?.onLineStyleSelect(((drawConfig.apply {
                                dashPathEffect = (it as LineStyleView).dashPathEffectArray
                            })))
                            (it as LineStyleView).style.apply {
                                binding.lineType.updateStroke(strokeWidth, pathEffect)
                            }
                            dismiss()
                        }
                }
            setOnDismissListener {
            }
        }
    }

    /**
     * Each button routes to onClick, which dispatches on view id. The drag handle gets no listener
     * here.
     */
    init {
        binding.colorSelector.setOnClickListener(this)
        binding.lineStroke.setOnClickListener(this)
        binding.lineType.setOnClickListener(this)
        binding.editTextIv.setOnClickListener(this)
        binding.magnetIv.setOnClickListener(this)
        binding.lockIv.setOnClickListener(this)
        binding.deleteIv.setOnClickListener(this)

    }


    /**
     * Config callbacks receive this layout's own drawConfig instance, because apply returns its
     * receiver, so the receiver sees later edits made through the toolbar.
     */
    interface OnToolsSelectListener {
        fun onColorSelect(config: DrawConfig)
        fun onLock(config: DrawConfig)
        fun onMagnet(config: DrawConfig)
        fun onLineStyleSelect(drawConfig: DrawConfig)
        fun onDelete()
        fun onEditText()
    }

    var onToolsSelectListener: OnToolsSelectListener? = null

    /**
     * Defaults to draw_color1, a 1.6dp width and no dash effect. The setter is private, but the
     * fields stay mutable, so applyConfig and the click handlers change the config in place.
     */
    var drawConfig: DrawConfig = DrawConfig(
        ResUtils.getColor(R.color.draw_color1),
        UIUtil.dpToPx(1.6f).toFloat(),
        null
    )
        private set

    /**
     * Width matches the toolbar and height is fixed at 48dp. A second call while the popup is
     * showing does nothing.
     */
    private fun showPopWind() {
        if (popWind.isShowing) {
            return
        }
        popWind.isOutsideTouchable = true
        popWind.isTouchable = true
        popWind.width = width
        popWind.height = UIUtil.dpToPx(48f).toInt()
        val location = IntArray(2)
        getLocationInWindow(location)

        // Open above the bar when it sits in the lower half of the screen
        if (location[1] > UIUtil.getScreenHeight(context) / 2) {
            // For example, on a 2000px screen a bar at y=1400 puts a 144px popup at y=1256, while
            // a 150px-tall bar at y=300 puts it at y=450.
            popWind.showAtLocation(this, Gravity.NO_GRAVITY, location[0], location[1] - popWind.height)

        } else {
            popWind.showAtLocation(this, Gravity.NO_GRAVITY, location[0], location[1] + height)
        }
    }


    /**
     * Items are re-synced with drawConfig on every show, since applyConfig may have changed it
     * after the popup was built.
     */
    private fun showLineStylePopWind() {
        if (lineStylePopWind.isShowing) {
            return
        }
        lineStylePopWind.isOutsideTouchable = true
        lineStylePopWind.isTouchable = true
        val colorContainer =
            lineStylePopWind.contentView.findViewById<LinearLayout>(R.id.line_style_container)
        (0 until colorContainer.childCount)
            .forEach { (colorContainer.getChildAt(it) as LineStyleView).applyConfig(drawConfig) }

        // Measured with UNSPECIFIED specs because the popup's height has to be set before it is
        // shown. The measured height plus 4dp becomes the popup height.
        colorContainer.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        lineStylePopWind.width = UIUtil.dpToPx(76f).toInt()
        lineStylePopWind.height =
            colorContainer.measuredHeight + UIUtil.dpToPx(4f).toInt()
        val location = IntArray(2)
        binding.lineStroke.getLocationInWindow(location)
        // The x offset centers the 76dp popup under the button: a 228px popup under a 60px button
        // gives -114 + 30 = -84.
        lineStylePopWind.showAsDropDown(
            binding.lineStroke,
            -lineStylePopWind.width / 2 + binding.lineStroke.width / 2,
            0
        )
    }

    /**
     * Follows the same show sequence as the stroke popup, anchored and centered under the
     * line-type button.
     */
    private fun showLineTypePopWind() {
        if (lineTypePopWind.isShowing) {
            return
        }
        lineTypePopWind.isOutsideTouchable = true
        lineTypePopWind.isTouchable = true
        val colorContainer =
            lineTypePopWind.contentView.findViewById<LinearLayout>(R.id.line_style_container)
        (0 until colorContainer.childCount)
            .forEach { (colorContainer.getChildAt(it) as LineStyleView).applyConfig(drawConfig) }

        colorContainer.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        lineTypePopWind.width = UIUtil.dpToPx(76f).toInt()
        lineTypePopWind.height =
            colorContainer.measuredHeight + UIUtil.dpToPx(4f).toInt()
        val location = IntArray(2)
        binding.lineType.getLocationInWindow(location)
        lineTypePopWind.showAsDropDown(
            binding.lineType,
            -lineTypePopWind.width / 2 + binding.lineType.width / 2,
            0
        )
    }

    /**
     * Toggles only the lock, delete and edit-text buttons; the color, stroke, type and magnet
     * buttons stay usable.
     */
    fun setToolsEnabled(enabled: Boolean) {
        binding.lockIv.isEnabled = enabled
        binding.deleteIv.isEnabled = enabled
        binding.editTextIv.isEnabled = enabled
    }

    /**
     * Loads a drawing's settings into the toolbar, taking all of the incoming config except
     * continueDraw. The swatch, both previews and the magnet and lock icons are then redrawn from
     * the argument.
     */
    fun applyConfig(drawConfig: DrawConfig, toolType: Int) {
        // Tool type 5 shows the text editor instead of the line settings
        if (toolType == 5) {
            binding.editTextIv.visibility = View.VISIBLE
            binding.lineStroke.visibility = View.GONE
            binding.lineType.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            binding.editTextIv.visibility = View.GONE
            binding.lineStroke.visibility = View.VISIBLE
            binding.lineType.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }
        // continueDraw is read before copy(drawConfig) and written back after it, so this
        // toolbar's own value survives whatever the incoming config holds.
        val continueDraw = this.drawConfig.continueDraw
        this.drawConfig.copy(drawConfig)
        this.drawConfig.continueDraw = continueDraw
        binding.colorSelector.setInnerCircleColor(drawConfig.lineColor)
        binding.lineStroke.updateStroke(drawConfig.strokeWidth, null)
        drawConfig.apply {
            if (dashPathEffect == null) {
                binding.lineType.updateStroke(dpToPx(1f), null)
            } else {
                val dashP = dashPathEffect!!
                // The interval is truncated to Int before comparing. At 3px per dp, dashes of [6,
                // ...] match 2dp and get a 1dp preview, while [12, ...] get 2dp.
                val interval = dashP[0].toInt()
                // Preview width follows the dash interval of the current line type
                binding.lineType.updateStroke(
                    if (interval == dpToPx(2f).toInt()) dpToPx(1f) else dpToPx(
                        2f
                    ), DashPathEffect(dashP, 0f)
                )
            }
        }
        binding.magnetIv.setImageResource(if (drawConfig.magnet) R.drawable.ic_draw_magnet_selected else R.drawable.ic_draw_magnet)
        binding.lockIv.setImageResource(if (drawConfig.lock) R.drawable.ic_draw_lock else R.drawable.selector_draw_unlock)
    }

    /**
     * The popup buttons only open a picker. Magnet and lock flip their flag in drawConfig, swap
     * the icon and notify the listener at once.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.line_type -> {
                showLineTypePopWind()
            }
            R.id.line_stroke -> {
                showLineStylePopWind()
            }
            R.id.color_selector -> {
                showPopWind()
            }
            R.id.magnet_iv -> {
                drawConfig.magnet = !drawConfig.magnet
                binding.magnetIv.setImageResource(if (drawConfig.magnet) R.drawable.ic_draw_magnet_selected else R.drawable.ic_draw_magnet)
                onToolsSelectListener?.onMagnet(drawConfig)
            }
            R.id.lock_iv -> {
                drawConfig.lock = !drawConfig.lock
                binding.lockIv.setImageResource(if (drawConfig.lock) R.drawable.ic_draw_lock else R.drawable.ic_draw_unlock)
                onToolsSelectListener?.onLock(drawConfig)
            }
            R.id.edit_text_iv -> {
                onToolsSelectListener?.onEditText()
            }
            R.id.delete_iv -> {
                onToolsSelectListener?.onDelete()
            }
        }
    }

    /**
     * Returns the drag handle view; this class attaches no listener to it.
     */
    fun getDragIv(): ImageView {
        return binding.dragIv
    }

    /**
     * Resets lock without calling onLock, and disables the lock, delete and edit-text buttons.
     */
    fun clearLock(){
        drawConfig.lock = false
        binding.lockIv.setImageResource(R.drawable.selector_draw_unlock)
        setToolsEnabled(false)
    }
}

/*
 * Provides fixed default values for DrawConfig2. Each property is initialised once per instance,
 * so the dpToPx conversions happen at construction. The class is open and its overrides are not
 * final, so a subclass can replace any single value and inherit the rest.
 */
package com.zaldavex.draw

import android.graphics.Color
import lantedor.DrawConfig2
import lantedor.dpToPx

/** The drawing environment's defaults; sizes in px for the device's density. */
open class DefaultDrawConfig : DrawConfig2 {
    override val isDebugEnabled = false
    override val borderColor = Color.GRAY
    override val lineColor = Color.parseColor("#2F7BF5")
    /**
     * The converted size is truncated toward zero by toInt(), so 27.5 px becomes 27.
     */
    override val circleDiameter = dpToPx(10f).toInt()
    override val marginTop = dpToPx(8f)
    override val marginLeft = dpToPx(8f)
    override val marginStart = dpToPx(8f)
    override val textColor = Color.BLACK
    override val backgroundColor = Color.WHITE
    override val textSize = dpToPx(12f)
    override val radius = dpToPx(50f)
    /**
     * A plain factor that is not converted from dp, unlike the sizes around it.
     */
    override val scale = 2f
    override val strokeWidth = dpToPx(20f)
    override val magnetOffsetX = dpToPx(10f)
    override val magnetOffsetY = dpToPx(10f)
}

package com.fentalor.stock.utils

import android.content.res.Resources
import android.hardware.SensorManager
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

/**
 * The inverse of the spline deceleration that OverScroller applies to a fling.
 */
class ScrollVelocityUtils {
    companion object {
        private val DECELERATION_RATE = (ln(0.78) / ln(0.9))
        private const val INFLEXION = 0.35

        /**
         * The fling velocity (px/s) after which a scroller comes to rest [distance] pixels away.
         */
        fun getVelocityByDistance(distance: Int): Int {
            if (distance == 0) return 0
            val ppi = Resources.getSystem().displayMetrics.density * 160f
            val physicalCoeff = SensorManager.GRAVITY_EARTH * 39.37 * ppi * 0.84
            val friction = ViewConfiguration.getScrollFriction() * physicalCoeff
            val l = ln(abs(distance) / friction) * (DECELERATION_RATE - 1) / DECELERATION_RATE
            val velocity = (exp(l) * friction / INFLEXION).toInt()
            return if (distance < 0) -velocity else velocity
        }
    }
}

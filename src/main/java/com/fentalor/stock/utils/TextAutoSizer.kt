/*
 * Groups three helpers: a TextView text setter that pauses and then restores uniform autosizing, a
 * fling-distance estimate in pixels built from display density and platform scroll friction, and a
 * view visitor that reaches only leaves. The private fields are computed once, on first use of the
 * object, from the application's resources.
 */
package com.fentalor.stock.utils

import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.yx.basic.base.BaseApplication

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

@Suppress("MemberVisibilityCanBePrivate")
object TextAutoSizer {
    private val DECELERATION_RATE: Float = (ln(0.78) / ln(0.9)).toFloat()

    private const val INFLEXION: Float = 0.35f

    private val dpi = 160.0f * BaseApplication.getInstance().resources.displayMetrics.density

    private val physicalCoeff = dpi * 386.0878f * 0.84f

    private val scrollFriction = ViewConfiguration.getScrollFriction()

    private fun computeDeceleration(velocity: Double) =
        ln(velocity / (scrollFriction * physicalCoeff)) * (DECELERATION_RATE - 1.0) / DECELERATION_RATE

    fun TextView.setTextAutoSize(text: String?) {
        // Reads the autosize bounds, in pixels, before autosizing is switched off, because
        // switching it off clears them. Either bound is at most 0 when autosizing was never set
        // up.
        val textViewMinWidth = TextViewCompat.getAutoSizeMinTextSize(this)
        val textViewMaxWidth = TextViewCompat.getAutoSizeMaxTextSize(this)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            this,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )
        if (textViewMinWidth <= 0 || textViewMaxWidth <= 0) {
            this.text = text
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewMaxWidth.toFloat())
            this.text = text
            post {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                // Granularity is read after autosizing was cleared, so it is raised to at least 1,
                // the smallest step this configuration call accepts.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this, textViewMinWidth, textViewMaxWidth,
                    TextViewCompat.getAutoSizeStepGranularity(this).coerceAtLeast(1),
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
        }
    }

    fun computeFlingDistance(velocity: Double): Int {
        val l = computeDeceleration(velocity)

        // Equals (friction·coeff)^(1/rate)·velocity^((rate−1)/rate)/INFLEXION. A zero velocity
        // gives 0, and a negative one gives NaN, which toInt turns into 0.
        return abs((exp(l) * scrollFriction * physicalCoeff / INFLEXION).toInt())
    }

    /**
     * Visits views depth first and calls eachChild only on non-ViewGroup leaves. Containers
     * themselves are never passed to it.
     */
    fun ViewGroup.forEachChild(eachChild: View.() -> Unit) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewGroup) {
                child.forEachChild(eachChild)
            } else {
                child!!.eachChild()
            }
        }
    }
}

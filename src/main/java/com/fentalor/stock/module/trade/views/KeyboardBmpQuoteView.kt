/*
 * Provides a keyboard panel with a latest-price row and a refresh icon, each forwarding a
 * QuoteAction to the callback. Tapping refresh sends Refresh and spins the icon. setLatestPrice
 * sets the shared quoteReceived flag, and the animation listener checks it to stop the spin. The
 * icon stays disabled while it spins.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import app.util2.UIUtil

class KeyboardBmpQuoteView(context: Context, val callback: (QuoteAction) -> Unit) : ConstraintLayout(context) {

    enum class QuoteAction {
        Last, Refresh, Quotes
    }

    companion object {
        private fun startRefreshAnimation(view: KeyboardBmpQuoteView) {
            view.animateRefresh()
        }

        private fun isQuoteReceived(view: KeyboardBmpQuoteView) = view.quoteReceived

        private fun getRefreshIvOf(view: KeyboardBmpQuoteView) = view.refreshIv
    }

    /**
     * The lookup is lazy and only works after the layout is inflated in init. refreshIv is first
     * read there, after inflate.
     */
    private val latestTvLazy = lazy {
        findViewById<TextView>(R.id.latest_tv)
    }

    private val latestTv by latestTvLazy

    private val refreshIvLazy = lazy {
        findViewById<ImageView>(R.id.refresh_iv)
    }

    private val refreshIv by refreshIvLazy

    /**
     * This flag is cleared when a spin starts and set when a price arrives. The repeat listener
     * reads it to end the spin.
     */
    private var quoteReceived: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.keyboard_bmp_quote, this, true)
        val dp12 = UIUtil.dpToPx(12f)
        setPadding(dp12, dp12, dp12, dp12)

        setBackground(ResUtils.getDrawable(R.color.colorForeground_light))

        // The click area is latest_click, not the price text itself.
        setOnSafeClick(findViewById<View>(R.id.latest_click)) {
            callback(QuoteAction.Last)
        }

        setOnSafeClick(refreshIv) {
            callback(QuoteAction.Refresh)
            startRefreshAnimation(this)
        }
    }

    private fun animateRefresh() {
        // Cleared first so that a quote received earlier does not stop the new spin at once.
        quoteReceived = false
        val rotateAnim = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnim.interpolator = LinearInterpolator()
        rotateAnim.duration = 500
        // 30 repeats means 31 turns of 500 ms, so with no quote the icon spins for about 15.5 s.
        rotateAnim.repeatCount = 30
        rotateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Disabling the icon blocks repeated refresh taps while it spins.
                getRefreshIvOf(this@KeyboardBmpQuoteView).isEnabled = false
            }

            override fun onAnimationEnd(animation: Animation?) {
                getRefreshIvOf(this@KeyboardBmpQuoteView).isEnabled = true
            }

            // The flag is checked only at turn boundaries, so after a quote arrives the icon
            // finishes its current turn (up to 500 ms). Cancelling then fires onAnimationEnd,
            // which re-enables the icon.
            override fun onAnimationRepeat(animation: Animation?) {
                if (isQuoteReceived(this@KeyboardBmpQuoteView)) {
                    animation?.cancel()
                }
            }
        })
        refreshIv.startAnimation(rotateAnim)
    }

    /**
     * Any call marks the quote as received, even with a null price.
     */
    fun setLatestPrice(price: String?, priceNumber: String?) {
        latestTv.text = price
        quoteReceived = true
    }

}

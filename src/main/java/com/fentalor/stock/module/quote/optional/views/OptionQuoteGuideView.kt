/*
 * Banner that hosts a marquee of dismissible guide items, each inflated with a description, an
 * action button and a close icon. showGuide rebuilds the model list for logged-out users, adding
 * the login prompt only while its stored flag is true, and hands the list to the factory built in
 * init. Closing an item writes false under a per-user, per-type preference key and hides the view,
 * so later showGuide calls skip that guide.
 */
package com.fentalor.stock.module.quote.optional.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gongwen.marqueen.MarqueeView
import com.gongwen.marqueen.MarqueeFactory
import com.fentalor.stock.R
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.module.quote.view.MarqueeTextView
import com.yx.basic.common.SingleManager
import io.reactivex.rxjava3.disposables.Disposable
import app.util2.SharedPrefsHolder

class OptionQuoteGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Filled with the user id and guide type; for example, user 0 and type 9 give
         * ENABLE_TYPE_ID_KEY_0_9.
         */
        private const val ENABLE_TYPE_ID_KEY = "ENABLE_TYPE_ID_KEY_%s_%s"
    }

    private var guideType = 0
    private lateinit var marqueeFactory: MarqueeFactory<View, MarqueeModel>
    private var subscription: Disposable? = null
    /**
     * Created on first access, which happens in init when the marquee is added as a full-size
     * child.
     */
    private val marqueeLazy = lazy { MarqueeView<View, MarqueeModel>(context) }
    private var region = "hk"
    private var guideModels: ArrayList<MarqueeModel> = arrayListOf()

    val marquee: MarqueeView<View, MarqueeModel>
        get() = marqueeLazy.value

    init {
        addView(marquee, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setupMarquee()
    }

    private fun buildEnableKey(id: Int): String {
        return if (SingleManager.getUserInfo().isLogin()) {
            ENABLE_TYPE_ID_KEY.format(SingleManager.getUserInfo().xUid, id)
        } else {
            ENABLE_TYPE_ID_KEY.format(0, id)
        }
    }

    private fun checkAndRunIfEnabled(id: Int, action: () -> Unit): Boolean {
        val key = buildEnableKey(id)
        // A missing key reads as true, so a guide shows until dismissed; the returned boolean
        // tells the caller whether action ran.
        val enabled = SharedPrefsHolder.getPrefs().getBoolean(key, true)
        if (enabled) {
            action()
        }
        return enabled
    }

    private fun setupMarquee() {
        marquee.setFlipInterval(0)
        marqueeFactory = object : MarqueeFactory<View, MarqueeModel>(context) {
            override fun generateMarqueeItemView(data: MarqueeModel?): View {
                val view = LayoutInflater.from(this@OptionQuoteGuideView.context)
                    .inflate(R.layout.layout_opt_account_guide, this@OptionQuoteGuideView, false)
                // The item layout's root must be a ConstraintLayout, or this cast throws.
                val container = view as ConstraintLayout
                val tvDesc = container.findViewById<MarqueeTextView>(R.id.tv_desc)
                val btnGuide = container.findViewById<TextView>(R.id.btn_guide)
                val closeBtn = container.findViewById<View>(R.id.iv_close)

                closeBtn.setOnClickListener {
                    // Reads guideType and the login state when tapped, not when the item was
                    // built.
                    val key = buildEnableKey(guideType)
                    SharedPrefsHolder.getPrefs().putBoolean(key, false)
                    this@OptionQuoteGuideView.visibility = View.GONE
                }

                // A null model leaves the layout's default texts and gives the button no listener.
                if (data != null) {
                    tvDesc.text = data.dealGuideContent
                    tvDesc.setTextColor(ResUtils.getColor(R.color.textColorDefault))
                    btnGuide.text = data.dealGuideBtnDesc
                    btnGuide.setOnClickListener {
                        // Once logged in, the button does nothing.
                        if (!SingleManager.getUserInfo().isLogin()) {
                            LoginActivity.start(this@OptionQuoteGuideView.context)
                        }
                    }
                }

                return container
            }
        }

        marquee.setMarqueeFactory(marqueeFactory)
        // Forwards item taps to this view's own click listener.
        marquee.setOnItemClickListener { _, _, _ -> performClick() }
    }

    fun showGuide(symbolsCount: Int) {
        // Logged-in users get no change at all, not even a visibility update.
        if (SingleManager.getUserInfo().isLogin()) return

        guideModels.clear()
        guideType = 9
        checkAndRunIfEnabled(guideType) {
            guideModels.add(
                MarqueeModel(
                    ResUtils.getString(R.string.tip_quote_permission_login),
                    ResUtils.getString(R.string.mine_login_or_register)
                )
            )
            this@OptionQuoteGuideView.visibility = View.VISIBLE
        }

        // When type 9 was dismissed the list stays empty, so the factory gets no new data and
        // visibility is left as before.
        if (guideModels.isEmpty()) return
        marqueeFactory.setData(guideModels)
        // Only one model can be added here, so the marquee stays still; flipping needs two or
        // more.
        if (guideModels.size > 1) {
            marquee.startFlipping()
        } else {
            marquee.stopFlipping()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    fun clearMarquee() {
        marquee.removeAllViews()
        marquee.clearAnimation()
        marquee.stopFlipping()
    }

    data class MarqueeModel(
        val dealGuideContent: String,
        val dealGuideBtnDesc: String,
        val action: String = "",
        val redirectMethod: Int = 0,
    )
}

/*
 * A full-size banner whose marquee shows one guide prompt picked from the user's login,
 * account-opening and Hong Kong quote-permission state. Each row is inflated from
 * layout_monitor_guide_view, with the prompt in tv_empty and the button text in tv_refresh. init
 * installs the row factory, and updateGuideItems later fills it from SingleManager user info. Row
 * clicks go to onGuideClick, which leads to login, the trade route or the quotes page.
 */
package com.fentalor.stock.module.quote.optional.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.misavex.GotoIntentResolver
import com.gongwen.marqueen.MarqueeView
import com.gongwen.marqueen.MarqueeFactory
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.monitor.MonitorElfActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import io.reactivex.rxjava3.disposables.Disposable

class MonitorHKMarketGuideView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
                                                         defStyle: Int = 0) : ConstraintLayout(context, attr, defStyle) {

    /**
     * Created lazily, but first touched in init, where it becomes the only child and fills the
     * view.
     */
    val marquee by lazy { MarqueeView<View, MarqueeModel>(context) }
    private var dealGuideMode = false
    /**
     * Set by initMarquee during init; updateGuideItems depends on this.
     */
    private lateinit var marqueeFactory: MarqueeFactory<View, MarqueeModel>
    /**
     * Cleared and refilled on every update, then handed to the factory.
     */
    private val guideItems = ArrayList<MarqueeModel>()
    private var subscription: Disposable? = null


    init {
        addView(marquee, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        initMarquee()
    }

    private fun initMarquee() {
        marquee.apply {
            flipInterval = 5000
            marqueeFactory = object : MarqueeFactory<View, MarqueeModel>(context) {
                override fun generateMarqueeItemView(item: MarqueeModel?): View {
                    // The row is inflated against this view for its layout params but not
                    // attached. Its root must be a ConstraintLayout or the cast throws.
                    val root = LayoutInflater.from(context)
                            .inflate(R.layout.layout_monitor_guide_view, this@MonitorHKMarketGuideView, false) as ConstraintLayout
                    val guideTv = root.findViewById<TextView>(R.id.tv_empty)
                    val guideBtn = root.findViewById<TextView>(R.id.tv_refresh)
                    // With a null item the row keeps the layout's default texts and has no click
                    // handler.
                    item?.let {
                        guideTv.text = it.dealGuideContent
                        guideBtn.text = it.dealGuideBtnDesc
                        root.setOnClickListener { view ->
                            onGuideClick(item, view)
                        }
                    }
                    return root
                }
            }
            marquee.setMarqueeFactory(marqueeFactory)
            // Marquee item clicks become a performClick on this view, reaching any listener set on
            // it.
            setOnItemClickListener { _, _, _ ->
                onItemClick()
            }
        }
    }

    private fun onItemClick() {
        performClick()
    }

    private fun onGuideClick(item: MarqueeModel, v: View) {
        if (dealGuideMode) {
            if (item.redirectMethod == 1) {
                GotoIntentResolver.canOpen(context, item.action)
            } else {
                StockUtils.openUrlInBrowser(context, item.action)
            }
            return
        }
        // For a logged-out user, login opens for a result. MonitorElfActivity starts only if the
        // result is RESULT_OK and the user info now reports a login. This path needs a
        // BaseActivity context.
        if (!SingleManager.getUserInfo().isLogin) {
            (context as BaseActivity).startActivityForResult<BaseActivity>(Intent(context, LoginActivity::class.java)) { _, _, resultCode, _ ->
                run {
                    if (resultCode == Activity.RESULT_OK && SingleManager.getUserInfo().isLogin) {
                        MonitorElfActivity.start(context, 0)
                    }
                }
            }
            return
        }
        // A logged-in user without an opened account goes to the trade goto route. Any other user
        // opens the quotes page, which needs an Activity context.
        if (!SingleManager.getUserInfo().isOpenedAccount) {
            GotoIntentResolver.canOpen(context, "fentaLor-goto://main_trade")
        } else if (SingleManager.getUserInfo().isFinancialProfessional) {
            StockUtils.openQuotesPage(context as Activity)
        } else {
            StockUtils.openQuotesPage(context as Activity)
        }
    }


    /**
     * 跟进登录/开户状态确定提示
     */
    fun updateGuideItems() {
        // Branches are checked in order and only the first match adds a model. For example, a
        // logged-in, opened, non-professional user with hkQuotePermission 0 or 1 sees the opened
        // tip with the get button.
        guideItems.clear()
        if (!SingleManager.getUserInfo().isLogin) {
            guideItems.add(MarqueeModel(ResUtils.getString(R.string.monitor_hk_open_tip), ResUtils.getString(R.string.mine_login_or_register)))
        } else if (!SingleManager.getUserInfo().isOpenedAccount) {
            guideItems.add(MarqueeModel(ResUtils.getString(R.string.monitor_hk_open_tip), ResUtils.getString(R.string.quote_open_account)))
        } else if (SingleManager.getUserInfo().isFinancialProfessional) {
            guideItems.add(MarqueeModel(ResUtils.getString(R.string.no_permission), ResUtils.getString(R.string.quote_get)))
        } else if (SingleManager.getUserInfo().hkQuotePermission <= 1) {
            guideItems.add(MarqueeModel(ResUtils.getString(R.string.monitor_hk_opened_tip), ResUtils.getString(R.string.quote_get)))
        }
        // If nothing was added, the factory data and flipping state are left untouched.
        if (guideItems.isEmpty()) {
            return
        }
        marqueeFactory.setData(guideItems)
        // A single prompt is kept still by stopping the flipper.
        if (guideItems.size > 1) {
            marquee.startFlipping()
        } else {
            marquee.stopFlipping()
        }
    }

    /**
     * Disposes a still-active subscription before the normal detach handling.
     */
    override fun onDetachedFromWindow() {
        subscription?.let {
            if (it.isDisposed.not()) {
                subscription?.dispose()
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * The built-in prompts set only the two texts, leaving action and redirectMethod at their
     * defaults.
     */
    data class MarqueeModel(
            val dealGuideContent: String, // 提示文案
            val dealGuideBtnDesc: String, // 按钮文案
            val action: String = "", // 跳转地址
            val redirectMethod: Int = 0 // 跳转方式：1 走 goto 跳转，其他走浏览器打开
    )

}

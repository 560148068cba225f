/*
 * A full-size banner that shows guide prompts in a flipping marquee, chosen from the current
 * user's login, account and Hong Kong quote-permission state. initMarquee runs from init and
 * installs a factory that inflates one row per MarqueeModel and routes each row's click to
 * onGuideClick. Callers then call updateGuideItems, which rebuilds guideItems from SingleManager
 * user info and hands the list to that factory. onGuideClick sends a logged-out user to login and,
 * after a successful login, to MonitorElfActivity. A user without an opened account goes to the
 * trade goto route, and anyone else goes to the quotes page.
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

class HKMarketAccountGuideView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    /**
     * Created on first access, which happens in init when it is added as the only child.
     */
    val marquee by lazy { MarqueeView<View, MarqueeModel>(context) }
    private var dealGuideMode = false
    /**
     * Assigned in initMarquee during init, so updateGuideItems can use it without a check as long
     * as it is called after construction.
     */
    private lateinit var marqueeFactory: MarqueeFactory<View, MarqueeModel>
    /**
     * One list is reused across updates: it is cleared and refilled each time, then passed to the
     * factory.
     */
    private val guideItems = ArrayList<MarqueeModel>()
    private var subscription: Disposable? = null


    init {
        // The marquee covers the whole view.
        addView(marquee, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Must run in init, because updateGuideItems relies on marqueeFactory already being set.
        initMarquee()
    }



    private fun initMarquee() {
        marquee.apply {
            // This is 5000 ms between items, but it only takes effect once startFlipping is
            // called, which updateGuideItems does only for more than one item.
            flipInterval = 5000
            marqueeFactory = object : MarqueeFactory<View, MarqueeModel>(context) {
                override fun generateMarqueeItemView(item: MarqueeModel?): View {
                    // Passing attachToRoot false takes layout params from this view without adding
                    // the row; the cast fails with ClassCastException unless the layout's root is
                    // a ConstraintLayout.
                    val root = LayoutInflater.from(context)
                        .inflate(R.layout.marquee_market_account_view, this@HKMarketAccountGuideView, false) as ConstraintLayout
                    val guideTv = root.findViewById<TextView>(R.id.tv_no_permission)
                    val guideBtn = root.findViewById<TextView>(R.id.tv_level_get)
                    // For a null item the row keeps the layout's own texts and gets no click
                    // listener.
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
            // A marquee item click is forwarded as a click on this view, so any OnClickListener
            // set on the banner also fires.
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
        // A logged-out user is sent to login. The callback checks both RESULT_OK and the login
        // flag again before opening MonitorElfActivity with 0. The cast needs the context to be a
        // BaseActivity.
        if (!SingleManager.getUserInfo().isLogin) {
            (context as BaseActivity).startActivityForResult<BaseActivity>(Intent(
                context, LoginActivity::class.java
            )) { _, _, resultCode, _ ->
                run {
                    if (resultCode == Activity.RESULT_OK
                        && SingleManager.getUserInfo().isLogin
                    ) {
                        MonitorElfActivity.start(context, 0)
                    }
                }
            }
            return
        }
        // The user is logged in here. Without an opened account they go to the trade goto route;
        // otherwise they go to the quotes page, which needs an Activity context.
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
        // The first matching branch wins, so each call adds at most one model. For example, a
        // logged-in user with an opened account, who is not professional and has hkQuotePermission
        // 1, gets the opened tip with the get button. With permission 2, no branch matches.
        guideItems.clear()
        if (!SingleManager.getUserInfo().isLogin) {
            guideItems.add(
                MarqueeModel(
                    dealGuideContent = ResUtils.getString(R.string.monitor_hk_open_tip),
                    dealGuideBtnDesc = ResUtils.getString(R.string.mine_login_or_register)))
        } else if (!SingleManager.getUserInfo().isOpenedAccount) {
            guideItems.add(
                MarqueeModel(
                    dealGuideContent = ResUtils.getString(R.string.monitor_hk_open_tip),
                    dealGuideBtnDesc = ResUtils.getString(R.string.quote_open_account)))
        } else if (SingleManager.getUserInfo().isFinancialProfessional) {
            guideItems.add(
                MarqueeModel(
                    dealGuideContent = ResUtils.getString(R.string.no_permission),
                    dealGuideBtnDesc = ResUtils.getString(R.string.quote_get)))
        } else if (SingleManager.getUserInfo().hkQuotePermission <= 1) {
            guideItems.add(
                MarqueeModel(
                    dealGuideContent = ResUtils.getString(R.string.monitor_hk_opened_tip),
                    dealGuideBtnDesc = ResUtils.getString(R.string.quote_get)))
        }
        // When no branch matched, setData is skipped, so the marquee is left as it was.
        if (guideItems.isEmpty()) {
            return
        }
        marqueeFactory.setData(guideItems)
        // A single prompt is held still by stopping the flipper.
        if (guideItems.size > 1) {
            marquee.startFlipping()
        } else {
            marquee.stopFlipping()
        }
    }

    /**
     * Disposes any live subscription before the normal detach handling.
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
     * updateGuideItems fills only the two texts, so action and redirectMethod keep their defaults
     * here.
     */
    data class MarqueeModel(
        val dealGuideContent: String, // 提示文案
        val dealGuideBtnDesc: String, // 按钮文案
        val action: String = "", // 跳转地址
        val redirectMethod: Int = 0 // 跳转方式：1 走 goto 跳转，其他走浏览器打开
    )

}

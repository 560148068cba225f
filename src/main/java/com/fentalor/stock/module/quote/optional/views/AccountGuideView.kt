/*
 * Shows a full-size marquee of guide entries chosen by market, login state, bit 0x2 of
 * extendStatus and the user's quote permission levels. refreshGuides picks the entries and this
 * view's visibility, then hands the entries to the marquee factory, which inflates one row per
 * entry and wires its button. The market stored by the last refreshGuides call is shared with
 * those button handlers, which read it when tapped. setupMarquee runs from init, so marqueeFactory
 * is assigned before any refreshGuides call.
 */
package com.fentalor.stock.module.quote.optional.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.request.GuideSettingRequest
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.misavex.GotoIntentResolver
import io.reactivex.rxjava3.disposables.Disposable

class AccountGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily but forced in init, where it is added to fill the whole layout.
     */
    val marquee: MarqueeView<View, MarqueeModel> by lazy { MarqueeView(context) }

    /**
     * Defaults to "hk" until refreshGuides sets it. Button handlers read it at click time, not
     * when the row was built.
     */
    private var market = "hk"
    private val guideItems = ArrayList<MarqueeModel>()

    init {
        addView(marquee, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        setupMarquee()
    }

    /**
     * Declared after init but assigned by setupMarquee during init. Property initializers run in
     * textual order, and a lateinit has no initializer, so it is not reset afterward.
     */
    private lateinit var marqueeFactory: MarqueeFactory<View, MarqueeModel>

    private fun setupMarquee() {
        // Rows change every 5000 ms, but only while flipping is started, which refreshGuides does
        // only for more than one entry.
        marquee.setFlipInterval(5000)
        marqueeFactory = object : MarqueeFactory<View, MarqueeModel>(context) {
            override fun generateMarqueeItemView(model: MarqueeModel?): View {
                val view = LayoutInflater.from(this@AccountGuideView.context)
                    .inflate(R.layout.marquee_account_view, this@AccountGuideView, false)
                val dealLayout = view as ConstraintLayout
                val dealGuideTv = dealLayout.findViewById<TextView>(R.id.deal_guide_tv)
                val deal_guide_btn = dealLayout.findViewById<Button>(R.id.deal_guide_btn)
                // `and` binds tighter than `==`, so this tests bit 0x2: an extendStatus of 3 gives
                // 2 (true), and 1 gives 0 (false). The bit is read when the row is inflated, while
                // login state and market are read at tap time.
                val hasExtend = SingleManager.getUserInfo().extendStatus and 0x2 == 0x2
                model?.let { info ->
                    dealGuideTv.text = info.dealGuideContent
                    deal_guide_btn.text = info.dealGuideBtnDesc
                    deal_guide_btn.setOnClickListener {
                        // When extendEnabled is set, the entry's own action is followed:
                        // redirectMethod 1 goes through GotoIntentResolver, and any other value
                        // opens the browser.
                        if (extendEnabled) {
                            if (info.redirectMethod == 1) {
                                GotoIntentResolver.canOpen(this@AccountGuideView.context, info.action)
                            } else {
                                StockUtils.openUrlInBrowser(this@AccountGuideView.context, info.action)
                            }
                        } else {
                            // A logged-out user goes to login. A "us" or "usoption" market without
                            // the 0x2 bit goes to the statement screen. "hk", or "us" with the
                            // bit, opens the marketing page with the market as a query value. Any
                            // other market does nothing.
                            if (!SingleManager.getUserInfo().isLogin) {
                                LoginActivity.start(this@AccountGuideView.context)
                            } else if (!hasExtend
                                && (market == "us"
                                        || market == "usoption")
                            ) {
                                // When the statement screen returns, the guides are rebuilt for
                                // the current market so they match the user's state afterward.
                                UsQuoteStatementActivity.startForResult(this@AccountGuideView.context) { _, _, _, _ ->
                                    refreshGuides(
                                        market
                                    )
                                }
                            } else if (market == "hk"
                                || market == "us"
                            ) {
                                CommonWebViewActivity.startWithTitleAndUrl(
                                    this@AccountGuideView.context, "",
                                    UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index")
                                            + "?market=" + market
                                )
                            }
                        }
                    }
                }
                return view
            }
        }
        marquee.setMarqueeFactory(marqueeFactory)
        // A tap anywhere on a marquee item is passed on to this view's own click handling.
        marquee.setOnItemClickListener { _, _, _ ->
            performClick()
        }
    }


    /**
     * Chooses, inside each row's button handler, between following the row's action and the
     * login-and-market flow.
     */
    private var extendEnabled = false

    /**
     * When no case matches, the list stays empty and the view is hidden. Examples are a logged-in
     * "hk" user with hkQuotePermission 3, or any market other than "us" and "hk".
     */
    fun refreshGuides(market: String) {
        this.market = market
        guideItems.clear()
        val hasExtend = SingleManager.getUserInfo().extendStatus and 0x2 == 0x2
        var guideVisibility = View.GONE
        // A logged-in "us" user without the 0x2 bit gets the declaration entry, and one with the
        // bit and usQuotePermission 0 gets the Nasdaq entry. For "hk" below level 3, professionals
        // get the upgrade entry, level 2 gets the level-2 entry, and others, e.g. 0 or 1, get the
        // basic entry.
        if (SingleManager.getUserInfo().isLogin) {
            if (this.market == "us") {
                if (!hasExtend) {
                    val guideMsg = ResUtils.getString(R.string.quote_declare_tips)
                    val optBtnTxt = ResUtils.getString(R.string.quote_declare)
                    guideItems.add(MarqueeModel(guideMsg, optBtnTxt))
                    guideVisibility = View.VISIBLE
                } else if (SingleManager.getUserInfo()
                        .usQuotePermission == 0
                ) {
                    val guideMsg = ResUtils.getString(R.string.us_nasdaq_guide)
                    val optBtnTxt = ResUtils.getString(R.string.quote_get)
                    guideItems.add(MarqueeModel(guideMsg, optBtnTxt))
                    guideVisibility = View.VISIBLE
                }
            } else if (this.market == "hk"
                && SingleManager.getUserInfo()
                    .hkQuotePermission < 3
            ) {
                if (SingleManager.getUserInfo().isFinancialProfessional) {
                    val guideMsg = ResUtils.getString(R.string.quote_hk_upgrade_tips)
                    val optBtnTxt = ResUtils.getString(R.string.quote_get)
                    guideItems.add(MarqueeModel(guideMsg, optBtnTxt))
                    guideVisibility = View.VISIBLE
                } else if (SingleManager.getUserInfo()
                        .hkQuotePermission == 2
                ) {
                    val guideMsg = ResUtils.getString(R.string.permission_hk_lv2_tip)
                    val optBtnTxt = ResUtils.getString(R.string.quote_get)
                    guideItems.add(MarqueeModel(guideMsg, optBtnTxt))
                    guideVisibility = View.VISIBLE
                } else {
                    val guideMsg = ResUtils.getString(R.string.permission_hk_tip)
                    val optBtnTxt = ResUtils.getString(R.string.quote_get)
                    guideItems.add(MarqueeModel(guideMsg, optBtnTxt))
                    guideVisibility = View.VISIBLE
                }
            }
            this.visibility = guideVisibility
        } else {
            // Logged out, only "us" and "hk" get an entry, and both offer login or registration.
            if (market == "us") {
                val guideMsg = ResUtils.getString(R.string.us_nasdaq_guide)
                val optBtnTxt = ResUtils.getString(R.string.mine_login_or_register)
                guideItems.add(MarqueeModel(guideMsg, optBtnTxt))
                guideVisibility = View.VISIBLE
            } else if ("hk" == market) {
                val guideMsg = ResUtils.getString(R.string.tip_quote_permission_login)
                val optBtnTxt = ResUtils.getString(R.string.mine_login_or_register)
                guideItems.add(MarqueeModel(guideMsg, optBtnTxt))
                guideVisibility = View.VISIBLE
            }
            this.visibility = guideVisibility
        }
        // Returning here skips setData, so the factory keeps its earlier entries while the view is
        // hidden.
        if (guideItems.isEmpty()) {
            return
        }
        marqueeFactory.setData(guideItems)
        // A single row is kept still, and flipping runs only when there are several rows to
        // rotate.
        if (guideItems.size > 1) {
            marquee.startFlipping()
        } else {
            marquee.stopFlipping()
        }
        val request = GuideSettingRequest()
        if ("us" == market) {
            request.marketType = 5
            request.pageId = 7
        } else {
            request.marketType = 0
            request.pageId = 6
        }
    }

    private var disposable: Disposable? = null

    override fun onDetachedFromWindow() {
        // Disposes the subscription held in disposable, if one exists and is still live, before
        // the view detaches.
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable?.dispose()
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * action and redirectMethod default to an empty string and 0, as in every entry refreshGuides
     * builds. They are used only in the extendEnabled branch of the button handler.
     */
    data class MarqueeModel(
        val dealGuideContent: String,
        val dealGuideBtnDesc: String,
        val action: String = "",
        val redirectMethod: Int = 0
    )
}

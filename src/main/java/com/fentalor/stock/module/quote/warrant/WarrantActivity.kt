/*
 * Shows three warrant fragments in a swipeable pager under a row of tab views and keeps tab and
 * page in step. Launch extras set by start reach the first fragment as arguments, and updateSymbol
 * gives all three fragments the symbol and market, both at startup and again in onNewIntent. Tab
 * clicks move the pager and page changes click the matching tab, and each tab's selected flag
 * stops the two from looping. Any OutStandingEvent from the bus returns to the first tab.
 */
package com.fentalor.stock.module.quote.warrant

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.event.OutStandingEvent
import app.util2.ValueUtils
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.ScrollViewPager
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.Stock
import com.brirotix.support.widget.LanguageTextView
import math.MathUtils
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.trello.rxlifecycle4.android.ActivityEvent

class WarrantActivity : BaseActivity() {


    /**
     * updateSymbol casts by position, so index 0 must stay WarrantFragment, 1 OutStandingFragment
     * and 2 InlineWarrantFragment; the pager shows them in this order.
     */
    private var fragments: Array<BaseFragment> = arrayOf(WarrantFragment(), OutStandingFragment(), InlineWarrantFragment())
    private var tabGroup: ViewGroup? = null
    private var viewPager: ScrollViewPager? = null
    private var market: String? = null

    override fun initBaseData() {
        super.initBaseData()
        // Only the first fragment gets these arguments; key_warrant_type defaults to 4 and both
        // flags default to false.
        val bundle = Bundle().apply {
            putInt(
                "key_warrant_type",
                intent.getIntExtra("key_warrant_type", 4)
            )
            putBoolean("is_from_all", intent.getBooleanExtra("is_from_all", false))
            putBoolean("KEY_SHOW_CB_AD", intent.getBooleanExtra("KEY_SHOW_CB_AD", false))
        }
        fragments[0].arguments = bundle

        market = intent.getStringExtra("key_market")
        updateSymbol(intent.getStringExtra("key_symbol"), market)
    }


    @SuppressLint("CheckResult")
    override fun initBaseView() {
        super.initBaseView()
        findViewById<LanguageTextView>(R.id.iv_back).run {
            setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(R.drawable.ic_base_back), null, null, null)
            setTextColor(ResUtils.getColor(R.color.textColorDefault))
            setOnClickListener {
                onBackClick(it)
            }
        }
        tabGroup = findViewById(R.id.rg_title)
        tabGroup?.getChildAt(0)?.isSelected = true
        tabGroup?.run {
            for (i in 0 until childCount) {
                getChildAt(i).setOnClickListener(tabClickListener)
            }
        }
        viewPager = findViewById<ScrollViewPager>(R.id.view_pager)?.apply {
            adapter = WarrantFragAdapter(supportFragmentManager, fragments)
        }

        viewPager
                ?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Swiping to page 1 clicks child 1, and onTabClick selects it and calls
            // setCurrentItem(1) on the page already shown; a repeat click finds the tab selected
            // and returns early, so no loop forms.
            override fun onPageSelected(index: Int) {
                tabGroup?.getChildAt(index)?.performClick()
            }
        })

        SingleManager.getRxBus().toAutoLifecycleObservable(this, OutStandingEvent::class.java, ActivityEvent.DESTROY)
            .observeOn(RxSchedulers.mainThread())
            .subscribe {
                onFilterChanged(it)
            }
        // tab_index defaults to 0 and is capped against the adapter count before the pager moves.
        viewPager?.setCurrentItem(MathUtils.coerceAtMost(intent.getIntExtra("tab_index", 0), viewPager!!.adapter!!.count)
        )
    }

    /**
     * The first fragment also gets the current intent's filter extra as a pending event; the
     * second gets a Stock only when both symbol and market are non-empty, and null otherwise.
     */
    fun updateSymbol(symbol: String?, market: String?) {
        (fragments[0] as WarrantFragment).setStock(symbol, market)
        (fragments[0] as WarrantFragment).setPendingEvent(intent.getSerializableExtra("filter") as OutStandingEvent?)
        (fragments[1] as OutStandingFragment).setStock(
            if (ValueUtils.isNotEmpty(symbol) && ValueUtils.isNotEmpty(market)
            ) Stock.newStock(market, symbol) else null
        )

        (fragments[2] as InlineWarrantFragment).setStock(symbol,market)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first because updateSymbol reads the filter from intent; without it
        // the old filter would be applied again. Warrant type and tab_index are not read again
        // here.
        setIntent(intent)
        intent?.let {
            market = it.getStringExtra("key_market")
            updateSymbol(it.getStringExtra("key_symbol"), market)
        }
    }

    override fun getLayoutId() = R.layout.activity_warrant

    private val tabClickListener = View.OnClickListener {
        onTabClick(it)
    }

    private fun onFilterChanged(event: OutStandingEvent){
        // The event's fields are not read; any event switches to page 0.
        WarrantActivity@this.findViewById<View>(R.id.rb_warrant).performClick()
    }

    /**
     * A tab that is already selected returns at once, and a click on a view with any other id does
     * nothing.
     */
    private fun onTabClick(it: View) {
        when (it.id) {
            R.id.rb_warrant -> {
                if (it.isSelected) {
                    return
                }
                clearTabSelection()
                it.isSelected = true
                viewPager?.setCurrentItem(0)
            }
            R.id.rb_warrant_ratio -> {
                if (it.isSelected) {
                    return
                }
                clearTabSelection()
                it.isSelected = true
                viewPager?.setCurrentItem(1)
            }

            R.id.rb_warrant_inline -> {
                if (it.isSelected) {
                    return
                }
                clearTabSelection()
                it.isSelected = true
                viewPager?.setCurrentItem(2)
            }

            else -> {
            }
        }
    }

    private fun clearTabSelection() {
        tabGroup?.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i).isSelected = false
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Null until initBaseView has run.
     */
    fun getTabGroup() = tabGroup

    companion object {
        @JvmStatic
        fun start(
            context: Activity,
            symbol: String?,
            market: String,
            filter: OutStandingEvent?,
            tabIndex: Int,
            warrantType: Int = 4,
            isFormAll: Boolean = false,
            showCbAd: Boolean = false
        ) {
            // These keys must match the ones read in initBaseData, initBaseView, updateSymbol and
            // onNewIntent.
            context.startActivity(
                (Intent(context,
                    WarrantActivity::class.java)).apply {
                    putExtra("key_symbol", symbol)
                    putExtra("key_market", market)
                    putExtra("key_warrant_type", warrantType)
                    putExtra("filter", filter)
                    putExtra("tab_index", tabIndex)
                    putExtra("is_from_all", isFormAll)
                    putExtra("KEY_SHOW_CB_AD", showCbAd)
                })
        }
    }
}

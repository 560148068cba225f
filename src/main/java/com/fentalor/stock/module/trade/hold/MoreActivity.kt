/*
 * Shows a trade "all functions" screen built from titled grid sections. Five sections are filled
 * from the market menu's sorted items, split into bands of hundreds by each item's position
 * number, and a sixth is filled from a remote config response. Each RecyclerView gets its own
 * four-column FunLayoutManager and a SlimAdapter that draws a String as a section title and a
 * MenuItem2 or MoreFunction as an icon cell. The market comes from the launching intent and must
 * be set before popup or items is first read, because both are lazy and resolve it only once. The
 * remote section is requested after the local sections are bound.
 */
package com.fentalor.stock.module.trade.hold

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityMoreBinding
import com.fentalor.stock.module.config.api.ConfigLoader
import com.fentalor.stock.module.trade.api.response.SystemConfigOtherResponse
import com.fentalor.stock.module.trade.api.response.parseMoreFunctionSection
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.UrlUtils
import com.bumptech.glide.Glide
import pen.MarketActivityMenu
import app.model2.MenuItem2
import model.secutype.Pair2
import app.util2.SharedPrefsHolder
import com.fentalor.stock.views.recycler.SlimViewHolder

/**
 * 交易更多功能
 */
class MoreActivity : BaseBindActivity<ActivityMoreBinding>() {

    /**
     * Created on first access with whatever market is known at that moment. If market is still
     * null it falls back to "hk" and keeps that menu for the activity's life. NONE mode does no
     * locking, so it must only be touched from the main thread.
     */
    private val popup by lazy(LazyThreadSafetyMode.NONE) {
        MarketActivityMenu(this, market ?: "hk")
    }
    /**
     * Read by every bind* section method, each of which filters this same list by a different
     * position band.
     */
    private val items by lazy(LazyThreadSafetyMode.NONE) {
        popup.sortedItems
    }

    private val configLoader by lazy {
        ConfigLoader()
    }

    /**
     * Set only from the "key_market" extra, and null when that extra is missing.
     */
    var market: String? = null
        private set

    override fun initBaseData() {
        super.initBaseData()
        market = intent.getStringExtra("key_market")
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.tbTitle.run {
            setLeftViewOnClickListener { v -> closeOnBack(this@MoreActivity, v) }
            setTitle(ResUtils.getString(R.string.all_functions))
        }
        // All six grids share the same setup, including listOther, whose adapter must exist before
        // loadSystemConfig's callback casts it to SlimAdapter.
        val recyclers = arrayOf(
            mViewBinding.listTrade,
            mViewBinding.listFund,
            mViewBinding.listStock,
            mViewBinding.listAccount,
            mViewBinding.listEquity,
            mViewBinding.listOther,
        )
        recyclers.forEach {
            // Four columns per row, and the title at index 0 spans all of them (see
            // FunLayoutManager).
            it.layoutManager = FunLayoutManager(this, 4)
            it.adapter = createAdapter()
        }

        bindTrades()
        bindFunds()
        bindStocks()
        bindAccounts()
        bindEquity()
        loadSystemConfig()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_more
    }

    /**
     * Drops unsuccessful responses and reads only the first entry of data. If that entry is
     * missing, does not parse to a section, or is not marked to show, listOther keeps whatever
     * visibility it already has. The error callback is empty, so a failed request leaves the
     * screen unchanged.
     */
    private fun loadSystemConfig() {
        configLoader.requestSystemConfigOther("GNPZ")
            .compose(bindToLifecycle())
            .filter {
                it.isSuccess
            }
            .subscribe( {
                // firstOrNull keeps an empty data list from throwing.
                val otherList = it.data.firstOrNull()
                val otherConfig = otherList?.let { config -> config.parseMoreFunctionSection() }
                if (otherConfig != null && otherConfig.isShow) {
                    // Index 0 is the section title and the rest are links whose isShow is true, so
                    // size > 1 means at least one visible link. For example, a title plus three
                    // links with two shown gives size 3, and the grid is shown.
                    val functions = mutableListOf<Any>()
                    functions.add(otherConfig.sectionName)
                    if (otherConfig.linkList != null) {
                        functions.addAll(otherConfig.linkList!!.filter { it.isShow })
                    }
                    if (functions.size > 1) {
                        mViewBinding.listOther.visibility = View.VISIBLE
                        (mViewBinding.listOther.adapter as SlimAdapter).updateData(functions)
                    } else {
                        mViewBinding.listOther.visibility = View.GONE
                    }
                }
            }, {

            })
    }

    /**
     * The title goes first, then menu items whose position is 500 to 599, and the grid is hidden
     * when only the title remains. An item at position 512 lands here, while one at 499 goes to
     * accounts.
     */
    private fun bindEquity() {
        val equity = mutableListOf<Any>()
        equity.add(getString(R.string.equity))
        equity.addAll(items.filter { item -> item.position in 500..599 })
        if (equity.size > 1) {
            mViewBinding.listEquity.visibility = View.VISIBLE
            (mViewBinding.listEquity.adapter as SlimAdapter).updateData(equity)
        } else {
            mViewBinding.listEquity.visibility = View.GONE
        }

    }

    private fun bindAccounts() {
        val accounts = mutableListOf<Any>()
        accounts.add(ResUtils.getString(R.string.accounts))
        accounts.addAll(items.filter { item -> item.position in 400..499 })
        if (accounts.size > 1) {
            mViewBinding.listAccount.visibility = View.VISIBLE
            (mViewBinding.listAccount.adapter as SlimAdapter).updateData(accounts)
        } else {
            mViewBinding.listAccount.visibility = View.GONE
        }
    }

    /**
     * Both bounds are inclusive, so items at 200 and 299 both count as funds.
     */
    private fun bindFunds() {
        val funds = mutableListOf<Any>()
        funds.add(ResUtils.getString(R.string.fund))
        funds.addAll(items.filter { item -> item.position in 200..299 })
        if (funds.size > 1) {
            mViewBinding.listFund.visibility = View.VISIBLE
            (mViewBinding.listFund.adapter as SlimAdapter).updateData(funds)
        } else {
            mViewBinding.listFund.visibility = View.GONE
        }
    }

    private fun bindStocks() {
        val stocks = mutableListOf<Any>()
        stocks.add(ResUtils.getString(R.string.stock))
        stocks.addAll(items.filter { item -> item.position in 300..399 })
        if (stocks.size > 1) {
            mViewBinding.listStock.visibility = View.VISIBLE
            (mViewBinding.listStock.adapter as SlimAdapter).updateData(stocks)
        } else {
            mViewBinding.listStock.visibility = View.GONE
        }
    }

    /**
     * Positions 100 to 199 go here. This method does not change the grid's visibility, so the
     * title stays even when no items match.
     */
    private fun bindTrades() {
        val trades = mutableListOf<Any>()
        trades.add(ResUtils.getString(R.string.trade))
        trades.addAll(items.filter { item -> item.position in 100..199 })
        (mViewBinding.listTrade.adapter as SlimAdapter).updateData(trades)
    }

    /**
     * The data's class picks the cell. A String uses the title layout, while MenuItem2 and
     * MoreFunction share item_operation with different binders. MoreFunction needs the activity to
     * open its link, so it is wrapped in a lambda instead of a function reference.
     */
    private fun createAdapter(): SlimAdapter {
        return SlimAdapter.create()
            .register(R.layout.item_more_title, String::class.java, ::bindTitle)
            .register(R.layout.item_operation, MenuItem2::class.java, ::bindOperation)
            .register(
                R.layout.item_operation,
                SystemConfigOtherResponse.MoreFunction::class.java
            ) { data, holder -> bindFunction(this, data, holder) }
    }

    /**
     * Position 0 gets the full spanCount and every other position a single cell. With 4 columns, a
     * title plus 5 items lays out as a title row, a row of 4 and a row of 1.
     */
    class FunLayoutManager(context: Context?, spanCount: Int) :
        GridLayoutManager(context, spanCount) {
        init {
            spanSizeLookup = object : SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position > 0) 1 else spanCount
                }
            }
        }
    }

    companion object Launcher {
        /**
         * Sets the market under the same "key_market" key that initBaseData reads.
         */
        fun launch(context: Context, market: String) {
            val intent = Intent(context, MoreActivity::class.java)
            intent.putExtra("key_market", market)
            context.startActivity(intent)
        }

        private fun openFunction(data: SystemConfigOtherResponse.MoreFunction, activity: MoreActivity, view: View) {

            // Opens the link with an empty title, passing data.link as the r query parameter of a
            // redirect page on the main URL built by UrlUtils.
            CommonWebViewActivity.startWithTitleAndUrl(
                activity, "",
                UrlUtils.buildMainUrl(
                    "/hqzx/redirect/auth-link.html",
                    Pair2("r", data.link)
                )
            )
        }

        private fun closeOnBack(activity: MoreActivity, v: View) {
            activity.finish()
        }

        private fun bindFunction(
            activity: MoreActivity,
            data: SystemConfigOtherResponse.MoreFunction,
            holder: SlimViewHolder<*>
        ) {
            val img = holder.findViewById<ImageView>(R.id.iv_img)
            val desc = holder.findViewById<TextView>(R.id.tv_desc)

            //暗黑模式
            if (SharedPrefsHolder.prefs.getInt("key_skin_mode") == 1) {
                // In skin mode 1 the dark logo is used when it is non-empty, otherwise the normal
                // logo. Any other mode always uses the normal logo.
                if (!data.logoDarkMode.isNullOrEmpty()) {
                    Glide.with(img)
                        .load(data.logoDarkMode)
                        .into(img)
                } else {
                    Glide.with(img)
                        .load(data.logo)
                        .into(img)
                }
            } else {
                Glide.with(img)
                    .load(data.logo)
                    .into(img)
            }
            desc.text = data.name

            // Tapping the cell opens this function's link through openFunction.
            holder.itemView.setOnClickListener {
                openFunction(
                    data,
                    activity,
                    it
                )
            }
        }

        private fun bindOperation(data: MenuItem2, holder: SlimViewHolder<*>) {
            val img = holder.findViewById<ImageView>(R.id.iv_img)
            val desc = holder.findViewById<TextView>(R.id.tv_desc)
            img.setImageResource(data.iconRes)
            desc.text = data.label
            // A listener is attached only when the menu item provides one.
            data.clickListener?.let { holder.itemView.setOnClickListener(it) }
        }

        private fun bindTitle(data: String, holder: SlimViewHolder<*>) {
            holder.text(R.id.tv_title, data)
        }
    }

}

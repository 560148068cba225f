/*
 * Shows recommended ETFs, funds and strategies as cards in a ViewPager, each card holding a
 * vertical list. Adapter turns each StrategyItem into one card, picks its title, background and
 * list type from the list it carries, and fills the card's RecyclerView through setEtfs, setFunds
 * or setStrategies. Those install a SlimAdapter whose companion binders set each row's name,
 * coloured dot and this-year return and wire its click. Row clicks open the stock detail screen or
 * a web page; of the card title bars, only the ETF card's is forwarded to mClickListener.
 */
package com.fentalor.stock.module.quote.search.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.util2.AppUtils2
import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchEtfStrategyBinding
import com.fentalor.stock.module.quote.search.api.RecommendResponse
import com.fentalor.stock.module.quote.search.api.StrategyItem
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.common.UrlUtils
import app.ui.scroll.DisplayDensity
import model.secutype.Pair2
import app.quote.calc.QuoteTextFormatter
import com.fentalor.stock.views.recycler.SlimViewHolder
import java.util.Locale

class SearchETFStrategyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    val mViewBinding: SearchEtfStrategyBinding
    /**
     * Receives only the ETF card's title-bar click; while null, that click does nothing.
     */
    var mClickListener: OnMoreClickListener? = null

    init {

        inflate(context, R.layout.search_etf_strategy, this)
        mViewBinding = SearchEtfStrategyBinding.bind(this)


        // Leaves a 12 dp gap between neighbouring cards, converted to pixels.
        mViewBinding.viewPager.setPageMargin(DisplayDensity.dpToPx(12f))
    }

    /**
     * Replaces the list's layout manager and adapter on every call; the three setters share the
     * item_search_recommend_etf row layout and differ only in bean class and binder.
     */
    fun setStrategies(
        list: List<RecommendResponse.StrategyBean>,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        recyclerView.adapter =
            SlimAdapter.create().register(
                R.layout.item_search_recommend_etf,
                RecommendResponse.StrategyBean::class.java
            ) { data, holder ->

                bindStrategyItem(this@SearchETFStrategyView, data, holder)


            }.updateData(list)
    }

    fun setEtfs(list: List<RecommendResponse.EtfBean>, recyclerView: RecyclerView) {
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        recyclerView.adapter =
            SlimAdapter.create().register(
                R.layout.item_search_recommend_etf, RecommendResponse.EtfBean::class.java
            ) { data, holder ->
                bindEtfItem(this@SearchETFStrategyView, data, holder)
            }.updateData(list)
    }

    fun setFunds(list: List<RecommendResponse.FundBean>, recyclerView: RecyclerView) {
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        recyclerView.adapter =
            SlimAdapter.create().register(
                R.layout.item_search_recommend_etf, RecommendResponse.FundBean::class.java
            ) { data, holder ->
                bindFundItem(this@SearchETFStrategyView, data, holder)
            }.updateData(list)
    }

    /**
     * Implemented by the host to react to a tap on the ETF card's title bar.
     */
    public interface OnMoreClickListener {
        fun onMoreClick()
    }

    /**
     * One page for each item; pages are inflated with this view's context.
     */
    inner class Adapter(private val items: List<StrategyItem>) : PagerAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        /**
         * With two or more cards, each page takes 75% of the width so the next card peeks in; a
         * single card fills the pager.
         */
        override fun getPageWidth(position: Int): Float {

            return if (count > 1) 0.75f else 1f
        }

        //设置内容和其名字
        @SuppressLint("InflateParams")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without a parent and attached to container below; the same view object is
            // returned as the page key that isViewFromObject compares.
            val view = LayoutInflater.from(context).inflate(R.layout.search_item_recommend, null)

            val containerView = view.findViewById<View>(R.id.container_view)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val rlTitleBar = view.findViewById<RelativeLayout>(R.id.rl_title_bar)
            val strategyItem: StrategyItem = items[position]
            // Branches run in order, and later ones overwrite the title, background, list and
            // click listener: a non-null fundList wins over etfList, and when fundList is null a
            // non-null strategyList wins over etfList. An item with none of the three lists keeps
            // the layout's own title and gets no adapter on its list.
            if (strategyItem.etfList != null) {

                tvTitle.text = ResUtils.getString(R.string.search_hot_etf)
                containerView.setBackgroundResource(R.drawable.shape_search_card_blue)
                setEtfs(strategyItem.etfList!!, recyclerView)
                //点击更多
                rlTitleBar.setOnClickListener {
                    onMoreClick(this@SearchETFStrategyView)
                }
            }

            if (strategyItem.fundList != null) {
                tvTitle.text = ResUtils.getString(R.string.search_hot_fund)
                containerView.setBackgroundResource(R.drawable.shape_search_card_blue)
                setFunds(strategyItem.fundList!!, recyclerView)
                //点击更多
                rlTitleBar.setOnClickListener {



                    openFundIndex(this@SearchETFStrategyView)
                }
            } else {
                if (strategyItem.strategyList != null) {
                    tvTitle.text = ResUtils.getString(R.string.search_hot_strategy)
                    containerView.setBackgroundResource(R.drawable.shape_search_card_orange)
                    setStrategies(strategyItem.strategyList!!, recyclerView)
                    //点击更多
                    rlTitleBar.setOnClickListener {
                        openStrategyList(this@SearchETFStrategyView)
                    }
                }
            }
            // The page must be in container before it is returned so ViewPager can show it;
            // destroyItem removes it again.
            container.addView(view)
            return view
        }

        /**
         * Removes the view that instantiateItem returned as this position's key.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        //断view对象和从ViewPager中返回的key是不是原来那个
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }

    /**
     * The companion has no instance, so each helper takes the view as owner for its context and
     * listener.
     */
    companion object {
        private fun bindFundItem(
            owner: SearchETFStrategyView,
            data: RecommendResponse.FundBean,
            holder: SlimViewHolder<*>
        ) {
            // Fund and ETF rows get a blue dot; strategy rows get an orange one.
            holder.background(
                R.id.view_dot,
                R.drawable.blue_circle
            )
            holder.text(
                R.id.tv_name, data.name
            )


            val tvRoc = holder.findViewById(R.id.tv_roc) as TextView

            // The same this-year return drives both the signed two-decimal text and its sign
            // colour.
            tvRoc.text = AppUtils2.formatSignedFixed(2, data.getThisYearRoc()) + "%"
            tvRoc.setTextColor(
                QuoteTextFormatter.getSignColor(
                    data.getThisYearRoc()
                )
            )
            // Tapping a fund row opens its web detail page, not the native stock screen.
            holder.itemView.setOnClickListener {
                openFundDetail(owner, data, it)
            }
        }

        private fun bindEtfItem(
            owner: SearchETFStrategyView,
            data: RecommendResponse.EtfBean,
            holder: SlimViewHolder<*>
        ) {
            holder.background(
                R.id.view_dot,
                R.drawable.blue_circle
            )
            holder.text(
                R.id.tv_name, data.name
            )


            val tvRoc = holder.findViewById(R.id.tv_roc) as TextView

            tvRoc.text = AppUtils2.formatSignedFixed(2, data.getThisYearRoc()) + "%"
            tvRoc.setTextColor(
                QuoteTextFormatter.getSignColor(
                    data.getThisYearRoc()
                )
            )
            holder.itemView.setOnClickListener {
                openEtfDetail(owner, data, it)
            }
        }

        private fun openEtfDetail(
            owner: SearchETFStrategyView,
            data: RecommendResponse.EtfBean,
            view: View
        ) {


            // Opens the native stock detail screen from the ETF's market and symbol.
            StockDetailActivity.startActivity(
                owner.context, data.market, data.symbol
            )
        }

        private fun bindStrategyItem(
            owner: SearchETFStrategyView,
            data: RecommendResponse.StrategyBean,
            holder: SlimViewHolder<*>
        ) {
            holder.background(
                R.id.view_dot,
                R.drawable.orange_circle
            )
            holder.text(
                R.id.tv_name, data.name
            )


            val tvRoc = holder.findViewById(R.id.tv_roc) as TextView

            tvRoc.text = AppUtils2.formatSignedFixed(2, data.getThisYearRoc()) + "%"
            tvRoc.setTextColor(
                QuoteTextFormatter.getSignColor(
                    data.getThisYearRoc()
                )
            )
            // Strategy rows open a web detail page whose route depends on the strategy type.
            holder.itemView.setOnClickListener {
                openStrategyDetail(data, owner, it)
            }
        }

        private fun openFundDetail(
            owner: SearchETFStrategyView,
            data: RecommendResponse.FundBean,
            view: View
        ) {


            // The fund symbol is uppercased in the default locale and appended after isin= in the
            // page's hash route; the title passed is empty.
            CommonWebViewActivity.startWithTitleAndUrl(
                owner.context,
                "",
                UrlUtils.buildMainUrl(
                    "/hqzx/market/fund.html#/detail/isin=" + data.symbol.uppercase(Locale.getDefault())
                )
            )
        }

        private fun openStrategyDetail(
            data: RecommendResponse.StrategyBean,
            owner: SearchETFStrategyView,
            view: View
        ) {
            // When isEtfStrategy is true the manual route is used; otherwise the fund route is
            // used. For example, id 42 with isEtfStrategy true gives
            // /webapp/stock-king/strategy.html#/manual/detail/42. The %d format throws if
            // strategyId is not an integral type.
            val url = if (data.isEtfStrategy) java.lang.String.format(
                "/webapp/stock-king/strategy.html#/manual/detail/%d",
                data.strategyId
            ) else java.lang.String.format(
                "/webapp/stock-king/strategy.html#/fund/detail/%d",
                data.strategyId
            )
            CommonWebViewActivity.startWithTitleAndUrl(
                owner.context,
                "",
                UrlUtils.buildMainUrl(url)
            )

        }

        private fun openStrategyList(
            owner: SearchETFStrategyView,
        ) {
            // The strategy card's title bar opens this fixed list page.
            CommonWebViewActivity.startWithTitleAndUrl(
                owner.context,
                "",
                UrlUtils.buildMainUrl("/webapp/stock-king/strategy.html#/list/10058")
            )
        }

        private fun onMoreClick(owner: SearchETFStrategyView) {
            // Ignored when no listener is set.
            if (owner.mClickListener != null) {
                owner.mClickListener!!.onMoreClick()
            }
        }

        private fun openFundIndex(owner: SearchETFStrategyView) {
            // The fund card's title bar opens the fund index page, passing the type/0 pair to
            // buildMainUrl along with the path.
            CommonWebViewActivity.startWithTitleAndUrl(
                owner.context,
                "",
                UrlUtils.buildMainUrl(
                    "/wealth/fund/index.html#/index", Pair2.create("type", "0")
                )
            )
        }

    }
}

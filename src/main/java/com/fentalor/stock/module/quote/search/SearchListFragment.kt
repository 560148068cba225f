/*
 * Runs one tab of the search results page: it asks SearchLoader for results, turns a
 * SearchResponse into a flat list of section titles, splitters, result beans and a trailing
 * footer, and shows that list in a RecyclerView. The tab comes from the fragment arguments, and
 * for tabs 2 and 4 a second-level tab picks the section. The query text and the watchlist changes
 * come from a SearchViewModel that the host activity shares. loadData starts each request. The
 * response goes through markOptStatus, then updateCanLoadMore, then showSearchResult. The loading,
 * page and items fields carry state between these calls.
 */
package com.fentalor.stock.module.quote.search

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchListFragmentBinding
import com.fentalor.stock.module.quote.search.adpter.SearchResultAdapter
import com.fentalor.stock.module.quote.search.api.SearchLoader
import com.fentalor.stock.module.quote.search.api.SearchRequest
import com.fentalor.stock.module.quote.search.api.SearchResponse
import com.fentalor.stock.module.quote.search.bean.SearchItemTitle
import com.fentalor.stock.module.quote.search.view.SearchTabLayout
import com.fentalor.stock.module.quote.search.view.StickyHeaderDecoration
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.module.web.InfoDetailActivity
import com.fentalor.stock.utils.ResUtils
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.domainmodel.model.Stock
import app.ui.util.DialogHelper
import app.optional.StockAddTip
import com.fentalor.stock.views.recycler.SlimViewHolder
import io.reactivex.rxjava3.disposables.Disposable
import com.yx.basic.common.rx.NextObserver
import java.util.concurrent.TimeUnit
import sticker.BlankStick
import sticker.StickBase
import sticker.TitledStick
import model.secutype.Pair2

class SearchListFragment : BaseBindFragment<SearchListFragmentBinding>() {

    /**
     * Holds the subscription of the request in flight. loadData disposes it before it starts the
     * next request, so an earlier, slower response never reaches showSearchResult.
     */
    private var disposable: Disposable? = null

    /**
     * loadData sets this to true when a request starts. updateCanLoadMore then sets it to whether
     * the last page came back full. After a response it therefore means "more pages may exist",
     * and canLoadMore reads it in that sense.
     */
    private var loading = false

    /**
     * Second-level tab under tabType 2 or 4. 0 shows grouped sections; 2 or 3 (under tab 2) and 5
     * or 6 (under tab 4) each show a single section. These are the same codes that the
     * SearchItemTitle types use.
     */
    private var subTab = 0
    /**
     * A row offset rather than a page index. With pageSize 12 it goes 0, 12, 24. A fresh load
     * resets it to 0, and a failed load-more steps it back.
     */
    private var page = 0

    // 列表内容的类型，全部、ETF、新闻资讯、直播帖子等
    private var tabType = 0

    private var tabLayout: SearchTabLayout? = null
    /**
     * Query text of the last response that reached onNext, whether or not it succeeded. It is
     * compared with searchText to decide if a reload is needed, and stays null until the first
     * response arrives.
     */
    private var keyword: String? = null
    private var groupManager: StockAddTip? = null
    /**
     * Rows per request; updateCanLoadMore counts a list shorter than this as the last page.
     */
    private var pageSize = 12

    private val loader = SearchLoader()

    /**
     * 搜索页共享的 ViewModel
     */
    val viewModel: SearchViewModel by lazy {
        (mActivity as SearchAllActivity).getSearchViewModel()
    }

    companion object {
        /**
         * The tab is stored under "tab", and getBundleData reads it back with 0 as the default.
         */
        fun newInstance(tab: Int): SearchListFragment {
            val fragment = SearchListFragment()
            val args = Bundle()
            args.putInt("tab", tab)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 是否在列表末尾追加底部占位
     *
     * @return 没有更多数据、列表不为空且不是分组汇总展示时为 true
     */

    private fun canLoadMore(): Boolean {
        //已没有更多数据、列表非空、不是全部tab、二级tab也不是全部
        if (loading || items.size == 0 || tabType == 0 || tabType == 2 && subTab == 0 || tabType == 4 && subTab == 0) {
            // && binds tighter than ||, so the grouped sections of tabs 2 and 4 (subTab 0) are
            // excluded as a pair. Example: tabType 3 with 7 news rows leaves loading false, so
            // this returns true and a BlankStick footer is appended.
            return false
        }
        return true
    }
    /**
     * The adapter calls this for watchlist toggles and row taps. Toggle results are passed on
     * through viewModel LiveData, not applied to the list directly.
     */
    private val itemListener =
        object : SearchResultAdapter.SearchListener {
            override fun onLikeToggle(isLike: Boolean, item: StickBase) {

                when (item) {
                    is SearchResponse.SymbolBean -> {
                        // Symbols go to manager group 0 and OTC funds to group 8. When isLike is
                        // false the stock is added and the group tip is shown; when it is true a
                        // hint toast is shown.
                        if (isLike) {
                            SingleManager.getOptStockManager()
                                .addStockWithRefresh(0, item.stock())
                            DialogHelper.showHintToast(
                                getString(R.string.stock_remove)
                            )
                        } else {
                            SingleManager.getOptStockManager()
                                .addStock(0, item.stock())
                            groupManager?.show(
                                ResUtils.getString(R.string.all),
                                item.stock()
                            )
                        }
                    }
                    is SearchResponse.OtcFundBean -> {
                        if (isLike) {
                            SingleManager.getOptStockManager()
                                .addStockWithRefresh(8, item.stock())
                            DialogHelper.showHintToast(
                                getString(R.string.stock_remove)
                            )
                        } else {
                            SingleManager.getOptStockManager()
                                .addStock(8, item.stock())
                            groupManager?.show(
                                ResUtils.getString(R.string.product_fund),
                                item.stock()
                            )
                        }
                    }
                    else -> {}
                }
                // Strategy beans take no manager call but are still posted. The observers in
                // initBaseView map pendingAction to updateOptStatus(true) and pendingClear to
                // updateOptStatus(false).
                if (isLike) {
                    //取消自选，删除收藏
                    viewModel.pendingClear.postValue(item)
                } else {
                    viewModel.pendingAction.postValue(item)
                }
            }

            override fun onItemClick(item: StickBase, injector: SlimViewHolder<out SlimViewHolder<SlimViewHolder<*>>>) {
                // The keyword is recorded before any branch, so even title and ignored rows count
                // as a use of the query.
                viewModel.addKeyword()
                if (item is SearchItemTitle) {
                    // A section title posts its type code (1 symbol to 8 help) so that the page
                    // can switch to the matching tab.
                    viewModel.tabSelection.postValue(item.type)
                } else if (item is SearchResponse.SymbolBean) {
                    StockDetailActivity.startActivity(mActivity, Stock.newStock(item.market, item.symbol))
                } else if (item is SearchResponse.PostBean) {
                    // 帖子点击不处理
                } else if (item is SearchResponse.LiveBean) {
                    // 直播点击不处理
                } else if (item is SearchResponse.NewsBean) {
                    InfoDetailActivity.startInfoDetail(
                        mActivity,
                        "",
                        1,
                        item.newsId.toString(),
                        "info_stock"
                    )
                } else if (item is SearchResponse.OtcFundBean) {
                    // The fund detail path takes the symbol in upper case as its ISIN parameter.
                    CommonWebViewActivity.startWithTitleAndUrl(
                        context,
                        "",
                        UrlUtils.buildMainUrl("/hqzx/market/fund.html#/detail/isin=" + item.symbol.uppercase())
                    )
                } else if (item is SearchResponse.StrategyBean) {
                    // isEtfStrategy picks between the manual and fund detail paths, and strategyId
                    // fills the %d.
                    CommonWebViewActivity.startWithTitleAndUrl(
                        mActivity,
                        "",
                        UrlUtils.buildMainUrl(
                            String.format(
                                if (item.isEtfStrategy) "/webapp/stock-king/strategy.html#/manual/detail/%d" else "/webapp/stock-king/strategy.html#/fund/detail/%d",
                                item.strategyId
                            )
                        )
                    )
                } else if (item is SearchResponse.UserBean) {
                    // 用户点击不处理
                } else if (item is SearchResponse.HelpBean) {
                    // Help rows open with their own title and pass id as a query pair to
                    // buildMainUrl.
                    CommonWebViewActivity.startWithTitleAndUrl(
                        mActivity,
                        item.title,
                        UrlUtils.buildMainUrl("/webapp/market/generator.html", Pair2.create("id", item.id))
                    )
                }
            }
        }
    /**
     * Property initializers run from top to bottom, so itemListener must stay declared above this
     * line to be non-null when it is passed in.
     */
    private var adapter = SearchResultAdapter(itemListener)

    /**
     * The one backing list that the append functions fill, that the adapter shows and that
     * StickyHeaderDecoration reads. It is cleared and refilled in place, never reassigned, so the
     * decoration keeps seeing the current rows.
     */
    private var items = ArrayList<StickBase>()

    /**
     * 在添加搜索section的时候保存，方便搜索框内的点击自选时，能找到对应的info
     */
    private var searchResponse: SearchResponse? = null



    /**
     * 为每一种结果创建section title。以下统一
     * <ul>
     *     <li>appendSymbolSection：股票
     *     <li>appendFundSection：基金,ETF
     *     <li>appendStrategySection：策略
     *     <li>appendNewsSection：新闻
     *     <li>appendPostSection：帖子
     *     <li>appendLiveSection：直播
     *     <li>appendUserSection：用户
     *     <li>appendHelpSection：帮助
     * </ul>
     *
     * @param data        数据
     * @param addTitle    是否添加分类标题
     * @param addSplitter 是否在前面添加分隔
     */
    private fun appendSymbolSection(data: SearchResponse, addTitle: Boolean, addSplitter: Boolean) {

        // Every append function follows the same rule: skip when the group or its list is null or
        // empty, else add an optional TitledStick splitter, then an optional title, then the
        // beans.
        val symbol = data.symbol
        if (symbol != null && symbol.list?.size?:0 > 0) {
            if (addSplitter) {
                items.add(TitledStick())
            }
            if (addTitle) {
                var title = getString(R.string.search_tab_symbol)
                items.add(
                    SearchItemTitle(title, 1)
                )
            }
            // addAll adds the bean objects themselves, so isOpt changes made through
            // searchResponse also show in these rows.
            items.addAll(symbol.list)
        }
    }

    /**
     * Matches symbols and funds by market plus symbol, and strategies by type plus strategyId. It
     * updates both searchResponse, which holds only the latest page, and the displayed items, then
     * refreshes the adapter. Other bean types only trigger the refresh.
     */
    private fun updateOptStatus(status: Boolean, item: StickBase) {
        if(item is SearchResponse.SymbolBean)
          { searchResponse?.symbol?.list?.forEach {
               if(it.market==item.market&&it.symbol==item.symbol)
                   it.isOpt=status

           }
         items.forEach {
            if(it is SearchResponse.SymbolBean) {
                if (it.market == item.market && it.symbol == item.symbol) {
                    it.isOpt = status
                }
            }
         }
        }
        if(item is SearchResponse.OtcFundBean){
               searchResponse?.otcFund?.list?.forEach {
                if(it.market==item.market&&it.symbol==item.symbol)
                    it.isOpt=status
            }
            items.forEach {
                if(it is SearchResponse.OtcFundBean) {
                    if (it.market == item.market && it.symbol == item.symbol) {
                        it.isOpt = status
                    }
                }
            }
        }
        if(item is SearchResponse.StrategyBean){
              searchResponse?.strategy?.list?.forEach {
                if(it.type==item.type&&it.strategyId==item.strategyId)
                    it.isOpt=status
            }
            items.forEach {
                if(it is SearchResponse.StrategyBean) {
                    if (it.type == item.type && it.strategyId == item.strategyId) {
                        it.isOpt = status
                    }
                }
            }
        }
        adapter.updateData(items)
    }

    private fun appendNewsSection(data: SearchResponse, addTitle: Boolean, addSplitter: Boolean) {

        val news = data.news
        if (news != null && news.list?.size?:0 > 0) {
            if (addSplitter) {
                items.add(TitledStick())
            }
            if (addTitle) {
                var title = getString(R.string.search_tab_news)
                items.add(
                    SearchItemTitle(title, 4)
                )
            }
            items.addAll(news.list)
        }
    }

    private fun appendStrategySection(data: SearchResponse, addTitle: Boolean, addSplitter: Boolean) {

        val strategy = data.strategy
        if (strategy != null && strategy.list?.size?:0 > 0) {
            if (addSplitter) {
                items.add(TitledStick())
            }
            if (addTitle) {
                var title = getString(R.string.search_tab_strategy)
                items.add(
                    SearchItemTitle(title, 3)
                )
            }
            items.addAll(strategy.list)
        }
    }

    private fun appendUserSection(data: SearchResponse, addTitle: Boolean, addSplitter: Boolean) {

        val user = data.user
        if (user != null && user.list?.size?:0 > 0) {
            if (addSplitter) {
                items.add(TitledStick())
            }
            if (addTitle) {
                var title = getString(R.string.search_tab_user)
                items.add(
                    SearchItemTitle(title, 7)
                )
            }
            items.addAll(user.list)
        }
    }

    private fun appendPostSection(data: SearchResponse, addTitle: Boolean, addSplitter: Boolean) {

        val post = data.post
        if (post != null && post.list?.size?:0 > 0) {
            if (addSplitter) {
                items.add(TitledStick())
            }
            if (addTitle) {
                var title = getString(R.string.search_tab_post)
                items.add(
                    SearchItemTitle(title, 5)
                )
            }
            items.addAll(post.list)
        }
    }

    private fun appendLiveSection(data: SearchResponse, addTitle: Boolean, addSplitter: Boolean) {

        val live = data.live
        if (live != null && live.list?.size?:0 > 0) {
            if (addSplitter) {
                items.add(TitledStick())
            }
            if (addTitle) {
                var title = getString(R.string.search_tab_live)
                items.add(
                    SearchItemTitle(title, 6)
                )
            }
            items.addAll(live.list)
        }
    }

    private fun appendFundSection(data: SearchResponse, addTitle: Boolean, addSplitter: Boolean) {

        val fund = data.otcFund
        if (fund != null && fund.list?.size?:0 > 0) {
            if (addSplitter) {
                items.add(TitledStick())
            }
            if (addTitle) {
                var title = getString(R.string.search_tab_etf)
                items.add(
                    SearchItemTitle(title, 2)
                )
            }
            items.addAll(fund.list)
        }
    }

    private fun appendHelpSection(data: SearchResponse, addTitle: Boolean, addSplitter: Boolean) {

        val help = data.help
        if (help != null && help.list?.size?:0 > 0) {
            if (addSplitter) {
                items.add(TitledStick())
            }
            if (addTitle) {
                var title = getString(R.string.search_tab_help)
                items.add(
                    SearchItemTitle(title, 8)
                )
            }
            items.addAll(help.list)
        }
    }

    /**
     * 从自选股中更新内容
     *
     * @param data 数据
     */
    private fun markOptStatus(data: SearchResponse?) {
        // Runs before showSearchResult, so the rows are built with isOpt already set. Symbols and
        // OTC funds are checked against the watchlist manager by optId.
        if (data != null && data.symbol != null) {
            val list = data.symbol.list
            if (list != null) {
                for (bean in list) {
                    bean.isOpt = SingleManager.getOptStockManager().containsStockId(bean.optId)
                }
            }
        }
        if (data != null && data.otcFund != null) {
            val list = data.otcFund.list
            if (list != null) {
                for (bean in list) {
                    bean.isOpt = SingleManager.getOptStockManager().containsStockId(bean.optId)
                }
            }
        }
        if (data != null && data.strategy != null) {
            val list = data.strategy.list
            if (list != null) {
                for (bean in list) {
                    // A null selectedIndexes gives false for every strategy.
                    bean.isOpt = viewModel.selectedIndexes.value?.contains(bean.strategyId) == true
                }
            }
        }
    }

    /**
     * 展示搜索结果
     *
     * @param data     结果
     * @param loadMore false 清除之前的数据，true 在原来的基础上添加新数据
     */
    fun showSearchResult(data: SearchResponse?, loadMore: Boolean) {
        // On load-more this keeps only the new page, which is why updateOptStatus also walks
        // items.
        searchResponse = data
        if (!loadMore) {
            items.clear()
        }

        //erase blank stick first
        val last = items.size
        // The footer is removed first, so that appended rows never land after it and at most one
        // footer exists.
        if (last > 0 && items[last - 1] is BlankStick) {
            items.removeAt(items.size - 1)
        }
        // A null payload shows the empty state, but on load-more it keeps the previous rows in the
        // adapter.
        if (data == null) {
            mViewBinding.stateLayout.showEmpty()
            adapter.updateData(items)
            return
        }
        // Tab 0 builds every section with titles; only the first section, symbols, has no
        // splitter. Tabs 2 and 4 with subTab 0 build two titled sections. Every other case shows a
        // single section with no title.
        when (tabType) {
            0 -> {
                appendSymbolSection(data, true, false)
                appendFundSection(data, true, true)
                appendStrategySection(data, true, true)
                appendNewsSection(data, true, true)
                appendLiveSection(data, true, true)
                appendPostSection(data, true, true)
                appendUserSection(data, true, true)
                appendHelpSection(data, true, true)
            }
            1 -> appendSymbolSection(data, false, false)
            2 -> if (subTab == 0) {
                appendFundSection(data, true, false)
                appendStrategySection(data, true, true)
            } else if (subTab == 2) {
                appendFundSection(data, false, false)
            } else if (subTab == 3) {
                appendStrategySection(data, false, false)
            }
            3 -> appendNewsSection(data, false, false)
            4 -> if (subTab == 0) {
                appendPostSection(data, true, false)
                appendLiveSection(data, true, true)
            } else if (subTab == 5) {
                appendPostSection(data, false, false)
            } else if (subTab == 6) {
                appendLiveSection(data, false, false)
            }
            5 -> appendUserSection(data, false, false)
            6 -> appendHelpSection(data, false, false)
            else -> {}
        }
        // The footer is added only once the last page has been reached; see canLoadMore.
        if (canLoadMore()) {
            items.add(BlankStick())
        }
        // The keyword is passed to the adapter before the update, so the new rows are drawn with
        // the current query.
        adapter.setKeyword(viewModel.searchText.value)
        adapter.updateData(items)
        if (items.size <= 0) {
            mViewBinding.stateLayout.showEmpty()
        } else {
            mViewBinding.stateLayout.showContent()
        }
    }

    /**
     * 根据返回的条数判断是否还有更多数据
     * @param data 搜索结果
     */
    fun updateCanLoadMore(data: SearchResponse) {
        // Example: pageSize 12 and 12 symbol rows on tab 1 give loading = true, so load-more stays
        // enabled. 5 rows give false. Grouped views (subTab 0) and tab 0 always end with false.
        when (tabType) {
            1 -> loading = !(data.symbol == null || data.symbol.list == null || data.symbol.list.size < pageSize)
            2 -> if (subTab == 2) {
                loading = !(data.otcFund == null || data.otcFund.list == null || data.otcFund.list.size < pageSize)
            } else if (subTab == 3) {
                loading = !(data.strategy == null || data.strategy.list == null || data.strategy.list.size < pageSize)
            } else {
                loading = false
            }
            3 -> loading = !(data.news == null || data.news.list == null || data.news.list.size < pageSize)
            4 -> if (subTab == 5) {
                loading = !(data.post == null || data.post.list == null || data.post.list.size < pageSize)
            } else if (subTab == 6) {
                loading = !(data.live == null || data.live.list == null || data.live.list.size < pageSize)
            } else {
                loading = false
            }
            5 -> loading = !(data.user == null || data.user.list == null || data.user.list.size < pageSize)
            6 -> loading = !(data.help == null || data.help.list == null || data.help.list.size < pageSize)
            else -> loading = false
        }
        // The pending footer is closed before load-more is re-enabled or disabled.
        mViewBinding.refreshLayout.finishLoadMore()
        mViewBinding.refreshLayout.setEnableLoadMore(loading)
    }

    /**
     * 非“全部”tab 才支持上拉加载更多
     */
    fun initRefreshLoadMore() {
        // Pull-to-refresh is off on every tab; only the footer loads more, and only outside tab 0.
        mViewBinding.refreshLayout.setEnableRefresh(false)
        if (tabType != 0) {
            mViewBinding.refreshLayout.setEnableLoadMore(true)
            mViewBinding.refreshLayout.setOnLoadMoreListener {
                // Advances the offset by one page before requesting; a failed request steps it
                // back.
                page += pageSize
                loadData(true)
            }
        } else {
            mViewBinding.refreshLayout.setEnableLoadMore(false)
        }
    }

    override fun getBundleData() {
        super.getBundleData()
        val arguments = arguments
        if (null != arguments) {
            tabType = arguments.getInt("tab", 0)
        }
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // With any other host the tip manager stays null, and its ?. calls do nothing.
        if (mActivity is RxAppCompatActivity) {
            groupManager = StockAddTip(mActivity as RxAppCompatActivity, null)
        }
        val linearLayoutManager = LinearLayoutManager(mActivity)
        mViewBinding.recyclerView.setLayoutManager(linearLayoutManager)
        mViewBinding.recyclerView.setAdapter(adapter)

        //基金和帖子直播的二级菜单
        if (tabType == 4 || tabType == 2) {
            // Only tabs 2 and 4 inflate the stub for the second-level tab bar; tabLayout stays
            // null elsewhere.
            val tabView: View = mViewBinding.viewStubTab.inflate()
            tabLayout = tabView.findViewById(R.id.search_tab)
            tabLayout?.setType(tabType)
            tabLayout?.setOnTabClickListener(
                object : SearchTabLayout.OnTabClickListener {
                    override fun onTabClick(position: Int) {
                        this@SearchListFragment.selectSubTab(position)
                    }
                }
            )
        }

        // The observers are bound to the fragment lifecycle. Every tab fragment updates its own
        // copy of a toggled bean.
        viewModel.pendingAction.observe(
            this
        ) { item: StickBase ->
            updateOptStatus(true, item)
        }
        viewModel.pendingClear.observe(
            this
        ) { bean: StickBase ->
            updateOptStatus(false, bean)
        }
        viewModel.searchText.observe(
            this
        ) { s ->
            adapter.setKeyword(s)
            // Hidden tabs only update the highlight. onVisibleChange reloads them later if the
            // text changed.
            if (!isShowing()) {
                return@observe
            }
            // The nullable String equals treats two nulls as equal. A null keyword against real
            // text therefore triggers the first load.
            if (!keyword.equals(s, ignoreCase = false)) {
                loadData(false)
            }
        }
        initRefreshLoadMore()
        // Retrying from the error view is always a fresh load from offset 0.
        mViewBinding.stateLayout.errorRefreshView.setOnClickListener {
            loadData(
                false
            )
        }
        addStickyTile()
    }

    /**
     * 添加分类置顶
     */
    private fun addStickyTile() {
        // Sticky section headers are attached only on tab 0.
        if (tabType == 0) {
            mViewBinding.recyclerView.addItemDecoration(
                object : StickyHeaderDecoration(mActivity, items) {}
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the tip manager's popup so that it does not outlive the fragment.
        groupManager?.dismiss()
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) {
            // Catches up on query changes that were made while this tab was hidden.
            if (!viewModel.searchText.value.equals(keyword, ignoreCase = false)) {
                loadData(false)
            }
        }
        Log.d(TAG, "onVisibleChange: type = $tabType   $isVisible")
    }

    /**
     * Changing the sub tab restarts paging and replaces the list.
     */
    fun selectSubTab(subTab: Int) {
        this.subTab = subTab
        tabLayout?.setTab(subTab)
        page = 0
        loadData(false)
    }

    /**
     * 请求数据
     * @param loadMore true 追加数据 false 清除之前数据重新展示
     */
    fun loadData(loadMore: Boolean) {
        // A fresh load shows the spinner and resets the offset; load-more keeps both.
        if (!loadMore) {
            mViewBinding.stateLayout.showLoading()
            page = 0
        }
        loading = true
        val currentKeyword: String? = viewModel.searchText.value
        // The new subscribe call replaces this field through onSubscribe.
        disposable?.dispose()
        val request = SearchRequest.createOnTab(
            currentKeyword,
            page,
            pageSize,
            tabType,
            subTab
        )
        // Results arrive on the main thread after a 500 ms delay. bindToLifecycle ends the stream
        // with the fragment.
        loader.search(request).compose(bindToLifecycle()).delay(500, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<QuoteHttpResponse<SearchResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    this@SearchListFragment.disposable = d
                }

                override fun onNext(value: QuoteHttpResponse<SearchResponse>) {
                    super.onNext(value)
                    // keyword is updated even on failure, so a failed query is not retried just
                    // because the tab becomes visible again.
                    keyword = currentKeyword
                    if (value.isSuccess) {
                        markOptStatus(value.data)
                        // A successful response with no data closes the footer but leaves the
                        // load-more state as it was.
                        value.data?.let { updateCanLoadMore(it) }
                            ?: mViewBinding.refreshLayout.finishLoadMore()
                        showSearchResult(value.data, loadMore)
                    } else {
                        // On a failed fresh load the empty state is shown rather than the error
                        // view.
                        mViewBinding.refreshLayout.finishLoadMore()
                        if (loadMore) {
                            page -= pageSize
                        } else {
                            mViewBinding.stateLayout.showEmpty()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    AppLogger.logError(TAG, "search $e")
                    // The footer is closed on both paths, so load-more never stays stuck spinning.
                    mViewBinding.refreshLayout.finishLoadMore()
                    // On a failed load-more the rows already shown are kept, the footer is closed
                    // and the offset steps back; only a fresh load switches to the error view.
                    if (!loadMore) {
                        mViewBinding.stateLayout.showError()
                    } else {
                        page -= pageSize
                    }
                    super.onError(e)
                }
            })
    }
}

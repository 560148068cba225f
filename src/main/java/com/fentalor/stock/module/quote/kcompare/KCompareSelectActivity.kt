/*
 * Lets the user search for stocks, pick up to three of them and see their K-line charts side by
 * side in a MultiKlineView. Text typed into the search box drives doSearch, whose results fill
 * searchResults. Tapping a result toggles its flagged state and moves it in or out of
 * selectedStocks, which the second list shows. Every change to the selection first runs
 * updatePermissionView, and only when that hides the no-permission panel does getMultiKlineData
 * request one K-line series per selected stock and hand the merged results to the chart. The stock
 * id from the launching intent, if present, becomes the first selected item, and two disposables
 * let newer requests and onDestroy cancel the running search and K-line load.
 */
package com.fentalor.stock.module.quote.kcompare

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.feature.FeatureType
import app.misavex.GotoIntentResolver
import app.quote.compare.CompareStock
import app.quote.format.QuoteTextUtil
import app.resource.ResourceLoader
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.MultiKlineActivity
import com.fentalor.stock.module.quote.view.MultiKlineView
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.views.SimpleTextWatcher
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.SuccessObserver
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.QuoteHttpLoader
import com.yx.quote.conduct.http.api.response.KLineResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.KLineData
import com.yx.quote.domainmodel.stream.StocksStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class KCompareSelectActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra read by initSelectedList; when it is absent the screen starts with nothing
         * selected.
         */
        const val KEY_STOCK_ID = "key_stock_id"

        @JvmStatic
        fun start(context: Context, stockId: String?) {
            launch(context, stockId)
        }

        fun launch(context: Context, stockId: String?) {
            val intent = Intent(context, KCompareSelectActivity::class.java)
            intent.putExtra(KEY_STOCK_ID, stockId)
            context.startActivity(intent)
        }
    }

    /**
     * Subscription of the latest search; doSearch checks it to cancel a search still in flight and
     * to decide whether to delay the next one.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Subscription of the merged K-line load; it is disposed before each reload and in onDestroy.
     */
    private var klineDisposable: Disposable? = null

    /**
     * Each view below is looked up once, on first access, and then cached for the activity's
     * lifetime.
     */
    private val searchKeyEdit by lazy {
        findViewById<EditText>(R.id.search_key_et)
    }

    private val searchClearIcon by lazy {
        findViewById<ImageView>(R.id.search_clear_iv)
    }

    private val searchResultList by lazy {
        findViewById<RecyclerView>(R.id.rv_stock_search)
    }

    private val selectedList by lazy {
        findViewById<RecyclerView>(R.id.rv_stock_selected)
    }

    private val emptyView by lazy {
        findViewById<View>(R.id.tv_empty)
    }

    private val selectedTitleGroup by lazy {
        findViewById<Group>(R.id.group_selected_title)
    }

    private val multiKlineView by lazy {
        findViewById<MultiKlineView>(R.id.multi_kline_view)
    }

    private val toLandIcon by lazy {
        findViewById<ImageView>(R.id.iv_to_land)
    }

    private val stateLayout by lazy {
        findViewById<StateLayout>(R.id.state_layout)
    }

    /**
     * Panel shown by updatePermissionView; its visibility before and after onResume decides
     * whether the chart is reloaded there.
     */
    private val noPermissionLayout by lazy {
        findViewById<View>(R.id.no_permission_layout)
    }

    private val backgroundImage by lazy {
        findViewById<ImageView>(R.id.bg_iv)
    }

    private val tipsText by lazy {
        findViewById<TextView>(R.id.tips_tv)
    }

    /**
     * Its text is set by updatePermissionView together with tipsText, and its click handler in
     * initBaseView walks the same cases.
     */
    private val buttonText by lazy {
        findViewById<TextView>(R.id.btn_tv)
    }

    /**
     * Tapping a hit adds that same object to selectedStocks, so flipping flagged on it is seen by
     * both lists.
     */
    private val searchResults = mutableListOf<CompareStock>()
    /**
     * Chosen stocks in display order, capped at three by the search list handler; each stock's
     * index here is the key of its series in klineDataMap.
     */
    private val selectedStocks = mutableListOf<CompareStock>()

    /**
     * Both lists use the same adapter class; mSearchAdapter also keeps the current keyword that
     * doSearch uses to drop stale responses.
     */
    private lateinit var mSearchAdapter: KSearchAdapter
    private lateinit var mSelectedAdapter: KSearchAdapter

    private var quoteLoader: QuoteHttpLoader = QuoteModelHelper.getQuoteHttpLoader()

    /**
     * Maps an index in selectedStocks to its K-line series; the linked map keeps keys in insertion
     * order 0, 1, 2, which is the order the chart receives them.
     */
    private var klineDataMap: MutableMap<Int, List<KLineData>> = linkedMapOf()

    /**
     * Shows or hides the no-permission panel and returns true when it is shown, so callers skip
     * the K-line request. The panel appears only when a selected stock is a US index and
     * usIndexQuotePermission is anything other than 2. For example, a selection of a US index and
     * another stock with permission 1 shows the panel, and removing the index hides it so the
     * caller reloads.
     */
    private fun updatePermissionView(): Boolean {
        // Bit 0x2 of extendStatus, tested here and in the button handler, chooses between the
        // declaration branch and the upgrade branch.
        val openUsPermission = (SingleManager.getUserInfo().extendStatus and 0x2) == 0x2
        val hasUsIndex = selectedStocks.any { QuoteTextUtil.isUsIndex(it.stock) }
        val displayNoPermission =
            hasUsIndex && SingleManager.getUserInfo()
                .usIndexQuotePermission != 2
        noPermissionLayout.visibility = if (displayNoPermission) View.VISIBLE else View.GONE
        // Texts are chosen in the same order as the button handler: no account, then no
        // declaration, then a permission below the highest; if none holds, the previous texts
        // stay.
        if (displayNoPermission) {
            if (!SingleManager.getUserInfo().isOpenedAccount) {
                tipsText.text = ResUtils.getString(R.string.us_index_quote_open_account_tip)
                buttonText.text = ResUtils.getString(R.string.quote_open_account)
            } else if (!openUsPermission) {
                tipsText.text = ResUtils.getString(R.string.quote_declare_tips)
                buttonText.text = ResUtils.getString(R.string.quote_declare)
            } else {
                if (SingleManager.getUserInfo().usIndexQuotePermission <
                    SingleManager.getUserInfo().highestUSIndexQuotePermission
                ) {
                    tipsText.text = ResUtils.getString(R.string.permission_msg_short)
                    buttonText.text = ResUtils.getString(R.string.get_permission)
                }
            }
            // With a non-default resource set, the background picture is removed and replaced by
            // the foreground colour.
            if (!ResourceLoader.getInstance().isUsingDefault()) {
                backgroundImage.setImageDrawable(null)
                backgroundImage.setBackgroundColor(ResUtils.getColor(R.color.colorForeground))
            }
        }
        return displayNoPermission
    }

    private fun hideEmptyView() {
        emptyView.visibility = View.GONE
    }

    private fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }

    /**
     * Reloads every selected stock's K-line series in parallel and draws them once all requests
     * complete. The previous load is cancelled first, even when the selection is now empty.
     */
    private fun getMultiKlineData() {
        klineDisposable?.dispose()
        if (selectedStocks.isEmpty()) {
            return
        }
        // Seeding each index with an empty list keeps one entry per selected stock, so a stock
        // whose response never matches still has a slot in the chart.
        klineDataMap.clear()
        // Every stock is queried with the same fixed arguments; only the stock and its market's
        // quote permission vary.
        val calls = selectedStocks
            .mapIndexed { index, stock ->
                quoteLoader.queryKLineDatas(
                    stock.stock,
                    "7", "0",
                    "1",
                    "220",
                    SingleManager.getUserInfo().getQuotePermission(stock.stock.market)
                ).also { klineDataMap.put(index, emptyList()) }
            }

        if (calls.isEmpty()) {
            return
        }
        // Loading stays until onComplete or onError; an error in any request ends the merged
        // stream, so the chart is not updated with partial data.
        stateLayout.showLoading()
        Observable.merge(calls)
            .compose(RxSchedulers.ioSchedulers())
            .doOnSubscribe { klineDisposable = it }
            .subscribe(object : NextObserver<QuoteHttpResponse<KLineResponse>>() {

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    stateLayout.showError()
                }

                // Runs only after every merged request has finished, so the chart is set once with
                // the full map.
                override fun onComplete() {
                    super.onComplete()
                    stateLayout.showContent()
                    multiKlineView.setData(klineDataMap, selectedStocks.map { it.stock })
                }

                override fun onNext(response: QuoteHttpResponse<KLineResponse>) {
                    super.onNext(response)
                    val data = response.data
                    if (data != null) {
                        val datas = data.toKLineDatas()
                        if (datas != null) {
                            val code = response.data.code
                            val marketType = response.data.market
                            // responses may arrive in any order, so match them back to the selected stock
                            val index = selectedStocks.indexOfFirst {
                                it.stock.code == code && it.stock.market == marketType
                            }
                            // An index of -1 means no selected stock has this code and market, and
                            // the series is dropped.
                            if (index >= 0) {
                                klineDataMap.put(index, datas)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Seeds the selection with the intent's stock, marked flagged, and wires the selected list so
     * that tapping an item removes it. The removal listener unflags the matching search hit,
     * refreshes both lists, and reloads the chart unless the no-permission panel is shown instead.
     */
    private fun initSelectedList() {
        val stockId = intent.getStringExtra(KEY_STOCK_ID)
        val curStock = if (stockId != null) {
            Stock.newStock(stockId)
        } else {
            null
        }
        if (curStock != null) {
            selectedStocks.add(
                CompareStock(curStock).apply {
                    this.flagged = true
                }
            )
            // Right after the add the selection holds one stock, so the chart area becomes
            // visible.
            stateLayout.visibility =
                if (selectedStocks.isEmpty()) View.GONE else View.VISIBLE
            getMultiKlineData()
        }
        mSelectedAdapter = KSearchAdapter(this)
        mSelectedAdapter.setDataList(selectedStocks)
        selectedList.adapter = mSelectedAdapter
        mSelectedAdapter.setOnItemClickListener { _, item ->
            selectedStocks.remove(item)
            mSelectedAdapter.setDataList(selectedStocks)
            mSelectedAdapter.notifyDataSetChanged()
            // Items are matched with ==; a matching hit is unflagged so its row stops showing as
            // selected.
            searchResults.find { it == item }?.flagged = false
            mSearchAdapter.notifyDataSetChanged()
            selectedTitleGroup.visibility = if (selectedStocks.isEmpty()) View.GONE else View.VISIBLE
            stateLayout.visibility = if (selectedStocks.isEmpty()) View.GONE else View.VISIBLE
            if (!updatePermissionView()) {
                getMultiKlineData()
            }
        }
    }

    override fun finish() {
        super.finish()
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden after super.finish, using the search box's window token.
        inputMethodManager.hideSoftInputFromWindow(searchKeyEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Wires the clicks and the search watcher, then builds the search list before the selected
     * list, because the removal listener and the text watcher both use mSearchAdapter.
     */
    override fun initBaseView() {
        super.initBaseView()
        searchClearIcon.setOnClickListener {
            searchKeyEdit.setText("")
        }
        // Checks login first, then the same cases as updatePermissionView; each branch opens one
        // screen or refresh and returns.
        buttonText.setOnClickListener {
            val openUsPermission = (SingleManager.getUserInfo().extendStatus and 0x2) == 0x2
            // not logged in: jump to login
            if (!SingleManager.getUserInfo().isLogin) {
                LoginActivity.start(this)
                return@setOnClickListener
            }
            // no account opened: jump to trade
            if (!SingleManager.getUserInfo().isOpenedAccount) {
                GotoIntentResolver.canOpen(
                    this,
                    "fentaLor-goto://main_trade"
                )
                return@setOnClickListener
            }
            // not openUsPermission jump to us statement
            if (!openUsPermission) {
                // After the statement screen reports back, user info is refreshed and the panel
                // re-checked; the chart reloads only if the panel is gone.
                UsQuoteStatementActivity.startForResult(this) { _, _, _, _ ->
                    LoginUtils.refreshUserInfoWithLoading(this, true, bindToLifecycle()) { _ ->
                        if (!updatePermissionView()) {
                            getMultiKlineData()
                        }
                    }
                }
                return@setOnClickListener
            }
            // When permission is below the highest, user info is only refreshed and the panel
            // re-checked.
            if (SingleManager.getUserInfo().usIndexQuotePermission <
                SingleManager.getUserInfo().highestUSIndexQuotePermission
            ) {
                LoginUtils.refreshUserInfoWithLoading(this, true, bindToLifecycle()) { _ ->
                    if (!updatePermissionView()) {
                        getMultiKlineData()
                    }
                }
                return@setOnClickListener
            }
            // success jump to trade
            GotoIntentResolver.canOpen(
                this,
                "fentaLor-goto://main_trade"
            )
        }
        searchKeyEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every non-empty edit starts a search; clearing the box empties the hits and
                // shows the empty view.
                if (!TextUtils.isEmpty(s)) {
                    searchClearIcon.visibility = View.VISIBLE
                    doSearch(s.toString())
                } else {
                    searchClearIcon.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                    searchResults.clear()
                    mSearchAdapter.setDataList(searchResults)
                    mSearchAdapter.notifyDataSetChanged()
                }
            }
        })
        // The chart and the landscape icon both open the full view with a copy of the selected
        // stocks in their current order.
        multiKlineView.setOnClickListener {
            MultiKlineActivity.start(this, ArrayList(selectedStocks.map { it.stock }))
        }
        toLandIcon.setOnClickListener {
            MultiKlineActivity.start(this, ArrayList(selectedStocks.map { it.stock }))
        }
        initSearchList()
        initSelectedList()
    }

    /**
     * Tapping a hit toggles it: a flagged item is removed, and an unflagged one is added unless
     * three are already chosen. For example, with A, B and C selected, tapping D shows the max
     * toast and changes nothing, while tapping B removes it and the chart reloads with A and C.
     */
    private fun initSearchList() {
        mSearchAdapter = KSearchAdapter(this)
        searchResultList.adapter = mSearchAdapter
        mSearchAdapter.setOnItemClickListener { _, item ->
            if (item.flagged) {
                selectedStocks.remove(item)
                item.flagged = false
            } else {
                if (selectedStocks.size >= 3) {
                    //到达最大
                    DialogHelper.showErrorToastById(R.string.charts_stock_select_max)
                    return@setOnItemClickListener
                }
                selectedStocks.add(item)
                item.flagged = true
            }
            mSearchAdapter.notifyDataSetChanged()
            mSelectedAdapter.setDataList(selectedStocks)
            mSelectedAdapter.notifyDataSetChanged()
            selectedTitleGroup.visibility = if (selectedStocks.isEmpty()) View.GONE else View.VISIBLE
            stateLayout.visibility = if (selectedStocks.isEmpty()) View.GONE else View.VISIBLE
            if (!updatePermissionView()) {
                getMultiKlineData()
            }
        }
    }

    /**
     * The chart reloads only when the panel was visible before and updatePermissionView now hides
     * it; if the panel was already hidden, the existing chart is kept.
     */
    override fun onResume() {
        super.onResume()
        val wasShown = noPermissionLayout.visibility == View.VISIBLE
        if (!updatePermissionView() && wasShown) {
            getMultiKlineData()
        }
    }

    /**
     * Both requests are disposed before the base teardown so neither delivers results to this
     * screen afterwards.
     */
    override fun onDestroy() {
        klineDisposable?.dispose()
        searchDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Runs a stock search for the given text and passes the hits to updateSearchResults on the
     * main thread.
     */
    private fun doSearch(searchText: String) {
        // Text that no longer matches the search box is dropped before any request is made.
        if (!TextUtils.equals(searchText, searchKeyEdit.text.toString())) {
            return
        }

        // Each response's keyword is compared with this stored one. For example, after typing AB
        // and then ABC the stored keyword is ABC, so a response for AB goes to
        // updateSearchResults(null).
        mSearchAdapter.setSearchKeyword(searchText)

        // cancel a search still running and delay the new one
        var delay = 0L
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable?.dispose()
            // The 200 ms delay applies only when an earlier search was still active, so rapid
            // typing waits a little before the new request runs.
            delay = 200
        }

        // Market names and type codes from the feature strategy limit which stocks the search can
        // return.
        val featureStrategy = SingleManager.getFeatureStrategy()
        val types = featureStrategy.codes
        val typeFilters = types.toIntArray()

        val marketTypeFilters = featureStrategy.names
        val stream = QuoteManager.buildStocksStream(
            searchText, 0, 50,
            marketTypeFilters.toTypedArray(),
            null,
            null,
            null,
            null,
            0,
            null,
            null,
            typeFilters,
        )
        // setExcludeNotSHSC(1) is applied only when OPTIONAL_ZHT is supported and OPTIONAL_CN is
        // not.
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_ZHT) &&
            !SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CN)
        ) {
            stream.setExcludeNotSHSC(1)
        }
        val itemTextAction = QuoteModelHelper.getQuoteManager()
            .requestStream(stream)
            .delay(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        itemTextAction.subscribe(object : SuccessObserver<StocksStream>() {
            // The subscription is stored as soon as the search starts, so the next doSearch sees
            // it is still running.
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                searchDisposable = d
            }

            override fun onSuccess(stream: StocksStream) {
                super.onSuccess(stream)

                if (stream.isSuccessed) {
                    if (stream.keyword == mSearchAdapter.getSearchKeyword() && stream.stocks != null) {
                        val stocks = mutableListOf<CompareStock>()
                        for (stock in stream.stocks) {
                            val investStock = CompareStock(stock).apply {
                                // Hits are new objects; those whose id is already in
                                // selectedStocks start flagged so their rows show as chosen.
                                flagged = selectedStocks.find { it.stock.id == stock.id } != null
                            }
                            stocks.add(investStock)
                        }
                        updateSearchResults(stocks)
                    } else {
                        updateSearchResults(null)
                    }
                    return
                }

                updateSearchResults(null)
                // A failed stream clears the hits; a toast follows only when an error is present
                // and its code is not 806000.
                if (stream.error != null && stream.error.errorCode != 806000) {
                    DialogHelper.showErrorToastById(R.string.network_error_try_again)
                }
            }

            // Transport errors leave the current hits in place and only show a toast.
            override fun onError(e: Throwable) {
                super.onError(e)
                DialogHelper.showErrorToastById(R.string.network_error_try_again)
            }
        })
    }

    /**
     * Replaces the hits with the given list, or with nothing when it is null, and shows the empty
     * view when the adapter then has no items.
     */
    private fun updateSearchResults(result: List<CompareStock>?) {
        searchResults.clear()
        if (result != null) {
            searchResults.addAll(result)
        }
        mSearchAdapter.setDataList(searchResults)
        if (mSearchAdapter.itemCount == 0) {
            showEmptyView()
        } else {
            hideEmptyView()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_k_compare_search
    }

    override fun isHideKeyboardOnOutEdit(): Boolean {
        return true
    }
}

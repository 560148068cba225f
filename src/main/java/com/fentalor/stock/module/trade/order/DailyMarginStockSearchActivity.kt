/*
 * Lets the user search stocks within one market and pick one from the results. initBaseData reads
 * the starting market from the intent. initBaseView then builds one or two market tabs from the
 * user's intraday-account flags, which may override that market. Each non-empty edit of the search
 * field calls search. search disposes any request still running, asks the quote manager for stocks
 * filtered to the current market, and hands the matching list to showResults, which switches
 * between the list and the empty view. Tapping a result posts a StockSelectEvent on the app bus
 * and closes the screen.
 */
package com.fentalor.stock.module.trade.order

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.event.StockSelectEvent
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityDailyMarginStockSearchBinding
import com.fentalor.stock.module.information.adapter.FragmentAdapter
import com.fentalor.stock.module.quote.market.DailyMarginStockFragment
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.SimpleTextWatcher
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.SuccessObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.StocksStream
import com.yx.basic.model.http.engine.base.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class DailyMarginStockSearchActivity : BaseBindActivity<ActivityDailyMarginStockSearchBinding>() {

    /**
     * Holds the latest request's Disposable, set in onSubscribe. search disposes it to supersede a
     * running query, and onDestroy disposes it to stop delivery.
     */
    private var subscription: Disposable? = null
    private lateinit var mAdapter: DailyMarginSearchAdapter
    private val searchKeyEt: EditText by lazy { findViewById(R.id.search_key_et) }
    private val searchClearIv: ImageView by lazy { findViewById(R.id.search_clear_iv) }
    private val searchCancelTv: TextView by lazy { findViewById(R.id.search_cancel_tv) }
    private val searchContentLayout: LinearLayout by lazy { findViewById(R.id.search_content_layout) }
    private val searchRecyclerView: RecyclerView by lazy { findViewById(R.id.search_recycler_view) }
    private val searchEmpty: View by lazy { findViewById(R.id.search_empty) }

    /**
     * Holds "hk" or "us". It is written by initBaseData, by initBaseView and on every tab change,
     * and read by search as the market filter.
     */
    private lateinit var mMarket: String
    /**
     * Backing list handed to the adapter. The item click handler indexes into it by position, so
     * it must always mirror what the adapter shows.
     */
    private val stocks = ArrayList<Stock>()

    private fun search(key: String?) {
        // Drops calls whose key no longer equals the field text. For example, a tab change that
        // passes the text while it is being edited cannot run a query for a stale key.
        if (!TextUtils.equals(key, searchKeyEt.text.toString())) return
        mAdapter.keyword = key
        var delayMilliSec = 0L
        // Cancel a request still in flight and delay the new one a little
        subscription?.let {
            // The 200 ms delay applies only when a previous request was still live. A first query,
            // or one after a completed request, runs without delay.
            if (!it.isDisposed) {
                it.dispose()
                delayMilliSec = 200
            }
        }
        val quoteManager = QuoteModelHelper.getQuoteManager()
        // The filter holds only the current tab's market, so results never mix hk and us stocks.
        val marketFilter = arrayOf(mMarket)
        val request = QuoteManager.buildStocksStream(
            key, 0, 50, marketFilter, null, intArrayOf(
                1
            ), 2
        )
        quoteManager.requestStream(request)
            .delay(delayMilliSec, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : SuccessObserver<StocksStream>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    DialogHelper.showSuccessToast(R.string.network_error_try_again)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Storing the Disposable here lets the next search or onDestroy cancel this
                    // exact request, including during its delay.
                    subscription = d
                }

                override fun onSuccess(stocksStream: StocksStream) {
                    super.onSuccess(stocksStream)
                    if (stocksStream.isSuccessed) {
                        val keyword = stocksStream.keyword
                        // Results are shown only when the response keyword equals the adapter's
                        // current keyword. Any other response, or a null stock list, clears the
                        // list.
                        if (keyword == mAdapter.keyword && stocksStream.stocks != null) {
                            val stockList = ArrayList<Stock>()
                            for (stock in stocksStream.stocks) {
                                stockList.add(stock)
                            }
                            showResults(stockList)
                        } else {
                            showResults(null)
                        }
                    } else {
                        showResults(null)
                        // A failed response always clears the list. The retry toast is skipped
                        // when there is no error object or the error code is 806000.
                        if (stocksStream.error != null && stocksStream.error.errorCode != 806000) {
                            DialogHelper.showSuccessToast(R.string.network_error_try_again)
                        }
                    }

                }
            })
    }

    /**
     * A null argument is treated as an empty list. The visible view follows the adapter's item
     * count: zero items shows searchEmpty, anything else shows the RecyclerView.
     */
    private fun showResults(stocks: List<Stock>?) {
        this.stocks.clear()
        if (stocks != null) {
            this.stocks.addAll(stocks)
        }
        mAdapter.setDataList(this.stocks)
        if (mAdapter.itemCount == 0) {
            showEmptyView()
        } else {
            showRecyclerView()
        }
    }

    private fun showEmptyView() {
        searchEmpty.visibility = View.VISIBLE
        searchRecyclerView.visibility = View.GONE
    }

    private fun showRecyclerView() {
        searchEmpty.visibility = View.GONE
        searchRecyclerView.visibility = View.VISIBLE
    }

    override fun initBaseData() {
        super.initBaseData()
        // Falls back to "hk" when the intent carries no market extra. initBaseView may still
        // replace this value.
        mMarket = intent.getStringExtra(KEY_MARKET) ?: "hk"
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initBaseView() {
        super.initBaseView()

        val fragments: List<BaseFragment>
        val fragmentTitles: Array<String>
        // Both intraday flags give two tabs (hk, us). Only hk gives a single hk tab. Every other
        // case, including neither flag, gives a single us tab and forces mMarket to match.
        if (SingleManager.getUserInfo().isIntradayAccount("hk") && SingleManager.getUserInfo().isIntradayAccount(
                "us"
            )
        ) {
            fragments = listOf(
                DailyMarginStockFragment.newInstance("hk"),
                DailyMarginStockFragment.newInstance("us")
            )
            fragmentTitles = arrayOf(ResUtils.getString(R.string.hk_stock), ResUtils.getString(R.string.us_stock))
        } else if (SingleManager.getUserInfo().isIntradayAccount("hk")) {
            fragments = listOf(
                DailyMarginStockFragment.newInstance("hk")
            )
            fragmentTitles = arrayOf(ResUtils.getString(R.string.hk_stock))
            mMarket = "hk"
        } else {
            fragments = listOf(
                DailyMarginStockFragment.newInstance("us")
            )
            fragmentTitles = arrayOf(ResUtils.getString(R.string.us_stock))
            mMarket = "us"
        }
        mViewBinding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments)
        mViewBinding.slidingLayout.setViewPager(mViewBinding.viewPager, fragmentTitles)
        // Picks the initial tab. For example, with both tabs and an intent market of "us", the
        // result is tab 1, and a single-tab layout always gives 0.
        mViewBinding.slidingLayout.currentTab = if (mMarket == "hk" || fragments.size == 1) 0 else 1
        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Maps the page index back to a market, hides stale results, and reruns the
                // current text against the new market.
                mMarket = if (position == 0) "hk" else "us"
                searchRecyclerView.visibility = View.GONE
                search(searchKeyEt.text.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Setting empty text fires the text watcher's empty branch, which hides the result area
        // and clears the list.
        searchClearIv.setOnClickListener { searchKeyEt.setText("") }

        // Besides clearing the text, drops focus and hides the keyboard. The focus listener below
        // then hides this cancel button.
        searchCancelTv.setOnClickListener {
            searchKeyEt.setText("")
            searchKeyEt.clearFocus()
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                searchKeyEt.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        searchKeyEt.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                searchCancelTv.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }

        searchKeyEt.addTextChangedListener(object  : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every non-empty change starts a search. Rapid typing is absorbed by the key
                // check and the disposal of the previous request in search.
                if (!TextUtils.isEmpty(s)) {
                    searchClearIv.visibility = View.VISIBLE
                    searchContentLayout.visibility = View.VISIBLE
                    search(s.toString())
                } else {
                    searchClearIv.visibility = View.GONE
                    searchContentLayout.visibility = View.GONE
                    // Clearing empties the shared list in place so the adapter and the click
                    // handler stay in step.
                    stocks.clear()
                    mAdapter.setDataList(stocks)
                    mAdapter.notifyDataSetChanged()
                }
            }
        })


        searchRecyclerView.layoutManager = LinearLayoutManager(this)
        // mAdapter is lateinit and search dereferences it. It must be assigned before any text
        // change or page change can reach search.
        mAdapter = DailyMarginSearchAdapter(this)
        searchRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { position, _ ->
            if (position in stocks.indices) {
                val s = stocks[position]
                // The selected stock goes out on the app-wide RxBus, and the screen finishes right
                // after posting.
                SingleManager.getRxBus().post(StockSelectEvent(s))
                finish()
            }
        }


    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a pending or delayed response from updating views
        // of a destroyed activity.
        subscription?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra key read by initBaseData. A missing value means the "hk" default applies.
         */
        private const val KEY_MARKET = "key_market"

    }
}

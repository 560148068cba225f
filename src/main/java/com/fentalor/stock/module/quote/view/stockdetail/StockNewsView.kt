/*
 * Shows a rotating strip of stock news titles and updates it as an Observer of
 * StockMarqueeNewsResponse. Each onChanged call passes the response list to a marquee factory,
 * which inflates one title row per item. Flipping runs only when there are at least two items.
 * Tapping an item opens the news detail page when the context is an Activity. Tapping the close
 * icon hides the view and stores the close time in settings.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockEventBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.web.InfoDetailActivity
import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse
import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse.ListBean

class StockNewsView(context: Context, attr: AttributeSet) :
        ConstraintLayout(context, attr), Observer<StockMarqueeNewsResponse> {

    /**
     * Lazy, but init reads it straight away, so the layout is inflated while the view is being
     * constructed.
     */
    private val binding : ViewStockEventBinding by lazy {
        ViewStockEventBinding.inflate(LayoutInflater.from(context), this)
    }

    var viewModel: StockDetailViewModel? = null

    /**
     * Assigned in initMarquee during init. showNews calls setData on it, so it must be set before
     * any data arrives.
     */
    private lateinit var marqueeFactory: MarqueeFactory<View, ListBean>

    init {
        binding.stockEventIc.setImageResource(R.drawable.ic_stock_news)
        initMarquee()
        binding.eventCloseIv.setOnClickListener { onCloseClicked(this, it) }
    }

    private fun initMarquee() {
        // Items switch every 5000 ms while flipping is running.
        binding.marqueeStockEvent.setFlipInterval(5000)

        marqueeFactory = object : MarqueeFactory<View, ListBean>(context) {

            override fun generateMarqueeItemView(bean: ListBean?): View {
                val mView = LayoutInflater.from(context).inflate(
                        R.layout.marquee_stock_event,
                        binding.marqueeStockEvent,
                        false
                )
                // A null bean leaves the row with the title text its layout defines.
                bean?.let {
                    mView.findViewById<TextView>(R.id.stock_event_name).text = it.title
                }
                return mView
            }

        }
        // The cast gives the factory and the click listener the View and ListBean types.
        val marqueeView = binding.marqueeStockEvent as MarqueeView<View, ListBean>
        marqueeView.setMarqueeFactory(marqueeFactory)
        marqueeView.setOnItemClickListener { _, bean, _ -> onItemClick(this, bean!!) }

    }

    private fun showNews(response: StockMarqueeNewsResponse?) {
        // A null response, null list or empty list returns early, so the items already shown stay
        // in place.
        if (response?.list.isNullOrEmpty()) {
            return
        }
        val list = response?.list
        if (list != null) {
            marqueeFactory.setData(list)
            // Flipping starts with two or more items and is stopped when there is only one.
            if (list.size > 1) {
                binding.marqueeStockEvent.startFlipping()
            } else {
                binding.marqueeStockEvent.stopFlipping()
            }
        }

    }



    private fun openNewsDetail(bean: ListBean) {
        if (context is Activity) {
            // Passes the item's news_id with the source tag info_stock. If the context is not an
            // Activity, the tap does nothing.
            InfoDetailActivity.startInfoDetailWithSource(context, "", 1, bean.news_id, null, "info_stock")
        }
    }

    override fun onChanged(response: StockMarqueeNewsResponse?) {
        showNews(response)
    }

    companion object {

        private fun onCloseClicked(newsView: StockNewsView, v: View) {
            // Hides the whole view and stores the current time in milliseconds under
            // key_news_close.
            newsView.visibility = GONE
            SettingsCache.getSettings().putLong("key_news_close", System.currentTimeMillis())
        }

        private fun onItemClick(newsView: StockNewsView, bean: ListBean) {
            newsView.openNewsDetail(bean)
        }

    }


}

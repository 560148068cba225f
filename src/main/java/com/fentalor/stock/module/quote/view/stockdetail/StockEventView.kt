/*
 * Shows a stock's event tips in a rotating marquee with a close button, fed by an EventTipResponse
 * that this view observes. Each update reloads the marquee. The page listener keeps
 * currentPosition on the visible tip. Closing removes that tip from the response held in the view
 * model's LiveData and writes the same object back, so every observer gets the shorter list.
 * Tapping a tip opens its detail page in a web view.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockEventBinding
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.yx.basic.common.UrlUtils
import com.yx.basic.model.http.api.event.request.EventCLoseRequest
import com.yx.basic.model.http.api.event.response.EventTipResponse
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import com.gongwen.marqueen.MarqueeView.OnPageChangedListener

/**
 * 股票事件
 */
class StockEventView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr), Observer<EventTipResponse> {
    /**
     * Declared before the init block, so the layout and its marquee already exist when
     * setupMarquee runs.
     */
    private val binding = ViewStockEventBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var marqueeFactory: MarqueeFactory<View, EventTipResponse.ListBean>
    /**
     * Index of the tip on screen, set by onPageChanged; the close button removes the tip at this
     * index.
     */
    private var currentPosition = 0

    init {
        setupMarquee()
        binding.eventCloseIv.setOnClickListener { onCloseClicked(it) }
    }

    var viewModel: StockDetailViewModel? = null

    private fun onCloseClicked(view: View) {
        viewModel?.run {
            // Works on the object the LiveData holds, and getOrNull turns an index past the end of
            // the list into a no-op.
            eventTipLiveData?.value?.run response@{
                val bean = noteList?.getOrNull(currentPosition)
                bean?.run {
                    viewModel?.closeEventTip(EventCLoseRequest(viewModel?.stock?.id, eventId))
                    noteList.removeAt(currentPosition)
                    // Assigning the same, now shorter response notifies observers, including this
                    // view, which reloads the marquee: of three tips, closing the second leaves
                    // two, and flipping goes on.
                    viewModel?.eventTipLiveData?.value = this@response//保存结果
                    // updateEvents skips an empty list, so the view is hidden here instead.
                    if (noteList.isEmpty()) {
                        this@StockEventView.visibility = GONE
                    }
                }
            }
        }
    }

    private fun setupMarquee() {
        (binding.marqueeStockEvent as MarqueeView<View, EventTipResponse.ListBean>).run {
            // Each tip stays 5000 ms before the next page.
            setFlipInterval(5000)
            marqueeFactory = object : MarqueeFactory<View, EventTipResponse.ListBean>(this@StockEventView.context) {
                override fun generateMarqueeItemView(data: EventTipResponse.ListBean?): View {
                    return LayoutInflater.from(this@StockEventView.context)
                        .inflate(
                            R.layout.marquee_stock_event,
                            binding.marqueeStockEvent,
                            false
                        ).apply {
                            // The event id is kept as the item view's tag; a null tip gives an
                            // empty item.
                            data?.run {
                                val tvName = findViewById<TextView>(R.id.stock_event_name)
                                tvName.text = eventContent
                                tag = eventId
                            }
                        }
                }

            }
            setMarqueeFactory(marqueeFactory)
            setOnPageChangedListener(object :
                OnPageChangedListener<View, EventTipResponse.ListBean> {
                override fun onPageChangeStart(
                    t: View?,
                    data: EventTipResponse.ListBean?,
                    position: Int
                ) {

                }

                override fun onPageChanged(t: View?, data: EventTipResponse.ListBean?, position: Int) {
                    currentPosition = position
                }

            })
            setOnItemClickListener { view, data, pos ->
                openEventDetail(data!!)
            }
        }
    }

    private fun openEventDetail(data: EventTipResponse.ListBean) {
        if (context is Activity) {
            // Stock id 00700 with event id 12 gives
            // /hqzx/news/event-reminder.html?stock=00700&eventId=12, which goes through
            // UrlUtils.buildMainUrl and opens with an empty title.
            val code = String.format(
                "/hqzx/news/event-reminder.html?stock=%s&eventId=%s",
                viewModel?.stock?.id,
                data.eventId
            )
            CommonWebViewActivity.startWithTitleAndUrl(
                context,
                "",
                UrlUtils.buildMainUrl(code)
            )
        }

    }

    /**
     * A null response or an empty list leaves the marquee as it was; a single tip stays still, and
     * two or more flip.
     */
    private fun updateEvents(response: EventTipResponse?) {
        response?.run {
            if (noteList.isNullOrEmpty()) {
                return
            }
            marqueeFactory.setData(noteList)
            if (noteList.size > 1) {
                binding.marqueeStockEvent.startFlipping()
            } else {
                binding.marqueeStockEvent.stopFlipping()
            }
        }
    }

    override fun onChanged(it: EventTipResponse?) {
        updateEvents(it)
    }
}

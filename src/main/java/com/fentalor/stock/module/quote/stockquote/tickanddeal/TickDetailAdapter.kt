/*
 * Binds each TickData in tickList to a row showing time, trade type, price, volume, a direction
 * icon and, for US stocks with the needed permissions, the exchange. It shares the activity's
 * TickDealViewModel to read the stock, the price precision and the reference prices. The price is
 * colored by comparing it with a baseline that is either the previous close or the current price,
 * depending on market and time of day. tickList and marketStatus are plain properties, so setting
 * them triggers no redraw by itself.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemTickDetailBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.TickData
import util.DateUtils
import app.util2.AppUtils2
import app.quote.calc.QuoteTextFormatter
import app.quote.format.QuoteTextUtil
import app.quote.deal.getMarketTypeCode

class TickDetailAdapter(private val context: Context) : RecyclerView.Adapter<TickVH>() {

    private val flatColor = ResUtils.getColor(R.color.flat)
    private val riseColor = StockUtils.getRiseColor()
    private val fallColor = StockUtils.getFallColor()
    /**
     * A value of 2 swaps the colors of the buy and sell icons in getIconOfDirection; it is read
     * only once, when the adapter is created.
     */
    private var lineColor = SingleManager.getUserInfo().lineColorHk
    var tickList: List<TickData> = emptyList()
    /**
     * Both values are lazy, so each is read from the view model on first use and then kept for the
     * adapter's lifetime.
     */
    private val pClose by lazy { viewModel.prevClose }
    private val tradePrice by lazy { viewModel.nowPrice }
    private val bidIcon: Drawable? =
        ResUtils.getDrawable(context, R.drawable.ic_tick_proportion)
    private val buyRed: Drawable? =
        ResUtils.getDrawable(context, R.drawable.ic_tick_buy_red)
    private val buyGreen: Drawable? =
        ResUtils.getDrawable(context, R.drawable.ic_tick_buy_green)
    private val sellGreen: Drawable? =
        ResUtils.getDrawable(context, R.drawable.ic_tick_sell_green)
    private val sellRed: Drawable? =
        ResUtils.getDrawable(context, R.drawable.ic_tick_sell_red)
    var marketStatus: Int? = null

    /**
     * Scoped to the activity, so this is the same view model instance the activity created;
     * context must be a FragmentActivity, or the cast throws.
     */
    private val viewModel =
        ViewModelProvider(context as FragmentActivity).get(TickDealViewModel::class.java)

    companion object {
        //获得当前向量对应的符号
        fun signOf(direction: Int): Double = when (direction) {
            1 -> 1.0
            2 -> -1.0
            else -> 0.0
        }
    }

    //返回方向对应的图标
    private fun getIconOfDirection(direction: Int): Drawable {
        // Direction 1 takes a buy icon, 2 a sell icon and anything else the neutral icon; the !!
        // throws if the chosen drawable failed to load.
        return if (lineColor == 2){
            when (direction) {
                1 -> buyGreen
                2 -> sellRed
                else -> bidIcon
            }!!
        } else {
            when (direction) {
                1 -> buyRed
                2 -> sellGreen
                else -> bidIcon
            }!!
        }
    }

    override fun onBindViewHolder(viewHolder: TickVH, position: Int) {
        AppLogger.logDebug("TickDetail", "onBindViewHolder;position=$position")
        val data: TickData = tickList[position]
        val market = viewModel.stock.market
        AppLogger.logDebug("TickDetail", "pClose=${viewModel.prevClose}")
        // The price color comes from the difference to the baseline; for example, 10.5 against a
        // baseline of 10.0 passes 0.5.
        val baseline = getBaseline(data)
        val priceColor = StockUtils.getPriceColor(data.price - baseline)
        val binding = viewHolder.binding
        //时间
        binding.tvDate.text = (DateUtils.formatClockTime(data.time))
        //交易类型text
        binding.tvDealType.text = (getMarketTypeCode(market!!, data.trdType?.toIntOrNull() ?: 0))
        //成交价格
        val priceBase = viewModel.getQuoteInfoLiveData().value?.price_base ?: 3
        // The precision computed just above falls back to 3 decimal places when no quote info has
        // arrived yet.
        binding.tvPrice.text = (AppUtils2.formatFixed(priceBase, data.price))
        binding.tvPrice.setTextColor(priceColor)
        //成交量
        binding.tvVolume.text = (if (data.volume==0L) "--"  else {QuoteTextFormatter.formatAmount(data.volume.toDouble())} )
        // The icon and the volume color follow the tick's own direction, independent of the price
        // color.
        binding.ivDirection.setImageDrawable(getIconOfDirection(data.direct))
        //tick明细的数字颜色由真实的方向决定
        when (data.direct) {
            0 -> binding.tvVolume.setTextColor(flatColor)
            1 -> binding.tvVolume.setTextColor(riseColor)
            2 -> binding.tvVolume.setTextColor(fallColor)
        }

        // A missing or non-numeric exchange code is formatted as 0.
        binding.tvExchange.text = (QuoteTextFormatter.formatStatusCode(data.exchange?.toIntOrNull() ?: 0))
        // The exchange column shows only for US stocks, and only when both user permission checks
        // here pass.
        binding.tvExchange.visibility = if (viewModel.stock.isUSStock  && SingleManager.getUserInfo().hasUsNationPermission()&&
            SingleManager.getUserInfo().isAllUSQuoteAccess()
        ) View.VISIBLE
        else View.GONE
    }

    /**
     * 1.美股以开盘时间划分baseline
     * 2.港股以pClose为baseline
     */
    private fun getBaseline(data: TickData) = data.time.let { utc ->
        val london = utc / 100000 % 10000
        // london drops the last five decimal digits of the time and keeps the next four, so a time
        // ending in 093015000 yields 930. For US stocks, 930 to 1600 uses the previous close. 400
        // to 929 uses the current price only when isUSStockInStatus1to7 holds for marketStatus,
        // and otherwise the previous close. Any other value uses the current price. Other markets
        // always use the previous close.
        if (Stock.isUSStock(viewModel.stock.market)) {
            when (london) {
                in 930L..1600L -> pClose
                in 400L until 930L -> if (QuoteTextUtil.isUSStockInStatus1to7(
                    viewModel.stock.market,
                    marketStatus
                )) tradePrice else pClose
                else ->tradePrice
            }
        } else pClose
    }

    override fun getItemCount(): Int =
        tickList.size

    /**
     * The row is inflated against its parent for layout params but not attached, since
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TickVH {
        AppLogger.logDebug("TickDetail", "onCreateViewHolder;viewType=$viewType")
        return TickVH(ItemTickDetailBinding.inflate( LayoutInflater.from(context),parent,false))
    }
}

/*
 * Shows a full-screen popup listing crypto pairs from a rank stream, optionally led by an "all
 * products" row, and reports the tapped choice over the app Rx bus. showPopup records the current
 * stock, fills the header and pads the content down to the anchor, then shows the window. The
 * overridden show methods start loadRankData, whose subscription dismiss disposes. The load and
 * the click handlers set selectedPosition, and the bind methods read it to highlight a row. Any
 * tap on a row or on the background ends in dismiss.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.WindowCryptosSearchBinding
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.utils.setPaddingTop
import com.fentalor.stock.utils.setVisible
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.secu.info.CryptosInfo
import app.event.StockSelectEvent
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.fentalor.stock.views.recycler.SlimViewHolder
import io.reactivex.rxjava3.disposables.Disposable

class CryptoSearchPopup(val context: Context) : PopupWindow() {
    /**
     * Lazy, so the adapter initializer below can already reach popRv through it.
     */
    private val binding by lazy { WindowCryptosSearchBinding.inflate(LayoutInflater.from(context)) }
    private val items = mutableListOf<Any>()
    /**
     * Both item types share one row layout; bindAllItem sets the icon and left text itself and
     * hides the middle and right text views.
     */
    private val adapter = SlimAdapter.create()
        .register(R.layout.item_window_cryptos_search, CryptosSearchItem::class.java) { data, injector -> bindCryptoItem(data, injector) }
        .register(R.layout.item_window_cryptos_search, AllCryptosItem::class.java) { data, injector -> bindAllItem(data, injector) }
        .attachTo(binding.popRv)
        .updateData(items)


    private var rankDisposable: Disposable? = null
    private var selectedStock: Stock? = null
    /**
     * -1 highlights no row until a load or a click sets a position.
     */
    private var selectedPosition = -1
    /**
     * Read only by loadRankData; showPopup's includeAll argument changes the header, not this
     * flag.
     */
    var includeAllItem = false

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // The content fills the window, so taps that no row handles reach the root and close the
        // popup.
        contentView.setOnClickListener { onBackgroundClick(it) }
        isOutsideTouchable = true
        binding.popRv.layoutManager = LinearLayoutManager(context)
        binding.popRv.adapter = adapter
        // 允许弹窗超出屏幕边界
        isClippingEnabled = false
    }

    private fun bindCryptoItem(data: CryptosSearchItem, injector: SlimViewHolder<*>) {
        // The highlight is decided at bind time, so changing selectedPosition needs a
        // notifyDataSetChanged to show.
        val isSelected = injector.getAdapterPosition() == selectedPosition
        injector.text(R.id.tv_left, data.leftCoin)
        injector.text(R.id.tv_right, data.rightCoin)
        injector.selected(R.id.layout_item, isSelected)
        injector.visibility(R.id.iv_checked, if (isSelected) View.VISIBLE else View.INVISIBLE)

        ImageLoadUtil.loadWithResourcePlaceholder(
            context,
            data.iconUrl,
            injector.findViewById(R.id.iv_icon) as ImageView,
            R.drawable.ic_placeholder_crypto
        )

        injector.clicked(R.id.layout_item) { v -> onCryptoItemClick(injector, data, v) }
    }

    private fun bindAllItem(data: AllCryptosItem, injector: SlimViewHolder<*>) {
        val isSelected = injector.getAdapterPosition() == selectedPosition
        injector.selected(R.id.layout_item, isSelected)
        injector.visibility(R.id.iv_checked, if (isSelected) View.VISIBLE else View.INVISIBLE)
        injector.image(R.id.iv_icon, R.drawable.ic_all_cryptos)
        injector.text(R.id.tv_left, ResUtils.getString(R.string.all_products))
        injector.gone(R.id.tv_mid)
        injector.gone(R.id.tv_right)

        injector.clicked(R.id.layout_item) { v -> onAllItemClick(injector, v) }
    }

    private fun onBackgroundClick(v: View) {
        dismiss()
    }

    private fun onAllItemClick(injector: SlimViewHolder<*>, v: View) {
        selectedPosition = injector.getAdapterPosition()
        // A null stock marks the "all products" choice.
        SingleManager.getRxBus().post(StockSelectEvent(null))
        dismiss()
    }

    private fun onCryptoItemClick(
        injector: SlimViewHolder<*>,
        data: CryptosSearchItem,
        v: View
    ) {
        selectedPosition = injector.getAdapterPosition()
        SingleManager.getRxBus().post(StockSelectEvent(data.stock))
        dismiss()
    }

    private fun loadRankData() {
        // Every show opens a new subscription here. Unsuccessful results are filtered out, and
        // errors end the stream with no change to the list.
        rankDisposable = QuoteModelHelper.getQuoteManager()
            .beginWatchStream(QuoteManager.buildCyptosRankStream(0, 1), 0)
            .observeOn(RxSchedulers.mainThread())
            .filter { it.isSuccessed }
            .subscribe({ stream ->
                if (stream.infos != null && stream.infos.isNotEmpty()) {
                    val infos = stream.infos
                    val cryptoItems = infos.map { info ->
                        val cryptosInfo = info.stock.info as? CryptosInfo
                        // A pair without CryptosInfo shows "--" on both sides and an empty icon
                        // url, so the image falls back to the placeholder.
                        CryptosSearchItem(
                            leftCoin = cryptosInfo?.baseAsset ?: "--",
                            rightCoin = cryptosInfo?.quoteAsset ?: "--",
                            iconUrl = cryptosInfo?.iconUrl ?: "",
                            stock = info.stock
                        )
                    }

                    items.clear()
                    // With the extra row at index 0, every crypto row moves down by one.
                    if (includeAllItem) {
                        items.add(AllCryptosItem())
                    }
                    items.addAll(cryptoItems)

                    // 更新选中状态
                    items.forEachIndexed { index, value ->
                        if (selectedStock == null) {
                            // 默认选中第一项
                            selectedPosition = 0
                        } else {
                            if (value is CryptosSearchItem) {
                                val cryptosInfo = selectedStock?.info as? CryptosInfo
                                if (cryptosInfo != null &&
                                    cryptosInfo.baseAsset == value.leftCoin &&
                                    cryptosInfo.quoteAsset == value.rightCoin
                                ) {
                                    selectedPosition = index
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }, { })
    }

    fun showPopup(anchor: View, stock: Stock?, includeAll: Boolean = true) {
        selectedStock = stock
        val cryptosInfo = stock?.info as? CryptosInfo
        cryptosInfo?.let {
            binding.leftTv.text = it.baseAsset
            binding.rightTv.text = it.quoteAsset
        }
        if (includeAll) {
            // True only for a non-null, empty code; a null stock or null code gives false.
            binding.popLayoutTop.setGone(stock?.code?.isEmpty() == true)
        } else {
            binding.popLayoutTop.setVisible(true)
        }
        // 获取锚点View的坐标
        val location = IntArray(2)
        // Window coordinates are used because the popup fills the window from its top-left corner.
        anchor.getLocationInWindow(location)
        val y = location[1]
        // 设置rootPop的顶部偏移为锚点的y坐标
        binding.containerLayout.setPaddingTop(y)

        // Shown at 0,0 over the whole window; the padding above places the list under the anchor.
        showAtLocation(anchor, Gravity.START, 0, 0)
        // Re-highlights the rows still held from the last load while the new data is fetched.
        adapter.notifyDataSetChanged()
    }

    override fun dismiss() {
        super.dismiss()
        // Stops the rank stream so updates no longer touch a closed popup.
        rankDisposable?.dispose()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        loadRankData()
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        loadRankData()
    }

    /**
     * stock is the value posted when this row is tapped.
     */
    private data class CryptosSearchItem(
        val leftCoin: String,
        val rightCoin: String,
        val iconUrl: String,
        val stock: Stock
    )

    /**
     * A marker type with no data, used only to pick the all-products binder.
     */
    private class AllCryptosItem

}

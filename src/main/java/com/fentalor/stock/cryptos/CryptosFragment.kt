/*
 * Shows a ranked list of crypto quotes that a watched stream keeps refreshing, sorted by the
 * column and direction picked in a sortable title row. Pull-to-refresh, the state view's reload, a
 * sort change and the fragment becoming visible all call loadRankData with the current sort
 * fields. loadRankData cancels the previous subscription before it starts a new one. Each
 * non-empty successful batch replaces both mCryPtosDatas and the adapter's list, and showState
 * then picks the content, error, timeout or empty view and ends any refresh in progress. A skin
 * change rebuilds the list divider so it takes the new color.
 */
package com.fentalor.stock.cryptos

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentCryptosBinding
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.secu.info.CryptosInfo
import com.yx.quote.domainmodel.stream.CryptosRankStream
import model.secutype.SkinChangeEvent
import app.setting.GlobalSettingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.ui.util.DialogHelper
import app.util2.AppUtils2
import util.NetworkUtils
import io.reactivex.rxjava3.disposables.Disposable

class CryptosFragment : BaseBindFragment<FragmentCryptosBinding>(), LandTitleContainer.StateChangeListener {
    /**
     * Holds the one live rank subscription, so that each new load can cancel the old one.
     */
    private var mDispose: Disposable? = null
    /**
     * Sort key passed to the stream builder. It is 0 until onStateChanged first sets it to 1, 2 or
     * 3.
     */
    private var mSortType = 0
    /**
     * Stays 1 unless the title row reports state 2, which maps it to 0.
     */
    private var mSortDirection = 1
    /**
     * Column index last reported by the title row; initBaseView uses it to restore the header's
     * sort mark.
     */
    private var mSortIndex = 1

    /**
     * The adapter is bound to this list through updateData, and the list is cleared and refilled
     * in place, so rows change only after notifyDataSetChanged.
     */
    private val data = ArrayList<Any>()
    /**
     * Built on first access in initBaseView. Each QuoteInfo row shows the base asset, "/" plus the
     * quote asset, the price and the rate of change, and both prices are colored by the sign of
     * change; "--" or "0.0" stand in when the crypto info or quote data is missing.
     */
    private val mAdapter by lazy<SlimAdapter> {
        SlimAdapter.create()
            .register(
                R.layout.item_cryptos,
                QuoteInfo::class.java
            ) { info: QuoteInfo, injector ->
                injector.text(R.id.tv_name, (info.getStock().getInfo() as? CryptosInfo)?.baseAsset ?: "--")
                    .text(R.id.code_tv, "/" + ((info.getStock().getInfo() as? CryptosInfo)?.quoteAsset ?: "--"))
                    .text(R.id.tv_price, info.getCryptos_quote_data()?.now ?: "--")
                    .text(R.id.tv_roc, QuoteUtil.getRocTextWithSign(info))
                    .textColor(
                        R.id.tv_price,
                        QuoteUtil.getQuoteTextColor(AppUtils2.parseDoubleOrZero(info.getCryptos_quote_data()?.change ?: "0.0"))
                    )
                    .textColor(
                        R.id.tv_roc,
                        QuoteUtil.getQuoteTextColor(AppUtils2.parseDoubleOrZero(info.getCryptos_quote_data()?.change ?: "0.0"))
                    )
                // Opens the detail screen with the ids of the whole current rank in order and the
                // tapped row's position in them; indexOf gives -1 if that id has left the list.
                injector.getItemView().setOnSafeClick {
                    val list = mCryPtosDatas.map { it.getStock().getId() }
                    CryptoDetailActivity.startActivity(mActivity, ArrayList(list), list.indexOf(info.getStock().getId()))
                }

                // iconUrl is null when the stock info is not a CryptosInfo, and the placeholder
                // drawable is set for the icon.
                ImageLoadUtil.loadWithResourcePlaceholder(
                    mActivity,
                    (info.getStock().getInfo() as? CryptosInfo)?.iconUrl,
                    injector.findViewById<View>(R.id.iv_icon) as ImageView,
                    R.drawable.ic_placeholder_crypto
                )
            }
            .updateData(data)
    }

    /**
     * Last non-empty successful rank; showState checks whether it is empty, and the row click
     * handler reads it to build the detail list.
     */
    private val mCryPtosDatas: ArrayList<QuoteInfo> = ArrayList()


    override fun initBaseView(parent: View) {
        super.initBaseView(parent)
        mViewBinding.refreshLayout.setOnRefreshListener { loadRankData(mSortType, mSortDirection) }
        mViewBinding.stateView.setOnReloadListener {
            // Loading is shown first, so the error view does not stay on screen while the reload
            // runs.
            mViewBinding.stateView.showLoading()
            loadRankData(mSortType, mSortDirection)
        }
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mActivity)
            // This is the only decoration added, so it sits at index 0, which the skin handler
            // relies on when it removes it.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(mActivity)
                    .color(ResUtils.getColor(R.color.dividerColor))
                    .margin(DensityUtils.dp2px(8f))
                    .size(DensityUtils.dp2px(1f))
                    .build()
            )
            adapter = mAdapter
        }

        mViewBinding.titleContainer.apply {
            setDoubleStatus(true)
            initTags()
            changeListener = this@CryptosFragment
            // Sets the header to the starting sort (index 1, direction 1), so it matches the
            // fields used for the first load.
            updateSortState(mSortIndex, mSortDirection)
        }

        SingleManager.getRxBus().toAutoLifecycleObservable(this, SkinChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<SkinChangeEvent>() {
                override fun onNext(skinChangeEvent: SkinChangeEvent) {
                    super.onNext(skinChangeEvent)
                    // Removes the divider built above with the old color, then adds one with the
                    // color resolved under the new skin.
                    mViewBinding.recyclerView.removeItemDecorationAt(0)
                    mViewBinding.recyclerView.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(mActivity)
                            .color(ResUtils.getColor(R.color.dividerColor))
                            .margin(DensityUtils.dp2px(8f))
                            .size(DensityUtils.dp2px(1f))
                            .build()
                    )
                    // Rebinds every row so its views are redrawn under the new skin.
                    mAdapter.notifyDataSetChanged()
                }
            })

    }

    /**
     * Always called with mSortType and mSortDirection. The stream reloads at the global rank
     * frequency and is tied to the fragment lifecycle.
     */
    private fun loadRankData(stockType: Int, sortMode: Int) {
        // Disposing first leaves only one stream feeding the lists.
        mDispose?.dispose()
        mDispose = QuoteModelHelper.getQuoteManager()
            .beginWatchStream(QuoteManager.buildCyptosRankStream(stockType, sortMode), GlobalSettingManager.getInstance().rankFreq)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({ o: Any ->
                val dataStream: CryptosRankStream = o as CryptosRankStream
                // A failed batch leaves the last list on screen; showState(true) then shows
                // content if that list has items.
                if (dataStream.isSuccessed) {
                    // An empty success does not clear old data, so the old rows stay as content;
                    // the empty view appears only if nothing was loaded before.
                    if (dataStream.infos == null || dataStream.infos.isEmpty()) {
                        showState(false)
                        return@subscribe
                    }
                    // Both lists are replaced in place, keeping the rows and the click handler's
                    // id list the same.
                    mCryPtosDatas.clear()
                    mCryPtosDatas.addAll(dataStream.infos)
                    data.clear()
                    data.addAll(mCryPtosDatas)
                    mAdapter.notifyDataSetChanged()
                    showState(false)
                } else {
                    showState(true)
                }
            }) {
                // A stream error sets the error state, shows a network toast and logs the message.
                showState(true)
                DialogHelper.showErrorToastById(R.string.network_error)
                AppLogger.logError(
                    TAG,
                    it.localizedMessage
                )
            }
    }

    /**
     * Non-empty data always shows content. With no data, an error while connected shows the error
     * view, an error while offline shows the timeout view, and no error shows the empty view. The
     * refresh is finished in every case.
     */
    private fun showState(isError: Boolean) {
        if (!mCryPtosDatas.isEmpty()) {
            mViewBinding.stateView.showContent()
        } else {
            if (isError && NetworkUtils.isConnected(mActivity)) {
                mViewBinding.stateView.showError()
            } else if (isError) {
                mViewBinding.stateView.showTimeout()
            } else {
                mViewBinding.stateView.showEmpty()
            }
        }
        mViewBinding.refreshLayout.finishRefresh()
    }

    /**
     * Index 2 or 3 gives the same sort type and any other index gives 1; state 2 means direction
     * 0, anything else 1. For example, index 3 with state 2 loads type 3, direction 0.
     */
    override fun onStateChanged(index: Int, state: Int) {
        this.mSortIndex = index
        mSortType = 1
        if (index == 2) mSortType = 2
        if (index == 3) mSortType = 3
        mSortDirection = if (state == 2) 0 else 1
        loadRankData(mSortType, mSortDirection)
    }

    /**
     * Each time the fragment becomes visible it reloads, which replaces the running subscription.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            loadRankData(mSortType, mSortDirection)
        }
    }
}

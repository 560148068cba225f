/*
 * Drives a crypto detail screen by streaming realtime quote data for the current stock, merging
 * notification messages and deriving bottom-bar and page state from the latest quote. fetchData
 * resets the inited flag, cancels running work, marks loading, then starts the quote stream and
 * the notification request. Each stream update publishes quote info and its source and recomputes
 * the bottom bar. Request-source updates also rebuild the page model, and the first one after a
 * fetch picks the K-line strategy, the quote level and the level tip. updateBottomBar and
 * updatePageModel edit a copy and publish only when it differs from the current value.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.bean.MessageStrategy
import com.yx.basic.model.http.api.user.response.MessageResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.disposables.Disposable
import app.model.SourceModel
import app.model.StockPageModel
import app.quote.format.QuoteTextUtil
import app.setting.GlobalSettingManager
import com.yx.basic.model.http.engine.base.RxSchedulers

class CryptosDetailViewModel : BaseDetailViewModel() {
    init {
        // Observers get a strategy before any quote arrives; initKStrategy replaces it later only
        // when a different class is chosen.
        kStrategyLiveData.value = CommonKInfoStrategy()
    }

    private fun initKStrategy(info: QuoteInfo?) {
        val strategy = KInfoStrategyFactory.getStrategy(info?.stock)
        // Classes are compared rather than instances, so a new strategy of the same class causes
        // no extra emission.
        if (strategy.javaClass != kStrategyLiveData.value?.javaClass) {
            kStrategyLiveData.value = strategy
        }
    }

    private fun loadNotification() {
        UserLoader()
            .getNoteMessage("fentaLor-goto://stock_quote")
            .doFinally {
                // doFinally also runs on error or disposal, so the bar is rebuilt even when the
                // request fails, using whatever server list is left.
                refreshNotifications()
            }
            .subscribe(object : NextObserver<BaseResponse<MessageResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Registering the subscription lets dispose(), and so fetchData, cancel an
                    // unfinished request.
                    composeDisposable.add(d)
                }

                override fun onNext(t: BaseResponse<MessageResponse>) {
                    super.onNext(t)
                    // The list is cleared before isSuccess is checked, so an unsuccessful response
                    // removes earlier server messages.
                    notificationList.clear()
                    if (t.isSuccess) {
                        t.data?.messageList?.forEach {
                            val item = NotificationBar.NotificationItem().apply {
                                setMsgId(it.msgId)
                                setTitle(it.title)
                                setContent(it.content)
                                type = 0
                                strategy = it.customContent
                            }
                            notificationList.add(item)
                        }
                    }
                }
            })
    }


    private fun notifyBottomBarChanged() {
        // When quote info exists, every flag is set to false; when it is null, the copied or
        // default values are kept.
        updateBottomBar {
            // 股票详情的所有的逻辑一定得保证有数据的时候才会进行展示。否则统统不展示。
            if (quoteInfoLiveData.value != null) {
                it.showWatch = false
                it.showNotify = false
                it.warrant = false
                it.etfBtn = false
                it.bond = false
                it.month = false
                it.aiOrder = false
                it.showOptionTrade = false
                it.showDealBtn = false
                it.showOptionChain = false
            }
        }
    }

    // 动态显示底部tab
    private fun notifyPageChanged() {
        updatePageModel {
            quoteInfoLiveData.value?.let { info ->
                it.showBottomBar = QuoteTextUtil.isStockPresent(info.stock)
                it.dealGrade = getShowDealGrade(info)
                val tabs = ArrayList<Int>()
                // Tab 801 is the only tab added, so showTab is true whenever quote info exists.
                tabs.add(801)
                it.tabs = tabs

                it.showTab = tabs.isNotEmpty()
            }
        }
    }

    private fun refreshLevelTip() {
        if (CryptoDetailActivity.levelTipsEnable) {
            // Only level 1 shows the tip; any other level removes it. Notifications are rebuilt
            // whenever tips are enabled, even if nothing changed.
            if (level == 1) {
                levelMsg = NotificationBar.NotificationItem().apply {
                    strategy = MessageStrategy().apply {
                        clickClose = 1
                        clickResult = 2
                        content = ResUtils.getString(R.string.stock_bmp_tips)
                    }
                    setContent(ResUtils.getString(R.string.stock_bmp_tips))
                    type = 1
                }
            } else {
                levelMsg = null
            }
            refreshNotifications()
        }
    }

    private fun refreshNotifications() {
        // Order shown: level tip, then permission message, then server messages.
        val list = ArrayList<NotificationBar.NotificationItem>()
        levelMsg?.let { list.add(it) }
        permissionKickMsg?.let { list.add(it) }
        list.addAll(notificationList)
        noticeLiveData.value = list
    }

    private inline fun updateBottomBar(block: (StockBottomBarModel) -> Unit) {
        // Working on a copy keeps the current value untouched; editing it in place would make the
        // comparison below always equal, so nothing would be published.
        val model = bottomBarLiveData.value?.copy() ?: StockBottomBarModel()
        block(model)
        if (model != bottomBarLiveData.value) {
            bottomBarLiveData.value = model
        }
    }

    private inline fun updatePageModel(block: (StockPageModel) -> Unit) {
        // Same copy-then-compare pattern as updateBottomBar.
        val model = pageModelLiveData.value?.copyWithExtTipsCopy() ?: StockPageModel()
        block(model)
        if (model != pageModelLiveData.value) {
            pageModelLiveData.value = model
        }
    }

    fun dispose() {
        composeDisposable.clear()
        quoteInfoDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    // 1.刷新的时候会标示Loading。更新数据的时候不做一个
    fun fetchData() {
        // Resetting inited makes the next request-source update run strategy, level and tip setup
        // again.
        inited = false
        dispose()
        loadingLiveData.value = true

        loadQuoteInfo()

        loadNotification()
    }

    fun loadQuoteInfo() {
        // Stopping the previous stream leaves only one subscription writing quote state.
        quoteInfoDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // The stream uses the stock, subscribe, level and interval fields, which refreshQuoteLevel
        // sets.
        val stream = QuoteManager.buildRealtimeStream(stock, 0, subscribe, level)
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, interval)
            .filter {
                it.isDataSource
            }
            .throttleLast(16L, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Without this, a failed stream would leave the screen in loading state.
                    loadingLiveData.value = false
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    quoteInfoDisposable = d
                }

                override fun onNext(stream: RealtimeStream) {
                    super.onNext(stream)
                    // 得将状态设置为不是加载中。开始数据的更新逻辑。
                    loadingLiveData.value = false
                    // Loading has already ended, so a failed update stops the spinner without
                    // touching quote state.
                    if (!stream.isSuccessed) {
                        return
                    }
                    if (stream.isRequestSource) {
                        quoteInfoLiveData.value = stream.singleInfo
                        // 一定得保证这个是最新的。
                        stock = stream.singleInfo.stock
                    } else {
                        quoteInfoLiveData.value = stream.singleInfo
                    }
                    val info = quoteInfoLiveData.value
                    quoteSourceLiveData.value = SourceModel(info, stream.source)

                    notifyBottomBarChanged()
                    if (stream.isRequestSource) {
                        notifyPageChanged()
                    }
                    // The setup runs only on the first request-source update after a fetch;
                    // push-only updates never run it.
                    if (!inited && stream.isRequestSource) {
                        // 根据数据情况来判断是啥。
                        initKStrategy(info)
                        // The level must be refreshed before refreshLevelTip, which reads it.
                        refreshQuoteLevel()
                        refreshLevelTip()
                        // 然后将数据初始化。
                        inited = true
                    }
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // 最后统一完结
        dispose()
    }

    /**
     * 需要判断当前用户是否有权限
     */
    fun refreshPermissionKickTip() {
        // The previous message is kept so the bar is rebuilt only when the message changes.
        val old = permissionKickMsg
        // 如果当前市场的权限被抢走了，那么就得进行一个处理
        val present = SingleManager.getUserInfo().isPermissionKickOut(stock.market) && !stock.isGrey_flag
        if (present) {
            // 这里判断一下是不是ipo的
            val info = quoteInfoLiveData.value
            // Missing quote info or an IPO period clears the message even when permission was
            // taken away.
            if (info != null && !QuoteTextUtil.isIpoPeriod(info)) {
                permissionKickMsg = NotificationBar.NotificationItem().apply {
                    setContent(ResUtils.getString(R.string.permission_out_tip))
                    type = 3
                    strategy = MessageStrategy().apply {
                        clickClose = 0
                        clickResult = 0
                        maxLine = 2
                    }
                }
            } else {
                permissionKickMsg = null
            }
        } else {
            permissionKickMsg = null
        }
        // 前后不同时再进行刷新
        if (old != permissionKickMsg) {
            refreshNotifications()
        }
    }

    fun refreshQuoteLevel() {
        // Low-ADR stocks get level 0 and grey-flag stocks level 3; all others use the user's
        // permission for the market.
        val level = when {
            stock.isLowAdr -> 0
            // 进入灰度测试板块
            stock.isGrey_flag -> 3
            else -> {
                SingleManager.getUserInfo().getQuotePermission(stock.market)
            }
        }
        // Levels 2 and above subscribe to pushed updates.
        subscribe = level >= 2
        // Level 0 uses the delayed refresh rate, 2 and 3 use the resend rate, and any other level,
        // including 1, gets 0.
        interval = when (level) {
            0 -> {
                GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
            }
            2, 3 -> {
                GlobalSettingManager.getInstance()
                    .quotesResendFreq
            }
            else -> {
                0
            }
        }

        // -1 means unset, so the first value is stored silently; going from -1 to 2 emits nothing,
        // while a later change from 2 to 0 emits 0.
        if (this.level == -1) {
            this.level = level
        } else if (this.level != level) {
            // 级别发生了变化
            this.level = level
            levelLiveData.value = level
        }
    }
}

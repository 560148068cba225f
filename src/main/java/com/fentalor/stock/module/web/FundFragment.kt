/*
 * Shows the fund market web page with an emptied title bar and reloads it whenever a
 * UserManager.UserState event arrives on the RxBus. The title bar is reset when the web view
 * listeners are set up. After a skin change it is reset again on the next visible change, as
 * flagged by needsTitleRefresh.
 */
package com.fentalor.stock.module.web

import com.fentalor.stock.utils.setVisible
import com.yx.basic.common.UserManager
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.NextObserver
import com.trello.rxlifecycle4.android.FragmentEvent
import com.yx.basic.model.http.engine.base.RxSchedulers

class FundFragment : CommonWebViewFragment() {

    override fun initData() {
        super.initData()
        url = UrlUtils.buildMainUrl("/hqzx/market/fund.html")
    }

    override fun isImmersiveStatusBar(): Boolean {
        return true
    }

    private var needsTitleRefresh = false

    override fun onSkinChanged(isChanged: Boolean) {
        super.onSkinChanged(isChanged)
        needsTitleRefresh = true
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible && needsTitleRefresh) {
            needsTitleRefresh = false
            refreshTitleBar()
        }
    }

    override fun setupWebViewListener() {
        super.setupWebViewListener()
        refreshTitleBar()
        // 刷新
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserState::class.java)
            .observeOn(RxSchedulers.mainThread())
            .compose<UserManager.UserState>(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : NextObserver<UserManager.UserState>() {
                // The user agent is rebuilt from the web view's default plus
                // buildUserAgent(activity) before the reload, so the reloaded page receives the
                // newly built string.
                override fun onNext(event: UserManager.UserState) {
                    val userAgent = webView.defaultUserAgent + " " + webView.buildUserAgent(activity)
                    webView.settings.userAgentString = userAgent
                    webView.reload()
                }
            })
    }

    private fun refreshTitleBar() {
        onFullscreen(false)
        titleBar.leftImageView.setVisible(false)
        titleBar.leftView.setVisible(false)
        titleBar.setTitle("")
    }
}

/*
 * Hosts the assets screen's stock and crypto tabs, swapping a freshly built child fragment into
 * R.id.container through showFragment, which tracks currentTag. Each tab click saves the choice
 * under the user's uuid, so the next visit reopens the same tab. updateCryptoTab decides whether
 * the crypto tab appears at all and is rerun on user-state bus events, while an asset refresh
 * event forces the stock fragment to be rebuilt. After layout, the starting tab is picked from the
 * jump_tag argument or else from the saved choice.
 */
package com.fentalor.stock.module.trade.hold

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentAssetContainerBinding
import com.fentalor.stock.module.user.MessageCenterActivity
import com.fentalor.stock.module.user.fund.fragment.CryptosOpenAccountFragment
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.utils.setVisible
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.UserLoader
import app.message.MessageCenter
import app.feature.FeatureType
import quote.config.FeatureChecks
import app.util2.SharedPrefsHolder
import app.util2.UIUtil
import app.advertising.AdvertisingPopManager
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.trello.rxlifecycle4.android.FragmentEvent
import event.AssetRefreshEvent
import app.ui.util.DialogHelper

class AssetContainerFragment : BaseBindFragment<FragmentAssetContainerBinding>() {
    private val userLoader by lazy { UserLoader() }
    private val dialog by lazy {
        DialogHelper.showOnlineServiceDialog(activity)
    }
    /**
     * Tag of the child fragment now in the container; it is empty until the first showFragment
     * call, so that first call never returns early.
     */
    private var currentTag = ""
    /**
     * Read once from the jump_tag argument; empty when the fragment has no arguments.
     */
    private val initialTag by lazy { arguments?.getString("jump_tag").orEmpty() }

    private var currentFragment: Fragment? = null

    /**
     * Hides the crypto tab unless the stock trade feature is on and the user either already has a
     * crypto account or may add one. If the account was opened while the open-account page is
     * showing, clicking the crypto tab swaps that page for the crypto asset fragment.
     */
    private fun updateCryptoTab() {
        val userInfo = SingleManager.getUserInfo()
        val hasFeatureStock = FeatureChecks.hasAllFeatures(
            FeatureType.TRADE_ACCOUNT_OSL
        )
        val hasFeatureCryptos = FeatureChecks.hasAllFeatures(
            FeatureType.ACCOUNT_ADDACCTCRYPTOS_OSL
        )
        if (!hasFeatureStock || (!userInfo.isOpenedCryptosAccount && !hasFeatureCryptos)) {
            mViewBinding.tvStock.setTextColor(ResUtils.getColor(R.color.textColorDefault))
            mViewBinding.tvStock.text = getString(R.string.tab_account)
            mViewBinding.tvCrypto.setVisible(false)
            return
        }
        mViewBinding.tvStock.setTextColor(ResUtils.getColorStateList(requireContext(), R.color.selector_asset_tab_title))
        mViewBinding.tvCrypto.setVisible(true)
        if (userInfo.isOpenedCryptosAccount && currentTag == FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT) {
            mViewBinding.tvCrypto.performClick()
        }
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        val contentLayout = mViewBinding.layoutContent
        // Adds the status bar height to the top padding, since onCreate makes the status bar
        // transparent and content would otherwise sit under it.
        contentLayout.setPadding(
            contentLayout.paddingLeft,
            contentLayout.paddingTop + UIUtil.getStatusBarHeight(mActivity),
            contentLayout.paddingRight,
            contentLayout.paddingBottom
        )
        MessageCenter.getInstance().attachBadgeOffset(mViewBinding.messageIv, 0, 2)
        mViewBinding.messageIv.setOnSafeClick {
            // 消息中心
            MessageCenterActivity.openMessageCenter(mActivity as BaseActivity)
        }
        mViewBinding.customerIv.setOnSafeClick {
            dialog.show()
        }
        mViewBinding.tvStock.setOnSafeClick {
            clearSelection()
            isSelected = true
            showFragment(FRAGMENT_TAG_STOCK, false)
            // Remembers the stock tab as 1 for this user's uuid; the posted block below reads it
            // back.
            SharedPrefsHolder.getPrefs().putInt("$KEY_CHOOSE_BEFORE${SingleManager.getUserInfo().uuid}",1)
        }
        // Until the user has a crypto account this shows the open-account page instead of crypto
        // assets; the performClick calls elsewhere in this class all land here.
        mViewBinding.tvCrypto.setOnClickListener {
            clearSelection()
            it.isSelected = true
            if (SingleManager.getUserInfo().isOpenedCryptosAccount) {
                showFragment(FRAGMENT_TAG_CRYPTOS, false)
            } else {
                showFragment(FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT, false)
            }
            SharedPrefsHolder.getPrefs().putInt("$KEY_CHOOSE_BEFORE${SingleManager.getUserInfo().uuid}",2)
        }
        // 使用 view.post 延后执行初始 Tab 的选中
        mViewBinding.root.post {
            val initialTag = getInitialTag()
            if (initialTag == "trade_cryptos") {
                // performClick fires the listener even when the crypto tab is hidden, so this jump
                // still opens either crypto assets or the open-account page.
                mViewBinding.tvCrypto.performClick()
                return@post
            }
            // Defaults to 1, so a user with no saved choice gets the stock tab. A saved 2 only
            // reopens crypto while the feature is on and the account is open; for example, 2 with
            // no crypto account falls back to stock.
            val lastSelectedType = SharedPrefsHolder.getPrefs().getInt(
                "$KEY_CHOOSE_BEFORE${SingleManager.getUserInfo().uuid}", 1
            )
            if (lastSelectedType == 2 && FeatureChecks.hasAllFeatures(FeatureType.TRADE_ACCOUNT_OSL) && SingleManager.getUserInfo().isOpenedCryptosAccount) {
                mViewBinding.tvCrypto.performClick()
            } else {
                mViewBinding.tvStock.performClick()
            }
        }

        // An asset refresh always rebuilds the stock fragment, even when it is already shown, and
        // leaves the saved choice unchanged.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, AssetRefreshEvent::class.java).observeOn(RxSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(object : NextObserver<AssetRefreshEvent>() {
                override fun onNext(event: AssetRefreshEvent) {
                    clearSelection()
                    mViewBinding.tvStock.isSelected = true
                    showFragment(FRAGMENT_TAG_STOCK, true)
                }
            })

        // Rechecks the crypto tab on each user state event while logged in, so the tab can appear,
        // or move off the open-account page once the account exists.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserState::class.java)
            .observeOn(RxSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : NextObserver<UserManager.UserState>() {
                override fun onNext(userState: UserManager.UserState) {
                    if (SingleManager.getUserInfo().isLogin) {
                        updateCryptoTab()
                    }
                }
            })
        // Runs before the posted block, so tab visibility is settled before the starting tab is
        // chosen.
        updateCryptoTab()
    }

    @JvmName("readInitialTag")
    private fun getInitialTag(): String {
        return initialTag
    }

    /**
     * Only trade_cryptos is handled; any other tag is ignored.
     */
    override fun jumpTag(tag: String) {
        when (tag) {
            "trade_cryptos" -> {
                mViewBinding.tvCrypto.performClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UIUtil.setStatusBarColor2(mActivity, android.R.color.transparent)
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageCenter.getInstance()
            .attachBadge(mViewBinding.messageIv)
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        // Each time the screen becomes visible, trade status is fetched again and the lock layout
        // is redrawn.
        if (isVisible) {
            loadTradeStatus()
            mViewBinding.layoutLock.refresh(true)
            AdvertisingPopManager.showPopIfNeeded(
                this, 4
            )
        }
    }


    /**
     * Builds a new fragment on every call, so the replaced one's state is lost. Repeating the
     * current tag does nothing unless force is set, and an unknown tag falls back to the stock
     * fragment. commitAllowingStateLoss lets the swap run even after state is saved, for example
     * from a bus event.
     */
    private fun showFragment(tag: String, force: Boolean) {
        if (currentTag == tag && !force) {
            return
        }
        currentTag = tag
        val fragment: BaseFragment = when (tag) {
            FRAGMENT_TAG_STOCK -> {
                MultiAssetFragment()
            }

            FRAGMENT_TAG_CRYPTOS -> {
                CryptoAssetFragment()
            }

            FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT -> {
                CryptosOpenAccountFragment()
            }

            else -> MultiAssetFragment()
        }
        // While the open-account page is shown, user info is fetched so that a newly opened crypto
        // account gets stored.
        if (tag == FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT) {
            subscribeUserInfo()
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, tag)
        transaction.commitAllowingStateLoss()
        currentFragment = fragment
    }

    /**
     * Saves only successful user-info results; errors go to the empty handler, and the
     * subscription ends with this fragment's lifecycle.
     */
    private fun subscribeUserInfo() {
        userLoader.userInfoAggregation.compose(bindToLifecycle()).filter { it.isSuccess }.subscribe({
            SingleManager.getUserInfo().saveUserInfo(it.data)
        }, {})
    }

    /**
     * 读取用户交易状态
     */
    private fun loadTradeStatus() {
        // Status 1 marks trade login and any other value clears it; failed requests change
        // nothing.
        userLoader.tradeStatus.compose(bindToLifecycle()).filter { it.isSuccess }
            .subscribe({ value ->
                SingleManager.getUserInfo().setTradeLogin(value.data.status == 1)
                mViewBinding.layoutLock.refresh(true)
            }, {})
    }

    private fun clearSelection() {
        mViewBinding.tvStock.isSelected = false
        mViewBinding.tvCrypto.isSelected = false
    }

    companion object{
        /**
         * Prefix of the per-user prefs key, followed by the uuid; the stored value is 1 for stock
         * and 2 for crypto.
         */
        private const val KEY_CHOOSE_BEFORE = "FRAGMENT_TAG_CHOOSE_BEFORE"
        /**
         * These tags also serve as fragment manager tags in showFragment.
         */
        private const val FRAGMENT_TAG_STOCK = "FRAGMENT_TAG_STOCK"
        private const val FRAGMENT_TAG_CRYPTOS = "FRAGMENT_TAG_CRYPTOS"
        private const val FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT = "FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT"
    }
}

/*
 * Hosts the account-opening web page inside a StateLayout and restyles the shared title bar.
 * initWebSettings finds the StateLayout, wires its reload to the web view and configures the
 * title; onPageFinished then shows error or content depending on webView.hasLoadError(). A skin
 * change only sets a flag, and the title bar is rebuilt on the next visible change.
 */
package com.fentalor.stock.module.user.fund.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.fentalor.stock.R
import com.fentalor.stock.module.web.CommonWebViewFragment
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.common.UrlUtils

class FundOpenAccountFragment : CommonWebViewFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_fund_open_account
    }

    override fun isImmersiveStatusBar(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        url = UrlUtils.buildMainUrl("/acct/open-account-hk/apply.html#/")

    }

    /**
     * Null until initWebSettings finds R.id.layout_state in the fragment's view, so every use goes
     * through a safe call.
     */
    private var stateLayout: StateLayout? = null
    /**
     * Set by onSkinChanged and cleared in onVisibleChange, so the restyle waits for the next
     * onVisibleChange(true).
     */
    private var needsTitleRefresh = false

    override fun onSkinChanged(isChanged: Boolean) {
        super.onSkinChanged(isChanged)
        needsTitleRefresh = true
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible && needsTitleRefresh) {
            needsTitleRefresh = false
            configureTitleBar()
        }
    }

    /**
     * Does not call super; after a failed load the error view is shown, and its reload listener
     * calls webView.reload().
     */
    override fun onPageFinished(url: String?) {
        if (webView.hasLoadError()) {
            stateLayout?.showError()
        } else {
            stateLayout?.showContent()
        }
    }

    override fun initWebSettings() {
        super.initWebSettings()
        stateLayout = view?.findViewById(R.id.layout_state)
        stateLayout?.setOnReloadListener {
            webView?.reload()
        }
        stateLayout?.showContent()
        configureTitleBar()
    }

    /**
     * Turns the left view into a disabled header showing a 30dp logo, a 14dp gap and bold 18sp
     * open_account text with no left margin; auto-size is turned off first so that the fixed 18sp
     * size applies.
     */
    private fun configureTitleBar() {
        onFullscreen(false)
        titleBar.titleView.isVisible = false
        val leftView = titleBar.leftView
        leftView.isEnabled = false
        TextViewCompat.setAutoSizeTextTypeWithDefaults(leftView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        ResUtils.setLeftDrawableRes(
            requireContext(), leftView, R.drawable.ic_titlebar_logo,
            DensityUtils.dpToPx(30f), DensityUtils.dpToPx(30f)
        )
        leftView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = 0
        }
        leftView.typeface = Typeface.DEFAULT_BOLD
        leftView.text = getString(R.string.open_account)
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        leftView.compoundDrawablePadding = DensityUtils.dpToPx(14f)
        titleBar.rightView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = DensityUtils.dpToPx(16f)
        }
    }
}

/*
 * Opens a tapped stock from a list in the portrait detail screen or the landscape quote screen,
 * after checking the user's quote permissions held by SingleManager. Both entry points follow one
 * order: bounds check, US option gate, US index gate, then a launch whose list excludes options
 * when option permission is below 2. A gate shows a dialog instead of launching. Its confirm
 * button runs a helper that sends the user to login, account opening or the quote statement
 * screen, and a RESULT_OK from that screen invokes the caller's callback with true.
 */
@file:JvmName("StockQuoteRouterKt")

package com.fentalor.stock.utils

import android.app.Activity
import android.content.Intent
import app.misavex.GotoIntentResolver
import app.quote.format.QuoteTextUtil
import app.ui.util.DialogHelper
import app.util2.ValueUtils
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.views.OptionRightDialogs
import com.yx.basic.base.ActivityResultListener
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.Stock

fun openStockDetail(activity: Activity, stockList: List<Stock>, index: Int, callback: ((Boolean) -> Unit)?) {
    // An empty list or an out-of-range index returns without any dialog or launch.
    if (!ValueUtils.isNotEmpty(stockList) || index < 0 || index >= stockList.size) {
        return
    }
    val stock = stockList[index]
    // Tests the bit with value 2 of the extend status: an extend status of 3 sets it, while 1 does
    // not.
    val hasOutUsOptionQuotePermission = (SingleManager.getUserInfo().getExtendStatus() and 2) == 2
    // With the flag clear, a US option skips this gate and falls through to the checks below.
    if (stock.isUSStockOpt() && SingleManager.getUserInfo().getUSOQuotePermission() < 2 && hasOutUsOptionQuotePermission) {
        // The re-permission tips are only tried when there is a callback; if they are not shown,
        // the option right dialog appears instead.
        if (callback != null && showOutUsoTips(activity, callback)) {
            return
        }
        OptionRightDialogs.showOptionRightDialog(activity)
        return
    }
    // Unlike the landscape variant, a clear flag also triggers this dialog even when the index
    // permission equals 2.
    if (QuoteTextUtil.isUsIndex(stock) && (SingleManager.getUserInfo().getHighestUSIndexQuotePermission() != 2 || !hasOutUsOptionQuotePermission)) {
        val openedAcc: Boolean = SingleManager.getUserInfo().isOpenedAccount()
        // For opened accounts, the declare text and button appear only when the flag is clear and
        // are empty otherwise; users without an account get the open-account text and button.
        DialogHelper.showTwoButtonDialog(
            activity,
            ResUtils.getString(R.string.no_market_permission),
            if (openedAcc) (if (hasOutUsOptionQuotePermission) "" else ResUtils.getString(R.string.quote_declare_tips)) else ResUtils.getString(R.string.us_index_quote_open_account_tip),
            if (openedAcc) (if (!hasOutUsOptionQuotePermission) ResUtils.getString(R.string.quote_declare) else "") else ResUtils.getString(R.string.open_account),
            { gateUsQuote(activity, hasOutUsOptionQuotePermission, callback) },
            ResUtils.getString(R.string.cancel),
            null,
            true
        )
        return
    }
    // Below option permission 2, options are kept out of the list passed on, so the index is found
    // again by id instead of being reused.
    if (!stock.isUSStockOpt() && SingleManager.getUserInfo().getUSOQuotePermission() < 2) {
        val filteredList = stockList.filterMap({ !it.isUSStockOpt() }) { it.getId() }
        StockDetailActivity.startActivity(activity, filteredList, filteredList.indexOf(stock.getId()))
        return
    }
    // Otherwise the ids of the whole list are passed together with the original index.
    StockDetailActivity.startActivity(activity, stockList.mapOrEmpty { it.getId() }, index)
}

fun openStockLandscape(activity: Activity, stockList: List<Stock>, index: Int, callback: ((Boolean) -> Unit)?) {
    if (!ValueUtils.isNotEmpty(stockList) || index < 0 || index >= stockList.size) {
        return
    }
    val stock = stockList[index]
    val hasOutUsOptionQuotePermission = (SingleManager.getUserInfo().getExtendStatus() and 2) == 2
    if (stock.isUSStockOpt() && SingleManager.getUserInfo().getUSOQuotePermission() < 2 && hasOutUsOptionQuotePermission) {
        if (callback != null && showOutUsoTips(activity, callback)) {
            return
        }
        OptionRightDialogs.showOptionRightDialog(activity)
        return
    }
    // Only the index permission is checked here, so a clear flag alone does not show the dialog.
    if (QuoteTextUtil.isUsIndex(stock) && SingleManager.getUserInfo().getHighestUSIndexQuotePermission() != 2) {
        val openedAcc: Boolean = SingleManager.getUserInfo().isOpenedAccount()
        DialogHelper.showTwoButtonDialog(
            activity,
            ResUtils.getString(R.string.no_market_permission),
            if (openedAcc) (if (hasOutUsOptionQuotePermission) "" else ResUtils.getString(R.string.quote_declare_tips)) else ResUtils.getString(R.string.us_index_quote_open_account_tip),
            if (openedAcc) (if (!hasOutUsOptionQuotePermission) ResUtils.getString(R.string.quote_declare) else "") else ResUtils.getString(R.string.open_account),
            { gateUsStatement(activity, hasOutUsOptionQuotePermission, callback) },
            ResUtils.getString(R.string.cancel),
            null,
            true
        )
        return
    }
    if (!stock.isUSStockOpt() && SingleManager.getUserInfo().getUSOQuotePermission() < 2) {
        val filteredList = stockList.filterMap({ !it.isUSStockOpt() }) { it.getId() }
        StockQuoteLandActivity.startActivity(activity, filteredList, filteredList.indexOf(stock.getId()))
        return
    }
    StockQuoteLandActivity.startActivity(activity, stockList.mapOrEmpty { it.getId() }, index)
}

/**
 * 满足条件时弹出重新获取权限的提示，已弹出时返回 true。
 */
fun showOutUsoTips(activity: Activity, callback: ((Boolean) -> Unit)?): Boolean {
    val hasOutUsOptionQuotePermission = (SingleManager.getUserInfo().getExtendStatus() and 2) == 2
    // Returns true only when QuoteTextUtil reports that an upgrade is needed and the flag is set;
    // confirming then invokes the callback with true, and cancelling does nothing.
    if (QuoteTextUtil.isUsOptionUpgradeNeeded() && hasOutUsOptionQuotePermission) {
        DialogHelper.showTwoButtonDialog(
            activity,
            ResUtils.getString(R.string.tips_title),
            ResUtils.getString(R.string.permission_out_uso_tips),
            ResUtils.getString(R.string.get_permission_again),
            { invokeCallback(callback) },
            ResUtils.getString(R.string.cancel),
            { noop() },
            false
        )
        return true
    }
    return false
}

/**
 * 未登录时跳转登录，未开户时跳转交易页，否则打开行情声明页。
 */
private fun gateUsStatement(activity: Activity, hasOutUsOptionQuotePermission: Boolean, callback: ((Boolean) -> Unit)?) {
    // Only one step runs per tap: login first, then the trade route, then the statement screen;
    // with the flag set and an opened account, nothing happens.
    if (!SingleManager.getUserInfo().isLogin()) {
        LoginActivity.start(activity)
    } else if (!SingleManager.getUserInfo().isOpenedAccount()) {
        // The result of canOpen is ignored.
        GotoIntentResolver.canOpen(activity, "fentaLor-goto://main_trade")
    } else if (!hasOutUsOptionQuotePermission) {
        UsQuoteStatementActivity.startForResult(activity, ActivityResultListener<BaseActivity> { resultActivity, requestCode, resultCode, data ->
            handleStatementResult(callback, resultActivity, requestCode, resultCode, data)
        })
    }
}

/**
 * 未登录时跳转登录，未开户时跳转交易页，否则打开行情声明页。
 */
private fun gateUsQuote(activity: Activity, hasOutUsOptionQuotePermission: Boolean, callback: ((Boolean) -> Unit)?) {
    // Mirrors gateUsStatement but routes the statement result through handleQuoteResult.
    if (!SingleManager.getUserInfo().isLogin()) {
        LoginActivity.start(activity)
    } else if (!SingleManager.getUserInfo().isOpenedAccount()) {
        GotoIntentResolver.canOpen(activity, "fentaLor-goto://main_trade")
    } else if (!hasOutUsOptionQuotePermission) {
        UsQuoteStatementActivity.startForResult(activity, ActivityResultListener<BaseActivity> { resultActivity, requestCode, resultCode, data ->
            handleQuoteResult(callback, resultActivity, requestCode, resultCode, data)
        })
    }
}

/**
 * 声明页返回 RESULT_OK 时以 true 触发回调。
 */
private fun handleStatementResult(callback: ((Boolean) -> Unit)?, activity: BaseActivity?, requestCode: Int, resultCode: Int, data: Intent?) {
    // Any other result, and a null callback, do nothing.
    if (resultCode == Activity.RESULT_OK && callback != null) {
        callback.invoke(true)
    }
}

/**
 * 声明页返回 RESULT_OK 时以 true 触发回调。
 */
private fun handleQuoteResult(callback: ((Boolean) -> Unit)?, activity: BaseActivity?, requestCode: Int, resultCode: Int, data: Intent?) {
    // Same rule as handleStatementResult; the request code, the intent and the activity are not
    // used.
    if (resultCode == Activity.RESULT_OK && callback != null) {
        callback.invoke(true)
    }
}

/**
 * 以 true 触发一次回调。
 */
private fun invokeCallback(callback: ((Boolean) -> Unit)?) {
    callback?.invoke(true)
}

/**
 * Passed as the cancel action of the re-permission dialog.
 */
private fun noop() {}

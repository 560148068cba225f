/*
 * Lets the user create or edit a price or pattern alert for one stock, while showing a live quote
 * header for it. The stock, an optional warning id (edit mode), the condition type, notify type,
 * value and a type filter arrive as intent extras, written by the companion launchers.
 * initBaseData reads the types, and initBaseView builds the input watcher before refreshUi, which
 * reconfigures it on every condition-type change. The quote is subscribed in onResume and on
 * pull-to-refresh and disposed in onPause. Saving builds an add or modify request, depending on
 * whether a warning id exists, and sends it to the price or pattern endpoint.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.basic.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.model.WarningUtils
import app.optional.TextWidthUtils
import app.quote.calc.QuoteTextFormatter
import com.yx.basic.common.rx.NextObserver
import app.setting.GlobalSettingManager
import app.ui.util.DialogHelper
import util.NetworkUtils
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityWarningSetBinding
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.DecimalRangeTextWatcher
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.stock.remind.request.AddStockRemindRequestBody
import com.yx.basic.model.http.api.stock.remind.request.ModifyStockRemindRequestBody
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.scwang.smartrefresh.layout.api.RefreshLayout

class WarningSetActivity : BaseBindActivity<ActivityWarningSetBinding>() {
    // 警告条件类型
    private var conditionType = 1

    // 警告生效类型
    private var notifyType = 1

    //股票信息
    private val stock: Stock? by lazy {
        // Read once on first use; initBaseView finishes the screen when it is null, so later code
        // can still see null only through the safe calls used below.
        intent.getParcelableExtra(StockWarningActivity.extraStockId)
    }

    //警告条件过滤类型
    private val conditionFilter: IntArray? by lazy {
        // Type codes passed by the launcher, with the current condition type already removed by
        // launchWithFilter; null when the extra is missing.
        intent.getIntArrayExtra("key_condition_filter")
    }

    //行情刷新
    private var disposable: Disposable? = null

    //最新价
    private var currentPrice = 0.0

    //warningId 非null说明是编辑状态
    private val warningId: String? by lazy {
        intent.getStringExtra("key_warning_id")
    }
    private val conditionValue: String? by lazy {
        intent.getStringExtra("key_condition_value")
    }

    /**
     * Status sent unchanged in both add and modify bodies; defaults to 1 when the extra is missing
     * or null.
     */
    private val warningStatus: Int by lazy {
        intent.getIntExtra("key_waring_status", 1)
    }
    private val newsLoader: NewsHttpLoader by lazy { NewsHttpLoader() }
    private lateinit var mTextWatcherWrap: PriceTextWatcher
    override fun initBaseData() {
        super.initBaseData()
        conditionType = intent.getIntExtra("key_condition_type", 1)

        notifyType = intent.getIntExtra("key_condition_notify", 1)
        // The title bar's right view acts as the save button.
        mViewBinding.titleBar.setRightViewOnClickListener { v -> onSaveClick(v) }
    }

    override fun initBaseView() {
        super.initBaseView()
        // Every later step and both requests need the stock, so the screen closes at once without
        // one.
        if (this.stock == null) {
            finish()
            return
        }
        if (warningId != null) {
            mViewBinding.titleBar.setTitle(ResUtils.getString(R.string.edit_warning))
        }
        val limit = WarningUtils.getLimit(conditionType)
        val decimalDigits = WarningUtils.getSpan(conditionType)
        // Must be created before refreshUi below, because refreshUi writes maxValue and
        // decimalDigits on this lateinit watcher.
        mTextWatcherWrap = PriceTextWatcher(
            limit,
            decimalDigits,
            mViewBinding.editInput,
            mViewBinding.tvUnit
        )
        mViewBinding.tvConditionType.setOnSafeClick {
            hideInputKeyboard()
            val intent = Intent(this@WarningSetActivity, WaringTypeActivity::class.java)
            intent.putExtra("key_condition_type", conditionType)
            intent.putExtra(StockWarningActivity.extraStockId, stock)
            //如果值不能为空
            if (mViewBinding.conditionValueLayout.visibility == View.VISIBLE) {
                intent.putExtra(
                    "key_condition_filter",
                    if (warningId == null) conditionFilter else intArrayOf(
                        15,
                        16,
                        17,
                        11,
                        12,
                        13,
                        14,
                        18
                    )
                )
            } else {
                val showForms = intArrayOf(0, 1, 2, 3, 4, 5, 6, 50, 51, 52, 53, 54, 55, 56)
                val mustShowForms = if (conditionFilter != null) {
                    // Array concatenation, e.g. showForms with a filter of [8, 9] gives the 14
                    // codes followed by 8 and 9.
                    showForms + conditionFilter!!
                } else {
                    showForms
                }
                intent.putExtra(
                    "key_condition_filter",
                    if (warningId == null) conditionFilter else mustShowForms
                )
            }
            intent.putExtra("key_condition_mode", 1)
            startActivityForResult<BaseActivity>(intent) { _, _, resultCode, data ->
                if (resultCode == RESULT_OK) {
                    conditionType = data.getIntExtra("key_condition_type", 1)
                    // The old value may not fit the new type's range or unit, so it is cleared
                    // before refreshUi applies the new limits.
                    mViewBinding.editInput.setText("")
                    refreshUi()
                }
            }

        }
        // Applies the intent's condition type to the labels, hint, limits and value-row
        // visibility.
        refreshUi()
        mViewBinding.conditionValueLayout.setOnClickListener { onEditInputClick(it) }
        selectNotifyType(notifyType)
        mViewBinding.remindOnceView.setOnClickListener { onNotifyOnClick(it) }
        mViewBinding.remindDailyView.setOnClickListener { onNotifyBothClick(it) }
        mViewBinding.remindAlwaysView.setOnClickListener { onNotifyOffClick(it) }
        mViewBinding.editInput.addTextChangedListener(mTextWatcherWrap)
        mViewBinding.refreshLayout.setOnRefreshListener { onPriceRefresh(it) }
        // Set after the watcher is attached, so a prefilled edit value also shows the unit and
        // recolours the save button.
        val value = conditionValue
        if (value != null) {
            mViewBinding.editInput.setText(value)
        }
    }

    override fun isHideKeyboardOnOutEdit(): Boolean {
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideInputKeyboard()
    }

    //切换条件类型的刷新
    private fun refreshUi() {
        // Rebuilds the label, icon, unit, hint and input limits from conditionType, then trims any
        // text that no longer fits.
        val conditionTypeName = WarningUtils.getLabel(conditionType)
        mViewBinding.tvConditionType.text = conditionTypeName
        val labelDrawable = WarningUtils.getIconDrawable(conditionType)
        mViewBinding.tvConditionType.setCompoundDrawablesWithIntrinsicBounds(
            labelDrawable,
            null,
            ResUtils.getDrawable(R.drawable.arrow),
            null
        )
        //单位
        val unitSuffix = WarningUtils.getSuffix(conditionType)
        mViewBinding.tvUnit.text = unitSuffix

        //提示文字
        val tipText = WarningUtils.getTipText(conditionType)
        mViewBinding.editInput.hint = tipText
        //限制条件
        mTextWatcherWrap.maxValue = WarningUtils.getLimit(conditionType)
        mTextWatcherWrap.decimalDigits = WarningUtils.getSpan(conditionType)
        if (mViewBinding.editInput.isFocused) { // 光标有聚焦，则显示键盘
            showInputKeyboard()
        }

        // Existing text is checked against the new limits: values above maxValue are cleared, and
        // extra decimals are cut. E.g. with 2 digits, "12.345" has its point at index 2 and 3
        // decimals, so characters from index 5 on are deleted, leaving "12.34".
        if (!TextUtils.isEmpty(mViewBinding.editInput.text)) {
            val valueD = mViewBinding.editInput.text.toString().toDouble()
            if (valueD > mTextWatcherWrap.maxValue) {
                mViewBinding.editInput.setText("")
            }
            val indexOfFirst = (mViewBinding.editInput.text).indexOf(".")
            if (indexOfFirst > 0 && (mViewBinding.editInput.text.length - indexOfFirst - 1) > mTextWatcherWrap.decimalDigits) {
                mViewBinding.editInput.text.delete(
                    indexOfFirst + mTextWatcherWrap.decimalDigits + 1,
                    mViewBinding.editInput.text.length
                )
            }
        }
        // The mask is used directly as a View visibility. When the value row is visible, the save
        // button starts greyed until text is typed, and PriceTextWatcher switches it back.
        val flagMask = WarningUtils.getFlagMask(conditionType)
        mViewBinding.labelConditionValue.visibility = flagMask
        mViewBinding.conditionValueLayout.visibility = flagMask
        mViewBinding.titleBar.rightView.setTextColor(
            ResUtils.getColor(
                if (flagMask == View.VISIBLE) R.color.dark_fourth_text_color else R.color.textColorPrimary
            )
        )
    }

    //提醒类型按钮刷新
    private fun selectNotifyType(type: Int) {
        // Only 1, 2 and 3 are handled: the chosen row gets the check icon and the other two are
        // cleared. Any other value leaves notifyType and the icons as they were.
        when (type) {
            1 -> {
                notifyType = 1
                mViewBinding.remindOnceIv.setImageResource(R.drawable.ic_remind_selected)
                mViewBinding.remindDailyIv.setImageDrawable(null)
                mViewBinding.remindAlwaysIv.setImageDrawable(null)
            }
            2 -> {
                notifyType = 2
                mViewBinding.remindDailyIv.setImageResource(R.drawable.ic_remind_selected)
                mViewBinding.remindOnceIv.setImageDrawable(null)
                mViewBinding.remindAlwaysIv.setImageDrawable(null)
            }
            3 -> {
                notifyType = 3
                mViewBinding.remindAlwaysIv.setImageResource(R.drawable.ic_remind_selected)
                mViewBinding.remindOnceIv.setImageDrawable(null)
                mViewBinding.remindDailyIv.setImageDrawable(null)
            }
            else -> {}
        }
    }

    private fun onNotifyOnClick(v: View) {
        selectNotifyType(1)
    }

    private fun onNotifyBothClick(v: View) {
        selectNotifyType(2)
    }

    private fun onNotifyOffClick(v: View) {
        selectNotifyType(3)
    }

    /**
     * Pull-to-refresh simply resubscribes; the stream callbacks end the refresh animation.
     */
    private fun onPriceRefresh(it: RefreshLayout) {
        subscribeQuote()
    }

    //关闭行情订阅
    private fun disposeSubscription() {
        // Clears the field after disposing, so a later call is a no-op until watchStream stores a
        // new subscription.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
            disposable = null
        }
    }

    private fun onSaveClick(v: View) {
        // Value-based types need a number before submitting; pattern types, whose value row is
        // hidden, submit with no value.
        if (mViewBinding.conditionValueLayout.visibility == View.VISIBLE && TextUtils.isEmpty(mViewBinding.editInput.getText())) {
            DialogHelper.showSuccessToast(R.string.please_input_warning_value)
        } else {
            submitWarning()
        }
    }

    //修改或者新增警报
    private fun submitWarning() {
        val warningId = warningId
        // A non-null warningId means an existing alert is modified (with its id); otherwise a new
        // one is added. Both branches fill the same stock, notify and status fields.
        val observable = if (warningId != null) {
            val body = ModifyStockRemindRequestBody()
            body.stockCode = stock?.code
            body.stockMarket = stock?.market
            body.id = warningId
            body.notifyType = notifyType
            body.status = warningStatus
            // The visible value row marks a value condition, so the typed number is scaled by the
            // type's factor. E.g. a scale of 100 turns an input of 1.25 into 125.0. Pattern types
            // send only formShowType.
            if (mViewBinding.conditionValueLayout.visibility == View.VISIBLE) {//选择的是 price warning

                body.conditionShowType = conditionType
                body.conditionValue = mViewBinding.editInput.text.toString()
                    .toDouble() * WarningUtils.getScale(conditionType)
                newsLoader.stockPriceWarning(body)
            } else {//选择的是form选项

                body.formShowType = conditionType
                newsLoader.stockFormWarning(body)
            }
        } else {
            val body = AddStockRemindRequestBody()
            body.stockCode = stock?.code
            body.stockMarket = stock?.market
            body.notifyType = notifyType
            body.status = warningStatus
            if (mViewBinding.conditionValueLayout.visibility == View.VISIBLE) {//选择的是 price warning

                body.conditionShowType = conditionType
                body.conditionValue = mViewBinding.editInput.text.toString()
                    .toDouble() * WarningUtils.getScale(conditionType)
                newsLoader.stockPriceWarning(body)
            } else {//选择的是form选项

                body.formShowType = conditionType
                newsLoader.stockFormWarning(body)
            }
        }
        // On success the keyboard is hidden, the saved message is shown and the screen closes;
        // otherwise the server message is shown and the user stays to retry.
        observable.subscribe(object : NextObserver<BaseResponse<Any?>>() {
            override fun onNext(response: BaseResponse<Any?>) {
                super.onNext(response)
                if (response.isSuccess) {
                    hideInputKeyboard()
                    DialogHelper.showErrorToastById(R.string.warning_save_success)
                    finish()
                } else {
                    DialogHelper.showErrorToastNow(response.msg)
                }
            }
        })
    }

    //行情订阅
    private fun watchStream(realtimeStream: RealtimeStream, pushType: Int) {
        // Starts the quote stream for the given push type and keeps only successful items. Error
        // items end the refresh animation and show a network toast only when no network is
        // available.
        QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, pushType)
            .filter { stream ->
                if (stream.error != null) {
                    AppLogger.logVerbose(TAG, "receive RealtimeStream error:" + stream.error)
                    mViewBinding.refreshLayout.finishRefresh()
                    val havePermission = NetworkUtils.isNetworkAvailable(this@WarningSetActivity)
                    if (!havePermission) {
                        DialogHelper.showErrorToastNow(getString(R.string.network_error))
                    }
                }
                stream.isSuccessed
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                // Keeps the subscription handle so onPause and the next subscribeQuote can cancel
                // it.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                }

                override fun onNext(stream: RealtimeStream) {
                    super.onNext(stream)
                    // The header is only updated when quote data is present. refreshLayout.finishRefresh()
                    // is still called for every delivered item and on error.
                    if (stream.singleInfo != null && stream.singleInfo.quote_data != null) {
                        val singleInfo = stream.singleInfo
                        if (!TextUtils.isEmpty(singleInfo.stock.name)) {
                            // The name is cut with an ellipsis to the width given by 16 and the
                            // flag passed here, so long names do not push the price views aside.
                            mViewBinding.stockNameTv.text =
                                TextWidthUtils.truncateToWidthWithEllipsis(singleInfo.stock.name, 16, true)
                        }
                        val nowPrice = singleInfo.quote_data.now
                        currentPrice = nowPrice
                        mViewBinding.stockPriceTv.text = QuoteTextFormatter.formatNow(singleInfo)
                        mViewBinding.stockPriceTv.setTextColor(
                            QuoteTextFormatter.getChangeSignColor(
                                singleInfo
                            )
                        )
                        mViewBinding.stockRisePriceTv.text = QuoteTextFormatter.formatChange(
                            singleInfo
                        )
                        mViewBinding.stockRisePriceTv.setTextColor(
                            QuoteTextFormatter.getChangeSignColor(
                                singleInfo
                            )
                        )
                        mViewBinding.stockChgTv.text = QuoteTextFormatter.formatRoc(singleInfo)
                        mViewBinding.stockChgTv.setTextColor(
                            QuoteTextFormatter.getQuoteRocColor(
                                singleInfo
                            )
                        )
                    }
                    mViewBinding.refreshLayout.finishRefresh()
                }

                // A failed stream must also stop the pull-to-refresh spinner, or it would keep
                // spinning.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mViewBinding.refreshLayout.finishRefresh()
                }
            })
    }

    private fun subscribeQuote() {
        // Nothing is subscribed without a stock id, and any earlier subscription is dropped first,
        // so repeated resumes or refreshes never stack streams.
        if (TextUtils.isEmpty(stock?.id)) return
        disposeSubscription()
        val quotePermission = SingleManager.getUserInfo()
            .getQuotePermission(stock?.market)
        // Permission 2 or higher gets a pushed stream, whose third argument depends on whether the
        // stock is a Hong Kong one, refreshed at the resend frequency. Lower levels show a tip and
        // get a stream with subscribing turned off.
        if (quotePermission >= 2) {
            watchStream(
                QuoteManager.buildRealtimeStream(
                    stock, 1,
                    if (stock?.isHKStock == true) 3 else 2
                ),
                GlobalSettingManager.getInstance().quotesResendFreq
            )
        } else {
            mViewBinding.tvPermissionTip.visibility = View.VISIBLE

            val stream = QuoteManager.buildRealtimeStream(
                stock,
                1, quotePermission
            )
            // Level 0 polls at the delayed-quote frequency, and level 1 passes push type 0. Any
            // other value below 2 shows the tip but starts no stream.
            when (quotePermission) {
                0 -> {
                    stream.setSubscribeEnable(false)
                    mViewBinding.tvPermissionTip.setText(R.string.tip_quote_permission_delay)
                    watchStream(
                        stream,
                        GlobalSettingManager.getInstance().delayQuoteRealtimeFreq
                    )
                }

                1 -> {
                    stream.setSubscribeEnable(false)
                    mViewBinding.tvPermissionTip.setText(R.string.stock_bmp_tips)
                    watchStream(stream, 0)
                }
            }
        }
    }

    /**
     * Adds to the base range check (0 to maxValue with decimalDigits places) by toggling the unit
     * label and, for value types, the save button colour on each edit.
     */
    private inner class PriceTextWatcher(
        maxValue: Long,
        decimalDigits: Int,
        ext: EditText,
        private val unitText: TextView
    ) : DecimalRangeTextWatcher(0, maxValue, decimalDigits, ext) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            unitText.visibility = if (!TextUtils.isEmpty(s)) {
                View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the unit's space, so the input does not shift
                // when the first character is typed.
                View.INVISIBLE
            }
            val binding: ActivityWarningSetBinding = this@WarningSetActivity.mViewBinding
            if (binding.conditionValueLayout.visibility == View.VISIBLE) {
                this@WarningSetActivity.mViewBinding.titleBar.rightView.setTextColor(
                    ResUtils.getColor(
                        if (TextUtils.isEmpty(s)) {
                            R.color.dark_fourth_text_color
                        } else {
                            R.color.textColorPrimary
                        }
                    )
                )
            }
        }
    }

    private fun onEditInputClick(v: View) {
        // Moves the caret to the end of the text so that typing appends to the current value.
        mViewBinding.editInput.requestFocus()
        mViewBinding.editInput.setSelection(mViewBinding.editInput.length())
        showInputKeyboard()
    }

    private fun hideInputKeyboard() {
        val editText = (mViewBinding.editInput) ?: return
        getSystemService(Context.INPUT_METHOD_SERVICE).let {
            if (it is InputMethodManager) {
                it.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
    }


    private fun showInputKeyboard() {
        val editText = (mViewBinding.editInput) ?: return
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        // Requests the keyboard both directly and through a toggle with the forced flag.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Live updates are stopped while the screen is not in front, and onResume starts them again.
     */
    override fun onPause() {
        super.onPause()
        disposeSubscription()
    }

    override fun onResume() {
        super.onResume()
        subscribeQuote()
    }

    companion object {
        /**
         * Removes the current condition type from the filter before passing it on. E.g. filter 3,
         * 5, 7 with conditionType 5 becomes [3, 7]; a null conditionType keeps all codes. Null Int
         * arguments are stored as null extras, which the reads above replace with their default of
         * 1.
         */
        @JvmStatic
        fun launchWithFilter(
            context: Context,
            stock: Stock,
            warningId: String?,
            warningStatus: Int?,
            conditionType: Int?,
            conditionValue: String?,
            notifyType: Int?,
            vararg filter: Int
        ) {
            val intent = Intent(context, WarningSetActivity::class.java)
            intent.putExtra(StockWarningActivity.extraStockId, stock)
            intent.putExtra("key_warning_id", warningId)
            intent.putExtra("key_waring_status", warningStatus)
            intent.putExtra("key_condition_type", conditionType)
            intent.putExtra("key_condition_value", conditionValue)
            intent.putExtra("key_condition_notify", notifyType)
            val filterList = ArrayList<Int>()
            for (type in filter) {
                if (conditionType == null || type != conditionType) {
                    filterList.add(type)
                }
            }
            val filterTypekey: IntArray = filterList.toIntArray()
            intent.putExtra("key_condition_filter", filterTypekey)
            context.startActivity(intent)
        }

        /**
         * Add-mode entry: there is no warning id and no status, so the status defaults to 1 when
         * read.
         */
        fun launchWithType(
            context: Context,
            stock: Stock,
            conditionType: Int?,
            conditionValue: String?,
            notifyType: Int?,
            vararg filter: Int
        ) {
            launchWithFilter(
                context,
                stock,
                null,
                null,
                conditionType,
                conditionValue,
                notifyType,
                *filter
            )
        }

        /**
         * Add-mode entry with an empty value and notify mode 1.
         */
        fun launch(context: Context, stock: Stock, conditionType: Int?, vararg filter: Int) {
            launchWithType(context, stock, conditionType, null, 1, *filter)
        }
    }
}

/*
 * Shows the user's end-of-period statements as a paged list, filtered by account type, statement
 * type and date range, and opens a chosen statement as a PDF. Every filter change, reload and
 * pull-to-refresh goes through refreshRecords, which sets pageIndex and then calls loadRecords.
 * loadRecords asks the view model for that page, and the endOrderRecord observer passes each page
 * to addItems, which either replaces or extends the shared records list and marks the rows that
 * start a new month. Tapping a row opens a copy already stored in the settle directory if there is
 * one. Otherwise it downloads the file first, either from COS with an MD5/ETag check or as a
 * streamed response body.
 */
package com.fentalor.stock.module.trade.hold

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.base.PdfActivity
import com.fentalor.stock.databinding.ActivityEndOrderBinding
import com.fentalor.stock.module.config.api.ConfigLoader
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.EndOrderRecordResp
import com.fentalor.stock.module.trade.api.response.EndOrderRecordResp.EndOrderRecordItem
import com.fentalor.stock.module.trade.api.response.SystemConfigResponse
import com.fentalor.stock.module.trade.hold.model.EndOrderModel
import com.fentalor.stock.module.trade.views.DateFilterPopup
import com.fentalor.stock.module.trade.views.TickTitleDecoration
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.AccountInvoker
import com.fentalor.stock.views.recycler.SlimAdapter
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLDownloadTask
import com.tencent.cos.xml.utils.DigestUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.GlobalConfig
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.cos.CosManager
import com.yx.basic.utils.cos.CosProgressUtils
import com.yx.basic.utils.log.AppLogger
import app.ui.dialog2.InputDialog
import app.feature.FeatureType
import okio.buffer
import okio.sink
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yx.basic.base.SchedulerProvider
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.ui.util.DialogHelper
import util.DateUtils
import app.util2.FileUtil
import app.util2.UIUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class EndOrderActivity :
    BaseBindActivity<ActivityEndOrderBinding>(),
    View.OnClickListener,
    OnRefreshLoadMoreListener {

    companion object {
        /**
         * Number of statements asked for in each page request.
         */
        private const val PAGE_SIZE = 15
        /**
         * Folder under the app directory where downloaded statement PDFs are stored. The row click
         * handler looks here first, and both download paths write here, so a file is only
         * downloaded once.
         */
        private val settleDirName = GlobalConfig.appDir + "settle/"

        /**
         * Opens this screen with a plain explicit intent and no extras.
         */
        fun start(context: Context) {
            val starter = Intent(context, EndOrderActivity::class.java)
            context.startActivity(starter)
        }
    }

    private val settleDir = File(settleDirName)
    private val settleDirPath by lazy { settleDir.absolutePath }
    private val defaultBucket by lazy { CosManager.buildWebStaticBucketName() }
    private val defaultRegion by lazy { CosManager.getDefaultRegion() }
    /**
     * Its endOrderRecord LiveData delivers each page that loadRecords asks for, or null when the
     * request fails.
     */
    val viewModel by lazy { ViewModelProvider(this).get(EndOrderModel::class.java) }

    private var adapter: SlimAdapter? = null
    /**
     * Today's date as yyyyMMdd, used as the upper bound of the date picker.
     */
    private var currentDate: String? = null
    private var datePopup: DateFilterPopup? = null
    private var accountTypePopup: TypeSelectPopup? = null
    private var settleTypePopup: TypeSelectPopup? = null
    private var downloadManager: CosManager? = null

    /**
     * A value of 0 means no custom range. Both values are set only when a custom range is picked.
     * They are cleared when a quick period is chosen or when the monthly type forces the range
     * back to the default.
     */
    var startMillis = 0L
    var endMillis = 0L
    var accountType = 1
    /**
     * A value of 9 marks a custom date range. Any other value is a quick period that loadRecords
     * passes through AccountInvoker.getBusinessType.
     */
    var dateRangeType = 1
    /**
     * The page number starts at 1. addItems reads it to decide whether to replace or append, so it
     * must be updated before the request is sent.
     */
    private var pageIndex = 1

    /**
     * 0 means all statements, 1 daily and 2 monthly, matching the values in settleTypes.
     */
    var settleType = 0
    /**
     * The last custom range is kept so that the date popup can show it preselected when it opens
     * again.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    private val accountTypes = arrayListOf<TypeSelectPopup.TypeBean>()
    private val settleTypes = arrayListOf<TypeSelectPopup.TypeBean>()
    /**
     * This same list instance is given to the sticky decoration and to the adapter. It is
     * therefore changed in place (clear/addAll) and never replaced.
     */
    private val records = mutableListOf<EndOrderRecordItem>()

    /**
     * The option lists are filled here because initTypePopups builds its popups from them.
     */
    override fun initBaseData() {
        super.initBaseData()
        fillAccountTypes()
        fillSettleTypes()
    }

    override fun initBaseView() {
        super.initBaseView()
        setupViews()
        initTypePopups()
        initRecordView()
        // First query, using the defaults: account 1, all statement types, period 1 and page 1.
        loadRecords()
    }

    private fun fillSettleTypes() {
        settleTypes.add(TypeSelectPopup.TypeBean(ResUtils.getString(R.string.all_settlement_text), 0, true))
        settleTypes.add(TypeSelectPopup.TypeBean(ResUtils.getString(R.string.daily_settlement_text), 1, false))
        settleTypes.add(TypeSelectPopup.TypeBean(ResUtils.getString(R.string.month_settlement_text), 2, false))
    }

    private fun fillAccountTypes() {
        // Also sets currentDate, which showDateFilter later uses to limit the picker.
        currentDate = SimpleDateFormat("yyyyMMdd").format(Date())
        accountTypes.add(TypeSelectPopup.TypeBean(ResUtils.getString(R.string.financial_account_text), 1, true))
        accountTypes.add(TypeSelectPopup.TypeBean(ResUtils.getString(R.string.intraday_financial_account_text), 2, false))
        accountTypes.add(TypeSelectPopup.TypeBean(ResUtils.getString(R.string.option_account_text), 3, false))
        accountTypes.add(TypeSelectPopup.TypeBean(ResUtils.getString(R.string.fully_authorize_account_text), 4, false))
    }

    private fun initTypePopups() {
        // Picking an account updates the label and its highlight, then reloads from the first
        // page.
        accountTypePopup = TypeSelectPopup(this, accountTypes) { item ->
            mViewBinding.tvSettleAccount.text = item.name
            accountType = item.typeValue
            // With false, the label is highlighted for every account except 1, the default.
            applyTextStyle(mViewBinding.tvSettleAccount, item.typeValue, false)
            refreshRecords(resetPage = true)
        }

        settleTypePopup = TypeSelectPopup(this, settleTypes) { item ->
            mViewBinding.tvSettleDeadline.text = item.name
            settleType = item.typeValue
            // With true, the label is highlighted for every type except 0 (all).
            applyTextStyle(mViewBinding.tvSettleDeadline, item.typeValue, true)

            // Monthly statements cannot use a custom date range
            if (item.typeValue == 2 && dateRangeType == 9) {
                // Falls back to quick period 1 and clears the millis so that the monthly query
                // does not carry the old custom range.
                dateRangeType = 1
                mViewBinding.tvSettleDate.text = AccountInvoker.getPeriodName(dateRangeType)
                applyTextStyle(mViewBinding.tvSettleDate, dateRangeType, false)
                startMillis = 0L
                endMillis = 0L
            }
            refreshRecords(resetPage = true)
        }
    }

    private fun initRecordView() {
        // The error state's retry button reloads from the first page.
        mViewBinding.stateLayout.setOnReloadListener {
            mViewBinding.stateLayout.showLoading()
            refreshRecords(resetPage = true)
        }
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The decoration reads the shared records list. Sticky headers are the items that addItems
        // flagged as title bars.
        mViewBinding.recyclerView.addItemDecoration(
            object :
                TickTitleDecoration<EndOrderRecordItem>(
                    this,
                    records,
                    14f
                ) {
                /**
                 * 以下实现规则根据自己的业务而定，不通的业务逻辑会有所不同
                 */
                override fun getSectionTitle(data: EndOrderRecordItem?): String {
                    return DateUtils.reformatDate(
                        data?.getStatementDate(),
                        "yyyy-MM-dd",
                        ResUtils.getString(R.string.date_format_ym)
                    )
                }

                override fun isStickyItem(data: EndOrderRecordItem?): Boolean {
                    return data?.isTitleBar() ?: false
                }
            }
        )

        // The icon and account name come from the current accountType filter, not from the item,
        // so every row shows the filtered account.
        adapter = SlimAdapter.create().register(R.layout.end_order_item, EndOrderRecordItem::class.java) { data, injector ->
            val tvAccount = injector.findViewById<TextView>(R.id.tv_account)
            val tvSettleType = injector.findViewById<TextView>(R.id.tv_settle_type)
            val tvSettleTime = injector.findViewById<TextView>(R.id.tv_settle_time)
            val titleBar = injector.findViewById<ViewGroup>(R.id.item_top_title)
            val ivType = injector.findViewById<ImageView>(R.id.iv_type)
            val layoutContent = injector.findViewById<View>(R.id.layout_content)
            ivType.setImageResource(AccountInvoker.getEndOrderIcon(accountType))
            tvAccount.text = AccountInvoker.getAccountTypeName(accountType)
            // The header is shown only on items that addItems flagged as starting a new month.
            if (data.isTitleBar()) {
                titleBar.visibility = View.VISIBLE
                injector.text(
                    R.id.title_date,
                    DateUtils.reformatDate(
                        data.getStatementDate(),
                        "yyyy-MM-dd HH:mm:ss",
                        ResUtils.getString(R.string.date_format_ym)
                    )
                )
            } else {
                titleBar.visibility = View.GONE
            }
            // 1 is a daily statement, anything else is shown as monthly
            val type = data.getStatementType()
            tvSettleType.text = when (type) {
                1 -> ResUtils.getString(R.string.daily_settlement_text)
                else -> ResUtils.getString(R.string.month_settlement_text)
            }
            // Daily statements show the full day and every other type shows only year and month,
            // matching the label chosen above.
            tvSettleTime.text = DateUtils.reformatDate(
                data.getStatementDate(),
                "yyyy-MM-dd",
                if (type == 1) {
                    "yyyy-MM-dd"
                } else "yyyy-MM"
            )
            layoutContent.setOnClickListener {
                // A COS-type item with no URL has nothing to download, so the tap is ignored.
                if (data.getPathType() == "1" && data.getCosUrl().isNullOrEmpty()) return@setOnClickListener
                val userId = SingleManager.getUserInfo().uuid
                // The cache name combines the user uuid and the record id, so each user's copy of
                // a statement has its own file.
                val fileName = "$userId-${data.getId()}.pdf"
                val saveFile = File(settleDirPath, fileName)
                if (saveFile.exists()) {
                    PdfActivity.startWithTitleAndUrl(this, "", saveFile.absolutePath)
                } else {
                    // 根据文件类型来判断下载方式
                    when (data.getPathType()) {
                        "1" -> downloadCosFile(saveFile, data)
                        "2" -> downloadFtpFile(saveFile, data)
                        // 默认cos
                        else -> downloadCosFile(saveFile, data)
                    }
                }
            }
        }.attachTo(mViewBinding.recyclerView)

        viewModel.endOrderRecord.observe(this) { response ->
            if (response != null) {
                mViewBinding.stateLayout.showContent()
                mViewBinding.refreshLayout.setEnableLoadMore(true)
                addItems(response)
            } else {
                mViewBinding.stateLayout.showError()
                mViewBinding.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    /**
     * Sends all current filters and pageIndex. The result arrives through the endOrderRecord
     * observer, not as a return value.
     */
    private fun loadRecords() {
        viewModel.queryEndOrder(
            accountType,
            settleType,
            AccountInvoker.getBusinessType(dateRangeType),
            pageIndex,
            PAGE_SIZE,
            startMillis,
            endMillis
        )
    }

    /**
     * 下载ftp文件
     * @param saveFile 保存文件
     */
    private fun downloadFtpFile(saveFile: File, data: EndOrderRecordItem) {
        // The loading dialog opened here is closed by both the success and the error callback.
        DialogHelper.showLoadingDefault(this)
        // The stream is read and written on the io scheduler. There is no observeOn, so all UI
        // work below is wrapped in runOnUiThread.
        TradeLoader.get().downloadEndOrderByFtp(data.getId())
            .compose(bindToLifecycle())
            .subscribeOn(SchedulerProvider.io())
            .subscribe({ responseBody ->
                // Write into a temporary file first, then move it into place
                val tempFile = File(saveFile.parent, "${saveFile.name}_temp")
                FileUtil.recreateFile(tempFile)
                tempFile.sink().buffer().use { output ->
                    responseBody.source().use { input ->
                        output.writeAll(input)
                    }
                }
                // The final file name appears only after the body has been fully written to the
                // temp file, so the exists() check in the click handler does not see a
                // half-written download.
                FileUtil.recreateFile(saveFile)
                tempFile.renameTo(saveFile)
                runOnUiThread {
                    DialogHelper.dismissLoading()
                    PdfActivity.startWithTitleAndUrl(this, "", saveFile.absolutePath)
                }
            }, {
                runOnUiThread {
                    DialogHelper.dismissLoading()
                    DialogHelper.showErrorToast(ResUtils.getString(R.string.download_file_error_tip))
                    // Removes any file left at the final path so that the next tap tries the
                    // download again.
                    if (saveFile.exists()) {
                        saveFile.delete()
                    }
                }
            })
    }

    /**
     * 下载cos文件
     * @param saveFile 保存文件
     */
    private fun downloadCosFile(saveFile: File, data: EndOrderRecordItem) {
        // Bucket and region are taken from the item's URL, and the defaults are used when the URL
        // does not match.
        val manager = CosManager(parseCosBucket(data.getCosUrl()), parseCosRegion(data.getCosUrl()), "get")
        // Saves to settleDirPath under saveFile.name, which is the same path the click handler
        // checks before downloading.
        manager.downloadFile(
            this,
            data.getCosUrl(),
            settleDirPath,
            saveFile.name,
            object : CosManager.TransferCallback {
                override fun onStart2() {
                    runOnUiThread {
                        DialogHelper.createLoadingDialog(this@EndOrderActivity, false)
                    }
                }

                // Progress reporting is handed off entirely to CosProgressUtils.
                override fun onProgress(progress: Long, total: Long) = CosProgressUtils.onProgress(this, progress, total)

                override fun onError2(
                    errorTip: String?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?,
                    request: String?
                ) {
                    runOnUiThread {
                        DialogHelper.dismissLoading()
                        DialogHelper.showErrorToast(ResUtils.getString(R.string.download_file_error_tip))
                        if (saveFile.exists()) {
                            saveFile.delete()
                        }
                    }
                }

                override fun onSuccess2(result: CosXmlResult) {
                    val task = result as COSXMLDownloadTask.COSXMLDownloadTaskResult
                    // A download counts as successful only when the local MD5 matches the returned
                    // ETag. On a mismatch the file is deleted, so the next tap downloads it again.
                    if (verifyEtag(task.eTag, saveFile.name)) {
                        runOnUiThread {
                            DialogHelper.dismissLoading()
                            PdfActivity.startWithTitleAndUrl(this@EndOrderActivity, "", saveFile.absolutePath)
                        }
                    } else {
                        runOnUiThread {
                            DialogHelper.dismissLoading()
                            DialogHelper.showErrorToast(ResUtils.getString(R.string.download_file_error_tip))
                            if (saveFile.exists()) {
                                saveFile.delete()
                            }
                        }
                    }
                }
            }
        )
        // Keeps a reference to the most recent download's manager.
        downloadManager = manager
    }

    /**
     * isFirstItemBlack picks which value counts as the default: 0 for statement types, 1 for
     * accounts and date ranges. The default value gets the secondary colour and an unselected
     * state, and any other value gets the primary colour and a selected state. For example, with
     * true and value 2 the label is primary and selected.
     */
    private fun applyTextStyle(view: TextView, value: Int, isFirstItemBlack: Boolean) {
        if (isFirstItemBlack) {
            if (value != 0) {
                view.setTextColor(ResUtils.getColor(R.color.textColorPrimary))
                view.isSelected = true
            } else {
                view.setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
                view.isSelected = false
            }
        } else {
            if (value != 1) {
                view.setTextColor(ResUtils.getColor(R.color.textColorPrimary))
                view.isSelected = true
            } else {
                view.setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
                view.isSelected = false
            }
        }
    }

    /**
     * A new popup is built each time it is opened. Custom ranges are limited to 180 days, and the
     * quick choices come from the end_order_date_filter string array.
     */
    private fun showDateFilter() {
        datePopup = DateFilterPopup.Builder(this)
            .setBackground(R.color.colorForeground)
            .setTitle(ResUtils.getString(R.string.time_select_text), 16f, R.color.dark_default_text_color, true)
            .setQuickItems(
                3,
                listOf(*resources.getStringArray(R.array.end_order_date_filter))
            )
            .setQuickStyle(R.color.selector_color_text_focus_state, 14f, R.drawable.selector_order_select_tv)
            .setDiyLabel(getString(R.string.diy), 16f, R.color.dark_default_text_color, true)
            .setTips(getString(R.string.end_order_date_filter_tips), 12f, R.color.textColorSecond)
            .setDateStyle(14f, R.color.selector_color_text_focus_state, R.drawable.selector_order_select_tv)
            .setDateLabel(ResUtils.getString(R.string.date))
            .setMaxDays(180L, TimeUnit.DAYS)
            .setPickerStyle(16f, R.color.selector_textcolor_date_dark, 1, ResUtils.getColor(R.color.dividerColor))
            .setCancelButton(getString(R.string.cancel), 16f, R.color.textColorSecond, R.drawable.shape_btn_negative)
            .setConfirmButton(
                getString(R.string.confirm),
                16f,
                R.color.white,
                R.drawable.shape_btn_positive
            ) { type, filterText, startTime, endTime ->
                onDateFilterSelected(type, filterText, startTime, endTime)
            }
            .build()
        datePopup?.run {
            // No lower bound is set, and the upper bound is today, so future dates cannot be
            // picked.
            setPickerRange(null, currentDate, false)
            // Preselects the current period and the last custom dates. The popup is shown only if
            // this call returns it.
            setQuickSelection(dateRangeType, startDate, endDate)
                ?.showAsDropDown(mViewBinding.tvSettleDate, 0, UIUtil.dpToPx(1f))
        }
    }

    /**
     * A non-null filterText means a quick period was chosen, and that reloads only when it differs
     * from the current one. A null filterText means a custom range.
     */
    private fun onDateFilterSelected(type: Int, filterText: String?, startTime: Date?, endTime: Date?) {
        if (filterText != null) {
            if (dateRangeType != type) {
                dateRangeType = type
                mViewBinding.tvSettleDate.text = AccountInvoker.getPeriodName(type)
                startMillis = 0L
                endMillis = 0L
                refreshRecords(resetPage = true)
            }
        } else {
            // A custom range was picked
            dateRangeType = 9
            mViewBinding.tvSettleDate.text = ResUtils.getString(R.string.diy)
            // If either end is null, the previous millis for that end are kept.
            if (startTime != null) {
                startMillis = startTime.time
            }
            if (endTime != null) {
                endMillis = endTime.time
            }
            startDate = startTime
            endDate = endTime
            refreshRecords(resetPage = true)
        }
        // Runs in both branches. The custom value 9 is not 1, so a custom range is always shown
        // highlighted.
        applyTextStyle(mViewBinding.tvSettleDate, dateRangeType, false)
    }

    private fun setupViews() {
        // The password-settings icon is added only when the feature strategy does not support
        // ORDER_STATEMENT_LANGUAGE.
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.ORDER_STATEMENT_LANGUAGE)) {
            mViewBinding.titleBar.setRightLeftImg(R.drawable.icon_end_order_settings)
            mViewBinding.titleBar.getRightLeftView().setOnClickListener {
                // 结单书密码设置
                EndOrderPasswordActivity.start(this)
            }
        }
        mViewBinding.tvSettleAccount.setOnClickListener(this)
        mViewBinding.tvSettleDeadline.setOnClickListener(this)
        mViewBinding.tvSettleDate.setOnClickListener(this)
        mViewBinding.tvLookOrder.setOnClickListener(this)
        // This button starts out hidden. Its click still opens the lock dialog if it is ever
        // shown.
        mViewBinding.tvLookOrder.visibility = View.INVISIBLE
        // Only successful responses pass the filter, and errors are swallowed by the empty
        // handler, so the tips banner simply stays hidden on failure.
        ConfigLoader().requestSystemConfig("statement-code")
            .compose(bindToLifecycle())
            .filter(BaseResponse<SystemConfigResponse>::isSuccess)
            .subscribe({ response ->
                val msg = response.data.getPwdRuleTips()
                // The banner appears only when the tips text is non-empty. Tapping it shows the
                // text under a prompt title, aligned to the start.
                if ((msg?.length ?: 0) > 0) {
                    mViewBinding.layoutMessage.visibility = View.VISIBLE
                    mViewBinding.layoutMessage.setOnClickListener {
                        DialogHelper.dialog(
                            this,
                            "",
                            getString(R.string.warm_prompt2) + "\n" + msg,
                            ResUtils.getString(R.string.confirm),
                            null,
                            "",
                            null,
                            Gravity.NO_GRAVITY,
                            true,
                            Gravity.START
                        )
                    }
                }
            }, {})
    }

    private fun parseCosRegion(url: String?): String {
        if (url.isNullOrEmpty()) {
            return defaultRegion
        }
        val regex = "cos.(.+).myqcloud"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(url)
        var region = defaultRegion
        if (matcher.find()) {
            region = matcher.group(1) ?: defaultRegion
        }
        return region
    }

    private fun parseCosBucket(url: String?): String {
        if (url.isNullOrEmpty()) {
            return defaultBucket
        }
        val regex = "://(.+).cos"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(url)
        var bucket = defaultBucket
        if (matcher.find()) {
            bucket = matcher.group(1) ?: defaultBucket
        }
        return bucket
    }

    /**
     * Compares the MD5 of the downloaded file with the ETag after removing its quotes. If hashing
     * throws, md5 stays null and the result is false. The comparison is exact, so letter case must
     * match.
     */
    private fun verifyEtag(eTag: String, fileName: String): Boolean {
        var md5: String? = null
        try {
            md5 = DigestUtils.getMD5(File(settleDir, fileName).absolutePath)
        } catch (e: CosXmlClientException) {
            AppLogger.logException(TAG, e)
        }
        return TextUtils.equals(md5, eTag.replace("\"", ""))
    }

    /**
     * Each filter label opens its own dropdown just below itself, 1dp lower.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_settle_deadline -> settleTypePopup?.showAsDropDown(
                mViewBinding.tvSettleDeadline,
                0,
                UIUtil.dpToPx(1f)
            )

            R.id.tv_settle_account -> accountTypePopup?.showAsDropDown(
                mViewBinding.tvSettleAccount,
                0,
                UIUtil.dpToPx(1f)
            )

            R.id.tv_settle_date -> showDateFilter()
            R.id.tv_look_order -> showLockDialog()
        }
    }

    /**
     * The lock dialog cannot be cancelled, so its OK button is the only way to close it. Its width
     * is fixed at 285dp.
     */
    private fun showLockDialog() {
        val dialog = InputDialog.Builder(this)
            .setLayoutRes(R.layout.dialog_end_order_lock)
            .setCancelable2(false)
            .create()
        dialog.findView<TextView>(R.id.tv_ok).setOnClickListener {
            dialog.dismiss()
        }
        val window = dialog.window!!
        window.attributes.width = UIUtil.dpToPx(285f)
        dialog.show()
    }

    /**
     * Reset goes back to page 1; otherwise the next page is requested. Every reload and load-more
     * goes through here.
     */
    private fun refreshRecords(resetPage: Boolean) {
        if (resetPage) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        loadRecords()
    }

    /**
     * Page 1 replaces the records and later pages are appended. An item gets a title bar when its
     * yyyyMM differs from the item before it. For example, months A, A, B give true, false, true.
     */
    private fun addItems(statements: EndOrderRecordResp) {
        val list = statements.getList()
        if (pageIndex == 1) {
            // Overscroll is turned off after the first page arrives.
            mViewBinding.refreshLayout.setEnableOverScroll(false)
            // The observer turns load-more on before calling this method, so an empty first page
            // must turn it off again here.
            if (list.isNullOrEmpty()) {
                mViewBinding.stateLayout.showEmpty()
                mViewBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                records.clear()
                // An item starts a new section when its month differs from the previous one
                list.forEachIndexed { index, statement ->
                    if (index == 0) {
                        statement.setTitleBar(true)
                    } else {
                        statement.setTitleBar(
                            DateUtils.reformatDate(statement.getStatementDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMM") !=
                                DateUtils.reformatDate(
                                    list[index - 1].getStatementDate(),
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyyMM"
                                )
                        )
                    }
                }
                records.addAll(list)
                adapter?.updateData(records)
            }
        } else {
            // An empty later page ends paging. pageIndex stays at the page that returned nothing.
            if (list.isNullOrEmpty()) {
                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                val fromPosition = records.size
                list.forEachIndexed { index, statement ->
                    if (index == 0) {
                        statement.setTitleBar(
                            DateUtils.reformatDate(records[fromPosition - 1].getStatementDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMM") !=
                                DateUtils.reformatDate(
                                    list[index].getStatementDate(),
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyyMM"
                                )
                        )
                    } else {
                        statement.setTitleBar(
                            DateUtils.reformatDate(list[index].getStatementDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMM") !=
                                DateUtils.reformatDate(
                                    list[index - 1].getStatementDate(),
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyyMM"
                                )
                        )
                    }
                }
                records.addAll(list)
                adapter?.updateData(records)
            }
        }
    }

    /**
     * The loading footer is closed at once. The new page shows up later through the observer.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding.refreshLayout.finishLoadMore()
        refreshRecords(resetPage = false)
    }

    /**
     * Pull-to-refresh always starts again from page 1, and addItems then replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewBinding.refreshLayout.finishContent()
        refreshRecords(resetPage = true)
    }
}

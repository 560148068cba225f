/*
 * Shows the outcome of a fund allocation request from the ApplyAllocateResponse passed in the
 * intent. It displays the source and destination accounts, plus the amount and fee formatted to
 * two decimals with the market name from AccountInvoker appended. The finish button closes the
 * page, and the records link opens the transfer history web page.
 */
package com.fentalor.stock.module.trade

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFundAllocateApplyResultBinding
import com.fentalor.stock.module.trade.api.response.ApplyAllocateResponse
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.AccountInvoker
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.UrlUtils
import java.text.DecimalFormat

/**
 *Description:资金调拨申请结果页面
 */
class FundAllocateApplyResultActivity :
    BaseBindActivity<ActivityFundAllocateApplyResultBinding>() {

    companion object {
        /**
         * Attaches the PARAMS_RESULT extra that result reads; starting this activity without that
         * extra makes the first access to result throw.
         */
        fun start(context: Context, result: ApplyAllocateResponse) {
            context.startActivity(
                Intent(context, FundAllocateApplyResultActivity::class.java)
                    .putExtra("PARAMS_RESULT", result)
            )
        }
    }



    /**
     * Always two decimals with comma grouping, e.g. 1234.5 becomes 1,234.50.
     */
    private val amountFormat = DecimalFormat("#,##0.00")


    private val result: ApplyAllocateResponse by lazy {
        intent.getParcelableExtra<ApplyAllocateResponse>("PARAMS_RESULT")!!
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.tvTransferRecords.setOnClickListener { v -> onRecordsClick(v) }
        mViewBinding.btnFinish.setOnClickListener { v -> onCloseClick(v) }
        val rate = AccountInvoker.getMarketName(result.moneyType)
        val outAccount = formatAccount(result.outAccountType, result.outAccountNo)
        val inAccount = formatAccount(result.inAccountType, result.inAccountNo)
        // An amount string that is not a number shows as 0.00 rather than failing.
        val amount = amountFormat.format(result.amount.toDoubleOrNull() ?: 0.toDouble())
        val feeAmount = amountFormat.format(result.feeAmount.toDoubleOrNull() ?: 0.toDouble())
        mViewBinding.tvOutAccount.text = outAccount
        mViewBinding.tvInAccount.text = inAccount
        // The market name follows the number directly, with no space between.
        mViewBinding.tvAmount.text = "$amount$rate"
        mViewBinding.tvFee.text = "$feeAmount$rate"
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onRecordsClick(v: View) {
        CommonWebViewActivity.startWithTitleAndUrl(
            this,
            ResUtils.getString(R.string.funds_transfer_records),
            UrlUtils.buildMainUrl("/hqzx/market/fund-transfer-record.html")
        )
    }

    // The account number is shown as is; the account type is not used
    private fun formatAccount(type: String?, accountNo: String?): String? {
        return accountNo
    }

}

/*
 * Binds one warrant entry to a row showing name, code, exercise price, maturity date and two
 * figures that depend on the warrant type, and opens the stock detail screen when the row is
 * tapped. bindData stores the bean and type in fields, and the row click reads them later, so a
 * tap targets the most recent bind. Prices and ratios arrive as integers scaled by a power of ten
 * given in priceBase. They are divided back before formatting, and 0 is shown as "--". Entries
 * that pass the ad check get an icon beside the code that opens a statement dialog.
 */
package com.fentalor.stock.module.quote.market.view

import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemWarrantTypeSelectedBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import app.ui.util.DialogHelper
import app.util2.AppUtils2
import util.DateUtils
import kotlin.math.pow

class ItemWarrantTypeSelectedView : ConstraintLayout {
    /**
     * Chooses the second pair of figures. Values 1 and 2 show implied volatility and effective
     * gearing; any other value shows recovery price and gearing under rewritten captions.
     */
    var mWarrantType = 0;
    var mData: WarrantTopResponse.WarrantBean? = null
    private var mExtra: String? = null

    /**
     * HTML text of the statement dialog. It is public, so a caller may replace the resource
     * default before the code is tapped.
     */
    var cbAdDes: String? = ResUtils.getString(R.string.warrant_ad_cb_tip)
    private val binding: ItemWarrantTypeSelectedBinding by lazy {
        ItemWarrantTypeSelectedBinding
            .inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // With no bean bound, the tap does nothing.
        setOnSafeClick {
            val bean = mData
            if (bean != null) {
                StockDetailActivity.startActivity(context, bean.market, bean.symbol)
            }
        }
    }

    /**
     * Requires the view's context to be an Activity; any other context makes the cast throw.
     */
    private fun onStatementClick(v: View) {
        DialogHelper.dialog(
            context as Activity,
            ResUtils.getString(R.string.statement),
            Html.fromHtml(cbAdDes),
            ResUtils.getString(R.string.i_know),
            null,
            "",
            null,
            0,
            false,
            Gravity.START
        )
    }

    fun bindData(bean: WarrantTopResponse.WarrantBean?, warrantType: Int, extra: String?) {
        mExtra = extra
        mWarrantType = warrantType
        mData = bean;
        if (bean != null) {
            binding.tvWarrantName.text = bean.name
            binding.tvWarrantCode.text = "${bean.symbol}.${bean.market.uppercase()}"
            //广告权证：代码旁显示广告图标，点击弹出声明
            if (bean.isCitibankAd()) {
                // A listener on the code text takes the tap for itself, so tapping the code shows
                // the statement instead of opening the detail screen.
                binding.tvWarrantCode.setOnClickListener { v ->
                    onStatementClick(v)
                }
                ResUtils.setRightDrawableRes(
                    context, binding.tvWarrantCode,
                    R.drawable.ic_cb_ad,
                    DensityUtils.dp2px(22f),
                    DensityUtils.dp2px(15f)
                );
            } else {
                // Clearing the listener and the icon matters when a row is rebound from an ad
                // entry to a plain one.
                binding.tvWarrantCode.setOnClickListener(null)
                binding.tvWarrantCode.setCompoundDrawables(null, null, null, null)
            }

            // An integer divided by a Double gives a fractional result: exercisePrice 12345 with
            // priceBase 3 becomes 12.345, formatted with priceBase decimals.
            binding.valueExercisePrice.text = if (bean.exercisePrice == 0) "--"
            else AppUtils2.formatOrDefault(
                bean.priceBase,
                bean.exercisePrice / 10.0.pow(bean.priceBase.toDouble()),
                "--"
            )
            // maturityDate is read as a yyyyMMddHHmmssSSS digit string, and only its date part is
            // kept.
            binding.valueEffectiveDate.text =
                DateUtils.reformatDate(
                    bean.maturityDate.toString(),
                    "yyyyMMddHHmmssSSS",
                    "yyyy-MM-dd"
                )

            // Types 1 and 2 leave the caption texts as they are; only the else branch writes
            // captions.
            if (mWarrantType == 1 || mWarrantType == 2) {
                binding.valueCallPrice.text = if (bean.impliedVolatility == 0) "--"
                else AppUtils2.formatOrDefault(
                    bean.priceBase,
                    bean.impliedVolatility / 10.0.pow(bean.priceBase.toDouble()),
                    "--"
                )
                // Effective gearing also uses priceBase as its scale, but it is always shown with
                // 2 decimals.
                binding.valueActualLever.text = if (bean.effectiveGearing == 0) "--"
                else AppUtils2.formatFixed(
                    2,
                    bean.effectiveGearing / 10.0.pow(bean.priceBase.toDouble())
                )
            }else{
                binding.tvCallPrice.text = ResUtils.getString(R.string.stock_detail_call);
                binding.valueCallPrice.text = if (bean.recoveryPrice == 0) "--"
                else AppUtils2.formatOrDefault(
                    bean.priceBase,
                    bean.recoveryPrice / 10.0.pow(bean.priceBase.toDouble()),
                    "--"
                )
                binding.tvActualLever.text = ResUtils.getString(R.string.gearing);
                binding.valueActualLever.text = if (bean.gearing == 0) "--"
                else AppUtils2.formatFixed(
                    2,
                    bean.gearing / 10.0.pow(bean.priceBase.toDouble())
                )
            }
        } else {
            binding.tvWarrantName.text = "--"
            binding.tvWarrantCode.setCompoundDrawables(null, null, null, null)
            binding.tvWarrantCode.setOnClickListener(null)
            binding.tvWarrantCode.text = "--"
            binding.valueExercisePrice.text = "--"
            binding.valueCallPrice.text = "--"
            binding.valueEffectiveDate.text = "--"
            binding.valueActualLever.text = "--"

            // With no bean, only types 3 and 4 get the recovery and gearing captions. Other types
            // keep whatever captions the view already shows.
            if (mWarrantType == 4 || mWarrantType == 3) {
                binding.tvActualLever.text = ResUtils.getString(R.string.gearing);
                binding.tvCallPrice.text = ResUtils.getString(R.string.stock_detail_call);
            }

        }
    }
}

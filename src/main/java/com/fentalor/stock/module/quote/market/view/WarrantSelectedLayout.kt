/*
 * Lists top warrants in four category rows (call, bull, put, bear) plus a tappable CBBC ad tip.
 * bindWarrants hides the whole layout when the response is null or empty. Otherwise it gives each
 * row its list, a fixed type code and the shared nextUrl, and shows the ad tip only when the
 * response carries a CBBC ad. setAdTips and setCbAdDesc supply the tip text and the description,
 * and both ignore null.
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
import com.fentalor.stock.databinding.LayoutIndexWarrantTypeSelectedBinding
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils

import app.ui.util.DialogHelper

class WarrantSelectedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bindingLazy = lazy {
        LayoutIndexWarrantTypeSelectedBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * HTML text for the statement dialog; it starts from a string resource and setCbAdDesc
     * replaces it.
     */
    private var cbAdTip = ResUtils.getString(R.string.warrant_ad_cb_tip)

    private val binding by bindingLazy

    init {
        // The cast needs the view to be built with an Activity context; any other context throws
        // ClassCastException on tap.
        binding.adTips.setOnClickListener {
            DialogHelper.dialog(
                context as Activity,
                ResUtils.getString(R.string.statement),
                Html.fromHtml(cbAdTip),
                ResUtils.getString(R.string.i_know),
                null,
                "", null, 0, false, Gravity.START
            )
        }
    }

    fun bindWarrants(response: WarrantTopResponse?, nextUrl: String?) {
        if (response == null || response.isEmpty) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Type codes are fixed per category: call 1, put 2, bull 3, bear 4, whatever order the
            // rows appear in.
            binding.callItem.bindData(response.call, 1, nextUrl)
            binding.bullItem.bindData(response.bull, 3, nextUrl)
            binding.putItem.bindData(response.put, 2, nextUrl)
            binding.bearItem.bindData(response.bear, 4, nextUrl)

            //牛熊证广告
            binding.adTips.visibility = when {
                response.hasCbAd() -> {
                    // Adds a left icon sized 22 by 15 dp.
                    ResUtils.setLeftDrawableRes(
                        context,
                        binding.adTips,
                        R.drawable.ic_cb_ad,
                        DensityUtils.dp2px(22f),
                        DensityUtils.dp2px(15f)
                    )
                    View.VISIBLE
                }

                else -> {
                    // Removes any icon left over from an earlier bind that had an ad.
                    binding.adTips.setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                    )
                    View.GONE
                }
            }
            // The divider copies the tip's visibility, so it is shown exactly when the tip is
            // shown.
            binding.adTipsDivider.visibility = binding.adTips.visibility
        }
    }

    /**
     * Null keeps the earlier tip text.
     */
    fun setAdTips(tips: String?) {
        if (tips != null) {
            binding.adTips.text = Html.fromHtml(tips)
        }
    }

    /**
     * Stores desc for later dialog taps and passes it to all four rows.
     */
    fun setCbAdDesc(desc: String?) {
        if (desc != null) {
            cbAdTip = desc
            binding.callItem.cbAdDes = desc
            binding.bullItem.cbAdDes = desc
            binding.putItem.cbAdDes = desc
            binding.bearItem.cbAdDes = desc
        }
    }
}

/*
 * Shows a warrant summary panel filled from a WarrantTopResponse: four type rows, two trend rows
 * and an ad-tip line that opens an explanatory dialog when tapped. The binding inflates into this
 * layout on first access, and the constructor triggers that access. setWarrantData hides the whole
 * panel for null or empty data and otherwise binds every row. setCbAdDesc keeps one description
 * shared by this view's dialog and each type row.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutWarrantTypesSelectedBinding
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse
import com.fentalor.stock.utils.ResUtils
import app.ui.util.DialogHelper

class WarrantSelectedView : ConstraintLayout {

    private val binding: LayoutWarrantTypesSelectedBinding by lazy {
        LayoutWarrantTypesSelectedBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Holds the warrant_ad_cb_tip string until setCbAdDesc supplies other text, and is parsed as
     * HTML each time the tip is tapped.
     */
    private var cbAdDesc: String = ResUtils.getString(R.string.warrant_ad_cb_tip)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        binding.gapFundIn.getmKeyTv().paint.isFakeBoldText = true
        binding.adTipsText.setOnClickListener {
            // The dialog needs an Activity, so the view must be inflated with an Activity context;
            // otherwise this cast throws on tap.
            DialogHelper.dialog(
                context as Activity,
                ResUtils.getString(R.string.statement),
                Html.fromHtml(cbAdDesc),
                ResUtils.getString(R.string.i_know),
                null,
                "",
                null,
                0,
                false,
                Gravity.START
            )
        }
    }

    fun setWarrantData(data: WarrantTopResponse?, stockUniqueId: String?, isReal: Boolean) {
        if (data == null || data.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Each row has its own fixed type code: call 1, put 2, bull 3, bear 4, whatever order the
        // rows are bound in.
        binding.typeCall.bindData(data.call, 1, stockUniqueId, isReal)
        binding.typeBull.bindData(data.bull, 3, stockUniqueId, isReal)
        binding.typePut.bindData(data.put, 2, stockUniqueId, isReal)
        binding.typeBear.bindData(data.bear, 4, stockUniqueId, isReal)
        binding.trendDown.bindTrend(data.fall, false)
        binding.trendUp.bindTrend(data.rise, true)
        binding.adTipsText.visibility = if (data.hasCbAd()) VISIBLE else GONE
    }

    fun setAdTips(label: String?) {
        if (label != null) {
            binding.adTipsText.text = Html.fromHtml(label)
        }
    }

    fun setCbAdDesc(desc: String?) {
        if (desc != null) {
            cbAdDesc = desc
            binding.typeCall.cbAdDes = desc
            binding.typeBull.cbAdDes = desc
            binding.typePut.cbAdDes = desc
            binding.typeBear.cbAdDes = desc
        }
    }
}

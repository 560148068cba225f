/*
 * Displays one labelled option quote field: a title taken from layout attributes and a value
 * chosen by the type attribute. Construction reads the title and the type once. After that, each
 * bindData call formats the data for that one type through OptionFormatter and sets the text, and
 * for some types the colour. Null data shows a dash placeholder instead.
 */
package com.fentalor.stock.module.option.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutOptionChainItemBinding
import com.fentalor.stock.module.option.OptionFormatter
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.model.quote.data.OptionChainData

class OptionChainItem(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    val viewBinding: LayoutOptionChainItemBinding

    /**
     * This is public and mutable, so code can switch the shown field after inflation; the change
     * appears only on the next bindData call.
     */
    var type: ValueType

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    init {
        val inflater = LayoutInflater.from(context)
        viewBinding = LayoutOptionChainItemBinding.inflate(inflater, this)
        //obtainStyledAttributes 获取自定义属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.OptionChainItem)
        // The value type selects a ValueType by ordinal, and 0 means LATEST_PRICE. A value past
        // the last ordinal throws, so reordering the enum changes what existing layouts show.
        type = ValueType.values()[array.getInt(R.styleable.OptionChainItem_oci_valueType, 0)]
        val title = array.getString(R.styleable.OptionChainItem_oci_title)
        // The attribute array is recycled only after both values are read; it must not be read
        // after this point.
        array.recycle()
        viewBinding.tvTitle.text = title
    }

    /**
     * Types that set no colour, and the null branch, keep whatever colour an earlier call set on a
     * reused view.
     */
    fun bindData(data: OptionChainData?) {
        data?.let {
            when (type) {
                ValueType.LATEST_PRICE -> {
                    viewBinding.tvContent.text = OptionFormatter.formatLatestPrice(data)
                    viewBinding.tvContent.setTextColor(OptionFormatter.rocColor(data))
                }

                ValueType.ROC -> {
                    viewBinding.tvContent.text = OptionFormatter.formatRoc(data)
                    viewBinding.tvContent.setTextColor(OptionFormatter.rocColor(data))
                }

                ValueType.BID -> {
                    // Shows the price with the volume in brackets; for example, a formatted price
                    // of 1.25 and a volume of 10 give 1.25(10).
                    viewBinding.tvContent.text = OptionFormatter.formatBidPrice(data) + "(" + OptionFormatter.formatBidVolume(data) + ")"
                    viewBinding.tvContent.setTextColor(ResUtils.getColor(R.color.ipo_pre_subscribe))
                    // Bid and ask also recolour the title, so the label and the value share that
                    // side's colour.
                    viewBinding.tvTitle.setTextColor(ResUtils.getColor(R.color.ipo_pre_subscribe))
                }

                ValueType.VOLUME -> {
                    viewBinding.tvContent.text = OptionFormatter.formatAmount(data)
                }

                ValueType.CHG -> {
                    viewBinding.tvContent.text = OptionFormatter.formatChangeWithSign(data)
                    viewBinding.tvContent.setTextColor(OptionFormatter.changeColor(data))
                }

                ValueType.ASK -> {
                    viewBinding.tvContent.text = OptionFormatter.formatAskPrice(data) + "(" + OptionFormatter.formatAskVolume(data) + ")"
                    viewBinding.tvContent.setTextColor(ResUtils.getColor(R.color.chip_support))
                    viewBinding.tvTitle.setTextColor(ResUtils.getColor(R.color.chip_support))
                }

                ValueType.TURNOVER -> {
                    viewBinding.tvContent.text = OptionFormatter.formatVolume(data)
                }

                ValueType.NON_CLOSED -> {
                    viewBinding.tvContent.text = OptionFormatter.formatOpenInt(data)
                }

                ValueType.IMPLIED_VOLATILITY -> {
                    viewBinding.tvContent.text = OptionFormatter.formatImpliedVolatility(data)
                }
                else -> {}
            }
        } ?: run {
            // Only the content changes; the title and both colours stay as they were.
            viewBinding.tvContent.text = "--"
        }
    }

    /**
     * Ordinals 0 to 8 are what the integer in the oci_valueType attribute maps to.
     */
    enum class ValueType {
        LATEST_PRICE,
        ROC,
        BID,
        VOLUME,
        CHG,
        ASK,
        TURNOVER,
        NON_CLOSED,
        IMPLIED_VOLATILITY
    }
}

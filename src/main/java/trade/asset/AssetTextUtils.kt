package trade.asset

import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils

/**
 * The code cell of a holding row: fund and bond rows show their currency there as a tag.
 */
object AssetTextUtils {

    fun setCurrencyText(textView: TextView, currency: String) {
        textView.text = currency
        textView.setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
        textView.setBackgroundResource(R.drawable.shape_hold_currency_tag)
    }

    fun applyDefaultStyle(textView: TextView) {
        textView.setTextColor(ResUtils.getColor(R.color.dark_third_text_color))
        textView.background = null
    }
}

package trade

import android.widget.TextView
import com.fentalor.stock.R

/**
 * An order placed in the grey market carries the grey tag after its trade type.
 */
object TradeTypeUtils {
    fun applyTradeTypeStyle(textView: TextView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_trade_grey_period, 0)
    }
}

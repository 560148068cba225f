package extensions

import com.fentalor.stock.utils.ResUtils
import com.gamma.sec.hk.R
import com.yx.quote.domainmodel.model.Stock

/** Short label of the security type shown before the quote status; empty for a plain stock. */
fun getSecurityTypeName(stock: Stock?): String = when {
    stock == null -> ""
    stock.isHKCbbc -> ResUtils.getString(R.string.cbbc)
    stock.isInlineWarrant -> ResUtils.getString(R.string.warrant_type_four)
    stock.isHKWarrant -> ResUtils.getString(R.string.warrant)
    stock.isIndexStock -> ResUtils.getString(R.string.index)
    stock.isFundStock -> ResUtils.getString(R.string.fund)
    else -> ""
}

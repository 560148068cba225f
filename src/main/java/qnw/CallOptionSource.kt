/*
 * Supplies the call column of an option chain from each chain frame.
 */
package qnw

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import com.yx.quote.domainmodel.stream.OptionChainStream

/**
 * The call side of the chain.
 */
class CallOptionSource : OptionDataSource {
    /**
     * Read from resources on each access, so it follows the current language.
     */
    override val title: String
        get() = ResUtils.getString(R.string.call_option_1)

    override fun toChainData(stream: OptionChainStream): List<OptionChainData>? = stream.call
}

/*
 * Supplies the put column of an option chain from each chain frame.
 */
package qnw

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import com.yx.quote.domainmodel.stream.OptionChainStream

/**
 * The put side of the chain.
 */
class PutOptionSource : OptionDataSource {
    /**
     * Read from resources on each access, so it follows the current language.
     */
    override val title: String
        get() = ResUtils.getString(R.string.put_option_1)

    override fun toChainData(stream: OptionChainStream): List<OptionChainData>? = stream.put
}

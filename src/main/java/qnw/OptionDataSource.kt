package qnw

import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import com.yx.quote.domainmodel.stream.OptionChainStream

/**
 * One side (call or put) of an option chain: its column title and its rows of a chain frame.
 */
interface OptionDataSource {
    val title: String
    fun toChainData(stream: OptionChainStream): List<OptionChainData>?
}

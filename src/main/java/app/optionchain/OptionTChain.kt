/*
 * Pairs the call and put option rows that share one strike price.
 */
package app.optionchain

import com.yx.quote.domainmodel.model.quote.data.OptionChainData

data class OptionTChain(
     val call: OptionChainData,
     val put: OptionChainData,
     val strikePrice: Double
)

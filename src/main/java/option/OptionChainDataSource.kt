package option

import androidx.lifecycle.MutableLiveData
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo

/**
 * What the option-chain pages share with their host: the option chain screen's own view model,
 * or the stock detail view model when the chain is a tab of the detail page.
 */
interface OptionChainDataSource {
    val optionRelatedStock: MutableLiveData<Stock>
    val optionRelatedQuote: MutableLiveData<QuoteInfo>
    val maturityDateLiveData: MutableLiveData<Long>
    val maturityPeriodTypeLiveData: MutableLiveData<Int>
    val optionChainLen: MutableLiveData<Int>
    val optionChainStyle: MutableLiveData<Int>
    val marginBottom: MutableLiveData<Int>
}

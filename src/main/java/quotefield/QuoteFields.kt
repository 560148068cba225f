package quotefield

import com.gamma.sec.hk.R
import quote.hk.HkType2Model
import quote.hk.HkType5Model
import quote.hk.QuoteTabsBasic
import quote.hk.QuoteTabsSecondary

// The traditional page shows high, open, low, previous close and fhn in its header, so its extra
// panel lists the quote page's fields without them, as QuoteFieldProvider does for inline warrants;
// the other hooks stay those of the quote page's model.
private val headerIds = intArrayOf(R.string.lu4, R.string.lut, R.string.luf, R.string.lb3, R.string.fhn)

private fun withoutHeader(ids: IntArray) = ids.filter { it !in headerIds }.toIntArray()

class QuoteFieldDefault : QuoteTabsBasic() {
    override fun initModel() = withoutHeader(super.initModel())
}

/** HK warrants (type3 50102). */
class QuoteFieldSpecialA : HkType5Model() {
    override fun initModel() = withoutHeader(super.initModel())
}

/** HK callable bull/bear contracts (type3 50103). */
class QuoteFieldSpecialB : QuoteTabsSecondary() {
    override fun initModel() = withoutHeader(super.initModel())
}

/** HK funds (type1 2). */
class QuoteFieldSpecialC : HkType2Model() {
    override fun initModel() = withoutHeader(super.initModel())
}

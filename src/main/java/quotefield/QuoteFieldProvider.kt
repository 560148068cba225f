/*
 * Maps an exchange code, market code and option flag to an ordered array of string resource ids.
 * Each array is built lazily once per instance, and the same array object is returned on every
 * matching call. computeModelIds tests its cases top to bottom, and initModel's full list is used
 * when none match.
 */
package quotefield

import com.gamma.sec.hk.R
import app.quote.cell.CellActions

// The remaining CellActions members use the interface's default implementations.
class QuoteFieldProvider: CellActions {

    private val fullIds by lazy {
        intArrayOf(
            R.string.lbf, R.string.lbz, R.string.lus, R.string.fee, R.string.fe7,
            R.string.lu_, R.string.lul,R.string.lou, R.string.luy,R.string.fex, R.string.fek, R.string.lup
        )
    }
    /**
     * Same twelve ids as fullIds, in a different order.
     */
    private val fullIdsAlt by lazy {
        intArrayOf(
            R.string.lbf, R.string.lbz, R.string.lus, R.string.luy,
            R.string.fee, R.string.fex, R.string.fe7, R.string.fek, R.string.lou, R.string.lu_,
            R.string.lul, R.string.lup
        )
    }
    /**
     * standardIds followed by extendedIds gives fullIds in the same order.
     */
    private val standardIds by lazy {
        intArrayOf(
            R.string.lbf, R.string.lbz, R.string.lus, R.string.fee, R.string.fe7,
            R.string.lu_, R.string.lul
        )
    }
    private val extendedIds by lazy {
        intArrayOf(
            R.string.lou, R.string.luy,R.string.fex, R.string.fek, R.string.lup
        )
    }
    /**
     * basicIds and optionalIds split the twelve ids into disjoint sets of four and eight.
     */
    private val basicIds by lazy {
        intArrayOf(
            R.string.lbf, R.string.lbz, R.string.lus, R.string.lul
        )
    }
    private val optionalIds by lazy {
        intArrayOf(
            R.string.lou, R.string.luy, R.string.fee, R.string.fex, R.string.fe7, R.string.fek,
            R.string.lu_, R.string.lup
        )
    }

    override fun computeModelIds(exchange: Int, market: Int, hasOption: Boolean): IntArray {
        return when {
            // Checked first, so exchange 3 with market 10 ignores hasOption, while exchange 3 with
            // any other market falls through to initModel.
            exchange == 3 && market == 10 -> fullIdsAlt
            exchange == 2 -> when (hasOption) {
                true -> extendedIds
                false -> standardIds
            }
            // Also catches zero and negative exchange codes.
            exchange <= 1 -> when (hasOption) {
                true -> optionalIds
                false -> basicIds
            }
            else -> initModel()
        }
    }

    override fun initModel(): IntArray {
        return fullIds
    }
}

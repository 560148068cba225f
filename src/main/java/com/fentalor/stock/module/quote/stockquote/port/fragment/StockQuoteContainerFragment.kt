/*
 * Hosts the quote page inside a stock detail page. It takes StockDetailViewModel from its parent
 * fragment. Once the base view is set up, it picks either the standard StockQuoteFragment or the
 * traditional page and puts it into R.id.container. For the fragment's lifecycle it listens for
 * QuoteStyleChangedEvent, shows a toast naming the new style, and repeats the choice, replacing
 * the previous child.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentStockQuoteContainerBinding
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.base.BaseApplication
import app.util2.AppUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType
import app.event.QuoteStyleChangedEvent
import app.feature.FeatureType
import com.yx.basic.model.http.engine.base.RxSchedulers
import app.quote.format.QuoteTextUtil
import app.util2.SharedPrefsHolder
import app.ui.util.DialogHelper

class StockQuoteContainerFragment : BaseBindFragment<FragmentStockQuoteContainerBinding>() {
    companion object Factory {
        // Classic (traditional) quote page only for plain HK stocks when the user chose it
        fun chooseQuoteFragment(
            stock: Stock, @GreyType greyType: Int?, constituentType: Int,
        ): BaseQuoteFragment<*> {
            // The stored style preference counts only when the classic-quote feature is supported.
            // Its default is true for every app type except 26.
            val enabled:Boolean = if (SingleManager.getFeatureStrategy()
                    .supportsFeature(FeatureType.STOCK_CLASSICS_QUOTE)
            ) {
                SharedPrefsHolder.prefs.getBoolean(
                    "key_user_quote_type", AppUtils.getAppType(BaseApplication.getInstance()) != 26
                )
            } else {
                false
            }
            // Example: enabled with a plain HK stock that has no grey flag gives the traditional
            // page. A US stock, an HK index, a plate or a grey-flagged stock gives the standard
            // page with greyType and constituentType passed on.
            return if (!enabled || !stock.isHKStock() || QuoteTextUtil.isHkIndexStock(stock) || stock.isPlate() || stock.isGrey_flag()) {
                StockQuoteFragment.newInstance(greyType, constituentType)
            } else {
                StockTraditionalQuoteFragment.create()
            }
        }

        fun newInstance(
            @GreyType greyType: Int? = null,
            constituentType: Int? = 0
        ): StockQuoteContainerFragment {
            return StockQuoteContainerFragment().apply {
                arguments = Bundle().apply {
                    // A null grey type is stored as 1 and a null constituent type as 0, the same
                    // defaults attachQuoteFragment uses when reading them back.
                    putInt("key_grey_type", greyType ?: 1)
                    putInt(
                        "constituentType",
                        constituentType ?: 0
                    )
                }
            }
        }
    }

    private lateinit var viewModel: StockDetailViewModel
    private var quoteFragment: BaseQuoteFragment<*>? = null

    private fun initViewModel() {
        // The parent must be a non-null ViewModelStoreOwner, or this cast throws. The model is
        // scoped to that parent.
        viewModel = ViewModelProvider(parentFragment as ViewModelStoreOwner).get(StockDetailViewModel::class.java)
    }

    private fun attachQuoteFragment() {
        var constituentType = arguments?.getInt("constituentType",0)?:0
        // The stock kind overrides the argument: an index gives 1, a plate gives 2, and anything
        // else keeps the argument (default 0). Index wins if both are true.
        if (viewModel.stock.isIndexStock()) {
            constituentType = 1
        } else if (viewModel.stock.isPlate()) {
            constituentType = 2
        }
        quoteFragment = chooseQuoteFragment(
            stock = viewModel.stock,
            constituentType = constituentType,
            greyType = arguments?.getInt("key_grey_type", 1) ?: 1
        )
        // Replacing under the same container and tag removes any earlier quote child. Committing
        // now means the child is attached when the call returns, even if state was already saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, quoteFragment!!, "grey_tag")
            .commitNowAllowingStateLoss()
    }

    /**
     * Always returns 1.
     */
    fun getLayoutType(): Int {
        return 1
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // The child is attached only after the base view exists, because the transaction needs
        // R.id.container.
        attachQuoteFragment()
    }

    override fun onCreate(bundle: Bundle?) {
        // viewModel must be assigned before attachQuoteFragment reads viewModel.stock.
        initViewModel()
        super.onCreate(bundle)
        // Quote style switched: show a hint and rebuild the quote page
        SingleManager.getRxBus().toAutoLifecycleObservable(this, QuoteStyleChangedEvent::class.java)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : NextObserver<QuoteStyleChangedEvent>() {
                override fun onNext(t: QuoteStyleChangedEvent) {
                    super.onNext(t)
                    // The preference read here already holds the new style: true shows the
                    // traditional message and false the standard one.
                    DialogHelper.showErrorToastNow(
                        ResUtils.getString(
                            if (SharedPrefsHolder.prefs.getBoolean(
                                    "key_user_quote_type",
                                    AppUtils.getAppType(BaseApplication.getInstance()) != 26
                                )
                            ) {
                                R.string.quote_style_to_traditional
                            } else {
                                R.string.quote_style_to_standard
                            }
                        )
                    )
                    // Rebuilds the child with the current preference. The replace drops the
                    // previous quote page.
                    attachQuoteFragment()
                }
            })
    }
}

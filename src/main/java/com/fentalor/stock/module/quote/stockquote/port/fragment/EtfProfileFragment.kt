/*
 * Shows an exchange-traded fund's profile tab on a stock detail screen, with one layout for Hong
 * Kong stocks and another for US stocks. initBaseView finds the StockDetailViewModel, inflates one
 * of two ViewStubs, stores its views in fields, attaches list adapters and then calls refresh.
 * refresh requests the profile for the stock's market plus a wiki summary. The profile streams
 * drop unsuccessful responses before they reach the main thread, so onNext only ever sees
 * successful data. Fields belonging to the stub that was not inflated stay null, and every write
 * to them goes through a safe call.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.EtfIncome
import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2
import util.DateUtils
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.EtfCompositionActivity
import com.fentalor.stock.module.quote.stockquote.EtfCompositionChangeActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.module.quote.stockquote.api.bean.Currency
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWiki
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.common.UrlUtils
import com.yx.basic.model.http.api.profile.ProfileHttpLoader
import com.yx.basic.model.http.api.profile.response.HkEtfProfileResponse
import com.yx.basic.model.http.api.profile.response.UsEtfProfileResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.RxSchedulers
import app.util2.ValueUtils
import com.fentalor.stock.views.recycler.SlimViewHolder
import refresh.Refreshable
import io.reactivex.rxjava3.functions.Predicate
import kotlin.math.abs

/**
 * Refreshable lets callers reload the tab through the same refresh() that initBaseView uses. Each
 * call starts new requests whose results replace the texts and adapter lists.
 */
class EtfProfileFragment : BaseStockTabFragment(), Refreshable {
    /**
     * Null until initBaseView runs. Every loader and click handler reads the stock through it, so
     * nothing loads before then.
     */
    private var viewModel: StockDetailViewModel? = null
    /**
     * A single loader instance is reused by every refresh of the Hong Kong or US profile.
     */
    private val profileLoader: ProfileHttpLoader = ProfileHttpLoader()

    /**
     * At most one of these two holds an inflated view. It depends on whether the stock is a Hong
     * Kong or a US stock.
     */
    private var hkStubView: View? = null
    private var usStubView: View? = null

    /**
     * Fields from here to tradeUnit are set by initUsEtfViews. etfType and targetIndex are also
     * set by initHkEtfViews, because both stub layouts use the same ids for them.
     */
    private var etfType: TextView? = null
    private var custodian: TextView? = null
    private var etfIntroduction: TextView? = null
    private var targetIndex: TextView? = null
    private var issueDate: TextView? = null
    private var fiscalEnd: TextView? = null
    private var leverage: TextView? = null
    private var rateFrequency: TextView? = null
    private var tradeUnit: TextView? = null

    /**
     * The US holdings-change list. Its state layout switches between content and empty once the US
     * response arrives.
     */
    private var changeStateLayout: StateLayout? = null
    private var changeRecycler: RecyclerView? = null
    private var changeAdapter: SlimAdapter? = null

    /**
     * The US holdings list, with a header whose text shows the sum of all holding proportions.
     */
    private var compositionStock: TextView? = null
    private var compositionStateLayout: StateLayout? = null
    private var compositionRecycler: RecyclerView? = null
    private var compositionAdapter: SlimAdapter? = null

    /**
     * Fields from here to investObjective exist only in the Hong Kong stub. They stay null for US
     * stocks.
     */
    private var feeRatio: TextView? = null
    private var netAsset: TextView? = null
    private var publisher: TextView? = null
    private var fundManager: TextView? = null
    private var fundScale: TextView? = null
    private var listingDate: TextView? = null
    private var dividendPolicy: TextView? = null
    private var investObjective: TextView? = null

    /**
     * The Hong Kong returns table, which compares the fund's returns with its target index period
     * by period.
     */
    private var incomeStateLayout: StateLayout? = null
    private var incomeRecycler: RecyclerView? = null
    private var incomeAdapter: SlimAdapter? = null
    private var stockName: TextView? = null

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // Share the view model of the enclosing StockDetailFragment when there is one
        var parentFragment :Fragment? = this
        // The step to the parent comes before the check, so this fragment itself is never matched.
        // If no ancestor is a StockDetailFragment, the loop ends at null and the provider below
        // falls back to this fragment.
        while (parentFragment != null) {
            parentFragment = parentFragment.parentFragment
            if (parentFragment is StockDetailFragment) break
        }
        // ViewModelProvider gives back the same instance for the same owner. This is why the stock
        // the parent already holds is visible here.
        viewModel = ViewModelProvider(parentFragment?:this)[StockDetailViewModel::class.java]

        // With no stock, or a stock that is neither a Hong Kong nor a US stock, no stub is
        // inflated. The profile views then stay as the base layout defines them.
        viewModel?.stock?.let { stock ->
            if (stock.isHKStock){
                // ViewStub.inflate can succeed only once per stub, so this setup must run once per
                // created view.
                hkStubView = view.findViewById<ViewStub>(R.id.stub_hk_etf)?.inflate()
                initHkEtfViews(hkStubView)
            }else if (stock.isUSStock){
                usStubView = view.findViewById<ViewStub>(R.id.stub_us_etf)?.inflate()
                initUsEtfViews(usStubView)
            }
        }
        // layout_wiki must exist in fragment_etf_profile, because the click listener is set
        // without a null check.
        bindWikiClick(view)
        // Loading starts only after both stubs and adapters are wired, so the response callbacks
        // find their target fields in place.
        refresh()
    }

    /**
     * The Hong Kong check comes first. A stock flagged as both a Hong Kong and a US stock
     * therefore takes the Hong Kong path. The wiki is requested in every case, but only when a
     * stock is present.
     */
    override fun refresh() {
        if (viewModel?.stock!=null&&viewModel?.stock?.isHKStock == true) {
            loadHkEtfProfile()
        }else if (viewModel?.stock!=null&&viewModel?.stock?.isUSStock == true){
            loadUsEtfProfile()
        }
        loadStockWiki()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_etf_profile
    }

    override val tabId: Int
        get() = 503

    /**
     * Does nothing when the stub was missing or failed to inflate, which leaves every US field
     * null.
     */
    private fun initUsEtfViews(usView: View?) {
        if (usView==null){
            return
        }
        // The type3 comparison picks the word "ETF" or "ETN", and the same word is inserted into
        // both label templates.
        viewModel?.stock?.let { stock ->
            usView.findViewById<TextView>(R.id.tv_etf_type_label)?.text =
                ResUtils.getFormattedString(R.string.etf_full_name, if (stock.type3 == 20102) "ETF" else "ETN")
            usView.findViewById<TextView>(R.id.tv_etf_introduction_label)?.text =
                ResUtils.getFormattedString(R.string.etf_introduction, if (stock.type3 == 20102) "ETF" else "ETN")
        }

        etfType = usView.findViewById(R.id.tv_etf_type)
        custodian = usView.findViewById(R.id.tv_custodian)
        etfIntroduction = usView.findViewById(R.id.tv_etf_introduction)
        targetIndex = usView.findViewById(R.id.tv_target_index)
        issueDate = usView.findViewById(R.id.tv_issue_date)
        fiscalEnd = usView.findViewById(R.id.tv_fiscal_end)
        leverage = usView.findViewById(R.id.tv_leverage)
        rateFrequency = usView.findViewById(R.id.tv_rate_frequency)
        tradeUnit = usView.findViewById(R.id.tv_trade_unit)

        changeStateLayout = usView.findViewById(R.id.change_state_layout)
        changeRecycler = usView.findViewById(R.id.change_recycler_view)
        // mActivity must already be set here. The layout manager and the divider builder are both
        // created from it.
        changeRecycler?.layoutManager = LinearLayoutManager(mActivity)
        // Only the change list gets dividers. The composition and income lists are built without
        // an item decoration.
        changeRecycler?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(

                mActivity
            )
                .colorResId(R.color.dividerColor)
                .sizeResId(R.dimen.divider_height)
                .build()
        )
        // The adapter binds only items whose class is ElementChangeInfoBean. Each such item is
        // drawn by bindChangeItem using item_etf_composition_change.
        changeAdapter = SlimAdapter.create()
            .register(R.layout.item_etf_composition_change, UsEtfProfileResponse.ElementChangeInfoBean::class.java) { data, holder ->
                this.bindChangeItem(data, holder)
            }.attachTo(changeRecycler)
        // tv_composition_change must exist in the US stub, because findViewById is dereferenced
        // directly here. Tapping it opens the full change history for the current stock.
        usView.findViewById<View>(R.id.tv_composition_change).setOnClickListener {
            onCompositionChangeClick(
                it
            )
        }

        compositionStock = usView.findViewById(R.id.tv_composition_stock)
        compositionStock?.setOnClickListener {
            onCompositionClick(
                it
            )
        }
        compositionStateLayout = usView.findViewById(R.id.composition_state_layout)
        compositionRecycler = usView.findViewById(R.id.composition_recycler_view)
        compositionRecycler?.layoutManager = LinearLayoutManager(mActivity)
        // The fragment is passed in explicitly because bindCompositionItem reads
        // compositionAdapter's first item to scale each bar.
        compositionAdapter = SlimAdapter.create()
            .register(R.layout.item_etf_composition, UsEtfProfileResponse.ElementInfoBean::class.java) { data, holder ->
                this.bindCompositionItem(
                    this, data, holder
                )
            }.attachTo(compositionRecycler)
    }

    /**
     * Does nothing when the Hong Kong stub is absent. In that case no Hong Kong field or income
     * adapter is created.
     */
    private fun initHkEtfViews(hkView: View?) {
        if (hkView==null){
            return
        }
        viewModel?.stock?.let { stock ->
            hkView.findViewById<TextView>(R.id.tv_etf_type_label)?.text =
                ResUtils.getFormattedString(R.string.etf_type, if (stock.type3 == 20102) "ETF" else "ETN")
        }

        etfType = hkView.findViewById(R.id.tv_etf_type)
        netAsset = hkView.findViewById(R.id.tv_net_asset)
        publisher = hkView.findViewById(R.id.tv_publisher)
        targetIndex = hkView.findViewById(R.id.tv_target_index)
        fundManager = hkView.findViewById(R.id.tv_fund_manager)
        fundScale = hkView.findViewById(R.id.tv_fund_scale)
        listingDate = hkView.findViewById(R.id.tv_listing_date)
        feeRatio = hkView.findViewById(R.id.tv_fee_ratio)
        dividendPolicy = hkView.findViewById(R.id.tv_dividend_policy)
        investObjective = hkView.findViewById(R.id.tv_investment_objective_content)

        incomeStateLayout = hkView.findViewById(R.id.income_state_layout)
        incomeRecycler = hkView.findViewById(R.id.income_recycler_view)
        stockName = hkView.findViewById(R.id.tv_stock_name)
        // The name comes from the view model's stock at setup time, not from the profile response.
        stockName?.text = viewModel?.stock?.name
        incomeRecycler?.layoutManager = LinearLayoutManager(mActivity)
        incomeAdapter = SlimAdapter.create()
            .register(R.layout.item_etf_income, EtfIncome::class.java) { data, holder ->
                this.bindIncomeItem(
                    data, holder
                )
            }.attachTo(incomeRecycler)
    }

    private fun bindWikiClick(view: View) {
        view.findViewById<View>(R.id.layout_wiki).setOnClickListener { this.onWikiClick(it) }
    }

    /**
     * Skipped entirely when the stock id is empty. The subscription is bound to the fragment
     * lifecycle. A response that fails isSuccess is filtered out, so neither showContent nor
     * showEmpty runs for it.
     */
    private fun loadHkEtfProfile() {
        viewModel?.stock?.let { stock ->
            if (!TextUtils.isEmpty(stock.id)){
                profileLoader.getHkkEtfProfile(stock.id)
                    .compose(bindToLifecycle())
                    .filter(HkEtfProfileSuccessPredicate)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(object : NextObserver<BaseResponse<HkEtfProfileResponse>>() {
                        // An error only switches the income table to empty. The basic-info texts
                        // keep whatever they showed before.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            incomeStateLayout?.showEmpty()
                        }

                        @SuppressLint("SetTextI18n")
                        override fun onNext(hkEtfProfileResponseBaseResponse: BaseResponse<HkEtfProfileResponse>) {
                            super.onNext(hkEtfProfileResponseBaseResponse)
                            // If data is null, no text is written here, but the state check below
                            // still runs and shows the empty state.
                            hkEtfProfileResponseBaseResponse.data?.let { data ->
                                data.basicInfo?.let { basicInfo ->
                                    etfType?.text =
                                        if (basicInfo.etfName == null || ValueUtils.isEmpty(basicInfo.etfName)) "--" else basicInfo.etfName
                                    // The formatted amount is joined directly to the currency
                                    // unit. An unknown currency code adds nothing after the
                                    // number.
                                    netAsset?.text = QuoteTextFormatter.formatAmount(basicInfo.unitNv) +
                                            (Currency.unitForCode(basicInfo.unitNvCurr) ?: "")
                                    // This pattern repeats across the basic-info fields: null, or
                                    // empty according to ValueUtils, shows "--"; otherwise the raw
                                    // value is shown.
                                    publisher?.text =
                                        if (basicInfo.publisher == null || ValueUtils.isEmpty(basicInfo.publisher)) "--" else basicInfo.publisher
                                    targetIndex?.text =
                                        if (basicInfo.targetIndex == null || ValueUtils.isEmpty(basicInfo.targetIndex)) "--" else basicInfo.targetIndex
                                    // The fund manager is always "--", whatever the response
                                    // contains.
                                    fundManager?.text = "--"
                                    fundScale?.text = QuoteTextFormatter.formatAmount(basicInfo.totalAssetnv) +
                                            (Currency.unitForCode(basicInfo.totalAssetnvCurrency) ?: "")
                                    // The listing date must arrive as "yyyy-MM-dd HH:mm:ss". Only
                                    // the date part is shown, with slashes as separators.
                                    listingDate?.text = if (basicInfo.listedDate == null || ValueUtils.isEmpty(basicInfo.listedDate)
                                    ) "--" else DateUtils.reformatDate(
                                        basicInfo.listedDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"
                                    )
                                    // The ratio arrives as a fraction. For example, 0.0099 times
                                    // 100 is formatted to "0.99" and placed in the yearly fee
                                    // template. Zero or a negative value shows "--".
                                    feeRatio?.text = if (basicInfo.totalFeeRatio > 0) ResUtils.getFormattedString(
                                        R.string.fee_ratio_year,
                                        AppUtils2.formatFixed(2, basicInfo.totalFeeRatio * 100)
                                    ) else "--"
                                    dividendPolicy?.text =
                                        if (basicInfo.dividendPolicy == null || ValueUtils.isEmpty(basicInfo.dividendPolicy)) "--" else basicInfo.dividendPolicy
                                    investObjective?.text =
                                        if (basicInfo.investTarget == null || ValueUtils.isEmpty(basicInfo.investTarget)) "--" else basicInfo.investTarget
                                }
                                // Exactly two entries are expected. Entry 0 and entry 1 are paired
                                // in the same order for every period. Any other size leaves the
                                // adapter untouched, because return@let exits only this block.
                                data.returnsInfo?.let { returnsInfo ->
                                    if (returnsInfo.size != 2) return@let
                                    // The rows are built in a fixed order of six periods. Each row
                                    // takes its label from resources and one matching return field
                                    // from each of the two entries.
                                    val incomeList: MutableList<EtfIncome> = ArrayList()
                                    incomeList.add(
                                        EtfIncome(
                                            ResUtils.getString(R.string.seven_day),
                                            returnsInfo[0].rrinSingleWeek,
                                            returnsInfo[1].rrinSingleWeek
                                        )
                                    )
                                    incomeList.add(
                                        EtfIncome(
                                            ResUtils.getString(R.string.thirty_day),
                                            returnsInfo[0].rrinSingleMonth,
                                            returnsInfo[1].rrinSingleMonth
                                        )
                                    )
                                    incomeList.add(
                                        EtfIncome(
                                            ResUtils.getString(R.string.sixty_day),
                                            returnsInfo[0].rrinThreeMonth,
                                            returnsInfo[1].rrinThreeMonth
                                        )
                                    )
                                    incomeList.add(
                                        EtfIncome(
                                            ResUtils.getString(R.string.hundred_twenty_day),
                                            returnsInfo[0].rrinSixMonth,
                                            returnsInfo[1].rrinSixMonth
                                        )
                                    )
                                    incomeList.add(
                                        EtfIncome(
                                            ResUtils.getString(R.string.one_year),
                                            returnsInfo[0].rrinSingleYear,
                                            returnsInfo[1].rrinSingleYear
                                        )
                                    )
                                    incomeList.add(
                                        EtfIncome(
                                            ResUtils.getString(R.string.year_to_date),
                                            returnsInfo[0].rrSinceThisYear,
                                            returnsInfo[1].rrSinceThisYear
                                        )
                                    )
                                    // The adapter receives a new list built in this call, so a
                                    // refresh replaces the previous rows.
                                    incomeAdapter?.updateData(incomeList)
                                }
                            }

                            // The state depends only on returnsInfo being non-empty, not on it
                            // having two entries. A one-entry response therefore shows content
                            // without new rows.
                            if (hkEtfProfileResponseBaseResponse.data?.returnsInfo?.isNotEmpty() == true) {
                                incomeStateLayout?.showContent()
                            } else {
                                incomeStateLayout?.showEmpty()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Runs only when the stock id is non-empty. Unsuccessful responses are filtered out, as on the
     * Hong Kong path, so the list states change only on success or error.
     */
    private fun loadUsEtfProfile() {
        viewModel?.stock?.let { stock ->
            if (!TextUtils.isEmpty(stock.id)){
                profileLoader.getUskEtfProfile(stock.id)
                    .compose(bindToLifecycle())
                    .filter(UsEtfProfileSuccessPredicate)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(object : NextObserver<BaseResponse<UsEtfProfileResponse>>() {
                        // A failed request marks both US lists empty. The basic-info texts are
                        // left unchanged.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            changeStateLayout?.showEmpty()
                            compositionStateLayout?.showEmpty()
                        }

                        override fun onNext(usEtfProfileResponseBaseResponse: BaseResponse<UsEtfProfileResponse>) {
                            super.onNext(usEtfProfileResponseBaseResponse)
                            usEtfProfileResponseBaseResponse.data?.let { data ->
                                data.basicInfo?.let { basicInfo ->
                                    etfType?.text =
                                        if (basicInfo.etfName == null || ValueUtils.isEmpty(basicInfo.etfName)) "--" else basicInfo.etfName
                                    custodian?.text =
                                        if (basicInfo.custodian == null || ValueUtils.isEmpty(basicInfo.custodian)) "--" else basicInfo.custodian
                                    etfIntroduction?.text =
                                        if (basicInfo.etfIntroduction == null || ValueUtils.isEmpty(basicInfo.etfIntroduction)) "--" else basicInfo.etfIntroduction
                                    targetIndex?.text =
                                        if (basicInfo.publisher == null || ValueUtils.isEmpty(basicInfo.publisher)) "--" else basicInfo.publisher
                                    issueDate?.text = if (basicInfo.issueDate == null || ValueUtils.isEmpty(basicInfo.issueDate)
                                    ) "--" else DateUtils.reformatDate(
                                        basicInfo.issueDate, "yyyy/MM/dd", "yyyy/MM/dd"
                                    )
                                    fiscalEnd?.text =
                                        if (basicInfo.endOfFiscalYear == null || ValueUtils.isEmpty(basicInfo.endOfFiscalYear)) "--" else basicInfo.endOfFiscalYear
                                    // The sign of leverage picks the template, and its absolute
                                    // value is formatted. For example, -3 selects the
                                    // negative-lever text with magnitude 3, while exactly 0 shows
                                    // the no-leverage text.
                                    leverage?.text = if (basicInfo.leverage > 0) String.format(
                                        ResUtils.getString(R.string.brief_positive_lever),
                                        AppUtils2.formatStripZeros(2, abs(basicInfo.leverage))
                                    ) else if (basicInfo.leverage < 0) String.format(
                                        ResUtils.getString(R.string.brief_negative_lever),
                                        AppUtils2.formatStripZeros(2, abs(basicInfo.leverage))
                                    ) else ResUtils.getString(R.string.leverage_no)
                                    rateFrequency?.text =
                                        if (basicInfo.rateFrequency == null || ValueUtils.isEmpty(basicInfo.rateFrequency)) "--" else basicInfo.rateFrequency
                                    // The trade unit is always "--", whatever the response holds.
                                    tradeUnit?.text = "--"
                                }
                                // The change records go to the adapter unchanged. A null list
                                // leaves the old rows in place.
                                data.elementChangeInfo?.let { elementChangeInfoBeans ->
                                    changeAdapter?.updateData(elementChangeInfoBeans)
                                }
                                // allProportion sums every holding's investmentRationElement in
                                // the same units the rows show as percentages. For example, 12.5
                                // and 8.25 give "20.75" in the header template.
                                data.elementInfo?.let { elementInfoBeans ->
                                    var allProportion = 0.0
                                    for (elementInfoBean in elementInfoBeans) allProportion += elementInfoBean.investmentRationElement
                                    compositionStock?.text = ResUtils.getFormattedString(
                                        R.string.composition_stock,
                                        AppUtils2.formatFixed(2, allProportion)
                                    )
                                    compositionAdapter?.updateData(elementInfoBeans)
                                }
                            }
                            // Each list's state follows its own data independently, so one list
                            // can show content while the other shows empty.
                            if (usEtfProfileResponseBaseResponse.data?.elementChangeInfo?.isNotEmpty() == true) {
                                changeStateLayout?.showContent()
                            } else {
                                changeStateLayout?.showEmpty()
                            }
                            if (usEtfProfileResponseBaseResponse.data?.elementInfo?.isNotEmpty() == true) {
                                compositionStateLayout?.showContent()
                            } else {
                                compositionStateLayout?.showEmpty()
                            }
                        }
                    })
            }
        }
    }

    /**
     * The stock id fills the %s in the wiki page path. viewModel is asserted non-null, which holds
     * once initBaseView has run.
     */
    private fun onWikiClick(view: View) {
        CommonWebViewActivity.startWithTitleAndUrl(
            mActivity, "", String.format(
                UrlUtils.buildMainUrl("/hqzx/news/stock-encyc.html?code=%s#/"), viewModel!!.stock.id
            )
        )
    }


    /**
     * The stock may be null here, and it is passed on as is.
     */
    private fun onCompositionChangeClick(view: View) {
        EtfCompositionChangeActivity.start(mActivity,viewModel?.stock)
    }

    private fun onCompositionClick(view: View) {
        EtfCompositionActivity.start(mActivity,viewModel?.stock)
    }

    /**
     * The change date must parse as "yyyy-MM-dd HH:mm:ss" and is shown as the date alone. The
     * holder change is scaled to two decimals before it goes into the unit template.
     */
    private fun bindChangeItem(data: UsEtfProfileResponse.ElementChangeInfoBean, holder: SlimViewHolder<*>) {
        holder.text(R.id.tv_change_date, DateUtils.reformatDate(data.dateChanged, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))
        holder.text(R.id.tv_change_code, data.secuCodeElement)
        holder.text(
            R.id.tv_change_hold_amount, ResUtils.getFormattedString(
                R.string.unit_amount,
                QuoteTextFormatter.formatScaledAmount(data.holderChanged, 2, true)
            )
        )
    }

    /**
     * Each row draws a bar from two constraint weights. The pillar takes the item's proportion and
     * the remaining view takes the first item's proportion minus it. For example, a first item of
     * 10 and a row of 4 give weights 4 and 6, so the pillar fills 40 percent.
     */
    private fun bindCompositionItem(fragment: EtfProfileFragment, data: UsEtfProfileResponse.ElementInfoBean, holder: SlimViewHolder<*>) {
        val name = String.format("[%s] %s", data.secuCodeElement, data.secuElement)
        holder.text(R.id.tv_stock_name, name)

        val pillarView: View = holder.findViewById(R.id.tv_pillar)
        pillarView.setBackgroundResource(R.drawable.shape_bg_progress_gradient_blue)
        var layoutParams: ConstraintLayout.LayoutParams =
            pillarView.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.horizontalWeight = data.investmentRationElement.toFloat()
        pillarView.setLayoutParams(layoutParams)

        // The remaining weight is measured against the first (largest) holding
        val holderView: View = holder.findViewById(R.id.tv_holder)
        layoutParams = holderView.getLayoutParams() as ConstraintLayout.LayoutParams
        // The adapter's data is read at bind time. It holds at least this item, and only
        // ElementInfoBean items are registered, so index 0 exists and the cast holds.
        val firstBean: UsEtfProfileResponse.ElementInfoBean = fragment.compositionAdapter?.data?.get(0) as UsEtfProfileResponse.ElementInfoBean
        layoutParams.horizontalWeight = firstBean.investmentRationElement - data.investmentRationElement.toFloat()
        holderView.setLayoutParams(layoutParams)

        // The proportion is formatted to two decimals with a "%" suffix. The same value sets the
        // pillar weight above.
        holder.text(R.id.tv_proportion, AppUtils2.formatFloat(2, data.investmentRationElement) + "%")
        holder.itemView.setOnClickListener { view -> onElementClick(data, fragment, view) }
    }

    /**
     * Opens a detail screen only for holdings that report isExist. Otherwise the tap is ignored.
     */
    private fun onElementClick(data: UsEtfProfileResponse.ElementInfoBean, fragment: EtfProfileFragment, view: View) {
        if (!data.isExist()) {
            return
        } else {
            StockDetailActivity.startActivity(fragment.mActivity, Stock.newStock(data.uniqueSecuCodeElement))
        }
    }

    /**
     * Both returns arrive as strings. For example, "-0.5" parses to -0.5, is shown signed with two
     * decimals and "%", and is colored by getPriceColor(-0.5). A null or unparseable value shows
     * "--" in the color used for 0.0.
     */
    private fun bindIncomeItem(data: EtfIncome, holder: SlimViewHolder<*>) {
        holder.text(R.id.tv_income_range, data.range)
        val stockRoc = if (data.roc != null) ValueUtils.parseDoubleOrNull(data.roc) else null
        if (stockRoc != null) {
            holder.text(R.id.tv_stock_roc, AppUtils2.formatSignedFixed(2, stockRoc) + "%")
            holder.textColor(R.id.tv_stock_roc, StockUtils.getPriceColor(stockRoc))
        } else {
            holder.text(R.id.tv_stock_roc, "--")
            holder.textColor(R.id.tv_stock_roc, StockUtils.getPriceColor(0.0))
        }
        val targetIndexRoc = if (data.targetRoc != null) ValueUtils.parseDoubleOrNull(data.targetRoc) else null
        if (targetIndexRoc != null) {
            holder.text(R.id.tv_target_roc, AppUtils2.formatSignedFixed(2, targetIndexRoc) + "%")
            holder.textColor(R.id.tv_target_roc, StockUtils.getPriceColor(targetIndexRoc))
        } else {
            holder.text(R.id.tv_target_roc, "--")
            holder.textColor(R.id.tv_target_roc, StockUtils.getPriceColor(0.0))
        }
    }

    /**
     * Unlike the profile loads, there is no success filter here and no empty-id check. Success and
     * the summary are both checked inside onNext.
     */
    private fun loadStockWiki() {
        viewModel?.stock?.let { stock ->
            NewsHttpLoader().getStockWiki(stock.id)
                .compose(bindToLifecycle())
                .subscribe(object : NextObserver<BaseResponse<StockWiki>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        AppLogger.logDebug(TAG, e.message)
                    }

                    override fun onNext(stockWikiBaseResponse: BaseResponse<StockWiki>) {
                        super.onNext(stockWikiBaseResponse)
                        // Returns early if the fragment's view no longer exists when the response
                        // arrives, since every update below targets that view.
                        val contentView = view ?: return
                        // The divider and wiki block become visible only on success with a
                        // non-empty summary. In every other case their visibility is left as the
                        // layout defines it, and the message is only logged.
                        if (stockWikiBaseResponse.isSuccess && !TextUtils.isEmpty(stockWikiBaseResponse.data.summary)) {
                            contentView.findViewById<View>(R.id.view_divider_wiki).visibility = View.VISIBLE
                            contentView.findViewById<View>(R.id.layout_wiki).visibility = View.VISIBLE
                            // The icon is drawn with a 4 dp corner radius converted to pixels. A
                            // gray default logo shows while it loads or when it is missing.
                            ImageLoadUtil.loadWithRadiusAndPlaceholder(
                                context,
                                stockWikiBaseResponse.data.icon,
                                DensityUtils.dpToPx(4f),
                                R.drawable.default_logo_gray,
                                contentView.findViewById(R.id.image_circle)
                            )
                            contentView.findViewById<TextView>(R.id.text_slogan).text = stockWikiBaseResponse.data.summary
                        } else {
                            AppLogger.logDebug(TAG, stockWikiBaseResponse.msg)
                        }
                    }
                })
        }
    }
    
    /**
     * A stateless singleton used by the US filter. Returning false drops the response, so onNext
     * never sees an unsuccessful one.
     */
    private object UsEtfProfileSuccessPredicate : Predicate<BaseResponse<UsEtfProfileResponse>> {
        override fun test(response: BaseResponse<UsEtfProfileResponse>): Boolean {
            return response.isSuccess
        }
    }

    /**
     * The Hong Kong counterpart of the predicate above. It shares the same rule and only differs
     * in the response type it accepts.
     */
    private object HkEtfProfileSuccessPredicate : Predicate<BaseResponse<HkEtfProfileResponse>> {
        override fun test(response: BaseResponse<HkEtfProfileResponse>): Boolean {
            return response.isSuccess
        }
    }
}

/*
 * Shows a stock's option chain: a horizontal strip of expiry dates above a tab bar that swaps
 * between one chain fragment per tab. Expiry dates are fetched over HTTP. Each one is expanded
 * into the strip's list, and the chosen date and period type are written into a shared view model
 * that the child fragments read. Login and quote-permission checks decide whether the screen shows
 * a no-permission panel, an error, a loading state or the chain. They run on resume, on reload and
 * on a permission event bus message. A settings popup picks the chain style (straddle or list) and
 * the row count, and saves both to shared preferences.
 */
package com.fentalor.stock.module.option.fragment

import option.OptionChainDataSource
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.databinding.FagmentOptionChainContainerBinding
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.OptionFormatter
import com.fentalor.stock.module.option.view.OptionChainTabLayout
import com.fentalor.stock.module.option.view.OptionChainTabLayout.TabType
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setMarginBottom
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.api.response.OptionDateResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse

import app.event.QuotePermissionEvent
import app.feature.FeatureType
import app.quote.format.QuoteTextUtil
import app.util2.SharedPrefsHolder
import app.util2.UIUtil
import callback.Callback
import io.reactivex.rxjava3.disposables.Disposable
import lantedor.DpUtils
import io.reactivex.rxjava3.functions.Consumer
import com.trello.rxlifecycle4.android.FragmentEvent
import com.yx.basic.common.rx.NextObserver
import option.chain.popup.OptionChainSettingsPopup
import com.fentalor.stock.views.recycler.SlimViewHolder

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class OptionChainContainerFragment : BaseBindFragment<FagmentOptionChainContainerBinding>() {

    /**
     * Indexed by selectedType via getOrNull, so index 0 is the all-types tab, 1 calls and 2 puts;
     * a code outside 0..2 switches nothing.
     */
    private lateinit var fragments: Array<Fragment>
    private var selectedType = 0
    private var chainStyle = 0

    /**
     * Read once from arguments; 0 means no preferred expiry, and the first date is selected after
     * loading.
     */
    private val targetMaturityDate by lazy {
        arguments?.getLong("target_maturity_date", 0) ?: 0L
    }

    /**
     * Decides which copy of a duplicated expiry the target date matches: the weekly copy (type 1)
     * when true, the type 2 copy when false.
     */
    private val isPeriod by lazy {
        arguments?.getBoolean("is_period", false) ?: false
    }

    private val optionType by lazy {
        arguments?.getInt("option_type", 0) ?: 0
    }

    /**
     * Defaults to true only when there are no arguments at all; with arguments but no key,
     * Bundle.getBoolean gives false. It chooses the view model scope and enables the upgrade and
     * margin handling used in embedded mode.
     */
    private val isModeActivity by lazy {
        arguments?.getBoolean("KEY_MODE_ACTIVITY") ?: true
    }

    /**
     * Read from preferences on first access only, so it keeps that value for the life of the
     * fragment.
     */
    private val pageCount by lazy {
        SharedPrefsHolder.getPrefs().getInt("key_option_chain_page_count", 0)
    }

    private val fromTrade by lazy {
        arguments?.getInt("from_trade") ?: 0
    }

    private var disposable: Disposable? = null

    /**
     * Group 0 of the popup lists chain styles and group 1 lists row counts; the pair's first value
     * is what onConditionsSelected receives.
     */
    private val conditionPicker by lazy(LazyThreadSafetyMode.NONE) {
        object : OptionChainSettingsPopup(
            mActivity,
            2,
            Callback<List<Pair<Int, String>>> { onConditionsSelected(it) }) {

            override fun initOptions(conditions: Array<ArrayList<Pair<Int, String>>>, optionLength: Int) {
                // The list style (value 1) is offered only when the OPTION_STOCK_OP_LIST feature
                // is supported; otherwise straddle is the only choice.
                if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTION_STOCK_OP_LIST)) {
                    conditions[0].also {
                        it.add(Pair(0, ResUtils.getString(R.string.chain_type_straddle)))
                        it.add(Pair(1, ResUtils.getString(R.string.chain_type_list)))
                    }
                } else {
                    conditions[0].also {
                        it.add(Pair(0, ResUtils.getString(R.string.chain_type_straddle)))
                    }
                }
                conditions[1].also {
                    it.addAll(
                        listOf(
                            Pair(0, ResUtils.getString(R.string.all)),
                            Pair(10, ResUtils.getString(R.string.chain_amount_10)),
                            Pair(20, ResUtils.getString(R.string.chain_amount_20)),
                            Pair(40, ResUtils.getString(R.string.chain_amount_40))
                        )
                    )
                }
            }

            override fun initSelectedIndexes(
                checkeds: IntArray,
                optionLength: Int
            ) {
                // Maps the current style and saved row count to row indexes. For example,
                // pageCount 20 checks index 2 of the last group, and any value not listed,
                // including 0, checks "All".
                checkeds[0] = if (this@OptionChainContainerFragment.chainStyle == 1) 1 else 0
                checkeds[optionLength - 1] = when (pageCount) {
                    10 -> 1
                    20 -> 2
                    40 -> 3
                    else -> 0
                }
            }

            override fun initTitles(titles: Array<String?>, optionLength: Int) {
                val texts = arrayOf(
                    ResUtils.getString(R.string.chain_type),
                    ResUtils.getString(R.string.chain_amount)
                )
                for (i in titles.indices) {
                    titles[i] = texts[i]
                }
            }
        }
    }

    private lateinit var mAdapter: SlimAdapter
    private val optionDates = ArrayList<OptionDateResponse.OptionDateBean>()

    /**
     * Style 0 builds the T-shaped and call/put fragments; any other style builds the list
     * variants. The array slots keep the same all/call/put order either way.
     */
    private fun setupFragments(style: Int) {
        fragments = arrayOf(
            if (style == 0) OptionChainTFragment.newInstance(
                isModeActivity,
                fromTrade
            ) else OptionChainAllListFragment.newInstance(isModeActivity, fromTrade),
            if (style == 0) OptionChainCallPutFragment.newInstance(
                true,
                isModeActivity,
                fromTrade
            ) else OptionChainListFragment.newFragment(true, isModeActivity, fromTrade),
            if (style == 0) OptionChainCallPutFragment.newInstance(
                false,
                isModeActivity,
                fromTrade
            ) else OptionChainListFragment.newFragment(false, isModeActivity, fromTrade)
        )
    }

    private fun setupRecyclerView() {
        mViewBinding.optionDateList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.optionDateList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds 8 dp to the right of every date chip except the last, so spacing appears
                // only between chips.
                if (parent.getChildAdapterPosition(view) != optionDates.size - 1) {
                    outRect.right = UIUtil.dpToPx(8f)
                }
            }
        })
        // The adapter is given the optionDates list itself, so loadOptionDates refills that list
        // and then calls notifyDataSetChanged.
        mAdapter = SlimAdapter.create()
            .register(R.layout.item_option_chain_date, OptionDateResponse.OptionDateBean::class.java, ::bindDateItem)
            .attachTo(mViewBinding.optionDateList)
            .updateData(optionDates)
    }

    /**
     * Reload handler for the state layout. Without login it opens login. In embedded mode with an
     * upgrade pending, it refreshes permissions through the hosting activity, or refreshes user
     * info and then reloads. With a US option quote permission below 2, it opens a web page. When
     * no branch applies, the tap does nothing.
     */
    private fun handleQuoteAccess() {
        if (!SingleManager.getUserInfo().isLogin()) {
            LoginActivity.start(mActivity)
        } else if (QuoteTextUtil.isUsOptionUpgradeNeeded() && !isModeActivity) {
            val activity = mActivity
            if (activity is StockDetailActivity) {
                activity.refreshQuotePermission(true)
            } else {
                LoginUtils.refreshUserInfoWithLoading(activity, true, bindToLifecycle()) {
                    loadOptionDates()
                }
            }
        } else if (SingleManager.getUserInfo().getUSOQuotePermission() < 2) {
            CommonWebViewActivity.startWithTitleAndUrl(
                context,
                "",
                UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index") + "?market=usoption"
            )
        }
    }

    /**
     * Standalone mode shares the activity's view model; embedded mode shares the parent
     * fragment's. This requires a parent fragment in embedded mode, or the cast fails.
     */
    private val optionViewModel: OptionChainDataSource by lazy {
        if (isModeActivity) {
            ViewModelProvider(mActivity as ViewModelStoreOwner).get(OptionChainViewModel::class.java) as OptionChainDataSource
        } else {
            ViewModelProvider(parentFragment as ViewModelStoreOwner).get(StockDetailViewModel::class.java) as OptionChainDataSource
        }
    }

    override fun getBundleData() {
        super.getBundleData()
        // The saved list style is honoured only while the feature is supported, so switching the
        // feature off falls back to style 0.
        chainStyle =
            if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTION_STOCK_OP_LIST)) {
                SharedPrefsHolder.getPrefs().getInt("key_option_chain_style", 0)
            } else {
                0
            }
    }

    /**
     * True when bit value 2 of extendStatus is set.
     */
    private fun hasOptionPermission(): Boolean =
        (SingleManager.getUserInfo().extendStatus and 2) == 2

    private fun needsUpgrade(): Boolean =
        !isModeActivity && QuoteTextUtil.isUsOptionUpgradeNeeded() && hasOptionPermission()

    /**
     * Without this permission bit, nothing is loaded; onResume shows the no-permission panel in
     * that case. When the US option permission is below 2, user info is refreshed first. The load
     * runs whether the refresh succeeds or fails, because loadOptionDates rechecks the permission
     * and shows the error state itself.
     */
    private fun checkPermissionAndLoad() {
        if (!SingleManager.getUserInfo().isLogin()) {
            mViewBinding.stateLayout.showError()
            return
        }
        if (!hasOptionPermission()) {
            return
        }
        if (SingleManager.getUserInfo().getUSOQuotePermission() < 2) {
            LoginUtils.refreshUserInfoAggregation(context as BaseActivity, object : LoginUtils.UserInfoCallback {
                override fun onSucceeded() {
                    loadOptionDates()
                }

                override fun onFailed(code: Int, message: String?) {
                    loadOptionDates()
                }
            })
        } else {
            loadOptionDates()
        }
    }

    private fun onDateClicked(bean: OptionDateResponse.OptionDateBean, view: View) {
        // notifyDataSetChanged only schedules a rebind. The rebind runs after the two LiveData
        // values below are set, so the new selection is drawn.
        mAdapter.notifyDataSetChanged()
        optionViewModel.maturityPeriodTypeLiveData.value = bean.getMaturityPeriodType()
        optionViewModel.maturityDateLiveData.value = bean.getMaturityDate()
    }

    private fun bindDateItem(bean: OptionDateResponse.OptionDateBean, holder: SlimViewHolder<*>) {
        // Both date and period type must match, because a type 0 expiry appears twice with the
        // same date (types 2 and 1) and only the clicked copy may be highlighted.
        holder.getItemView().isSelected = bean.getMaturityDate() == optionViewModel.maturityDateLiveData.value
                && bean.getMaturityPeriodType() == optionViewModel.maturityPeriodTypeLiveData.value
        val tvContent = holder.findViewById(R.id.tv_content) as TextView
        tvContent.text = OptionFormatter.formatExpiry(bean)
        // Weekly entries get a 15 dp icon. Other entries clear it explicitly because recycled
        // views may still carry the icon.
        if (bean.getMaturityPeriodType() == 1) {
            ResUtils.setRightDrawableRes(
                mActivity, tvContent, R.drawable.ic_week_option,
                DpUtils.dpToPx(15f).toInt(), DpUtils.dpToPx(15f).toInt()
            )
        } else {
            tvContent.setCompoundDrawables(null, null, null, null)
        }
        holder.getItemView().setOnClickListener { v -> onDateClicked(bean, v) }
    }

    override fun onResume() {
        super.onResume()
        // A logged-in user without the permission bit sees the statement panel instead of the
        // chain.
        if (SingleManager.getUserInfo().isLogin() && !hasOptionPermission()) {
            mViewBinding.stateLayout.showContent()
            mViewBinding.noPermissionLayout.visibility = View.VISIBLE
            mViewBinding.contentLayout.visibility = View.GONE
            mViewBinding.btnText.setOnClickListener { openStatement() }
        } else {
            mViewBinding.contentLayout.visibility = View.VISIBLE
            mViewBinding.noPermissionLayout.visibility = View.GONE
            // While an upgrade is pending in embedded mode, the fragment stays in loading until a
            // QuotePermissionEvent arrives. Dates are fetched only when none are held yet;
            // otherwise the cached list is shown and rebound.
            if (needsUpgrade()) {
                mViewBinding.stateLayout.showLoading()
            } else if (optionDates.isEmpty()) {
                checkPermissionAndLoad()
            } else {
                mViewBinding.stateLayout.showContent()
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun openStatement() {
        UsQuoteStatementActivity.start(requireActivity())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFragments(chainStyle)
        setupRecyclerView()

        mViewBinding.stateLayout.errorRefreshView.apply {
            background = ResUtils.getDrawable(R.drawable.shape_btn_option)
            setPadding(UIUtil.dpToPx(11f), 0, UIUtil.dpToPx(11f), 0)
            gravity = Gravity.CENTER
        }
        mViewBinding.stateLayout.timeoutRefreshView.apply {
            background = ResUtils.getDrawable(R.drawable.shape_btn_option)
            setPadding(UIUtil.dpToPx(11f), 0, UIUtil.dpToPx(11f), 0)
            gravity = Gravity.CENTER
        }
        mViewBinding.stateLayout.setFillViewport(true)
        mViewBinding.stateLayout.setStateHeight(-1)
        mViewBinding.stateLayout.setOnReloadListener { handleQuoteAccess() }
        mViewBinding.chainTab.apply {
            // selectedType takes the code of the chosen tab, so the first switchFragment opens the
            // fragment for the requested option type.
            val tabType = when (optionType) {
                1 -> TabType.CALL_UP.also { selectedType = it.code }
                2 -> TabType.PUT_DOWN.also { selectedType = it.code }
                else -> TabType.ALL_TYPE.also { selectedType = it.code }
            }
            setDefaultSelectedType(tabType)
            mListener = (object : OptionChainTabLayout.OnTabSelectedListener {
                override fun onTabSelected(type: TabType) {
                    // The settings tab opens the popup and leaves selectedType and the visible
                    // fragment unchanged.
                    if (type == TabType.CHAIN_SETTINGS) {
                        conditionPicker.showWithSelection(UIUtil.dpToPx(270f))
                    } else {
                        selectedType = type.code
                        switchFragment()
                    }
                }
            })
        }

        // remove = true drops any child fragments already attached to the child manager before the
        // current one is added.
        switchFragment(true)
        // LiveData also delivers a value set earlier when this observer starts. A style change
        // from the popup rebuilds the fragment array and removes the old instances, so the
        // previous style's fragments are not kept hidden.
        optionViewModel.optionChainStyle.observe(viewLifecycleOwner) {
            setupFragments(it)
            switchFragment(true)
        }
        optionViewModel.marginBottom.observe(viewLifecycleOwner) {
            if (!isModeActivity) {
                mViewBinding.chainTab.setMarginBottom(it)
            }
        }
        SingleManager.getRxBus().toAutoLifecycleObservable(this, QuotePermissionEvent::class.java)
            .subscribe(object : Consumer<QuotePermissionEvent> {
                override fun accept(event: QuotePermissionEvent) {
                    // This applies the same test as needsUpgrade. Otherwise dates are fetched only
                    // if none are loaded yet.
                    val hasPerm = (SingleManager.getUserInfo().extendStatus and 0x00000002) == 0x00000002
                    if (QuoteTextUtil.isUsOptionUpgradeNeeded() && !isModeActivity && hasPerm) {
                        mViewBinding.stateLayout.showLoading()
                    } else if (optionDates.isEmpty()) {
                        checkPermissionAndLoad()
                    }
                }
            })
    }

    /**
     * Each entry holds the first value of the chosen pair for that group. A null style counts as
     * 0. Only a changed style is published and saved, which triggers the fragment rebuild in
     * onViewCreated.
     */
    fun onConditionsSelected(condition: List<Pair<Int?, String>>) {
        val style = condition[0].first ?: 0
        if (style != chainStyle) {
            chainStyle = style
            optionViewModel.optionChainStyle.value = style
            SharedPrefsHolder.getPrefs().putInt("key_option_chain_style", style)
        }
        // The view model gets the raw count, while preferences store 10 when it is null. Choosing
        // "All" stores 0, which initSelectedIndexes maps back to index 0.
        optionViewModel.optionChainLen.value = condition[1].first
        SharedPrefsHolder.getPrefs().putInt("key_option_chain_page_count", condition[1].first ?: 10)
    }

    fun loadOptionDates() {
        // A user holding the permission bit but with a US option quote permission below 2 gets the
        // error state instead of a request. A missing stock or empty id returns without changing
        // the state.
        if (SingleManager.getUserInfo().getUSOQuotePermission() < 2 && hasOptionPermission()) {
            mViewBinding.stateLayout.showError()
            return
        }
        val stock = optionViewModel.optionRelatedStock.value ?: return
        if (TextUtils.isEmpty(stock.id)) return
        // Cancels any earlier date request so that only the newest reply fills the list.
        dispose()
        // A reply slower than 10 s, the HTTP client's read timeout, ends in onError and shows the
        // error state. The request is also dropped on PAUSE, and onResume reloads while
        // optionDates is empty.
        QuoteModelHelper.getQuoteHttpLoader().queryOptionDate(stock.market, stock.code)
            .timeout(10L, TimeUnit.SECONDS)
            .compose(bindUntilEvent<QuoteHttpResponse<OptionDateResponse>>(FragmentEvent.PAUSE))
            .subscribe(object : NextObserver<QuoteHttpResponse<OptionDateResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    this@OptionChainContainerFragment.disposable = d
                }

                override fun onNext(t: QuoteHttpResponse<OptionDateResponse>) {
                    super.onNext(t)
                    val list = t.data?.list
                    // A null or empty list shows the empty state and keeps any dates loaded
                    // earlier.
                    if (list == null || list.isEmpty()) {
                        mViewBinding.stateLayout.showEmpty()
                        return
                    }
                    mViewBinding.stateLayout.showContent()
                    optionDates.clear()
                    for (bean in list) {
                        optionDates.add(bean)
                        // An expiry of type 0 is listed twice: as type 2 and as a weekly (type 1) copy
                        if (bean.maturityPeriodType == 0) {
                            // The original bean is changed in place, so list[0] below also reads
                            // type 2. For example, [A(0), B(1)] becomes [A(2), A(1), B(1)].
                            bean.maturityPeriodType = 2
                            val weeks = OptionDateResponse.OptionDateBean()
                            weeks.setMaturityDate(bean.getMaturityDate())
                            weeks.setMaturityPeriodType(1)
                            weeks.setRemainingTime(bean.getRemainingTime())
                            optionDates.add(weeks)
                        }
                    }
                    // Only types 1 and 2 can match, so a target whose date has neither type falls
                    // through to the first entry.
                    if (targetMaturityDate != 0L) {
                        for ((i, bean) in optionDates.withIndex()) {
                            if (bean.getMaturityDate() == targetMaturityDate &&
                                ((isPeriod && bean.getMaturityPeriodType() == 1) || (!isPeriod && bean.getMaturityPeriodType() == 2))
                            ) {
                                optionViewModel.maturityPeriodTypeLiveData.value = bean.getMaturityPeriodType()
                                optionViewModel.maturityDateLiveData.value = bean.getMaturityDate()
                                mAdapter.notifyDataSetChanged()
                                mViewBinding.optionDateList.scrollToPosition(i)
                                return
                            }
                        }
                    }
                    // list[0] is the same object as optionDates[0], so the selection and the
                    // scroll to position 0 agree.
                    optionViewModel.maturityPeriodTypeLiveData.value = list[0].getMaturityPeriodType()
                    optionViewModel.maturityDateLiveData.value = list[0].getMaturityDate()
                    mAdapter.notifyDataSetChanged()
                    mViewBinding.optionDateList.scrollToPosition(0)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A timeout or network failure shows the error state; the reload button then
                    // goes through handleQuoteAccess.
                    mViewBinding.stateLayout.showError()
                }
            })
    }

    /**
     * All current child fragments are hidden, or removed when the array was rebuilt. The target is
     * then shown if already added, or added to the container. The synchronous commit makes isAdded
     * accurate for the next switch.
     */
    private fun switchFragment(remove: Boolean = false) {
        fragments.getOrNull(selectedType)?.let { target ->
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            for (fragment in fm.fragments) {
                if (remove) ft.remove(fragment) else ft.hide(fragment)
            }
            if (target.isAdded) {
                ft.show(target).commitNowAllowingStateLoss()
            } else {
                ft.add(R.id.container_option_fragment, target).commitNowAllowingStateLoss()
            }
        }
    }

    fun dispose() {
        // Disposes the current date request only if it is still active.
        if (disposable?.isDisposed != true) disposable?.dispose()
    }

    companion object {

        /**
         * Only option_type, target_maturity_date and is_period are copied from the extra bundle.
         * Without one, the all-types tab and the first expiry are used.
         */
        fun newInstance(_isStandalone: Boolean, _fromTrade: Int, bundle: Bundle? = null): OptionChainContainerFragment {
            val args = Bundle().apply {
                putBoolean("KEY_MODE_ACTIVITY", _isStandalone)
                putInt("from_trade", _fromTrade)
                if (bundle != null) {
                    putInt("option_type", bundle.getInt("option_type", 0))
                    putLong("target_maturity_date", bundle.getLong("target_maturity_date", 0))
                    putBoolean("is_period", bundle.getBoolean("is_period"))
                }
            }
            return OptionChainContainerFragment().apply { arguments = args }
        }
    }

}

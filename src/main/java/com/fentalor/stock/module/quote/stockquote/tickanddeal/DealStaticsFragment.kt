/*
 * Shows deal statistics for one stock and lets the user filter them by direction, session period
 * and trade day. It shares an activity-scoped TickDealViewModel and edits that view model's
 * dealStaticsParams object in place. Each filter popup writes its choice into those params and
 * then calls refreshData to reload. A radio group swaps between a price page and an exchange page,
 * which are kept as hidden or shown child fragments. initBaseView must assign params before the
 * lazy popups or setupListeners read it.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentDealStaticsBinding
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.AppLogger
import app.model.DealDisableSort
import app.model.DealParam
import com.fentalor.stock.cryptos.DateUtil

class DealStaticsFragment : BaseBindModelFragment<FragmentDealStaticsBinding, TickDealViewModel>() {
    /**
     * Holds the same object as mViewModel.dealStaticsParams, so every change here is seen by the
     * view model's loaders.
     */
    private lateinit var params: DealParam

    private val directionPopup: FilterPopup by lazy {
        val directions = ResUtils.getStringArray(R.array.deal_directions)
        FilterPopup(requireContext(), directions.toList()) { position, item ->
            onDirectionSelected(position, item)
        }
    }
    private val periodPopup: FilterPopup by lazy {
        // Labels and periodTypeArray are matched by index, so both lists must keep the same length
        // and order.
        val periods = when (mViewModel.stock.market) {
            "us" -> ResUtils.getStringArray(R.array.deal_period_us)
            "hk" -> ResUtils.getStringArray(R.array.deal_period_hk)
            else -> ResUtils.getStringArray(R.array.deal_period_hs)
        }
        // Maps a popup position to marketTimeType; for example, position 1 in the "us" list sets
        // marketTimeType to 0.
        val periodTypeArray = when (mViewModel.stock.market) {
            "us", "hk" -> arrayOf(3, 0, 1, 2)
            else -> arrayOf(3, 0, 1)
        }
        FilterPopup(requireContext(), periods.toList()) { position, item ->
            mViewBinding.spinnerPeriod.text = item
            params.marketTimeType = periodTypeArray[position]
            refreshData()
        }.apply {
            // Selects the first label, then moves the selection to the label whose type matches
            // the current params; for example, "hs" with marketTimeType 1 ends on index 2.
            setSelectedItem(periods[0])
            periodTypeArray.forEachIndexed { index, periodType ->
                if (periodType == params.marketTimeType) {
                    setSelectedItem(periods[index])
                }
            }
        }
    }

    private fun onDirectionSelected(position: Int, item: String) {
        mViewBinding.spinnerDirection.text = item
        params.bidOrAskType = position
        // Picks which entries to disable for each direction position; for example, position 1
        // disables 2 and 3, and unknown positions disable nothing.
        val disables = when (position) {
            0 -> listOf<Int>()
            1 -> listOf(2, 3)
            2 -> listOf(1, 3)
            3 -> listOf(3)
            4 -> listOf(1, 2)
            else -> listOf<Int>()
        }
        // A sortMode of 0 is sent as 1, and any other value is sent as 2.
        val bubbleSort = params.sortMode == 0
        // Publishes the disable rule before the reload starts.
        mViewModel.getRealtimeLiveData().value = DealDisableSort(disables.toMutableList(), params.sortType, if (bubbleSort) 1 else 2)
        refreshData()
    }

    private fun onTypeChecked(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.radio_price) {
            switchPage(0)
        } else {
            switchPage(1)
        }
    }

    private fun onTimeSelected(timeLongs: List<Long>, position: Int, item: String) {
        mViewBinding.spinnerDate.text = item
        params.tradeDay = timeLongs[position]
        refreshData()
    }

    private fun refreshData() {
        // US stocks also load the exchange breakdown before the common load.
        if (mViewModel.stock.isUSStock()) {
            mViewModel.loadDealStaticsExchange()
        }
        mViewModel.loadDealStatics()
    }

    private fun switchPage(page: Int) {
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Hides every child page first, so only the requested one stays visible.
        for (fragment in fragmentManager.fragments) {
            fragmentTransaction.hide(fragment)
        }
        val tag = getPageTag(page)
        val fragment = fragmentManager.findFragmentByTag(tag)
        // Reuses the cached page found by its tag, so each page is created at most once.
        if (fragment != null) {
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.add(R.id.content, createPage(page), tag)
        }
        // Runs the transaction at once and tolerates being called after state has been saved.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    private fun setupListeners() {
        mViewBinding.spinnerDirection.setOnClickListener { directionPopup.showAsDropDown(it) }

        // 根据市场类型初始化时间周期选择器
        val periods = when (mViewModel.stock.market) {
            "us" -> ResUtils.getStringArray(R.array.deal_period_us)
            "hk" -> ResUtils.getStringArray(R.array.deal_period_hk)
            else -> ResUtils.getStringArray(R.array.deal_period_hs)
        }
        val periodTypeArray = when (mViewModel.stock.market) {
            "us", "hk" -> arrayOf(3, 0, 1, 2)
            else -> arrayOf(3, 0, 1)
        }
        // indexOf returns -1 when marketTimeType is not in the array, so coerceAtLeast(0) falls
        // back to the first label; for example, "hs" with type 2 shows periods[0].
        mViewBinding.spinnerPeriod.text = periods[periodTypeArray.indexOf(params.marketTimeType).coerceAtLeast(0)] // 设置默认选项文本
        // The period popup is built lazily on the first click, after params has been set.
        mViewBinding.spinnerPeriod.setOnClickListener { periodPopup.showAsDropDown(it) }
    }

    private fun createPage(page: Int) = when (page) {
        0 -> DealStaticsPriceFragment.newInstance()
        1 -> DealStaticsExchangeFragment.newInstance()
        else -> DealStaticsPriceFragment.newInstance()
    }

    private fun getPageTag(page: Int) = when (page) {
        0 -> "statics_price"
        1 -> "statics_exchange"
        else -> "statics_price"
    }

    private fun setupTimePopup(list: List<Long>) {
        // Turns each timestamp, read as a yyyyMMddHHmmssSSS number, into a yyyy-MM-dd label. The
        // list must not be empty, because items[0] is read below.
        val items = list.map { DateUtil.changeDateFormat(it.toString(), "yyyyMMddHHmmssSSS", "yyyy-MM-dd") }
        // A new popup is built for each emission, and the click listener is replaced so that it
        // opens the newest one.
        FilterPopup(requireContext(), items) { position, item ->
            onTimeSelected(list, position, item)
        }.apply {
            setSelectedItem(items[0]) // 设置默认选项的选中状态
            mViewBinding.spinnerDate.text = items[0] // 显示默认选项文本
            mViewBinding.spinnerDate.setOnClickListener {
                showAsDropDown(it)
            }
        }
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        params = mViewModel.dealStaticsParams
        // Maps sessionType 0, 1, 2 and 3 to marketTimeType 3, 0, 1 and 2. A missing key reads as
        // 0, which also gives 3.
        arguments?.let { args ->
            val sessionType = args.getInt(KEY_SESSION_TYPE)
            val marketTimeType = when (sessionType) {
                0 -> 3
                1 -> 0
                2 -> 1
                3 -> 2
                else -> 3
            }
            params.marketTimeType = marketTimeType
        }
        // The page switcher is visible only for US stocks when the user has full US quote access;
        // otherwise the price page stays in place.
        if (mViewModel.stock.isUSStock() && SingleManager.getUserInfo().isAllUSQuoteAccess) {
            mViewBinding.dealStaticsGroup.visibility = View.VISIBLE
        } else {
            mViewBinding.dealStaticsGroup.visibility = View.GONE
        }
        mViewBinding.dealStaticsGroup.setOnCheckedChangeListener { group, checkedId ->
            onTypeChecked(
                group,
                checkedId
            )
        }
        // Shows the price page before the listeners are set up.
        switchPage(0)
        setupListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.logDebug(TAG, "onViewCreated")
        // Starts loading the trade days, and every list that arrives rebuilds the date popup.
        mViewModel.loadStaticDays()
        mViewModel.getStaticDaysLiveData().observe(viewLifecycleOwner) { setupTimePopup(it) }
    }

    override fun initViewModel(): TickDealViewModel {
        // Scoped to the activity, so other fragments in the same activity share this view model
        // and its params.
        return ViewModelProvider(mActivity as FragmentActivity).get(TickDealViewModel::class.java)
    }

    companion object {
        private const val KEY_SESSION_TYPE: String = "key_session_type"

        /**
         * Stores sessionType in the arguments, where initBaseView reads it back.
         */
        fun newInstance(sessionType: Int): DealStaticsFragment {

            val bundle = Bundle()
            bundle.putInt(KEY_SESSION_TYPE, sessionType)
            val fragment = DealStaticsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

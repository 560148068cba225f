/*
 * Shows IPO booking entries followed by IPO comment entries in one vertical list, with each
 * section fed by LiveData from a view model shared across the hosting activity. Taps from either
 * adapter go through one type-based dispatcher that opens a web page or shows a tip dialog.
 * initBaseView sets up the list and starts observing, and refresh reloads only the booking
 * section.
 */
package com.fentalor.stock.module.quote.market

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.util.DialogHelper
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentIpocenterBookingBinding
import com.fentalor.stock.module.quote.market.adapter.IPOCenterBookingAdapter
import com.fentalor.stock.module.quote.market.adapter.IPOCenterCommentsAdapter
import com.fentalor.stock.module.quote.market.viewmodel.IPOBookingViewModel
import com.fentalor.stock.module.quote.market.viewmodel.IPOCenterViewModel
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindFragment
import refresh.Refreshable

class IPOBookingFragment : BaseBindFragment<FragmentIpocenterBookingBinding>(), Refreshable {

    /**
     * Scoped to the activity, so screens in the same activity share this instance; lazy, so it is
     * resolved only after the fragment is attached.
     */
    private val bookingViewModel by lazy {
        ViewModelProvider(requireActivity())[IPOBookingViewModel::class.java]
    }

    private val centerViewModel by lazy {
        ViewModelProvider(requireActivity())[IPOCenterViewModel::class.java]
    }

    /**
     * Kept as fields, so they and their items outlive view recreation.
     */
    private val bookingAdapter = IPOCenterBookingAdapter().apply {
        setItemClickListener {
            dispatchEvent(it)
        }
    }

    private val commentsAdapter = IPOCenterCommentsAdapter().apply {
        setItemCallback {
            dispatchEvent(it)
        }
    }

    /**
     * Chooses the action by the runtime type of the tapped item and ignores any other type; a
     * MarginBooking with no jumpUrl does nothing.
     */
    private fun dispatchEvent(it: Any?) {
        if (it is IPOBookingViewModel.MarginBooking) {
            val jumpUrl = it.jumpUrl ?: return
            CommonWebViewActivity.startWithTitleAndUrl(context, "", jumpUrl)
        } else if (it is IPOBookingViewModel.ECMBooking) {
            CommonWebViewActivity.startWithTitleAndUrl(context, "", it.jumpUrl)
        } else if (it is IPOBookingViewModel.ECMHelp) {
            DialogHelper.showTwoButtonDialog(
                requireActivity(),
                "",
                it.tip,
                ResUtils.getString(R.string.determine),
                null,
                "",
                null,
                true
            )
        } else if (it is IPOCenterViewModel.CommentsStock) {
            CommonWebViewActivity.startWithTitleAndUrl(context, "", it.jumpUrl)
        } else if (it is IPOCenterViewModel.Comment) {
            CommonWebViewActivity.startWithTitleAndUrl(context, "", it.jumpUrl)
        }
    }

    private fun observeData() {
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // registered again when initBaseView runs for a new view.
        bookingViewModel.bookingStocks.observe(viewLifecycleOwner) {
            bookingAdapter.setItems(it)
        }
        centerViewModel.stockListLiveData.observe(viewLifecycleOwner) {
            commentsAdapter.replaceItems(it)
        }
        // Booking rows come first because ConcatAdapter shows its adapters in argument order.
        val adapter = ConcatAdapter(bookingAdapter, commentsAdapter)
        mViewBinding.recyclerView.adapter = adapter
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        val listDiver = ResUtils.getDrawable(R.drawable.line_divider)
        mViewBinding.recyclerView.addItemDecoration(
            SimpleListDividerDecorator(listDiver, false)
        )

        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    /**
     * The comment section changes only when the center view model emits on its own.
     */
    override fun refresh() {
        bookingViewModel.loadData()
    }
}

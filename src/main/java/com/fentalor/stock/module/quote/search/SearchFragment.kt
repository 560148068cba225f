/*
 * Shows the search history held in the host activity's SearchViewModel. A tapped entry is posted
 * back as the search text, which the activity writes into its input. Clearing the history goes
 * through a confirm dialog, and dialogs are dismissed when the fragment pauses or is destroyed.
 */
package com.fentalor.stock.module.quote.search

import android.app.Dialog
import android.view.View
import app.ui.dialog2.InputDialog
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchFragmentBinding
import com.fentalor.stock.module.quote.search.api.SearchLoader
import com.fentalor.stock.module.quote.search.view.SearchHistoryView
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindFragment

class SearchFragment : BaseBindFragment<SearchFragmentBinding>() {
    /**
     * Requires the host to be SearchAllActivity; any other host fails the cast on first use.
     */
    private val viewModel by lazy {
        (mActivity as SearchAllActivity).getSearchViewModel()
    }

    private val searchLoader = SearchLoader()

    private var loadingDialog: Dialog? = null
    var confirmDialog: InputDialog? = null

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        initSearchHistory()
    }

    private fun initSearchHistory() {
        // Sets the current value at once, then follows later changes through the observer.
        mViewBinding.searchHistoryView.setHistory(viewModel.history.value)
        viewModel.history.observe(this) {
            mViewBinding.searchHistoryView.setHistory(it)
        }
        mViewBinding.searchHistoryView.mListener = object : SearchHistoryView.OnHistoryListener {
            override fun onItemClick(symbol: String) {
                viewModel.searchText.postValue(symbol)
            }

            override fun onClear() {
                confirmDialog = DialogHelper.showMessageDialog(
                    mActivity,
                    ResUtils.getString(R.string.search_clear_history_tip),
                    ResUtils.getString(R.string.common_confirm),
                    {
                        // Runs only when the user confirms; the cancel button gets null and does
                        // nothing.
                        mViewBinding.searchHistoryView.visibility = View.GONE
                        viewModel.clearHistory()
                    },
                    ResUtils.getString(R.string.common_cancel),
                    null
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
        confirmDialog?.dismiss()
        confirmDialog = null
    }

    override fun onPause() {
        super.onPause()
        // Only dismisses here and keeps the references; onDestroy dismisses again and drops them.
        loadingDialog?.dismiss()
        confirmDialog?.dismiss()
    }

}

/*
 * Base for quote subpages built on a view binding. It finds the nearest StockDetailFragment up the
 * parent chain and takes the shared StockDetailViewModel from it, so every subpage under one
 * detail page reads the same model. It also reads the grey type from the arguments.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.base.BaseFragment

open class BaseQuoteFragment<T: ViewBinding>:BaseBindFragment<T>() {
    companion object

    protected lateinit var viewModel: StockDetailViewModel
    protected var baseFragment: BaseFragment?=null
    protected var greyType=1
    private fun initViewModel(){
        // With no detail ancestor, this fragment becomes the owner, so the view model is private
        // to it and not shared.
        val parentFragment = findDetailFragment()
        viewModel = ViewModelProvider(parentFragment).get(StockDetailViewModel::class.java)
    }

    override fun getBundleData() {
        super.getBundleData()
        // A missing arguments bundle or a missing key both leave greyType at 1.
        greyType = arguments?.getInt("key_grey_type",1)?:1
    }

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate, so viewModel is already assigned when the base create logic
        // runs.
        initViewModel()
        super.onCreate(bundle)
    }

    // Nearest StockDetailFragment up the parent chain, or this fragment if there is none
    protected fun findDetailFragment(): Fragment {
        val parentFragment = parentFragment
        if (parentFragment is StockDetailFragment) {
            return parentFragment
        }
        var currentParent = parentFragment?.parentFragment
        while (currentParent != null) {
            if (currentParent is StockDetailFragment) {
                return currentParent
            }
            currentParent = currentParent.parentFragment
        }
        return this
    }
}

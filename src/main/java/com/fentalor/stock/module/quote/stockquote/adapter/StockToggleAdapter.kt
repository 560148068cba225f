/*
 * Pages through a list of stocks, creating a StockDetailFragment per non-null entry and a
 * SpaceFragment for null ones. The page position goes into the fragment's bundle as KEY_INDEX and
 * comes back as mIndex in getItemPosition and isViewFromObject. saveState returns null and
 * restoreState does nothing, so the adapter keeps no pager state across recreation.
 */
package com.fentalor.stock.module.quote.stockquote.adapter

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment
import com.fentalor.stock.views.adapter.NoStorePageAdapter
import com.yx.basic.base.BaseFragment
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock

class StockToggleAdapter protected constructor(fm: FragmentManager): NoStorePageAdapter(fm) {

    /**
     * getCount and getItem assert non-null with !!, so this list must be set before the pager
     * first asks for a count.
     */
    private var stocks: List<Stock?>? = null

    private var tag: String? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        AppLogger.logDebug(tag, "destroyItem")
    }

    /**
     * Throws if stocks is still null.
     */
    override fun getCount(): Int = stocks!!.size

    override fun getItem(position: Int): Fragment {
        val stock = stocks!![position]
        if (stock == null) {
            return SpaceFragment()
        }
        val quoteBaseFragment: BaseFragment = StockDetailFragment()
        val bundle = Bundle()
        bundle.putString("KEY_MARKET", stock.getMarket())
        bundle.putString("KEY_CODE", stock.getCode())
        // Read back as mIndex, which ties the fragment to this position for getItemPosition and
        // isViewFromObject.
        bundle.putInt("KEY_INDEX", position)
        quoteBaseFragment.initialization(bundle)
        return quoteBaseFragment
    }

    /**
     * A detail fragment reports the index it was built with, so it stays on that page; anything
     * else, such as a SpaceFragment, returns POSITION_NONE and is destroyed on a data change.
     */
    override fun getItemPosition(obj: Any): Int {
        if (obj is StockDetailFragment) {
            return obj.mIndex
        }
        return POSITION_NONE
    }

    /**
     * A StockDetailFragment page matches only if the view's R.id.view_pager tag equals the
     * fragment's mIndex, on top of the base check. Other pages use the base check alone.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        if (obj !is StockDetailFragment) {
            return super.isViewFromObject(view, obj)
        }
        if (super.isViewFromObject(view, obj)) {
            val index = obj.mIndex
            // getTag returns Any?, so the equality holds only when the tag is an Int equal to
            // mIndex; a missing tag fails the match.
            val pos = (view.getTag(R.id.view_pager))
            if (index == pos) {
                return true
            }
        }

        return false
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    override fun saveState(): Parcelable? {
        return null
    }
}

/*
 * Hosts a pager of trend signal pages inside a ConstraintLayout, where the page index decides
 * which instrument type is active. The layout is inflated into this view lazily through binding,
 * and getType reads the pager's current page to pick the type.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.databinding.LayoutTrendSignalContainerBinding
import com.fentalor.stock.module.quote.market.cbbcType
import com.fentalor.stock.module.quote.market.warrantType

class TrendSignalContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is merged into this view. Inflation only runs on the first access to binding.
     */
    private val bindingLazy = lazy {
        LayoutTrendSignalContainerBinding.inflate(LayoutInflater.from(context), this)
    }

    private val binding: LayoutTrendSignalContainerBinding by bindingLazy

    private fun getType(): String { //当前选中权证/牛熊
        // Page 0 maps to warrantType; every other page maps to cbbcType.
        return if (binding.viewPager.currentItem == 0) warrantType else cbbcType
    }

    /**
     * Serves fragments and titles by position from parallel arrays; getCount follows the fragments
     * array, so titles must be at least as long.
     */
    private class SignalPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        private lateinit var fragments: Array<Fragment>
        private lateinit var titles: Array<String>

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    var stockId: String? = null
}

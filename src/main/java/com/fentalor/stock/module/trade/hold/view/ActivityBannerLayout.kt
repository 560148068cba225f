/*
 * Shows a list of BannerData pictures in a CustomBanner, plus a delete button that stops the
 * banner and hands control to clickAction. The list is handed to the banner once in init and is
 * only refilled in place by setData. setData then sets the turning, swiping and indicator mode by
 * item count, and also sets the layout's visibility.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.databinding.ActivityBannerItemBinding
import com.fentalor.stock.databinding.LayoutActivityBannerBinding
import com.fentalor.stock.module.quote.api.bean.BannerData
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.banner.CustomBanner

class ActivityBannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but the banner field below reads it while the view is being constructed, so inflation
     * into this layout happens then.
     */
    private val binding: LayoutActivityBannerBinding by lazy {
        LayoutActivityBannerBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    /**
     * Never reassigned, only cleared and refilled, so the banner always holds this same instance.
     */
    private val banners: MutableList<BannerData> = mutableListOf()
    private val banner: CustomBanner<BannerData> = binding.banner as CustomBanner<BannerData>
    var clickAction: Runnable? = null

    init {
        // The banner keeps this same list, which setData refills in place.
        banner.setPages(object : CustomBanner.BannerAdapter<BannerData> {
            override fun createView(context: Context, position: Int): View =
                ActivityBannerItemBinding.inflate(LayoutInflater.from(context)).root

            override fun bindView(context: Context, view: View, position: Int, data: BannerData?) {
                ImageLoadUtil.loadSimple(context, data?.pictureUrl, view as ImageView)
            }
        }, banners)
        // The layout does not change its own visibility here; any hiding is left to clickAction.
        binding.ivDelete.setOnSafeClick {
            binding.banner.stopTurning()
            clickAction?.run()
        }
    }

    fun setData(list: List<BannerData>?) {
        // A null list changes nothing: the old pages and visibility stay. An empty list instead
        // clears the pages and hides the layout.
        if (list == null) {
            return
        }
        banners.clear()
        banners.addAll(list)
        if (banners.isNotEmpty()) {
            visibility = View.VISIBLE
            // A single item gets no auto-turning, no swiping and no indicator. Two or more items
            // turn every intervalMillis.
            if (banners.size == 1) {
                banner.stopTurning()
                banner.setScroll(false)
                banner.setIndicatorMode(CustomBanner.IndicatorMode.NONE)
            } else {
                banner.startTurning(intervalMillis)
                banner.setScroll(true)
                banner.setIndicatorMode(CustomBanner.IndicatorMode.ORDINARY)
            }
            // The notify comes after the mode changes, so the new pages are drawn with the
            // settings for the current count.
            banner.notifyDataSetChanged()
        } else {
            // The notify comes before hiding, so the banner drops the old pages that were just
            // cleared from the list.
            banner.notifyDataSetChanged()
            visibility = View.GONE
        }
    }
}

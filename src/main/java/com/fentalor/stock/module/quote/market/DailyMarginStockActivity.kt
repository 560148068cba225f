/*
 * Shows a two-tab screen of daily margin-trading lists for "hk" and "us", with an image banner and
 * a fixed notice bar above them. start() puts the market into the intent, and the lazy market
 * property reads it back to choose the first tab. initBaseView links the banner to the shared
 * bannerList through BannerViewFactory, builds the notice and the pager, and then calls
 * loadBanners. The banner response goes to showBanners, which refills bannerList and sets rotation
 * and the indicator by how many items came back.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityDailyMarginStockBinding
import com.fentalor.stock.module.information.adapter.FragmentAdapter
import com.fentalor.stock.module.quote.api.IPOLoader
import com.fentalor.stock.module.quote.api.bean.BannerData
import com.fentalor.stock.module.quote.api.response.BannerResponse
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.res2String
import com.fentalor.stock.views.banner.CustomBanner
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.GlobalConfig
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.bean.MessageStrategy
import com.yx.basic.model.http.api.user.response.MessageResponse
import com.yx.basic.model.http.engine.base.BaseResponse

/**
 * 逐日融资融券
 * */
class DailyMarginStockActivity : BaseBindActivity<ActivityDailyMarginStockBinding>() {
    /**
     * Read on first use in initBaseView. A missing extra falls back to "hk", and any value other
     * than "hk" selects the US tab.
     */
    private val market by lazy {
        intent.getStringExtra("key_market") ?: "hk"
    }

    /**
     * findViewById runs on first access, so this must not be touched before the content view
     * holding R.id.banner is set.
     */
    private val bannerView by lazy {
        findViewById<CustomBanner<BannerData>>(R.id.banner)
    }
    /**
     * The same instance is handed to setPages in initBaseView. showBanners changes it in place and
     * then calls notifyDataSetChanged, so the reference must never be replaced.
     */
    private val bannerList = arrayListOf<BannerData>()

    private fun showBanners(banners: List<BannerData>?) {
        // A null or empty result hides the banner but leaves bannerList as it was.
        if (banners.isNullOrEmpty()) {
            bannerView.visibility = View.GONE
            return
        }
        bannerView.visibility = View.VISIBLE
        bannerList.clear()
        bannerList.addAll(banners)
        // With one item there is no turning, no swiping and no indicator. With two or more, pages
        // rotate every 3000 ms and the ordinary indicator is shown.
        if (bannerList.size == 1) {
            bannerView.stopTurning()
            bannerView.setScroll(false)
            bannerView.setIndicatorMode(CustomBanner.IndicatorMode.NONE)
        } else {
            bannerView.startTurning(3000L)
            bannerView.setScroll(true)
            bannerView.setIndicatorMode(CustomBanner.IndicatorMode.ORDINARY)
        }
        bannerView.notifyDataSetChanged()
    }

    private fun loadBanners() {
        IPOLoader().getBanner(114)
            .compose(bindToLifecycle())
            .subscribe(object : NextObserver<BaseResponse<BannerResponse>>() {
                // After a failed request the banner is hidden only when nothing was shown before,
                // so earlier pages stay visible.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (bannerList.isEmpty()) {
                        bannerView.visibility = View.GONE
                    }
                }

                override fun onNext(t: BaseResponse<BannerResponse>) {
                    super.onNext(t)
                    // A failed response or a null data falls through to the same empty check. A
                    // success whose bannerList is null still reaches showBanners, which hides the
                    // banner.
                    if (t.isSuccess) {
                        val data = t.data
                        if (data != null) {
                            showBanners(data.bannerList)
                            return
                        }
                    }
                    if (bannerList.isEmpty()) {
                        bannerView.visibility = View.GONE
                    }
                }
            })
    }

    override fun initBaseView() {
        super.initBaseView()
        // The factory and the list must be set before loadBanners runs at the end of this method.
        bannerView.setPages(BannerViewFactory(), bannerList)
        bannerView.setOnPageClickListener(object : CustomBanner.BannerClickListener<BannerData> {
            override fun onPageClick(i: Int, data: BannerData) {
                StockUtils.openBannerAd(
                    this@DailyMarginStockActivity,
                    data.newsJumpType,
                    data.getStepUrl(),
                    data.getNewsId()
                )
            }

            override fun onPageLongClick(i: Int, data: BannerData?) {

            }
        })

        // A single marquee message is built from a string resource. maxLine is 6 when
        // getEnvironmentType() returns 3, otherwise 2.
        val messageReponseMessage = MessageResponse.ResponseMessage()
        messageReponseMessage.setContent(R.string.daily_margin_stock_tips.res2String())
        val messageStrategy = MessageStrategy()
        messageStrategy.also {
            it.clickClose = 0
            it.clickResult = 1
            it.maxLine = if (GlobalConfig.getEnvironmentType() == 3) {
                6
            } else {
                2
            }
        }
        messageReponseMessage.customContent = messageStrategy
        mViewBinding.notificationBar.setMarqueeDatasList(listOf(messageReponseMessage))
        mViewBinding.notificationBar.setBackgroundResource(R.color.notification_bar_bg_color)
        // Index 0 maps to "hk" and index 1 to "us". This order must match the tab titles below and
        // the tab index chosen from market.
        mViewBinding.viewPager.adapter = FragmentAdapter(
            supportFragmentManager, listOf(
                *Array(2) {
                    DailyMarginStockFragment.newInstance(
                        when (it) {
                            0 -> "hk"
                            else -> "us"
                        }
                    )
                }
            )
        )
        mViewBinding.slidingLayout.setViewPager(
            mViewBinding.viewPager, arrayOf(
                R.string.hk_stock.res2String(),
                R.string.us_stock.res2String()
            )
        )
        // For example, market "us" gives tab 1 and "hk" gives tab 0.
        mViewBinding.slidingLayout.currentTab = if (market == "hk") 0 else 1
        loadBanners()
    }

    companion object {
        /**
         * 打开逐日融资融券界面
         * @param market "hk"：港股 | "us"：美股
         * */
        @JvmStatic
        fun start(context: Context, market: String) {
            // The extra key must stay the same "key_market" that the market property reads.
            val intent = Intent(context, DailyMarginStockActivity::class.java)
            intent.putExtra("key_market", market)
            context.startActivity(intent)
        }
    }

    private class BannerViewFactory : CustomBanner.BannerAdapter<BannerData> {
        /**
         * bindView casts the view to ImageView, so createView must keep returning one.
         */
        override fun createView(context: Context, i: Int): View {
            return ImageView(context)
        }

        override fun bindView(context: Context, view: View?, i: Int, data: BannerData?) {
            // Null data gives a null url, which is passed to the loader along with the placeholder
            // drawable.
            val url = data?.pictureUrl
            ImageLoadUtil.loadWithPlaceholderCached(
                context,
                url,
                R.drawable.banner_placeholder_4_1,
                view as ImageView
            )
        }
    }
}

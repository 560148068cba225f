/*
 * Shows the stock-picker screen in one of two modes: a single fragment for one given picker, or
 * three market tabs (hk, us, hs) under a sliding tab strip. start packs the market, groups, picker
 * id and picker name into intent extras, and initBaseView reads them back by the same keys to
 * choose the mode. The action text opens MyStockPickActivity for the market of the current tab,
 * and asks the user to log in first when needed.
 */
package com.fentalor.stock.module.quote.syrorex

import com.yx.basic.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivitySyroRexBinding
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.model.http.api.stock.picker.response.GroupsBean

class SyroRexActivity : BaseBindActivity<ActivitySyroRexBinding>() {


    companion object {
        /**
         * The extra keys must match the ones read in initBaseView; note that "key_market" is
         * lowercase, unlike the other three keys.
         */
        fun start(context: Context, market: String?, groups: ArrayList<GroupsBean>?, pickerId: Int, pickerName: String?) {
            val intent = Intent(context, SyroRexActivity::class.java)
                .putExtra("key_market", market)
                .putParcelableArrayListExtra("KEY_GROUPS", groups)
                .putExtra("KEY_PICKER_ID", pickerId)
                .putExtra("KEY_PICKER_NAME", pickerName)
            context.startActivity(intent)
        }
    }

    private fun openMyStockPick() {
        // The page index maps to a market in the same order the three-tab adapter builds its
        // fragments: 0 is hk, 1 is us, and any other index is hs.
        val index = mViewBinding.viewPager.currentItem
        val market = when (index) {
            0 -> "hk"
            1 -> "us"
            else -> "hs"
        }
        MyStockPickActivity.start(this,market)
    }


    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.backImage.setOnClickListener {
            this.onBackPressed()
        }
        mViewBinding.actionText.setOnClickListener {
            // A logged-out user goes to login first, and openMyStockPick runs only if login
            // returns RESULT_OK, so a cancelled login leaves the screen as it was.
            if(SingleManager.getUserInfo().isLogin){
                openMyStockPick()
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                startActivityForResult<BaseActivity>(intent){ _,_, resultCode, _ ->
                    if (resultCode == RESULT_OK){
                        openMyStockPick()
                    }
                }
            }

        }

        mViewBinding.introImage.setImageResource(R.drawable.ic_notice_dark)
        mViewBinding.introImage.setOnClickListener {
            CommonWebViewActivity.startWithTitleAndUrl(
                this,
                "",
                UrlUtils.buildMainUrl("/smart/smart/introduction-page.html#/stock-picker")
            )
        }
        val viewPager = mViewBinding.viewPager
        // With three pages, a limit of 2 keeps every market page alive from any position, so
        // switching tabs does not recreate fragments.
        viewPager.offscreenPageLimit = 2


        val market = intent.getStringExtra("key_market")

        val pickerName = intent.getStringExtra("KEY_PICKER_NAME")
        // The default of 0 means no picker was passed in, and any non-zero id selects
        // single-picker mode.
        val pickerId = intent.getIntExtra("KEY_PICKER_ID",0)

        if (pickerName != null) mViewBinding.titleText.text = pickerName

        // In single-picker mode the action and tabs are hidden and only one page exists. The
        // market falls back to "hk" when it is null, and the groups extra is passed through
        // unchanged.
        if (pickerId != 0) {
            mViewBinding.actionText.visibility = View.GONE
            mViewBinding.slidingTabLayout.visibility = View.GONE
            val adapter = PickerTabAdapter(supportFragmentManager, listOf(
                SyroRexFragment.create(
                    market ?: "hk",
                    intent.getParcelableArrayListExtra("KEY_GROUPS"),
                    pickerId,
                    pickerName
                )
            ))
            viewPager.adapter = adapter
        } else {
            val adapter = PickerTabAdapter(supportFragmentManager, listOf(SyroRexFragment.create("hk"),
                SyroRexFragment.create("us"),
                SyroRexFragment.create("hs")))
            viewPager.adapter = adapter

            mViewBinding.slidingTabLayout.setViewPager(
                mViewBinding.viewPager,
                arrayOf(
                    ResUtils.getString(R.string.hk_stock),
                    ResUtils.getString(R.string.us_stock),
                    ResUtils.getString( R.string.hs_stock)
                )
            )
            // For example, market "us" opens on tab 1, while a null or unknown market opens on tab
            // 0 (hk).
            val index = when (market) {
                "us" -> 1
                "hs" -> 2
                else -> 0
            }
            viewPager.currentItem = index

        }


    }




    override fun getLayoutId(): Int {

        return R.layout.activity_stock_picker
    }
}

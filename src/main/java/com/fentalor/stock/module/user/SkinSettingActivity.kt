/*
 * Lets the user choose a skin mode: 0 white, 1 night or 2 follow system, stored as an int under
 * key_skin_mode. A tap clears all highlights, resolves the mode to a night or default skin, and
 * either just saves it or loads a skin package through SkinManager. A load saves the mode and
 * posts SkinChangeEvent only on success; on failure the highlight is redrawn from the previously
 * stored mode.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivitySkinSettingBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.AppLogger
import app.resource.ResourceLoader
import app.util2.SharedPrefsHolder
import app.util2.UIUtil
import skin.SkinManager
import model.secutype.SkinChangeEvent
import callback.SkinLoadCallback

class SkinSettingActivity : BaseBindActivity<ActivitySkinSettingBinding>() {

    companion object{
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SkinSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initBaseView() {
        super.initBaseView()

        // Any stored value other than 1 or 2 falls through to the white icon in
        // updateSelectedIcon.
        val mode = SharedPrefsHolder.prefs.getInt("key_skin_mode")

        updateSelectedIcon(mode)

        mViewBinding.followSysSkinIv.setOnSafeClick {
            resetIcons()
            selectSkin(2)
        }

        mViewBinding.nightSkinIv.setOnSafeClick {
            resetIcons()
            selectSkin(1)
        }


        mViewBinding.whiteSkinIv.setOnSafeClick {
            resetIcons()
            selectSkin(0)
        }

    }

    /**
     * Redraws from the stored mode rather than from isLightTheme, so the highlight follows
     * key_skin_mode.
     */
    override fun onSkinChanged(isLightTheme: Boolean) {
        super.onSkinChanged(isLightTheme)
        val mode = SharedPrefsHolder.prefs.getInt("key_skin_mode")
        updateSelectedIcon(mode)
    }

    private fun resetIcons() {
        mViewBinding.followSysSkinIv.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_follow_sys_skin))
        mViewBinding.nightSkinIv.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_night_skin))
        mViewBinding.whiteSkinIv.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_white_skin))
    }

    /**
     * Sets one selected icon and leaves the other two untouched, so the tap handlers call
     * resetIcons first.
     */
    private fun updateSelectedIcon(mode: Int) {
        when (mode) {
            1 -> {
                mViewBinding.nightSkinIv.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_night_skin_selected))
            }
            2 -> {
                mViewBinding.followSysSkinIv.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_follow_sys_skin_selected))
            }
            else -> {
                mViewBinding.whiteSkinIv.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_white_skin_selected))
            }
        }
    }

    /**
     * Mode 2 is resolved at tap time: if UIUtil.isDarkMode reports dark, the night path runs, but
     * 2 is the value that gets saved.
     */
    private fun selectSkin(mode: Int) {
        when (mode) {
            1 -> {
                applyNightSkin(mode)
            }
            2 -> {
                if (UIUtil.isDarkMode(this)) {
                    //深色模式
                    applyNightSkin(mode)
                } else {
                    applyDefaultSkin(mode)
                }
            }
            else -> {
                applyDefaultSkin(mode)
            }
        }
    }

    /**
     * When ResourceLoader is on its default resources, the night skin is loaded. Otherwise only
     * the mode is saved; for example, going from 1 to 2 on a dark system stores 2 without a
     * reload.
     */
    private fun applyNightSkin(mode : Int) {
        if(ResourceLoader.getInstance().isUsingDefault){
           loadSkin("night.skin",0, 0,mode)
        } else {
            SharedPrefsHolder.prefs.putInt("key_skin_mode", mode)
            updateSelectedIcon(mode)
        }
    }

    /**
     * Mirrors applyNightSkin: it reloads only when ResourceLoader is not on its default resources.
     */
    private fun applyDefaultSkin(mode: Int) {
        if(ResourceLoader.getInstance().isUsingDefault){
            SharedPrefsHolder.prefs.putInt("key_skin_mode", mode)
            updateSelectedIcon(mode)
        } else {
            loadSkin("",1, -1,mode)
        }
    }

    private fun loadSkin(skinPackagePath: String, isLightTheme:Int,loadSkinType:Int,currentMode: Int) {

        SkinManager.getInstance().loadSkin(skinPackagePath,object : SkinLoadCallback {
            override fun onStart() {
                AppLogger.logInfo(TAG, "load skin start.")
            }
            override fun onSuccess() {
                AppLogger.logInfo(TAG, "load skin success.")
                // Saved before the event is posted, so any handler that reads key_skin_mode sees
                // the new mode.
                SharedPrefsHolder.prefs.putInt("key_skin_mode", currentMode)
                SingleManager.getRxBus().post(SkinChangeEvent(isLightTheme));
            }

            override fun onFailed(errMsg: String) {
                AppLogger.logError(TAG, "load skin failed: $errMsg")
                // Views are touched only through runOnUiThread; this restores the highlight that
                // resetIcons cleared.
                runOnUiThread {
                    updateSelectedIcon(SharedPrefsHolder.prefs.getInt("key_skin_mode"))
                }
            }
        },loadSkinType);
    }

}

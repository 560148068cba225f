/*
 * Shows the notification settings page, and its main row reflects whether the system allows this
 * app to post notifications. onResume reads that permission each time and switches the row text,
 * the closed-notifications tip and the settings container to match. onClick leads to the app's
 * system details page, first through a prompt dialog when notifications are off. The title bar's
 * right icon opens the message center; it carries a dot while the page is alive and a badge once
 * it is destroyed.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.message.MessageCenter
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityMessageSettingBinding
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity

class MessageSettingActivity : BaseBindActivity<ActivityMessageSettingBinding>(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.mTitleBar.setRightImg(R.drawable.ic_message_black)
        // attachDot here is paired with attachBadge in onDestroy on the same view.
        MessageCenter.getInstance().attachDot(mViewBinding.mTitleBar.rightView)
        mViewBinding.mTitleBar.rightView.setOnClickListener {
            onMessageCenterClicked(it)
        }
        // The system and news rows drop their right icon and show their message in the third text
        // color at 12sp.
        mViewBinding.systemNoti.rightIcon.visibility = View.GONE
        mViewBinding.systemNoti.messageTv.setTextColor(
            resources.getColor(
                R.color.textColorThird
            )
        )
        mViewBinding.systemNoti.messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        mViewBinding.newsNoti.rightIcon.visibility = View.GONE

        mViewBinding.newsNoti.messageTv.setTextColor(
            resources.getColor(
                R.color.textColorThird
            )
        )
        mViewBinding.newsNoti.messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }


    fun onClick(view: View) {
        // When notifications are off, the dialog's confirm opens settings and cancel does nothing
        // (null action); when they are on, settings opens directly.
        if (!areNotificationsEnabled()) {

            DialogHelper.showMessageDialog(
                this, getString(com.fentalor.stock.R.string.no_notification_permission_tip),
                getString(com.fentalor.stock.R.string.go_to_open), {
                    openAppSettings()
                }, getString(com.fentalor.stock.R.string.cancel), null
            )
        }else{
            openAppSettings()
        }

    }


    override fun onResume() {
        super.onResume()
        // Checking again on every resume picks up a change the user made in system settings before
        // returning.
        refreshPermissionState()
    }

    private fun refreshPermissionState() {
        // Both branches keep the icon visible and the primary color. Enabled shows message_open,
        // hides the tip and shows the container; disabled shows go_to_open, shows the tip and
        // hides the container.
        if (areNotificationsEnabled()) {
            mViewBinding.mSwitchMessage.rightIcon.visibility = View.VISIBLE
            mViewBinding.mSwitchMessage.setMessage(getString(R.string.message_open))
            mViewBinding.mSwitchMessage.
                    setMessageTextColor(ResUtils.getColor(R.color.textColorPrimary))
            mViewBinding.mTextCloseTip.visibility = View.GONE
            mViewBinding.layoutContainer.visibility = View.VISIBLE
        }else{
            mViewBinding.mSwitchMessage.rightIcon.visibility = View.VISIBLE
            mViewBinding.mSwitchMessage.
            setMessageTextColor(ResUtils.getColor(R.color.textColorPrimary))
            mViewBinding.mSwitchMessage.setMessage(getString(R.string.go_to_open))
            mViewBinding.mTextCloseTip.visibility = View.VISIBLE
            mViewBinding.layoutContainer.visibility = View.GONE
        }

    }

    private fun areNotificationsEnabled(): Boolean {
        val manager = NotificationManagerCompat.from(this)
        return manager.areNotificationsEnabled()
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The "package" URI with this app's packageName points the details screen at this app.
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageCenter.getInstance().attachBadge(mViewBinding.mTitleBar.rightView)
    }

    private fun onMessageCenterClicked(view: View) {
        MessageCenterActivity.openMessageCenter(this)
    }

    companion object Launcher {
        @JvmStatic
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MessageSettingActivity::class.java))
        }
    }
}

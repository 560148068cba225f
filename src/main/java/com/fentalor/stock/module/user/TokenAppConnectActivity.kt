/*
 * Screen for linking a separate authenticator token app, run in one of two steps chosen by an
 * intent extra. Step 1 shows the binding status with a switch, and step 2 shows the bind layout
 * that requests a token secret. Turning the switch on while the token app is installed opens this
 * same activity at step 2 for a result. Turning it off asks for confirmation and then launches the
 * unbind check. When a nested screen returns RESULT_OK, this screen sets RESULT_OK and finishes,
 * so success passes back through each stacked instance.
 */
package com.fentalor.stock.module.user

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTokenAppConnectBinding
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.base.ActivityResultListener
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.api.user.UserLoader
import app.ui.util.DialogHelper

class TokenAppConnectActivity : BaseBindActivity<ActivityTokenAppConnectBinding>() {

    /**
     * Defaults to 1 when the extra is missing; any value other than 1 or 2 hides both layouts.
     */
    private val step by lazy { intent.getIntExtra(KEY_STEP, 1) }

    private val userLoader by lazy { UserLoader() }

    companion object {
        private const val KEY_STEP = "KEY_STEP"

        /**
         * start token mgr
         */
        fun start(context: BaseActivity) {
            // The public entry always opens the status step, without a result listener.
            startForResult(context, 1)
        }

        /**
         * Step 2 is passed only from the switch handler, together with a listener that receives
         * the nested screen's result.
         */
        private fun startForResult(
            activity: BaseActivity,
            step: Int,
            listener: ActivityResultListener<*>? = null,
        ) {
            activity.startActivityForResult(
                Intent(activity, TokenAppConnectActivity::class.java)
                    .putExtra(KEY_STEP, step),
                listener
            )
        }
    }

    private fun loadTokenAppIcon(): Drawable? {
        val pm = application.packageManager
        // Any failure, including the package not being installed, gives null, so the caller keeps
        // the existing image.
        return try {
            val applicationInfo = pm.getApplicationInfo("com.fentalor.token", 0)
            return applicationInfo.loadIcon(pm)
        } catch (throwable: Throwable) {
            null
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding.layoutStatus.visibility = if (step == 1) View.VISIBLE else View.GONE
        mViewBinding.layoutBind.visibility = if (step == 2) View.VISIBLE else View.GONE

        mViewBinding.tvDownload.setOnClickListener { StockUtils.openUrlInBrowser(this@TokenAppConnectActivity, "https://appstore.example:31003/app-and/apptoken/0abe22d765e35a160fb7dd449c8dc915/token-v1.0.0-release.apk") }

        mViewBinding.tvBind.setOnClickListener {
            // Only successful responses reach the subscriber; the error handler is empty, so
            // failures are left to the preceding transformers.
            userLoader.generateTokenSecret()
                .compose(bindToLifecycle())
                .compose(TipTransformer(this@TokenAppConnectActivity))
                .filter { it.isSuccess }
                .subscribe({
                    // The generated secret is handed to the check screen; on RESULT_OK this step
                    // reports success to the screen that started it and closes.
                    TokenAppCheckActivity.launchForSecret(this@TokenAppConnectActivity, it.data) { _, _, resultCode, _ ->
                        if (resultCode == RESULT_OK) {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }, { })
        }

        mViewBinding.sw.apply {
            // A stored value of 1 means bound; it is set before the listener is attached, so it
            // triggers nothing.
            isChecked = SingleManager.getUserInfo().bindLoginToken == 1
            onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // If the token app is missing, nothing is launched and the switch just springs
                    // back off.
                    if (isTokenAppInstalled()) {
                        startForResult(this@TokenAppConnectActivity, 2) { _, _, resultCode, _ ->
                            if (resultCode == RESULT_OK) {
                                setResult(RESULT_OK)
                                this@TokenAppConnectActivity.finish()
                            }
                        }
                    }
                    // The switch returns to off right away, whether or not step 2 was launched;
                    // success is signalled by finishing this screen, not by the switch state.
                    this.setSwitchChecked(false)
                } else {
                    DialogHelper.showDialogWithCancel(
                        this@TokenAppConnectActivity,
                        getString(R.string.unbind_authenticator_app_title),
                        getString(R.string.unbind_authenticator_app_message),
                        {
                            TokenAppCheckActivity.launchForUnbind(this@TokenAppConnectActivity) { _, _, resultCode, _ ->
                                if (resultCode == RESULT_OK) {
                                    setResult(RESULT_OK)
                                    this@TokenAppConnectActivity.finish()
                                } else {
                                    this.setSwitchChecked(true)
                                }
                            }
                        },
                        {}
                    )
                    // The switch is restored to on while the dialog is open; it stays on if the
                    // dialog is cancelled, and the unbind callback sets it on again when the check
                    // does not return RESULT_OK.
                    this.setSwitchChecked(true)
                }
            }
            // This attaches the same listener instance that setSwitchChecked reattaches, so the
            // field must be assigned before this call.
            setOnCheckedChangeListener(this@TokenAppConnectActivity.onCheckedChangeListener)
        }

    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so that returning after installing the app hides the download
        // link and shows the app's icon.
        if (isTokenAppInstalled()) {
            mViewBinding.tvDownload.visibility = View.GONE
            loadTokenAppIcon()?.run { mViewBinding.ivTokenApp.setImageDrawable(this) }
        } else {
            mViewBinding.tvDownload.visibility = View.VISIBLE
        }
    }

    private fun isTokenAppInstalled(): Boolean {
        val pm = application.packageManager
        return try {
            // Counts as installed only when the package exists and is enabled; a failed lookup
            // gives false.
            pm.getApplicationInfo("com.fentalor.token", 0).enabled
        } catch (throwable: Throwable) {
            false
        }
    }

    // Changes the switch state without triggering the listener
    private fun SwitchCompat.setSwitchChecked(isChecked: Boolean) {
        this.setOnCheckedChangeListener(null)
        this.isChecked = isChecked
        this.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * Assigned in onCreate; setSwitchChecked needs it initialised before any call, or the lateinit
     * access throws.
     */
    private lateinit var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener
}

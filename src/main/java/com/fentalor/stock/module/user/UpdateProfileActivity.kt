/*
 * Screen for editing the user's profile text. initBaseView turns the title bar's right view into a
 * save button and attaches a watcher that copies the input into profile, updates a character count
 * and enables the button. It then fills the field from SingleManager's user info. Saving sends
 * profile through UserLoader. On success the screen finishes with RESULT_OK, so a caller that
 * started it through start hears back through its listener.
 */
package com.fentalor.stock.module.user

import android.content.Intent
import android.text.Editable
import android.view.View

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityUpdateProfileBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.views.SimpleTextWatcher
import com.yx.basic.base.ActivityResultListener
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.request.UpdateBaseUserInfoRequestBody
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.AppLogger
import com.yx.basic.common.rx.NextObserver
import app.ui.util.DialogHelper

import java.util.Locale

class UpdateProfileActivity : BaseBindActivity<ActivityUpdateProfileBinding>() {

    /**
     * Latest text from the watcher, and the value submitted on save.
     */
    private var profile: String? = null

    private val userLoader by lazy { UserLoader() }

    /**
     * One lazily made body is reused, so each save overwrites only its profile field.
     */
    private val requestBody by lazy { UpdateBaseUserInfoRequestBody() }

    private fun onSaveClick(view: View) {
        submitProfile()
    }

    private fun submitProfile() {
        requestBody.setProfile(profile)
        userLoader.updateBaseUserInfo(requestBody)
            .compose(bindToLifecycle())
            .compose(TipTransformer(this))
            .subscribe(object : NextObserver<BaseResponse<Any?>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    AppLogger.logErrorWithTrace(TAG, "修改简介错误", e)
                }

                override fun onNext(t: BaseResponse<Any?>) {
                    super.onNext(t)
                    // If the server rejects the save, its message is shown and the screen stays
                    // open, so the user can edit the text and try again.
                    if (t.isSuccess) {
                        DialogHelper.showErrorToastNow(getString(R.string.save_success))
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        DialogHelper.showErrorToastNow(t.msg)
                    }
                }
            })
    }

    private fun refreshProfileView() {
        val profile = SingleManager.getUserInfo().profile
        // An empty stored profile leaves save disabled. For a non-empty one, setText fires the
        // watcher, which sets profile, enables save and rewrites the count.
        if (profile.isNullOrEmpty()) {
            mViewBinding.titleBar.rightView?.isEnabled = false
        } else {
            mViewBinding.inputNumTv.text = String.format(Locale.CHINA, "%d/%d", profile.length, 30)
            mViewBinding.introduceEt.setText(profile)
            // The cursor is clamped to index 30: a 35-character profile places it at 30, and a
            // 12-character one places it at 12.
            mViewBinding.introduceEt.setSelection(if (profile.length <= 30) profile.length else 30)
        }
        mViewBinding.introduceEt.requestFocus()
    }

    override fun finish() {
        super.finish()
        // The keyboard is hidden after super.finish, for every close path, including a successful
        // save.
        hideKeyboard(mViewBinding.introduceEt)
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.rightView.setTextColor(ResUtils.getColorStateList(this, R.color.selector_send_comment_text_color))
        mViewBinding.inputNumTv.text = String.format(Locale.CHINA, "0/%d", MAX_LENGTH)
        mViewBinding.titleBar.rightView.setOnClickListener(this::onSaveClick)
        mViewBinding.introduceEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                profile = s.toString()
                // The button tracks emptiness, so blank text can't be submitted, and the count
                // resets to "0/30".
                mViewBinding.titleBar.rightView.isEnabled = !s.isNullOrEmpty()
                if (!s.isNullOrEmpty()) {
                    mViewBinding.inputNumTv.text = String.format(Locale.CHINA, "%d/%d", s.length, MAX_LENGTH)
                } else {
                    mViewBinding.inputNumTv.text = String.format(Locale.CHINA, "0/%d", MAX_LENGTH)
                }
            }
        })
        // This runs after the watcher is attached, so pre-filled text goes through the same path
        // as typed text.
        refreshProfileView()
    }


    companion object {
        private const val MAX_LENGTH = 30

        @JvmStatic
        fun start(activity: BaseActivity, listener: ActivityResultListener<*>) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    UpdateProfileActivity::class.java
                ), listener
            )
        }
    }
}

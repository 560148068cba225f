/*
 * Shows a lock screen to a logged-in user and closes once the user gets past it. The activity
 * finishes at once if no user is logged in. It also finishes when the lock layout reports success,
 * when the server accepts the login password typed into a dialog, or when a user-state event on
 * the RxBus says the user is logged out. A password check runs from the layout's
 * onVerifyByPassword callback to the input dialog, then to submitPassword, verifyPassword and the
 * loader request. Back presses are swallowed, so these are the only ways out.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.dialog2.InputDialog
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityLockBinding
import com.fentalor.stock.utils.StringTransformUtil
import com.fentalor.stock.utils.setGone
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.engine.base.RxSchedulers

class LockActivity : BaseBindActivity<ActivityLockBinding>() {

    private val userLoader by lazy { UserLoader() }

    private var passwordDialog: InputDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runCatching is inline, so the return below leaves onCreate itself, and no callbacks are
        // installed for a logged-out user. Any exception from reading the user info or setting the
        // name is swallowed, and setup then carries on.
        runCatching {
            if (!SingleManager.getUserInfo().isLogin) {
                finish()
                return
            }
            mViewBinding.lockLayout.setName(SingleManager.getUserInfo().encryptPhoneNumber)
        }
        mViewBinding.lockLayout.onSuccess = {
            finish()
        }
        // If the passwordDialog field holds a dialog, it is cleared and shown again; otherwise a
        // new options dialog is built.
        mViewBinding.lockLayout.onVerifyByPassword = {
            // 校验密码
            val passwordDialog = passwordDialog
            if (passwordDialog != null) {
                passwordDialog.findViewById<EditText>(R.id.et_input).apply {
                    setText("")
                    // The focus and keyboard request runs 100 ms later, after show() below has
                    // run.
                    postDelayed({ focusAndShowKeyboard(this)}, 100)
                }
                passwordDialog.show()
            } else {
                DialogHelper.showOptionsDialogSimple(
                    this,
                    getString(R.string.login_password),
                    "",
                    "",
                    100,
                    { submitPassword(it!!) },
                    { onPasswordForgot() },
                    { onPasswordDialogCancel() },
                ).apply {
                    findViewById<EditText>(R.id.et_input).apply {
                        hint = getString(R.string.input_login_password)
                        // The password variation masks the typed characters.
                        inputType = InputType.TYPE_CLASS_TEXT or
                                InputType.TYPE_TEXT_VARIATION_PASSWORD
                        postDelayed({ showKeyboardOnFocus(this)}, 100)
                    }
                    findViewById<TextView>(R.id.tv_confirm).text = getString(R.string.confirm)
                    findViewById<View>(R.id.tv_counter).setGone(true)
                }
                // This makes the else branch evaluate to Unit rather than to the dialog that apply
                // returns.
                Unit
            }
        }
        // On a state event whose user is no longer logged in, the lock screen finishes.
        SingleManager.getRxBus().toAutoLifecycleObservable(this ,UserManager.UserState::class.java)
            ?.observeOn(RxSchedulers.mainThread())?.subscribe(object :NextObserver<UserManager.UserState>(){
                override fun onNext(event: UserManager.UserState) {
                    super.onNext(event)
                    if (!event.user.isLogin){
                        finish()

                    }
                }
            })
    }

    private fun focusAndShowKeyboard(editText: EditText) {
        editText.requestFocus()
        showKeyboard(editText)
    }

    private fun showKeyboardOnFocus(editText: EditText) {
        editText.requestFocus()
        showKeyboard(editText)
    }

    private fun submitPassword(password: String) {
        verifyPassword(password)
    }

    private fun verifyPassword(password: String) {
        // The password and the phone number both pass through StringTransformUtil.transform, while
        // the area code is sent as it is.
        val transform = StringTransformUtil.transform(password)
        val areaCode = SingleManager.getUserInfo().areaCode
        val phone = StringTransformUtil.transform(SingleManager.getUserInfo().phoneNumber)
        userLoader.verifyLoginPassword(areaCode, phone,transform)
            .compose(bindToLifecycle())
            .subscribe {
                // On failure, the server message is shown and the lock screen stays.
                if (it.isSuccess) {
                    finish()
                } else {
                    DialogHelper.showInfoDialog(this, it.msg)
                }
            }
    }

    /**
     * super is not called, so the back key does nothing here.
     */
    override fun onBackPressed() {
        // 锁屏页不允许返回
    }

    private fun onPasswordForgot() {
    }

    private fun onPasswordDialogCancel() {

    }

    companion object Launcher {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, LockActivity::class.java))
        }
    }
}

package com.fentalor.stock.views

import android.text.Editable
import android.text.TextWatcher

/**
 * 处理密码输入变化
 */
class PasswordTextWatcher(private val v: GridPasswordView) : TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val content = s?.toString() ?: ""
        // The password is stored before the views refresh, so they draw the new content.
        v.password = content
        v.updateTextViews()
        // Callers submit from either callback without checking the length, so both fire only
        // once the grid is full.
        if (v.changeListener != null && v.password.length == v.passwordLength) {
            v.changeListener!!.onInputFinished(v.password)
            v.changeListener!!.onPasswordChanged(v.password)
        }
    }
}

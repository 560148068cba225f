/*
 * Reuses the password login screen with fewer options: it clears the title bar's right action,
 * sends the left button to onBackPressed, and when an area code or phone number is already filled
 * in, disables the area-code picker or makes the phone field read-only with its clear button
 * hidden.
 */
package com.fentalor.stock.module.user;

import android.view.View;

import com.fentalor.stock.utils.ViewUtilsKt;

import app.util2.ValueUtils;

public class JustPwdLoginActivity extends PwdLoginActivity {
    @Override
    protected void initViews() {
        super.initViews();
        titleBar.getRightView().setText("");
        titleBar.setRightViewOnClickListener(null);
        titleBar.getLeftView().setOnClickListener(this::onLeftBackClick);
        if (ValueUtils.isNotEmpty(phoneInput.getAreaCode())){
            phoneInput.getAreaCodeContainer().setOnClickListener(null);
        }

        if (ValueUtils.isNotEmpty(phoneInput.getInputString())){
            ViewUtilsKt.setEditable(phoneInput.getEditText(), false);
            phoneInput.getClearView().setVisibility(View.GONE);
        }
    }



    private void onLeftBackClick(View view) {
        onBackPressed();
    }

}

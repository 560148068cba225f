/*
 * Binds the activity_modify_email layout, which holds three AuthInputView inputs, a confirm
 * button, a title bar and three text views. inflate creates the tree and delegates to bind. bind
 * resolves the eight IDs one after another and builds the binding only when every one is found;
 * otherwise it throws naming the first missing ID. Screen code then reads the public final fields
 * directly.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;

/**
 * 修改邮箱
 */
public final class ActivityModifyEmailBinding implements ViewBinding {
    /**
     * Private root of the bound tree; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Field names differ from the layout IDs in this class (confirmBtn is bt_confirm, captchaInput
     * is et_captcha, and so on), so search by ID when tracing a view to the layout.
     */
    @NonNull
    public final AppCompatButton confirmBtn;

    @NonNull
    public final AuthInputView captchaInput;

    @NonNull
    public final AuthInputView emailInput;

    @NonNull
    public final AuthInputView loginPasswordInput;

    @NonNull
    public final TextView resendSmsTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView cantGetCodeTv;

    @NonNull
    public final TextView emailTipTv;

    /**
     * Reached only from bind, once all eight views have been found.
     */
    private ActivityModifyEmailBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatButton confirmBtn, @NonNull AuthInputView captchaInput,
            @NonNull AuthInputView emailInput, @NonNull AuthInputView loginPasswordInput,
            @NonNull TextView resendSmsTv, @NonNull TitleBar titleBar,
            @NonNull TextView cantGetCodeTv, @NonNull TextView emailTipTv) {
        this.rootLayout = rootLayout;
        this.confirmBtn = confirmBtn;
        this.captchaInput = captchaInput;
        this.emailInput = emailInput;
        this.loginPasswordInput = loginPasswordInput;
        this.resendSmsTv = resendSmsTv;
        this.titleBar = titleBar;
        this.cantGetCodeTv = cantGetCodeTv;
        this.emailTipTv = emailTipTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at inflation time; adding to it happens
        // separately and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_modify_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyEmailBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup below sets id and breaks out of this block, so control never reaches
        // the constructor with a null view.
        missingId: {
            // Order matters for the error: with bt_confirm and tv_email_tip both absent, only
            // bt_confirm is reported.
            AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
            if (confirmBtn == null) {
                id = R.id.bt_confirm;
                break missingId;
            }
            AuthInputView captchaInput = ViewBindings.findChildViewById(rootView, R.id.et_captcha);
            if (captchaInput == null) {
                id = R.id.et_captcha;
                break missingId;
            }
            AuthInputView emailInput = ViewBindings.findChildViewById(rootView, R.id.et_email);
            if (emailInput == null) {
                id = R.id.et_email;
                break missingId;
            }
            AuthInputView loginPasswordInput = ViewBindings.findChildViewById(rootView, R.id.et_login_password);
            if (loginPasswordInput == null) {
                id = R.id.et_login_password;
                break missingId;
            }
            TextView resendSmsTv = ViewBindings.findChildViewById(rootView, R.id.resend_sms_tv);
            if (resendSmsTv == null) {
                id = R.id.resend_sms_tv;
                break missingId;
            }
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
            if (titleBar == null) {
                id = R.id.title_bar;
                break missingId;
            }
            TextView cantGetCodeTv = ViewBindings.findChildViewById(rootView, R.id.tv_cant_get_code);
            if (cantGetCodeTv == null) {
                id = R.id.tv_cant_get_code;
                break missingId;
            }
            TextView emailTipTv = ViewBindings.findChildViewById(rootView, R.id.tv_email_tip);
            if (emailTipTv == null) {
                id = R.id.tv_email_tip;
                break missingId;
            }
            // Casting assumes the layout root is a LinearLayout; another root type throws
            // ClassCastException.
            return new ActivityModifyEmailBinding((LinearLayout) rootView, confirmBtn, captchaInput,
                    emailInput, loginPasswordInput, resendSmsTv, titleBar, cantGetCodeTv,
                    emailTipTv);
        }
        // Turns the numeric ID into its package:type/entry name for the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

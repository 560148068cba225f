/*
 * Binds the activity_modify_phone layout, exposing two AuthInputView fields, a Button, three
 * TextViews and a TitleBar. Callers obtain a binding through inflate or bind. bind searches for
 * the seven IDs in order and constructs the binding only if all are present; otherwise it throws
 * with the name of the first missing ID. getRoot returns the LinearLayout root passed to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;

/**
 * 修改手机号
 */
public final class ActivityModifyPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bound to captcha_et, while passwordInput uses password_et and phoneNoUseTv uses
     * phone_no_use, so the layout IDs differ from these field names.
     */
    @NonNull
    public final AuthInputView captchaInput;

    @NonNull
    public final Button nextBtn;

    @NonNull
    public final AuthInputView passwordInput;

    @NonNull
    public final TextView phoneNoUseTv;

    @NonNull
    public final TextView phoneNumberTv;

    @NonNull
    public final TextView resendSmsTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Only bind constructs this, and only after all seven views were found.
     */
    private ActivityModifyPhoneBinding(@NonNull LinearLayout rootLayout,
            @NonNull AuthInputView captchaInput, @NonNull Button nextBtn,
            @NonNull AuthInputView passwordInput, @NonNull TextView phoneNoUseTv,
            @NonNull TextView phoneNumberTv, @NonNull TextView resendSmsTv,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.captchaInput = captchaInput;
        this.nextBtn = nextBtn;
        this.passwordInput = passwordInput;
        this.phoneNoUseTv = phoneNoUseTv;
        this.phoneNumberTv = phoneNumberTv;
        this.resendSmsTv = resendSmsTv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflation with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false so it returns the layout's root; attaching
        // happens below, and only a non-null parent can be attached to.
        View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup records its ID and breaks out here, so the constructor at the block's
        // end runs only with every view found.
        missingId: {
            // Order decides the report: with captcha_et and resend_sms_tv both missing, the
            // exception names captcha_et.
            AuthInputView captchaInput = ViewBindings.findChildViewById(rootView, R.id.captcha_et);
            if (captchaInput == null) {
                id = R.id.captcha_et;
                break missingId;
            }
            Button nextBtn = ViewBindings.findChildViewById(rootView, R.id.next_btn);
            if (nextBtn == null) {
                id = R.id.next_btn;
                break missingId;
            }
            AuthInputView passwordInput = ViewBindings.findChildViewById(rootView, R.id.password_et);
            if (passwordInput == null) {
                id = R.id.password_et;
                break missingId;
            }
            TextView phoneNoUseTv = ViewBindings.findChildViewById(rootView, R.id.phone_no_use);
            if (phoneNoUseTv == null) {
                id = R.id.phone_no_use;
                break missingId;
            }
            TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, R.id.phone_number_tv);
            if (phoneNumberTv == null) {
                id = R.id.phone_number_tv;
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
            // The root view must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new ActivityModifyPhoneBinding((LinearLayout) rootView, captchaInput, nextBtn,
                    passwordInput, phoneNoUseTv, phoneNumberTv, resendSmsTv, titleBar);
        }
        // Converts the numeric ID to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

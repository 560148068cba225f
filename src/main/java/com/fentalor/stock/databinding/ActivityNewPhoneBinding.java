/*
 * Binds the new-phone screen's layout to typed references: a captcha input, confirm button, phone
 * number input, resend-SMS text, service layout and title bar, plus the root LinearLayout returned
 * by getRoot. Both inflate methods build the view tree and hand it to bind, which is also the
 * entry point when the view already exists. bind looks up the six children by id in a fixed order
 * and constructs the binding only when every one is found; otherwise it throws, naming the first
 * missing id.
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
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityNewPhoneBinding implements ViewBinding {
    @NonNull
    public final AuthInputView captchaInput;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final PhoneInputView phoneNumberInput;
    @NonNull
    public final TextView resendSmsText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout serviceLayout;
    @NonNull
    public final TitleBar titleBar;

    private ActivityNewPhoneBinding(@NonNull LinearLayout rootLayout2, @NonNull AuthInputView captchaInput2, @NonNull Button confirmButton2, @NonNull PhoneInputView phoneNumberInput2, @NonNull TextView resendSmsText2, @NonNull LinearLayout serviceLayout2, @NonNull TitleBar titleBar2) {
        this.rootLayout = rootLayout2;
        this.captchaInput = captchaInput2;
        this.confirmButton = confirmButton2;
        this.phoneNumberInput = phoneNumberInput2;
        this.resendSmsText = resendSmsText2;
        this.serviceLayout = serviceLayout2;
        this.titleBar = titleBar2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false even when attaching lets root only supply layout parameters; the view is
        // added by hand below, so attachToRoot true needs a non-null root.
        View view = inflater.inflate(R.layout.activity_new_phone, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityNewPhoneBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the chain falls through it still holds the
        // id of the first view that came back null.
        int id = R.id.captcha_et;
        AuthInputView captchaInput2 = (AuthInputView) ViewBindings.findChildViewById(rootView, id);
        if (captchaInput2 != null) {
            id = R.id.confirm_btn;
            Button confirmButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton2 != null) {
                id = R.id.phone_number_et;
                PhoneInputView phoneNumberInput2 = (PhoneInputView) ViewBindings.findChildViewById(rootView, id);
                if (phoneNumberInput2 != null) {
                    id = R.id.resend_sms_tv;
                    TextView resendSmsText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (resendSmsText2 != null) {
                        id = R.id.service_layout;
                        LinearLayout serviceLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (serviceLayout2 != null) {
                            id = R.id.title_bar;
                            TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(rootView, id);
                            if (titleBar2 != null) {
                                // The layout's top-level view must be a LinearLayout or this cast
                                // throws ClassCastException.
                                return new ActivityNewPhoneBinding((LinearLayout) rootView, captchaInput2, confirmButton2, phoneNumberInput2, resendSmsText2, serviceLayout2, titleBar2);
                            }
                        }
                    }
                }
            }
        }
        // For example, if captcha_et is found but confirm_btn is not, id is R.id.confirm_btn and
        // the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

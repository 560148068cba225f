/*
 * Binds the activity_modify_login_password layout, exposing three AuthInputView fields, a Button,
 * a TitleBar and one TextView. inflate builds the view tree and hands it to bind. bind looks up
 * six IDs in turn and either constructs the binding or throws naming the first ID it could not
 * find. Its IDs are a subset of those bound by ActivityModifyFundPasswordBinding, which also needs
 * tv_desc and tv_modify_title.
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
 * 修改登录密码
 */
public final class ActivityModifyLoginPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView forgetPasswordTv;

    /**
     * Bound to new_password_edit1; the second new-password field and oldPasswordInput map to
     * new_password_edit2 and old_password_edit, not to their field names.
     */
    @NonNull
    public final AuthInputView newPasswordInput1;

    @NonNull
    public final AuthInputView newPasswordInput2;

    @NonNull
    public final AuthInputView oldPasswordInput;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private; bind is the only caller and passes it six views that were all found non-null.
     */
    private ActivityModifyLoginPasswordBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView forgetPasswordTv, @NonNull AuthInputView newPasswordInput1,
            @NonNull AuthInputView newPasswordInput2, @NonNull AuthInputView oldPasswordInput,
            @NonNull Button submitBtn, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.forgetPasswordTv = forgetPasswordTv;
        this.newPasswordInput1 = newPasswordInput1;
        this.newPasswordInput2 = newPasswordInput2;
        this.oldPasswordInput = oldPasswordInput;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityModifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root instead of the parent, which
        // bind needs; passing attachToParent true requires a non-null parent for the addView
        // below.
        View root = inflater.inflate(R.layout.activity_modify_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyLoginPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Acts as the single failure path: a missed lookup sets id and breaks here, bypassing the
        // return below.
        missingId: {
            // Lookups happen in this order, so with old_password_edit and title_bar both absent
            // the message reports old_password_edit.
            TextView forgetPasswordTv = ViewBindings.findChildViewById(rootView, R.id.forget_password_tv);
            if (forgetPasswordTv == null) {
                id = R.id.forget_password_tv;
                break missingId;
            }
            AuthInputView newPasswordInput1 = ViewBindings.findChildViewById(rootView, R.id.new_password_edit1);
            if (newPasswordInput1 == null) {
                id = R.id.new_password_edit1;
                break missingId;
            }
            AuthInputView newPasswordInput2 = ViewBindings.findChildViewById(rootView, R.id.new_password_edit2);
            if (newPasswordInput2 == null) {
                id = R.id.new_password_edit2;
                break missingId;
            }
            AuthInputView oldPasswordInput = ViewBindings.findChildViewById(rootView, R.id.old_password_edit);
            if (oldPasswordInput == null) {
                id = R.id.old_password_edit;
                break missingId;
            }
            Button submitBtn = ViewBindings.findChildViewById(rootView, R.id.submit_btn);
            if (submitBtn == null) {
                id = R.id.submit_btn;
                break missingId;
            }
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
            if (titleBar == null) {
                id = R.id.title_bar;
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityModifyLoginPasswordBinding((LinearLayout) rootView,
                    forgetPasswordTv, newPasswordInput1, newPasswordInput2, oldPasswordInput,
                    submitBtn, titleBar);
        }
        // The numeric ID becomes a package:type/entry name so the thrown message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

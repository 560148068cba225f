/*
 * Binds the activity_modify_fund_password layout, exposing three AuthInputView fields, a Button, a
 * TitleBar and three TextViews. The inflate overloads produce the view tree and pass it to bind.
 * bind checks the eight IDs in sequence and either returns a complete binding or throws with the
 * resource name of the first missing ID. It shares the forget_password_tv, new_password_edit1,
 * new_password_edit2, old_password_edit, submit_btn and title_bar IDs with
 * ActivityModifyLoginPasswordBinding, and adds tv_desc and tv_modify_title.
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
 * 修改资金密码
 */
public final class ActivityModifyFundPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView forgetPasswordTv;

    /**
     * newPasswordInput1 and newPasswordInput2 are bound to new_password_edit1 and
     * new_password_edit2, and oldPasswordInput below to old_password_edit, so the field names do
     * not match the IDs.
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

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView modifyTitleTv;

    /**
     * Private, so that a binding exists only after bind has found all eight views.
     */
    private ActivityModifyFundPasswordBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView forgetPasswordTv, @NonNull AuthInputView newPasswordInput1,
            @NonNull AuthInputView newPasswordInput2, @NonNull AuthInputView oldPasswordInput,
            @NonNull Button submitBtn, @NonNull TitleBar titleBar, @NonNull TextView descTv,
            @NonNull TextView modifyTitleTv) {
        this.rootLayout = rootLayout;
        this.forgetPasswordTv = forgetPasswordTv;
        this.newPasswordInput1 = newPasswordInput1;
        this.newPasswordInput2 = newPasswordInput2;
        this.oldPasswordInput = oldPasswordInput;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
        this.descTv = descTv;
        this.modifyTitleTv = modifyTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityModifyFundPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the root carries no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyFundPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout root itself, which is what
        // bind expects; attaching to parent is a separate step below.
        View root = inflater.inflate(R.layout.activity_modify_fund_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyFundPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup stores its ID and leaves the block, so the constructor call at its end
        // runs only when all lookups succeeded.
        missingId: {
            // Checked in this order; if forget_password_tv and tv_desc are both absent, the
            // exception names only forget_password_tv.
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
            TextView descTv = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
            if (descTv == null) {
                id = R.id.tv_desc;
                break missingId;
            }
            TextView modifyTitleTv = ViewBindings.findChildViewById(rootView, R.id.tv_modify_title);
            if (modifyTitleTv == null) {
                id = R.id.tv_modify_title;
                break missingId;
            }
            // Requires the layout root to be a LinearLayout, else ClassCastException.
            return new ActivityModifyFundPasswordBinding((LinearLayout) rootView, forgetPasswordTv,
                    newPasswordInput1, newPasswordInput2, oldPasswordInput, submitBtn, titleBar,
                    descTv, modifyTitleTv);
        }
        // Resolves the ID to its package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

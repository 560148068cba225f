/*
 * Binds the activity_modify_trade_pwd layout, whose required children are a GridPasswordView, two
 * TextViews and a TitleBar. inflate produces the view tree and calls bind. bind finds the four IDs
 * in order and returns a binding, or throws naming the first ID it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;

/**
 * 修改交易密码
 */
public final class ActivityModifyTradePwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView forgetPasswordTv;

    @NonNull
    public final GridPasswordView gridPasswordView;

    @NonNull
    public final TextView stepTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private; bind calls it only once all four views are non-null.
     */
    private ActivityModifyTradePwdBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView forgetPasswordTv, @NonNull GridPasswordView gridPasswordView,
            @NonNull TextView stepTv, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.forgetPasswordTv = forgetPasswordTv;
        this.gridPasswordView = gridPasswordView;
        this.stepTv = stepTv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityModifyTradePwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params come from a container and the root stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyTradePwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the layout root that bind needs;
        // attaching, which requires a non-null parent, is done below.
        View root = inflater.inflate(R.layout.activity_modify_trade_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyTradePwdBinding bind(@NonNull View rootView) {
        int id;
        // Each failing lookup sets id and exits this block, so no binding is built with a missing
        // view.
        missingId: {
            // Looked up in this order; if grid_password_view and step_tv are both missing, only
            // grid_password_view is reported.
            TextView forgetPasswordTv = ViewBindings.findChildViewById(rootView, R.id.forget_password_tv);
            if (forgetPasswordTv == null) {
                id = R.id.forget_password_tv;
                break missingId;
            }
            GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, R.id.grid_password_view);
            if (gridPasswordView == null) {
                id = R.id.grid_password_view;
                break missingId;
            }
            TextView stepTv = ViewBindings.findChildViewById(rootView, R.id.step_tv);
            if (stepTv == null) {
                id = R.id.step_tv;
                break missingId;
            }
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
            if (titleBar == null) {
                id = R.id.title_bar;
                break missingId;
            }
            // Requires a LinearLayout root; any other root type throws ClassCastException.
            return new ActivityModifyTradePwdBinding((LinearLayout) rootView, forgetPasswordTv,
                    gridPasswordView, stepTv, titleBar);
        }
        // Gives the package:type/entry name of the missing ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

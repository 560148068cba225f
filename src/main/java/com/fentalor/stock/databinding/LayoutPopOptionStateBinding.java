/*
 * Binds the option state popup layout, exposing two containers, seven SkinCompatTextView fields
 * and two plain TextViews as final fields under a LinearLayout root. Either inflate overload
 * produces the root and delegates to bind, which resolves all eleven children one after another.
 * The binding is built only once every lookup succeeds. A failed lookup ends bind with a
 * NullPointerException naming the absent ID, so a returned binding never carries a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutPopOptionStateBinding implements ViewBinding {
    /**
     * Fields are public final and set once in the private constructor, so callers read the views
     * directly and cannot replace them. The constructor is reached only through bind.
     */
    @NonNull
    public final LinearLayout containLayout;
    @NonNull
    public final ConstraintLayout statusContainerLayout;
    @NonNull
    public final SkinCompatTextView tvAll;
    @NonNull
    public final SkinCompatTextView tvCancel;
    @NonNull
    public final SkinCompatTextView tvCompleted;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDismiss;
    @NonNull
    public final SkinCompatTextView tvFail;
    @NonNull
    public final SkinCompatTextView tvPartRemoved;
    @NonNull
    public final SkinCompatTextView tvPartTraded;
    @NonNull
    public final SkinCompatTextView tvWaitingSubmit;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter order must match the argument order in the bind call. Many parameters share the
     * SkinCompatTextView type, so a swap would still compile but wire the wrong views.
     */
    private LayoutPopOptionStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containLayout, @NonNull ConstraintLayout statusContainerLayout, @NonNull SkinCompatTextView tvAll, @NonNull SkinCompatTextView tvCancel, @NonNull SkinCompatTextView tvCompleted, @NonNull TextView tvConfirm, @NonNull TextView tvDismiss, @NonNull SkinCompatTextView tvFail, @NonNull SkinCompatTextView tvPartRemoved, @NonNull SkinCompatTextView tvPartTraded, @NonNull SkinCompatTextView tvWaitingSubmit) {
        this.rootView = rootView;
        this.containLayout = containLayout;
        this.statusContainerLayout = statusContainerLayout;
        this.tvAll = tvAll;
        this.tvCancel = tvCancel;
        this.tvCompleted = tvCompleted;
        this.tvConfirm = tvConfirm;
        this.tvDismiss = tvDismiss;
        this.tvFail = tvFail;
        this.tvPartRemoved = tvPartRemoved;
        this.tvPartTraded = tvPartTraded;
        this.tvWaitingSubmit = tvWaitingSubmit;
    }

    @NonNull
    public static LayoutPopOptionStateBinding bind(@NonNull View view) {
        // missingId always names the lookup about to run, and the chain checks contain_layout
        // first and tv_waiting_submit last. For example, if tv_fail is absent, missingId is
        // tv_fail, the last three views are never searched, and the exception reports tv_fail.
        int missingId = R.id.contain_layout;
        LinearLayout containLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contain_layout);
        if (containLayout != null) {
            missingId = R.id.status_container_layout;
            ConstraintLayout statusContainerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.status_container_layout);
            if (statusContainerLayout != null) {
                missingId = R.id.tv_all;
                SkinCompatTextView tvAll = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_all);
                if (tvAll != null) {
                    missingId = R.id.tv_cancel;
                    SkinCompatTextView tvCancel = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                    if (tvCancel != null) {
                        missingId = R.id.tv_completed;
                        SkinCompatTextView tvCompleted = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_completed);
                        if (tvCompleted != null) {
                            missingId = R.id.tv_confirm;
                            // tv_confirm and tv_dismiss are cast to plain TextView, so their views
                            // in the layout only need to be TextViews. The other text fields must
                            // be SkinCompatTextView or a subclass, or a ClassCastException is
                            // raised.
                            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
                            if (tvConfirm != null) {
                                missingId = R.id.tv_dismiss;
                                TextView tvDismiss = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dismiss);
                                if (tvDismiss != null) {
                                    missingId = R.id.tv_fail;
                                    SkinCompatTextView tvFail = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_fail);
                                    if (tvFail != null) {
                                        missingId = R.id.tv_part_removed;
                                        SkinCompatTextView tvPartRemoved = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_part_removed);
                                        if (tvPartRemoved != null) {
                                            missingId = R.id.tv_part_traded;
                                            SkinCompatTextView tvPartTraded = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_part_traded);
                                            if (tvPartTraded != null) {
                                                missingId = R.id.tv_waiting_submit;
                                                SkinCompatTextView tvWaitingSubmit = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_waiting_submit);
                                                if (tvWaitingSubmit != null) {
                                                    // The root is cast to LinearLayout and is also what
                                                    // getRoot returns. It is distinct from
                                                    // containLayout, which was found among the root's
                                                    // descendants.
                                                    return new LayoutPopOptionStateBinding((LinearLayout) view, containLayout, statusContainerLayout, tvAll, tvCancel, tvCompleted, tvConfirm, tvDismiss, tvFail, tvPartRemoved, tvPartTraded, tvWaitingSubmit);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolving the name through the view's resources puts a readable ID in the message
        // instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutPopOptionStateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPopOptionStateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by hand after inflation, so when attachToParent is true viewGroup must
        // be non-null. bind runs afterwards in either case.
        View root = layoutInflater.inflate(R.layout.layout_pop_option_state, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same root view that bind received, which satisfies the ViewBinding contract.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

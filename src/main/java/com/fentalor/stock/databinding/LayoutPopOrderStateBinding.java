/*
 * Binds the order state popup layout, exposing two containers, eight SkinCompatTextView fields and
 * two plain TextViews as final fields under a LinearLayout root. The inflate overloads produce the
 * root and hand it to bind, which resolves all twelve children in a fixed chain. The binding is
 * built only after every lookup succeeds. If any lookup fails, bind throws a NullPointerException
 * naming that ID, so a returned binding never holds a null view.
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

public final class LayoutPopOrderStateBinding implements ViewBinding {
    /**
     * Fields are public final and assigned once in the private constructor, which only bind calls.
     * Callers therefore read the views directly but cannot swap them out.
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
    public final SkinCompatTextView tvScrap;
    @NonNull
    public final SkinCompatTextView tvWaitingSubmit;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter order must match the argument order in the bind call. Nine parameters share the
     * SkinCompatTextView type, so a swapped pair would compile yet bind the wrong views.
     */
    private LayoutPopOrderStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containLayout, @NonNull ConstraintLayout statusContainerLayout, @NonNull SkinCompatTextView tvAll, @NonNull SkinCompatTextView tvCancel, @NonNull SkinCompatTextView tvCompleted, @NonNull TextView tvConfirm, @NonNull TextView tvDismiss, @NonNull SkinCompatTextView tvFail, @NonNull SkinCompatTextView tvPartRemoved, @NonNull SkinCompatTextView tvPartTraded, @NonNull SkinCompatTextView tvScrap, @NonNull SkinCompatTextView tvWaitingSubmit) {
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
        this.tvScrap = tvScrap;
        this.tvWaitingSubmit = tvWaitingSubmit;
    }

    @NonNull
    public static LayoutPopOrderStateBinding bind(@NonNull View view) {
        // missingId always holds the ID of the lookup about to run, from contain_layout through
        // tv_waiting_submit. For example, if tv_scrap is absent, missingId holds tv_scrap,
        // tv_waiting_submit is never searched, and the exception reports tv_scrap.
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
                            // tv_confirm and tv_dismiss only need to be TextViews in the layout.
                            // The other text IDs must be SkinCompatTextView or a subclass, or the
                            // cast raises a ClassCastException instead of the NullPointerException
                            // used for absent views.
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
                                                // tv_scrap is looked up between tv_part_traded and
                                                // tv_waiting_submit. It is the one lookup this chain
                                                // has beyond the option state binding, so a layout
                                                // lacking it fails here.
                                                missingId = R.id.tv_scrap;
                                                SkinCompatTextView tvScrap = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_scrap);
                                                if (tvScrap != null) {
                                                    missingId = R.id.tv_waiting_submit;
                                                    SkinCompatTextView tvWaitingSubmit = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_waiting_submit);
                                                    if (tvWaitingSubmit != null) {
                                                        // The root is cast to LinearLayout and returned by
                                                        // getRoot. It is separate from containLayout, which
                                                        // was found among the root's descendants.
                                                        return new LayoutPopOrderStateBinding((LinearLayout) view, containLayout, statusContainerLayout, tvAll, tvCancel, tvCompleted, tvConfirm, tvDismiss, tvFail, tvPartRemoved, tvPartTraded, tvScrap, tvWaitingSubmit);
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
        }
        // The message resolves missingId to its resource name, so the log shows a readable ID
        // instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutPopOrderStateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPopOrderStateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by hand after inflation, so viewGroup must be non-null whenever
        // attachToParent is true. bind runs afterwards in either case.
        View root = layoutInflater.inflate(R.layout.layout_pop_order_state, viewGroup, false);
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

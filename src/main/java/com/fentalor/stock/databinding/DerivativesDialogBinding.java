/*
 * Binds the derivatives_dialog layout, a LinearLayout root holding six text views and two check
 * boxes, to final fields so dialog code can reach them without id lookups. inflate builds the
 * tree, and bind checks all eight children in the order cancel_btn, confirm_btn, read_tip_cb,
 * risk_tip_tv, tips_tv, today_not_tip_cb, tv_desc, tv_tip3. It returns a holder only when every
 * child is found. Otherwise it throws a NullPointerException naming the first absent id, so a
 * partly bound holder is never returned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DerivativesDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final CheckBox readTipCb;
    @NonNull
    public final TextView riskTipTv;
    @NonNull
    public final TextView tipsTv;
    @NonNull
    public final CheckBox todayNotTipCb;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTip3;

    private DerivativesDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull CheckBox readTipCb, @NonNull TextView riskTipTv, @NonNull TextView tipsTv, @NonNull CheckBox todayNotTipCb, @NonNull TextView tvDesc, @NonNull TextView tvTip3) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.readTipCb = readTipCb;
        this.riskTipTv = riskTipTv;
        this.tipsTv = tipsTv;
        this.todayNotTipCb = todayNotTipCb;
        this.tvDesc = tvDesc;
        this.tvTip3 = tvTip3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup searches below the given view, and each result is cast to the field's type. A
     * child with the right id but a different widget class therefore throws ClassCastException
     * instead of being skipped.
     */
    @NonNull
    public static DerivativesDialogBinding bind(@NonNull View view) {
        // missingId always equals the id being searched. If cancel_btn, confirm_btn and
        // read_tip_cb are found but risk_tip_tv is not, the message names risk_tip_tv.
        int missingId = R.id.cancel_btn;
        TextView cancelBtn = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_btn);
        if (cancelBtn != null) {
            missingId = R.id.confirm_btn;
            TextView confirmBtn = (TextView) ViewBindings.findChildViewById(view, R.id.confirm_btn);
            if (confirmBtn != null) {
                missingId = R.id.read_tip_cb;
                CheckBox readTipCb = (CheckBox) ViewBindings.findChildViewById(view, R.id.read_tip_cb);
                if (readTipCb != null) {
                    missingId = R.id.risk_tip_tv;
                    TextView riskTipTv = (TextView) ViewBindings.findChildViewById(view, R.id.risk_tip_tv);
                    if (riskTipTv != null) {
                        missingId = R.id.tips_tv;
                        TextView tipsTv = (TextView) ViewBindings.findChildViewById(view, R.id.tips_tv);
                        if (tipsTv != null) {
                            missingId = R.id.today_not_tip_cb;
                            CheckBox todayNotTipCb = (CheckBox) ViewBindings.findChildViewById(view, R.id.today_not_tip_cb);
                            if (todayNotTipCb != null) {
                                missingId = R.id.tv_desc;
                                TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                                if (tvDesc != null) {
                                    missingId = R.id.tv_tip3;
                                    TextView tvTip3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip3);
                                    if (tvTip3 != null) {
                                        // The root is cast to LinearLayout only here, after all
                                        // eight children have been found.
                                        return new DerivativesDialogBinding((LinearLayout) view, cancelBtn, confirmBtn, readTipCb, riskTipTv, tipsTv, todayNotTipCb, tvDesc, tvTip3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DerivativesDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // For callers with no parent; the root is returned detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DerivativesDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater derive the root's
        // layout parameters from it. Attaching is done by the next step, which needs viewGroup to
        // be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.derivatives_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // The view is added before binding, so a missing child throws with the view already in the
        // parent.
        return bind(view);
    }
}

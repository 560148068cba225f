/*
 * Gives typed access to the views of R.layout.dialog_company_valuation: a ConstraintLayout root
 * holding a divider and ten text views. Both inflate overloads end in bind, which runs eleven
 * lookups in a fixed order and stops at the first one that finds nothing. Only when all eleven
 * succeed does the private constructor run, so every public field is non-null on any instance. The
 * root stays private and is read through getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogCompanyValuationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the divider lookup accepts whatever view class the layout uses for
   * that ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvBpsTips;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEpsTips;

  @NonNull
  public final TextView tvIpsTips;

  @NonNull
  public final TextView tvPbTips;

  @NonNull
  public final TextView tvPeTips;

  @NonNull
  public final TextView tvPsTips;

  @NonNull
  public final TextView tvRationalTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValuationRationalTips;

  /**
   * Private, so instances come only from bind after all eleven children are found; the arguments
   * must follow this exact order, which matches the order bind passes them in.
   */
  private DialogCompanyValuationBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvBpsTips, @NonNull TextView tvConfirm, @NonNull TextView tvEpsTips,
      @NonNull TextView tvIpsTips, @NonNull TextView tvPbTips, @NonNull TextView tvPeTips,
      @NonNull TextView tvPsTips, @NonNull TextView tvRationalTips, @NonNull TextView tvTitle,
      @NonNull TextView tvValuationRationalTips) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvBpsTips = tvBpsTips;
    this.tvConfirm = tvConfirm;
    this.tvEpsTips = tvEpsTips;
    this.tvIpsTips = tvIpsTips;
    this.tvPbTips = tvPbTips;
    this.tvPeTips = tvPeTips;
    this.tvPsTips = tvPsTips;
    this.tvRationalTips = tvRationalTips;
    this.tvTitle = tvTitle;
    this.tvValuationRationalTips = tvValuationRationalTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompanyValuationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false gives an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompanyValuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the root itself for bind; a non-null parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_company_valuation, parent, false);
    if (attachToParent) {
      // Callers asking to attach must pass a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompanyValuationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      // The lookups run alphabetically by ID, matching the constructor. For example, if tv_pe_tips
      // and tv_title are both absent, the search stops at tv_pe_tips, the seventh lookup, and the
      // later IDs are never checked.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_bps_tips;
      // Each TextView assignment casts the found view; a view of another class under this ID
      // throws ClassCastException rather than being reported as missing.
      TextView tvBpsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBpsTips == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_eps_tips;
      TextView tvEpsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEpsTips == null) {
        break missingId;
      }

      id = R.id.tv_ips_tips;
      TextView tvIpsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIpsTips == null) {
        break missingId;
      }

      id = R.id.tv_pb_tips;
      TextView tvPbTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPbTips == null) {
        break missingId;
      }

      id = R.id.tv_pe_tips;
      TextView tvPeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPeTips == null) {
        break missingId;
      }

      id = R.id.tv_ps_tips;
      TextView tvPsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPsTips == null) {
        break missingId;
      }

      id = R.id.tv_rational_tips;
      TextView tvRationalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRationalTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_valuation_rational_tips;
      TextView tvValuationRationalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationRationalTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogCompanyValuationBinding((ConstraintLayout) rootView, divider, tvBpsTips,
          tvConfirm, tvEpsTips, tvIpsTips, tvPbTips, tvPeTips, tvPsTips, tvRationalTips, tvTitle,
          tvValuationRationalTips);
    }
    // id holds whichever lookup failed last, so the message names exactly that one, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

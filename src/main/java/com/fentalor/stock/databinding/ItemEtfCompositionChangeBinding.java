/*
 * Holds the three TextViews of an ETF composition-change row (a code, a date and a held amount)
 * under a ConstraintLayout root. inflate creates item_etf_composition_change and hands its root to
 * bind, and bind can also be called on its own for an existing view. Lookups run in a fixed order,
 * and the first missing view stops binding with an exception that names its id.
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

public final class ItemEtfCompositionChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeCode;

  @NonNull
  public final TextView changeDate;

  @NonNull
  public final TextView holdAmount;

  private ItemEtfCompositionChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeCode, @NonNull TextView changeDate, @NonNull TextView holdAmount) {
    this.rootView = rootView;
    this.changeCode = changeCode;
    this.changeDate = changeDate;
    this.holdAmount = holdAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtfCompositionChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtfCompositionChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false makes inflate return the row itself rather than
    // the parent, which is the view bind needs. The row is then added by hand, and that step
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_etf_composition_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtfCompositionChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so the break tells which view was absent. With
    // tv_change_code and tv_change_date present but tv_change_hold_amount absent, id ends as
    // tv_change_hold_amount.
    missingId: {
      id = R.id.tv_change_code;
      TextView changeCode = ViewBindings.findChildViewById(rootView, id);
      if (changeCode == null) {
        break missingId;
      }

      id = R.id.tv_change_date;
      TextView changeDate = ViewBindings.findChildViewById(rootView, id);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.tv_change_hold_amount;
      TextView holdAmount = ViewBindings.findChildViewById(rootView, id);
      if (holdAmount == null) {
        break missingId;
      }

      // All three views are non-null at this point, which matches the @NonNull fields.
      return new ItemEtfCompositionChangeBinding((ConstraintLayout) rootView, changeCode,
          changeDate, holdAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

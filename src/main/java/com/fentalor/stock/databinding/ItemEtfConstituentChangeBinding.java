/*
 * Binds an ETF constituent-change row with four TextViews under a ConstraintLayout root. It reuses
 * the three change ids of the composition-change row and adds tv_change_result. inflate creates
 * item_etf_constituent_change and delegates to bind, and bind can also take an existing view. The
 * binding is built only when every lookup succeeds; otherwise bind throws, naming the first id
 * that was not found.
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

public final class ItemEtfConstituentChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeCode;

  @NonNull
  public final TextView changeDate;

  @NonNull
  public final TextView holdAmount;

  @NonNull
  public final TextView result;

  private ItemEtfConstituentChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeCode, @NonNull TextView changeDate, @NonNull TextView holdAmount,
      @NonNull TextView result) {
    this.rootView = rootView;
    this.changeCode = changeCode;
    this.changeDate = changeDate;
    this.holdAmount = holdAmount;
    this.result = result;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtfConstituentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtfConstituentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row is attached afterwards when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_etf_constituent_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtfConstituentChangeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so breaking out leaves the failing id. If only
    // tv_change_result is missing, the first three lookups succeed and id ends as
    // tv_change_result.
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

      id = R.id.tv_change_result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemEtfConstituentChangeBinding((ConstraintLayout) rootView, changeCode, changeDate, holdAmount, result);
    }
    // A missing view is reported as a NullPointerException whose message holds the resource name
    // of the stored id, rather than as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one strategy case item, a ConstraintLayout root with three text views for the strategy
 * name, its description and a stock change value. inflate builds the layout and passes the root to
 * bind, which resolves each text view by id and either returns a filled binding or throws naming
 * the first missing id.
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

public final class StrategyCaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stockChgTv;

  @NonNull
  public final TextView strategyDescTv;

  @NonNull
  public final TextView strategyNameTv;

  private StrategyCaseItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stockChgTv,
      @NonNull TextView strategyDescTv, @NonNull TextView strategyNameTv) {
    this.rootView = rootView;
    this.stockChgTv = stockChgTv;
    this.strategyDescTv = strategyDescTv;
    this.strategyNameTv = strategyNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the item root is what comes back; when attachToParent
    // is true the root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.strategy_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyCaseItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups go in the order tv_stock_chg, tv_strategy_desc, tv_strategy_name; a miss breaks out
    // here with id still set, so a layout lacking only tv_strategy_name is reported with that
    // name.
    missingId: {
      id = R.id.tv_stock_chg;
      TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
      if (stockChgTv == null) {
        break missingId;
      }

      id = R.id.tv_strategy_desc;
      TextView strategyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (strategyDescTv == null) {
        break missingId;
      }

      id = R.id.tv_strategy_name;
      TextView strategyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (strategyNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new StrategyCaseItemBinding((ConstraintLayout) rootView, stockChgTv, strategyDescTv,
          strategyNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

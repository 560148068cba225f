/*
 * Binds the marquee_strategy_case layout: inflate builds the view tree and hands it to bind, which
 * looks up the two required TextViews by id and wraps them with the ConstraintLayout root in an
 * immutable holder. bind can also be called directly on an already inflated view, and either way a
 * missing child ends in a NullPointerException naming that id.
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

public final class MarqueeStrategyCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stockChangeText;

  @NonNull
  public final TextView strategyNameText;

  private MarqueeStrategyCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stockChangeText, @NonNull TextView strategyNameText) {
    this.rootView = rootView;
    this.stockChangeText = stockChangeText;
    this.strategyNameText = strategyNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeStrategyCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeStrategyCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching the
    // view. The view is added afterwards only on request, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.marquee_strategy_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeStrategyCaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is absent the break carries the id of
    // the first missing one and later ids are not checked.
    missingId: {
      id = R.id.tv_stock_chg;
      TextView stockChangeText = ViewBindings.findChildViewById(rootView, id);
      if (stockChangeText == null) {
        break missingId;
      }

      id = R.id.tv_strategy_name;
      TextView strategyNameText = ViewBindings.findChildViewById(rootView, id);
      if (strategyNameText == null) {
        break missingId;
      }

      return new MarqueeStrategyCaseBinding((ConstraintLayout) rootView, stockChangeText,
          strategyNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

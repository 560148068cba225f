/*
 * Wraps the derivative item layout, exposing one ImageView and nine TextViews under a
 * ConstraintLayout root. inflate produces the tree, optionally adds it to a parent, and then calls
 * bind. bind can also wrap an existing root, for example one that was already inflated for reuse.
 * bind checks ids in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Binds the derivative_item_view layout. bind throws when a view is missing, so every field is non-null.
 */
public final class DerivativeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTrendFlag;

  @NonNull
  public final TextView tvExercisePrice;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvMaturityDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final TextView tvSecondValue;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTrend;

  /**
   * Private, so instances come only from bind, which has already confirmed that all ten views
   * exist.
   */
  private DerivativeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTrendFlag, @NonNull TextView tvExercisePrice,
      @NonNull TextView tvFirstLabel, @NonNull TextView tvFirstValue,
      @NonNull TextView tvMaturityDate, @NonNull TextView tvName, @NonNull TextView tvSecondLabel,
      @NonNull TextView tvSecondValue, @NonNull TextView tvSymbol, @NonNull TextView tvTrend) {
    this.rootView = rootView;
    this.ivTrendFlag = ivTrendFlag;
    this.tvExercisePrice = tvExercisePrice;
    this.tvFirstLabel = tvFirstLabel;
    this.tvFirstValue = tvFirstValue;
    this.tvMaturityDate = tvMaturityDate;
    this.tvName = tvName;
    this.tvSecondLabel = tvSecondLabel;
    this.tvSecondValue = tvSecondValue;
    this.tvSymbol = tvSymbol;
    this.tvTrend = tvTrend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DerivativeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params. The returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DerivativeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the ConstraintLayout root itself. If inflate
    // attached the root, it would return the parent instead. The later addView requires parent to
    // be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.derivative_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DerivativeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the view that was not found.
    // For example, with tv_name missing, the first five views are found, id ends as R.id.tv_name,
    // and the four later lookups are skipped.
    missingId: {
      id = R.id.iv_trend_flag;
      // The generic lookup result is cast on assignment. A view with this id that is not an
      // ImageView throws ClassCastException instead of taking the missing-view path.
      ImageView ivTrendFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendFlag == null) {
        break missingId;
      }

      id = R.id.tv_exercise_price;
      TextView tvExercisePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExercisePrice == null) {
        break missingId;
      }

      id = R.id.tv_first_label;
      TextView tvFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLabel == null) {
        break missingId;
      }

      id = R.id.tv_first_value;
      TextView tvFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstValue == null) {
        break missingId;
      }

      id = R.id.tv_maturity_date;
      TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_second_label;
      TextView tvSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLabel == null) {
        break missingId;
      }

      id = R.id.tv_second_value;
      TextView tvSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondValue == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_trend;
      TextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new DerivativeItemViewBinding((ConstraintLayout) rootView, ivTrendFlag, tvExercisePrice,
          tvFirstLabel, tvFirstValue, tvMaturityDate, tvName, tvSecondLabel, tvSecondValue, tvSymbol,
          tvTrend);
    }
    // Resolves the id left by the failed step into its resource name, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

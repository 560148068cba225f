/*
 * Holds the views of the analyse_daily layout: a ConstraintLayout root, two plain Views, an
 * ImageView and two TextViews. inflate builds the view tree and passes it to bind. bind finds
 * every child by ID in field order and returns a binding only when all five are present; otherwise
 * it throws NullPointerException naming the first absent ID.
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

public final class AnalyseDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class may carry daily_analyse_dot_view and no narrower cast
   * is applied.
   */
  @NonNull
  public final View dailyAnalyseDotView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvSummarize;

  @NonNull
  public final TextView tvTitle;

  private AnalyseDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dailyAnalyseDotView, @NonNull View divider, @NonNull ImageView ivMore,
      @NonNull TextView tvSummarize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dailyAnalyseDotView = dailyAnalyseDotView;
    this.divider = divider;
    this.ivMore = ivMore;
    this.tvSummarize = tvSummarize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyseDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated view itself, which
    // bind needs; parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.analyse_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyseDailyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: each failed lookup breaks to the code after the block
    // and skips the return.
    missingId: {
      id = R.id.daily_analyse_dot_view;
      View dailyAnalyseDotView = ViewBindings.findChildViewById(rootView, id);
      if (dailyAnalyseDotView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_summarize;
      TextView tvSummarize = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AnalyseDailyBinding((ConstraintLayout) rootView, dailyAnalyseDotView, divider,
          ivMore, tvSummarize, tvTitle);
    }
    // Reached only through a break; id then holds the last ID tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

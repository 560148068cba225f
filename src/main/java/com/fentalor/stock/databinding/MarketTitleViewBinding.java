/*
 * Binds the market_title_view layout: three auto-sizing text views, two plain text views and a
 * Group, all under a ConstraintLayout root. The root is also exposed as the container field. The
 * inflate overloads create the layout and pass it to bind. Bind resolves each child by id in a
 * fixed order and throws on the first one that is absent. Since container is the root itself, code
 * that changes container changes the same object returned by getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class MarketTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoSizeAppCompatTextView dividendYield;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group monthTitle;

  @NonNull
  public final AutoSizeAppCompatTextView titleName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AutoSizeAppCompatTextView weekLimit;

  private MarketTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoSizeAppCompatTextView dividendYield, @NonNull ConstraintLayout container,
      @NonNull Group monthTitle, @NonNull AutoSizeAppCompatTextView titleName,
      @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull AutoSizeAppCompatTextView weekLimit) {
    this.rootView = rootView;
    this.dividendYield = dividendYield;
    this.container = container;
    this.monthTitle = monthTitle;
    this.titleName = titleName;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.weekLimit = weekLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards, so the binding's root is
    // always the inflated view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.market_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTitleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with dividend_yield, so if it is absent the error names it even when later
      // views are also missing.
      id = R.id.dividend_yield;
      AutoSizeAppCompatTextView dividendYield = ViewBindings.findChildViewById(rootView, id);
      if (dividendYield == null) {
        break missingId;
      }

      // No lookup happens here: container is the root cast to ConstraintLayout. This step cannot
      // break out, but it throws ClassCastException if the root has another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.month_title;
      // A Group is a ConstraintLayout helper that acts on other views by their ids. Here it is
      // required and found by id like any other child.
      Group monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.title_name;
      AutoSizeAppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.week_limit;
      AutoSizeAppCompatTextView weekLimit = ViewBindings.findChildViewById(rootView, id);
      if (weekLimit == null) {
        break missingId;
      }

      // Root and container are passed the same object, so getRoot() and container always match.
      return new MarketTitleViewBinding((ConstraintLayout) rootView, dividendYield, container,
          monthTitle, titleName, tvMore, tvTitle, weekLimit);
    }
    // Only reached through a break, with id holding the failed lookup. It is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

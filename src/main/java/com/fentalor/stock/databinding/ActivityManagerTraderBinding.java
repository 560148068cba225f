/*
 * Binds the activity_manager_trader layout: a ConstraintLayout root holding a TitleBar, a TextView
 * and a RecyclerView. Callers obtain it through inflate, which calls bind, or call bind directly
 * on an inflated root. bind checks the three ids in order and only then builds the holder; the
 * first absent id becomes the exception message.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityManagerTraderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tradeInfoText;

  @NonNull
  public final RecyclerView traderRecyclerView;

  private ActivityManagerTraderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tradeInfoText,
      @NonNull RecyclerView traderRecyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tradeInfoText = tradeInfoText;
    this.traderRecyclerView = traderRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerTraderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching is done afterwards by
    // addView, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_manager_trader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerTraderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that was
      // not found. For example, if trade_info is missing, the message names trade_info, not
      // title_bar.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.trade_info;
      TextView tradeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tradeInfoText == null) {
        break missingId;
      }

      id = R.id.trader_recycler_view;
      RecyclerView traderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (traderRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children exist.
      return new ActivityManagerTraderBinding((ConstraintLayout) rootView, titleBar, tradeInfoText,
          traderRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

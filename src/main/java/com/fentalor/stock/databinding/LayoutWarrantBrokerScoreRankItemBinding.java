/*
 * Binds one row of the layout_warrant_broker_score_rank_item layout: a LinearLayout root with nine
 * TextViews and a LinkHorizontalScrollView. The inflate overloads create the row and pass it to
 * bind. bind resolves the ten children in a fixed order and returns a binding only if each one is
 * present. A missing child stops the lookups at once and becomes a NullPointerException naming the
 * first absent id. The root is cast to LinearLayout only after all lookups succeed.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutWarrantBrokerScoreRankItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Each TextView field maps to an id ending in _tv, for example accountPriceDiffText to
   * account_price_diff_tv and zaldavexScoreText to zaldavex_score_tv.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView accountPriceDiffText;

  @androidx.annotation.NonNull
  public final android.widget.TextView amountText;

  @androidx.annotation.NonNull
  public final android.widget.TextView avgPriceDiffText;

  @androidx.annotation.NonNull
  public final android.widget.TextView flowAmountText;

  @androidx.annotation.NonNull
  public final android.widget.TextView nameText;

  @androidx.annotation.NonNull
  public final android.widget.TextView onTimeOpenRateText;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceDiffTimeRateText;

  /**
   * The only non-TextView child, found under scroll_layout. The view with that id must be a
   * LinkHorizontalScrollView, or its assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView scrollLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView zaldavexScoreText;

  @androidx.annotation.NonNull
  public final android.widget.TextView volumeText;

  /**
   * Reached only from bind, after every child has been found non-null.
   */
  private LayoutWarrantBrokerScoreRankItemBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView accountPriceDiffText,
      @androidx.annotation.NonNull android.widget.TextView amountText,
      @androidx.annotation.NonNull android.widget.TextView avgPriceDiffText,
      @androidx.annotation.NonNull android.widget.TextView flowAmountText,
      @androidx.annotation.NonNull android.widget.TextView nameText,
      @androidx.annotation.NonNull android.widget.TextView onTimeOpenRateText,
      @androidx.annotation.NonNull android.widget.TextView priceDiffTimeRateText,
      @androidx.annotation.NonNull com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView scrollLayout,
      @androidx.annotation.NonNull android.widget.TextView zaldavexScoreText,
      @androidx.annotation.NonNull android.widget.TextView volumeText) {
    this.rootView = rootView;
    this.accountPriceDiffText = accountPriceDiffText;
    this.amountText = amountText;
    this.avgPriceDiffText = avgPriceDiffText;
    this.flowAmountText = flowAmountText;
    this.nameText = nameText;
    this.onTimeOpenRateText = onTimeOpenRateText;
    this.priceDiffTimeRateText = priceDiffTimeRateText;
    this.scrollLayout = scrollLayout;
    this.zaldavexScoreText = zaldavexScoreText;
    this.volumeText = volumeText;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutWarrantBrokerScoreRankItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutWarrantBrokerScoreRankItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params here. The optional addView below
    // adds the row and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_warrant_broker_score_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutWarrantBrokerScoreRankItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    // Lookups run in the constructor's parameter order, and the first null breaks out with id
    // still set to that view's id. Example: if name_tv is missing, the four earlier lookups
    // succeed and the fifth breaks. The message then names name_tv, and the later ids are never
    // checked.
    missingId: {
      id = R.id.account_price_diff_tv;
      android.widget.TextView accountPriceDiffText = ViewBindings.findChildViewById(rootView, id);
      if (accountPriceDiffText == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      android.widget.TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.avg_price_diff_tv;
      android.widget.TextView avgPriceDiffText = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceDiffText == null) {
        break missingId;
      }

      id = R.id.flow_amount_tv;
      android.widget.TextView flowAmountText = ViewBindings.findChildViewById(rootView, id);
      if (flowAmountText == null) {
        break missingId;
      }

      id = R.id.name_tv;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.on_time_open_rate_tv;
      android.widget.TextView onTimeOpenRateText = ViewBindings.findChildViewById(rootView, id);
      if (onTimeOpenRateText == null) {
        break missingId;
      }

      id = R.id.price_diff_time_rate_tv;
      android.widget.TextView priceDiffTimeRateText = ViewBindings.findChildViewById(rootView, id);
      if (priceDiffTimeRateText == null) {
        break missingId;
      }

      // Same lookup but typed as LinkHorizontalScrollView. A view with this id of another class
      // fails with ClassCastException rather than the missing-id error.
      id = R.id.scroll_layout;
      com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.zaldavex_score_tv;
      android.widget.TextView zaldavexScoreText = ViewBindings.findChildViewById(rootView, id);
      if (zaldavexScoreText == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      android.widget.TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutWarrantBrokerScoreRankItemBinding((android.widget.LinearLayout) rootView,
          accountPriceDiffText, amountText, avgPriceDiffText, flowAmountText, nameText,
          onTimeOpenRateText, priceDiffTimeRateText, scrollLayout, zaldavexScoreText, volumeText);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

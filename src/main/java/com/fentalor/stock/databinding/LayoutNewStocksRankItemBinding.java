/*
 * Holds typed references to the views of the layout_new_stocks_rank_item layout: a LinearLayout
 * row containing twelve TextViews and one nested LinearLayout. Both inflate overloads end in bind.
 * bind looks up every required child by id and either builds the binding or throws, naming the
 * first id it could not find. Every field is final and set once by the private constructor, so a
 * built binding never changes. Callers read the child views through the public fields and the row
 * itself through getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutNewStocksRankItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast rootView here and to rootLayout, so the two
   * fields always refer to one object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView ampTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView greyRocTv;

  @NonNull
  public final TextView mDelayLogo;

  /**
   * Not looked up by id: bind casts rootView itself, so this is the row's outer LinearLayout,
   * identical to getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView rocTv;

  /**
   * Found by id among the root's descendants, unlike rootLayout, so it is a nested LinearLayout
   * rather than the row itself.
   */
  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView turnoverRateTv;

  @NonNull
  public final TextView volumeTv;

  @NonNull
  public final TextView winningRateTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private LayoutNewStocksRankItemBinding(@NonNull LinearLayout root, @NonNull TextView amountTv,
      @NonNull TextView ampTv, @NonNull TextView changeTv, @NonNull TextView greyRocTv,
      @NonNull TextView mDelayLogo, @NonNull LinearLayout rootLayout, @NonNull TextView nowTv,
      @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout, @NonNull TextView stockCodeTv,
      @NonNull TextView stockNameTv, @NonNull TextView turnoverRateTv, @NonNull TextView volumeTv,
      @NonNull TextView winningRateTv) {
    this.root = root;
    this.amountTv = amountTv;
    this.ampTv = ampTv;
    this.changeTv = changeTv;
    this.greyRocTv = greyRocTv;
    this.mDelayLogo = mDelayLogo;
    this.rootLayout = rootLayout;
    this.nowTv = nowTv;
    this.rocTv = rocTv;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.turnoverRateTv = turnoverRateTv;
    this.volumeTv = volumeTv;
    this.winningRateTv = winningRateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and stays detached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static LayoutNewStocksRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then attaches by
   * addView when asked. If attachToParent is true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static LayoutNewStocksRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_stocks_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. rootView must be a LinearLayout, or the
   * cast throws ClassCastException.
   */
  @NonNull
  public static LayoutNewStocksRankItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the listed order and each one sets id before searching, so id holds the one
      // that failed. Example: if amount_tv and amp_tv exist but change_tv does not, the block
      // exits with id = R.id.change_tv and later views are never searched.
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amp_tv;
      TextView ampTv = ViewBindings.findChildViewById(rootView, id);
      if (ampTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.grey_roc_tv;
      TextView greyRocTv = ViewBindings.findChildViewById(rootView, id);
      if (greyRocTv == null) {
        break missingId;
      }

      id = R.id.mDelayLogo;
      TextView mDelayLogo = ViewBindings.findChildViewById(rootView, id);
      if (mDelayLogo == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws here before now_tv and
      // the later ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.turnover_rate_tv;
      TextView turnoverRateTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRateTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      id = R.id.winning_rate_tv;
      TextView winningRateTv = ViewBindings.findChildViewById(rootView, id);
      if (winningRateTv == null) {
        break missingId;
      }

      return new LayoutNewStocksRankItemBinding((LinearLayout) rootView, amountTv, ampTv, changeTv,
          greyRocTv, mDelayLogo, rootLayout, nowTv, rocTv, scrollLayout, stockCodeTv, stockNameTv,
          turnoverRateTv, volumeTv, winningRateTv);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_option_call layout: a ConstraintLayout root holding one ImageView
 * and eight TextViews. inflate builds the view tree, optionally adds it to a parent, and always
 * hands the root to bind. bind resolves the nine ids in alphabetical order of their names and
 * stops at the first that is absent. Only when all nine are found does it call the private
 * constructor. So an instance always exposes non-null views, and a layout edit that drops or
 * renames an id surfaces as a NullPointerException naming that id.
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

public final class ItemOptionCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only image in this row; every other child is bound as a TextView.
   */
  @NonNull
  public final ImageView directionIv;

  @NonNull
  public final TextView optionBottomLeftTv;

  @NonNull
  public final TextView optionBottomRightTv;

  @NonNull
  public final TextView optionMore;

  @NonNull
  public final TextView optionOpenCount;

  @NonNull
  public final TextView optionStrikePrice;

  @NonNull
  public final TextView optionTopTv;

  @NonNull
  public final TextView optionVolume;

  @NonNull
  public final TextView tvCaFlag;

  /**
   * Private, so instances come only from bind, which supplies all nine views.
   */
  private ItemOptionCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView directionIv, @NonNull TextView optionBottomLeftTv,
      @NonNull TextView optionBottomRightTv, @NonNull TextView optionMore,
      @NonNull TextView optionOpenCount, @NonNull TextView optionStrikePrice,
      @NonNull TextView optionTopTv, @NonNull TextView optionVolume, @NonNull TextView tvCaFlag) {
    this.rootView = rootView;
    this.directionIv = directionIv;
    this.optionBottomLeftTv = optionBottomLeftTv;
    this.optionBottomRightTv = optionBottomRightTv;
    this.optionMore = optionMore;
    this.optionOpenCount = optionOpenCount;
    this.optionStrikePrice = optionStrikePrice;
    this.optionTopTv = optionTopTv;
    this.optionVolume = optionVolume;
    this.tvCaFlag = tvCaFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout from bind, which is the view to add to a list or container.
    return rootView;
  }

  @NonNull
  public static ItemOptionCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a parent. The root then gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be derived; attachToRoot stays false so the
    // inflater returns the row root, not the parent. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_option_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionCallBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup; a row without direction_iv is rejected before any text view is checked.
      id = R.id.direction_iv;
      ImageView directionIv = ViewBindings.findChildViewById(rootView, id);
      if (directionIv == null) {
        break missingId;
      }

      id = R.id.option_bottom_left_tv;
      TextView optionBottomLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomLeftTv == null) {
        break missingId;
      }

      id = R.id.option_bottom_right_tv;
      TextView optionBottomRightTv = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomRightTv == null) {
        break missingId;
      }

      id = R.id.option_more;
      TextView optionMore = ViewBindings.findChildViewById(rootView, id);
      if (optionMore == null) {
        break missingId;
      }

      id = R.id.option_open_count;
      TextView optionOpenCount = ViewBindings.findChildViewById(rootView, id);
      if (optionOpenCount == null) {
        break missingId;
      }

      // findChildViewById returns its result typed by the assignment, so a view of the wrong class
      // under this id throws ClassCastException here instead of breaking to the missing-id path.
      id = R.id.option_strike_price;
      TextView optionStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (optionStrikePrice == null) {
        break missingId;
      }

      id = R.id.option_top_tv;
      TextView optionTopTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTopTv == null) {
        break missingId;
      }

      id = R.id.option_volume;
      TextView optionVolume = ViewBindings.findChildViewById(rootView, id);
      if (optionVolume == null) {
        break missingId;
      }

      // Last required view; if all earlier lookups passed and this one fails, the message names
      // tv_ca_flag.
      id = R.id.tv_ca_flag;
      TextView tvCaFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCaFlag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemOptionCallBinding((ConstraintLayout) rootView, directionIv, optionBottomLeftTv,
          optionBottomRightTv, optionMore, optionOpenCount, optionStrikePrice, optionTopTv,
          optionVolume, tvCaFlag);
    }
    // Reached only by a break, so id holds exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tree from R.layout.layout_simple_handicap to public final fields: a LinearLayout root
 * with nineteen required descendants (one ImageView, three ConstraintLayouts, three LinearLayouts
 * and twelve TextViews). inflate builds the tree and passes its root to bind, which resolves the
 * nineteen ids one by one and only then calls the constructor, so a binding never holds a null
 * view. Fields, constructor parameters and lookups all follow one order, alphabetical by id name,
 * and all three must change together when a view is added or removed.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutSimpleHandicapBinding implements ViewBinding {
  /**
   * The LinearLayout that inflate produced or bind was given. getRoot hands it out, and the other
   * nineteen fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView child; every other field is a TextView or a layout container.
   */
  @NonNull
  public final ImageView arrowRight;

  /**
   * Found by id anywhere below the root, not only among its direct children, so these fields stay
   * flat however deeply the containers are nested.
   */
  @NonNull
  public final ConstraintLayout chartViewContainer;

  @NonNull
  public final ConstraintLayout handicapContainer;

  @NonNull
  public final LinearLayout highestLayout;

  @NonNull
  public final LinearLayout lowestLayout;

  @NonNull
  public final TextView simpleHighLabel;

  @NonNull
  public final TextView simpleHighestPriceTv;

  @NonNull
  public final TextView simpleLowLabel;

  @NonNull
  public final TextView simpleLowestPriceTv;

  @NonNull
  public final ConstraintLayout simpleQuoteContainer;

  @NonNull
  public final TextView simpleVolumeLabel;

  @NonNull
  public final TextView simpleVolumeTv;

  @NonNull
  public final TextView usChangeTv;

  @NonNull
  public final TextView usPriceTv;

  @NonNull
  public final TextView usRocTv;

  @NonNull
  public final TextView usSharesType;

  @NonNull
  public final TextView usStateTv;

  @NonNull
  public final TextView usTimeTv;

  @NonNull
  public final LinearLayout volumeLayout;

  /**
   * Takes its twenty views by position. Twelve of them are TextViews, so swapping two TextView
   * arguments still compiles but binds the wrong views; callers must pass them in field order.
   */
  private LayoutSimpleHandicapBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull ConstraintLayout chartViewContainer,
      @NonNull ConstraintLayout handicapContainer, @NonNull LinearLayout highestLayout,
      @NonNull LinearLayout lowestLayout, @NonNull TextView simpleHighLabel,
      @NonNull TextView simpleHighestPriceTv, @NonNull TextView simpleLowLabel,
      @NonNull TextView simpleLowestPriceTv,
      @NonNull ConstraintLayout simpleQuoteContainer, @NonNull TextView simpleVolumeLabel,
      @NonNull TextView simpleVolumeTv, @NonNull TextView usChangeTv,
      @NonNull TextView usPriceTv, @NonNull TextView usRocTv, @NonNull TextView usSharesType,
      @NonNull TextView usStateTv, @NonNull TextView usTimeTv, @NonNull LinearLayout volumeLayout) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.chartViewContainer = chartViewContainer;
    this.handicapContainer = handicapContainer;
    this.highestLayout = highestLayout;
    this.lowestLayout = lowestLayout;
    this.simpleHighLabel = simpleHighLabel;
    this.simpleHighestPriceTv = simpleHighestPriceTv;
    this.simpleLowLabel = simpleLowLabel;
    this.simpleLowestPriceTv = simpleLowestPriceTv;
    this.simpleQuoteContainer = simpleQuoteContainer;
    this.simpleVolumeLabel = simpleVolumeLabel;
    this.simpleVolumeTv = simpleVolumeTv;
    this.usChangeTv = usChangeTv;
    this.usPriceTv = usPriceTv;
    this.usRocTv = usRocTv;
    this.usSharesType = usSharesType;
    this.usStateTv = usStateTv;
    this.usTimeTv = usTimeTv;
    this.volumeLayout = volumeLayout;
  }

  /**
   * Returns the same LinearLayout held since construction. Adding it to a parent is the caller's
   * job unless inflate attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root's layout_ attributes are not
   * applied.
   */
  @NonNull
  public static LayoutSimpleHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams for the root. The separate addView attaches it,
    // and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_simple_handicap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleHandicapBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first miss, reports that id.
    int id;
    // Every break carries id out of the block with the value of the failed lookup. When several
    // views are missing, only the alphabetically first is reported: with lowest_layout and
    // us_price_tv both absent, the search stops at R.id.lowest_layout.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.chart_view_container;
      ConstraintLayout chartViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartViewContainer == null) {
        break missingId;
      }

      id = R.id.handicap_container;
      ConstraintLayout handicapContainer = ViewBindings.findChildViewById(rootView, id);
      if (handicapContainer == null) {
        break missingId;
      }

      id = R.id.highest_layout;
      LinearLayout highestLayout = ViewBindings.findChildViewById(rootView, id);
      if (highestLayout == null) {
        break missingId;
      }

      id = R.id.lowest_layout;
      LinearLayout lowestLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowestLayout == null) {
        break missingId;
      }

      id = R.id.simple_high_label;
      TextView simpleHighLabel = ViewBindings.findChildViewById(rootView, id);
      if (simpleHighLabel == null) {
        break missingId;
      }

      // simple_highest_price_tv comes after simple_high_label because '_' sorts before 'e'. This
      // order matters only for which missing id gets reported.
      id = R.id.simple_highest_price_tv;
      TextView simpleHighestPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (simpleHighestPriceTv == null) {
        break missingId;
      }

      id = R.id.simple_low_label;
      TextView simpleLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (simpleLowLabel == null) {
        break missingId;
      }

      id = R.id.simple_lowest_price_tv;
      TextView simpleLowestPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (simpleLowestPriceTv == null) {
        break missingId;
      }

      id = R.id.simple_quote_container;
      ConstraintLayout simpleQuoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (simpleQuoteContainer == null) {
        break missingId;
      }

      id = R.id.simple_volume_label;
      TextView simpleVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (simpleVolumeLabel == null) {
        break missingId;
      }

      id = R.id.simple_volume_tv;
      TextView simpleVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (simpleVolumeTv == null) {
        break missingId;
      }

      id = R.id.us_change_tv;
      TextView usChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (usChangeTv == null) {
        break missingId;
      }

      id = R.id.us_price_tv;
      TextView usPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (usPriceTv == null) {
        break missingId;
      }

      id = R.id.us_roc_tv;
      TextView usRocTv = ViewBindings.findChildViewById(rootView, id);
      if (usRocTv == null) {
        break missingId;
      }

      id = R.id.us_shares_type;
      TextView usSharesType = ViewBindings.findChildViewById(rootView, id);
      if (usSharesType == null) {
        break missingId;
      }

      id = R.id.us_state_tv;
      TextView usStateTv = ViewBindings.findChildViewById(rootView, id);
      if (usStateTv == null) {
        break missingId;
      }

      id = R.id.us_time_tv;
      TextView usTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (usTimeTv == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // before a binding exists.
      return new LayoutSimpleHandicapBinding((LinearLayout) rootView, arrowRight,
          chartViewContainer, handicapContainer, highestLayout, lowestLayout, simpleHighLabel,
          simpleHighestPriceTv, simpleLowLabel, simpleLowestPriceTv, simpleQuoteContainer,
          simpleVolumeLabel, simpleVolumeTv, usChangeTv, usPriceTv, usRocTv, usSharesType, usStateTv,
          usTimeTv, volumeLayout);
    }
    // The message carries the full package:type/entry resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

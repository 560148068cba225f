/*
 * Wraps a traditional time-share chart view in typed non-null fields, together with a state layout
 * and a set of cas value and label text pairs. inflate adds the layout's views into the given
 * parent and binds against that parent, so the parent is the root. bind looks up 17 required ids
 * in a fixed order and stops at the first absent one, throwing with its resource name. The private
 * constructor runs only after every lookup succeeds.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.TraditionalTimeShareView;
import com.fentalor.stock.views.state.StateLayout;

public final class ViewStockChartTraditionalBinding implements ViewBinding {
  /**
   * Root view used for the lookups; after inflate it is the parent supplied by the caller.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to each view it references rather
   * than to a single view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Space space;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TraditionalTimeShareView timeShareView;

  @NonNull
  public final TextView iep;

  @NonNull
  public final TextView iepLabel;

  @NonNull
  public final TextView iev;

  @NonNull
  public final TextView ievLabel;

  @NonNull
  public final TextView imbDirection;

  @NonNull
  public final TextView imbDirectionLabel;

  @NonNull
  public final TextView imbQty;

  @NonNull
  public final TextView imbQtyLabel;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView periodLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel;

  /**
   * Declared as plain View, so any view type carrying the view_cas id satisfies the lookup.
   */
  @NonNull
  public final View casView;

  /**
   * Only bind calls this, after every lookup has returned a view, which is why no field is null.
   */
  private ViewStockChartTraditionalBinding(@NonNull View rootView, @NonNull Group group,
      @NonNull Space space, @NonNull StateLayout stateLayout,
      @NonNull TraditionalTimeShareView timeShareView, @NonNull TextView iep,
      @NonNull TextView iepLabel, @NonNull TextView iev, @NonNull TextView ievLabel,
      @NonNull TextView imbDirection, @NonNull TextView imbDirectionLabel,
      @NonNull TextView imbQty, @NonNull TextView imbQtyLabel, @NonNull TextView period,
      @NonNull TextView periodLabel, @NonNull TextView price, @NonNull TextView priceLabel,
      @NonNull View casView) {
    this.rootView = rootView;
    this.group = group;
    this.space = space;
    this.stateLayout = stateLayout;
    this.timeShareView = timeShareView;
    this.iep = iep;
    this.iepLabel = iepLabel;
    this.iev = iev;
    this.ievLabel = ievLabel;
    this.imbDirection = imbDirection;
    this.imbDirectionLabel = imbDirectionLabel;
    this.imbQty = imbQty;
    this.imbQtyLabel = imbQtyLabel;
    this.period = period;
    this.periodLabel = periodLabel;
    this.price = price;
    this.priceLabel = priceLabel;
    this.casView = casView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockChartTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Nullness annotations are not checked at runtime; this explicit check makes a Java caller
    // passing null fail with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views directly to parent; the inflater's return value, parent itself,
    // is discarded, and parent is bound below.
    inflater.inflate(R.layout.view_stock_chart_traditional, parent);
    // Lookups run across all of parent, so views already in it that share these ids can be picked
    // instead of the freshly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ViewStockChartTraditionalBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it; the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.group_cas;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.time_sharing_view;
      // The generic result is cast to TraditionalTimeShareView on assignment, so a different view
      // class under this id raises ClassCastException, not the missing-view exception.
      TraditionalTimeShareView timeShareView = ViewBindings.findChildViewById(rootView, id);
      if (timeShareView == null) {
        break missingId;
      }

      id = R.id.tv_cas_iep;
      TextView iep = ViewBindings.findChildViewById(rootView, id);
      if (iep == null) {
        break missingId;
      }

      id = R.id.tv_cas_iep_label;
      TextView iepLabel = ViewBindings.findChildViewById(rootView, id);
      if (iepLabel == null) {
        break missingId;
      }

      id = R.id.tv_cas_iev;
      TextView iev = ViewBindings.findChildViewById(rootView, id);
      if (iev == null) {
        break missingId;
      }

      id = R.id.tv_cas_iev_label;
      TextView ievLabel = ViewBindings.findChildViewById(rootView, id);
      if (ievLabel == null) {
        break missingId;
      }

      id = R.id.tv_cas_imb_direction;
      TextView imbDirection = ViewBindings.findChildViewById(rootView, id);
      if (imbDirection == null) {
        break missingId;
      }

      id = R.id.tv_cas_imb_direction_label;
      TextView imbDirectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (imbDirectionLabel == null) {
        break missingId;
      }

      id = R.id.tv_cas_imb_qty;
      TextView imbQty = ViewBindings.findChildViewById(rootView, id);
      if (imbQty == null) {
        break missingId;
      }

      id = R.id.tv_cas_imb_qty_label;
      TextView imbQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (imbQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_cas_period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.tv_cas_period_label;
      TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.tv_cas_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_cas_price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.view_cas;
      View casView = ViewBindings.findChildViewById(rootView, id);
      if (casView == null) {
        break missingId;
      }

      // Argument order must match the constructor; the TextView pairs such as iep and iepLabel
      // share a type, so swapping them would compile yet bind the wrong views.
      return new ViewStockChartTraditionalBinding(rootView, group, space, stateLayout,
          timeShareView, iep, iepLabel, iev, ievLabel, imbDirection, imbDirectionLabel, imbQty,
          imbQtyLabel, period, periodLabel, price, priceLabel, casView);
    }
    // id is that of the lookup that failed, since each step assigns it before looking up. If
    // group_cas and space_1 exist but state_layout does not, the message names state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Later missing ids go unreported, because the block is left at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated cash-flow view in typed non-null fields: a pie chart, buy and sell text rows
 * with their titles, and two header texts. inflate adds the layout's views into a caller-supplied
 * parent and then binds against that parent, so the parent itself becomes the root. bind looks up
 * each of the 17 required child ids in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that id. Only when every lookup succeeds is the private
 * constructor called.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;

public final class ViewStockCashflowBinding implements ViewBinding {
  /**
   * The view that bind searched; after inflate this is the supplied parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buyBig;

  @NonNull
  public final TextView buyBigTitle;

  @NonNull
  public final TextView buyMedium;

  @NonNull
  public final TextView buyMediumTitle;

  @NonNull
  public final TextView buySmall;

  @NonNull
  public final TextView buySmallTitle;

  @NonNull
  public final TextView buyTitle;

  /**
   * Chart view from the charting library; bind casts whatever view carries its id to this type.
   */
  @NonNull
  public final PieChart pie;

  @NonNull
  public final TextView sellBig;

  @NonNull
  public final TextView sellBigTitle;

  @NonNull
  public final TextView sellMedium;

  @NonNull
  public final TextView sellMediumTitle;

  @NonNull
  public final TextView sellSmall;

  @NonNull
  public final TextView sellSmallTitle;

  @NonNull
  public final TextView sellTitle;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances only come from bind, which passes views that were all found, so no field
   * is ever null.
   */
  private ViewStockCashflowBinding(@NonNull View rootView, @NonNull TextView buyBig,
      @NonNull TextView buyBigTitle, @NonNull TextView buyMedium,
      @NonNull TextView buyMediumTitle, @NonNull TextView buySmall,
      @NonNull TextView buySmallTitle, @NonNull TextView buyTitle, @NonNull PieChart pie,
      @NonNull TextView sellBig, @NonNull TextView sellBigTitle, @NonNull TextView sellMedium,
      @NonNull TextView sellMediumTitle, @NonNull TextView sellSmall,
      @NonNull TextView sellSmallTitle, @NonNull TextView sellTitle,
      @NonNull TextView amountText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buyBig = buyBig;
    this.buyBigTitle = buyBigTitle;
    this.buyMedium = buyMedium;
    this.buyMediumTitle = buyMediumTitle;
    this.buySmall = buySmall;
    this.buySmallTitle = buySmallTitle;
    this.buyTitle = buyTitle;
    this.pie = pie;
    this.sellBig = sellBig;
    this.sellBigTitle = sellBigTitle;
    this.sellMedium = sellMedium;
    this.sellMediumTitle = sellMediumTitle;
    this.sellSmall = sellSmall;
    this.sellSmallTitle = sellSmallTitle;
    this.sellTitle = sellTitle;
    this.amountText = amountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The views are attached straight into parent, and the lookup then runs over all of parent. If
   * parent already holds views with the same ids, the lookup may return those instead of the new
   * ones.
   */
  @NonNull
  public static ViewStockCashflowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent from Java is rejected here with
    // the message "parent" before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent and
    // returns parent, so its result is not needed.
    inflater.inflate(R.layout.view_stock_cashflow, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockCashflowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Each lookup records its id, then breaks out of this labeled block when the view is absent;
    // leaving the block this way always means failure, since success returns from inside it.
    missingId: {
      id = R.id.cash_flow_buy_big;
      TextView buyBig = ViewBindings.findChildViewById(rootView, id);
      if (buyBig == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_big_title;
      TextView buyBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyBigTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_medium;
      TextView buyMedium = ViewBindings.findChildViewById(rootView, id);
      if (buyMedium == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_medium_title;
      TextView buyMediumTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyMediumTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_small;
      TextView buySmall = ViewBindings.findChildViewById(rootView, id);
      if (buySmall == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_small_title;
      TextView buySmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (buySmallTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_title;
      TextView buyTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyTitle == null) {
        break missingId;
      }

      // The generic lookup casts to PieChart, so a view of another type under this id throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.cash_flow_pie;
      PieChart pie = ViewBindings.findChildViewById(rootView, id);
      if (pie == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_big;
      TextView sellBig = ViewBindings.findChildViewById(rootView, id);
      if (sellBig == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_big_title;
      TextView sellBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellBigTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_medium;
      TextView sellMedium = ViewBindings.findChildViewById(rootView, id);
      if (sellMedium == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_medium_title;
      TextView sellMediumTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellMediumTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_small;
      TextView sellSmall = ViewBindings.findChildViewById(rootView, id);
      if (sellSmall == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_small_title;
      TextView sellSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellSmallTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_title;
      TextView sellTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellTitle == null) {
        break missingId;
      }

      id = R.id.cashflow_amount_tv;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.cashflow_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; most are TextView, so a swap
      // still compiles but wires the wrong view to a field.
      return new ViewStockCashflowBinding(rootView, buyBig, buyBigTitle, buyMedium, buyMediumTitle,
          buySmall, buySmallTitle, buyTitle, pie, sellBig, sellBigTitle, sellMedium, sellMediumTitle,
          sellSmall, sellSmallTitle, sellTitle, amountText, titleText);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // cash_flow_buy_medium is absent, two lookups pass, the third breaks, and its full resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, so a layout lacking several views
    // shows them one per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

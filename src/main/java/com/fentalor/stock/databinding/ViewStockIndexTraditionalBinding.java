/*
 * Binds the view_stock_index_traditional layout, which holds two parallel groups of five text
 * views, one prefixed Hscei and one prefixed Hsi, each with name, price, change, range and amount,
 * plus a background view. inflate attaches the layout's views to the caller's parent and passes
 * that parent to bind, so the parent becomes the binding's root. bind fetches all eleven children
 * in a fixed order and constructs the binding only when each one exists. On the first missing
 * child it stops looking and throws with that child's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Layout binding for {@code view_stock_index_traditional} layout resource.
 */
public final class ViewStockIndexTraditionalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvHsceiAmount;

  @NonNull
  public final TextView tvHsceiChange;

  @NonNull
  public final TextView tvHsceiName;

  @NonNull
  public final TextView tvHsceiPrice;

  @NonNull
  public final TextView tvHsceiRange;

  @NonNull
  public final TextView tvHsiAmount;

  @NonNull
  public final TextView tvHsiChange;

  @NonNull
  public final TextView tvHsiName;

  @NonNull
  public final TextView tvHsiPrice;

  @NonNull
  public final TextView tvHsiRange;

  /**
   * Typed as plain View, so bind accepts a view of any class under view_index_bg.
   */
  @NonNull
  public final View viewIndexBg;

  /**
   * Parameters arrive in the same order bind passes them; ten of them are TextView, so swapping
   * two arguments would still compile but would silently point fields at the wrong text views.
   */
  private ViewStockIndexTraditionalBinding(@NonNull View rootView,
      @NonNull TextView tvHsceiAmount, @NonNull TextView tvHsceiChange,
      @NonNull TextView tvHsceiName, @NonNull TextView tvHsceiPrice,
      @NonNull TextView tvHsceiRange, @NonNull TextView tvHsiAmount,
      @NonNull TextView tvHsiChange, @NonNull TextView tvHsiName, @NonNull TextView tvHsiPrice,
      @NonNull TextView tvHsiRange, @NonNull View viewIndexBg) {
    this.rootView = rootView;
    this.tvHsceiAmount = tvHsceiAmount;
    this.tvHsceiChange = tvHsceiChange;
    this.tvHsceiName = tvHsceiName;
    this.tvHsceiPrice = tvHsceiPrice;
    this.tvHsceiRange = tvHsceiRange;
    this.tvHsiAmount = tvHsiAmount;
    this.tvHsiChange = tvHsiChange;
    this.tvHsiName = tvHsiName;
    this.tvHsiPrice = tvHsiPrice;
    this.tvHsiRange = tvHsiRange;
    this.viewIndexBg = viewIndexBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockIndexTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the NonNull annotation gives no runtime check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root attaches the views to parent, so parent is then searched for
    // the children.
    inflater.inflate(R.layout.view_stock_index_traditional, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockIndexTraditionalBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // All five Hscei views are checked first, then the five Hsi views, then view_index_bg. If
    // tv_hscei_range and tv_hsi_price were both absent, the break happens while id equals
    // R.id.tv_hscei_range, and the Hsi lookups never run.
    missingId: {
      id = R.id.tv_hscei_amount;
      TextView tvHsceiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHsceiAmount == null) {
        break missingId;
      }

      id = R.id.tv_hscei_change;
      TextView tvHsceiChange = ViewBindings.findChildViewById(rootView, id);
      if (tvHsceiChange == null) {
        break missingId;
      }

      id = R.id.tv_hscei_name;
      TextView tvHsceiName = ViewBindings.findChildViewById(rootView, id);
      if (tvHsceiName == null) {
        break missingId;
      }

      id = R.id.tv_hscei_price;
      TextView tvHsceiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHsceiPrice == null) {
        break missingId;
      }

      id = R.id.tv_hscei_range;
      TextView tvHsceiRange = ViewBindings.findChildViewById(rootView, id);
      if (tvHsceiRange == null) {
        break missingId;
      }

      id = R.id.tv_hsi_amount;
      TextView tvHsiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHsiAmount == null) {
        break missingId;
      }

      id = R.id.tv_hsi_change;
      TextView tvHsiChange = ViewBindings.findChildViewById(rootView, id);
      if (tvHsiChange == null) {
        break missingId;
      }

      id = R.id.tv_hsi_name;
      TextView tvHsiName = ViewBindings.findChildViewById(rootView, id);
      if (tvHsiName == null) {
        break missingId;
      }

      id = R.id.tv_hsi_price;
      TextView tvHsiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHsiPrice == null) {
        break missingId;
      }

      id = R.id.tv_hsi_range;
      TextView tvHsiRange = ViewBindings.findChildViewById(rootView, id);
      if (tvHsiRange == null) {
        break missingId;
      }

      // This final lookup is reached only after all ten text views were found.
      id = R.id.view_index_bg;
      View viewIndexBg = ViewBindings.findChildViewById(rootView, id);
      if (viewIndexBg == null) {
        break missingId;
      }

      return new ViewStockIndexTraditionalBinding(rootView, tvHsceiAmount, tvHsceiChange,
          tvHsceiName, tvHsceiPrice, tvHsceiRange, tvHsiAmount, tvHsiChange, tvHsiName, tvHsiPrice,
          tvHsiRange, viewIndexBg);
    }
    // getResourceName converts the int id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to seven children of the modify_relative_stock_layout views. Their root
 * is the parent view group the layout was inflated into, not a view of the layout's own. inflate
 * adds the layout's views straight into the given parent and then binds that parent, so getRoot
 * returns the caller's own view group. bind looks up each child by id in a fixed order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ModifyRelativeStockLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind accepts any view and this class casts nothing; after
   * inflate it is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView quoteTypeTitleTv;

  @NonNull
  public final TextView quoteTypeTv;

  @NonNull
  public final TextView relativeChangeTv;

  @NonNull
  public final TextView relativeNowPriceTv;

  @NonNull
  public final TextView relativeRocTv;

  @NonNull
  public final LinearLayout relativeStockLayout;

  @NonNull
  public final TextView relativeStockNameTv;

  private ModifyRelativeStockLayoutBinding(@NonNull View rootView,
      @NonNull TextView quoteTypeTitleTv, @NonNull TextView quoteTypeTv,
      @NonNull TextView relativeChangeTv, @NonNull TextView relativeNowPriceTv,
      @NonNull TextView relativeRocTv, @NonNull LinearLayout relativeStockLayout,
      @NonNull TextView relativeStockNameTv) {
    this.rootView = rootView;
    this.quoteTypeTitleTv = quoteTypeTitleTv;
    this.quoteTypeTv = quoteTypeTv;
    this.relativeChangeTv = relativeChangeTv;
    this.relativeNowPriceTv = relativeNowPriceTv;
    this.relativeRocTv = relativeRocTv;
    this.relativeStockLayout = relativeStockLayout;
    this.relativeStockNameTv = relativeStockNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Nothing here is taken from the root itself; all seven references are children found by id,
   * checked from quote_type_title_tv to relative_stock_name_tv. If, say, relative_roc_tv is
   * missing, the break leaves id at R.id.relative_roc_tv and the exception names it.
   */
  @NonNull
  public static ModifyRelativeStockLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quote_type_title_tv;
      TextView quoteTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.quote_type_tv;
      TextView quoteTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteTypeTv == null) {
        break missingId;
      }

      id = R.id.relative_change_tv;
      TextView relativeChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeChangeTv == null) {
        break missingId;
      }

      id = R.id.relative_now_price_tv;
      TextView relativeNowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeNowPriceTv == null) {
        break missingId;
      }

      id = R.id.relative_roc_tv;
      TextView relativeRocTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeRocTv == null) {
        break missingId;
      }

      id = R.id.relative_stock_layout;
      LinearLayout relativeStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeStockLayout == null) {
        break missingId;
      }

      id = R.id.relative_stock_name_tv;
      TextView relativeStockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeStockNameTv == null) {
        break missingId;
      }

      return new ModifyRelativeStockLayoutBinding(rootView, quoteTypeTitleTv, quoteTypeTv,
          relativeChangeTv, relativeNowPriceTv, relativeRocTv, relativeStockLayout,
          relativeStockNameTv);
    }
    // Only reachable by a break, so id is the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static ModifyRelativeStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time even though parent is marked NonNull, so a null parent throws here, with
    // the message "parent", before reaching the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Because parent is non-null, the two-argument inflate attaches the inflated views directly to
    // parent, and its return value is not needed. Binding parent afterwards finds the children
    // there. Calling this twice on the same parent adds a second set of children to it.
    inflater.inflate(R.layout.modify_relative_stock_layout, parent);
    return bind(parent);
  }
}

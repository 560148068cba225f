/*
 * Connects a TableLayout-rooted quantity layout to typed view fields, either by inflating the
 * layout first or by binding a root that is already inflated. Both inflate overloads end in bind.
 * It looks up fifteen child views by id in a fixed order and passes them to the private
 * constructor, together with the root cast to TableLayout. The first lookup that comes back null
 * stops the search and raises a NullPointerException naming that id, so a binding exists only when
 * every view was found. All fields are final, so the references stay fixed once the binding is
 * built.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class IncludeTradeOrderQuantityBinding implements ViewBinding {
  /**
   * Stored as the concrete TableLayout so that getRoot can return that type and callers need no
   * cast.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView ivAddCustomQuantity;

  @NonNull
  public final LinearLayout layoutCustomQuantity;

  @NonNull
  public final LinearLayout layoutMaxBuy;

  @NonNull
  public final LinearLayout layoutMaxSell;

  @NonNull
  public final LinearLayout layoutMaxShortSell;

  @NonNull
  public final TableRow layoutRootCustomQuantity;

  @NonNull
  public final TableRow trMaxBuy;

  @NonNull
  public final TableRow trMaxSell;

  @NonNull
  public final TableRow trMaxShortSell;

  @NonNull
  public final TextView tvCustomQuality;

  @NonNull
  public final TextView tvCustomQuantity1;

  @NonNull
  public final TextView tvCustomQuantity2;

  @NonNull
  public final TextView tvCustomQuantity3;

  @NonNull
  public final TextView tvCustomQuantity4;

  @NonNull
  public final TextView tvMaxBuy;

  /**
   * Private, so instances come only from bind, which passes in references it has already checked
   * for null.
   */
  private IncludeTradeOrderQuantityBinding(@NonNull TableLayout rootView,
      @NonNull ImageView ivAddCustomQuantity, @NonNull LinearLayout layoutCustomQuantity,
      @NonNull LinearLayout layoutMaxBuy, @NonNull LinearLayout layoutMaxSell,
      @NonNull LinearLayout layoutMaxShortSell, @NonNull TableRow layoutRootCustomQuantity,
      @NonNull TableRow trMaxBuy, @NonNull TableRow trMaxSell, @NonNull TableRow trMaxShortSell,
      @NonNull TextView tvCustomQuality, @NonNull TextView tvCustomQuantity1,
      @NonNull TextView tvCustomQuantity2, @NonNull TextView tvCustomQuantity3,
      @NonNull TextView tvCustomQuantity4, @NonNull TextView tvMaxBuy) {
    this.rootView = rootView;
    this.ivAddCustomQuantity = ivAddCustomQuantity;
    this.layoutCustomQuantity = layoutCustomQuantity;
    this.layoutMaxBuy = layoutMaxBuy;
    this.layoutMaxSell = layoutMaxSell;
    this.layoutMaxShortSell = layoutMaxShortSell;
    this.layoutRootCustomQuantity = layoutRootCustomQuantity;
    this.trMaxBuy = trMaxBuy;
    this.trMaxSell = trMaxSell;
    this.trMaxShortSell = trMaxShortSell;
    this.tvCustomQuality = tvCustomQuality;
    this.tvCustomQuantity1 = tvCustomQuantity1;
    this.tvCustomQuantity2 = tvCustomQuantity2;
    this.tvCustomQuantity3 = tvCustomQuantity3;
    this.tvCustomQuantity4 = tvCustomQuantity4;
    this.tvMaxBuy = tvMaxBuy;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the root, so the root's layout_*
   * attributes are dropped. Use the three-argument form when the future parent is known.
   */
  @NonNull
  public static IncludeTradeOrderQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the parent.addView call below throws.
   */
  @NonNull
  public static IncludeTradeOrderQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the new root rather than parent. Passing
    // parent still lets the inflater build the root's LayoutParams from it.
    View root = inflater.inflate(R.layout.include_trade_order_quantity, parent, false);
    // Adding the root here, after inflation, keeps root pointing at the layout itself, which is
    // the view bind must search and cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a TableLayout containing every id below, or the cast or the missing-id path
   * throws. The lookup order decides which id is reported when several are missing: if both
   * tv_custom_quantity_1 and tv_max_buy are absent, only tv_custom_quantity_1 is named.
   */
  @NonNull
  public static IncludeTradeOrderQuantityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return, so control falls through to the error
    // code with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.iv_add_custom_quantity;
      // The generic lookup is cast to the variable's type on assignment, so a view with this id
      // that is not an ImageView fails with a ClassCastException instead of the missing-view
      // error.
      ImageView ivAddCustomQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCustomQuantity == null) {
        break missingId;
      }

      id = R.id.layout_custom_quantity;
      LinearLayout layoutCustomQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomQuantity == null) {
        break missingId;
      }

      id = R.id.layout_max_buy;
      LinearLayout layoutMaxBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxBuy == null) {
        break missingId;
      }

      id = R.id.layout_max_sell;
      LinearLayout layoutMaxSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxSell == null) {
        break missingId;
      }

      id = R.id.layout_max_short_sell;
      LinearLayout layoutMaxShortSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxShortSell == null) {
        break missingId;
      }

      id = R.id.layout_root_custom_quantity;
      TableRow layoutRootCustomQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootCustomQuantity == null) {
        break missingId;
      }

      id = R.id.tr_max_buy;
      TableRow trMaxBuy = ViewBindings.findChildViewById(rootView, id);
      if (trMaxBuy == null) {
        break missingId;
      }

      id = R.id.tr_max_sell;
      TableRow trMaxSell = ViewBindings.findChildViewById(rootView, id);
      if (trMaxSell == null) {
        break missingId;
      }

      id = R.id.tr_max_short_sell;
      TableRow trMaxShortSell = ViewBindings.findChildViewById(rootView, id);
      if (trMaxShortSell == null) {
        break missingId;
      }

      id = R.id.tv_custom_quality;
      TextView tvCustomQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomQuality == null) {
        break missingId;
      }

      id = R.id.tv_custom_quantity_1;
      TextView tvCustomQuantity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomQuantity1 == null) {
        break missingId;
      }

      id = R.id.tv_custom_quantity_2;
      TextView tvCustomQuantity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomQuantity2 == null) {
        break missingId;
      }

      id = R.id.tv_custom_quantity_3;
      TextView tvCustomQuantity3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomQuantity3 == null) {
        break missingId;
      }

      id = R.id.tv_custom_quantity_4;
      TextView tvCustomQuantity4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomQuantity4 == null) {
        break missingId;
      }

      id = R.id.tv_max_buy;
      TextView tvMaxBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBuy == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. A root that is not a TableLayout fails
      // here with a ClassCastException.
      return new IncludeTradeOrderQuantityBinding((TableLayout) rootView, ivAddCustomQuantity,
          layoutCustomQuantity, layoutMaxBuy, layoutMaxSell, layoutMaxShortSell,
          layoutRootCustomQuantity, trMaxBuy, trMaxSell, trMaxShortSell, tvCustomQuality,
          tvCustomQuantity1, tvCustomQuantity2, tvCustomQuantity3, tvCustomQuantity4, tvMaxBuy);
    }
    // The message carries the full resource name, e.g. "com.fentalor.stock:id/tv_max_buy", not
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_multi_cross_view layout. Its views are inflated straight into a caller-supplied
 * parent, and that parent becomes the binding's root. bind then finds twenty-three required
 * children: a ConstraintLayout Group, one date-time text view, and three numbered copies, suffixed
 * 1 to 3, of a stock-name view plus price, change and roc values and their label views. There is
 * no way to inflate detached or unattached; inflate always adds the views to parent and then binds
 * parent. Missing ids fail with a NullPointerException naming the first one not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutMultiCrossViewBinding implements ViewBinding {
  /**
   * Typed as plain View, because it is whatever bind received. Built through inflate, it is the
   * caller's parent container, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references together. Which
   * views those are is set in the layout, not here.
   */
  @NonNull
  public final Group groupOther;

  /**
   * Fields from here on come in numbered copies whose suffix matches the id suffix; for example,
   * tvChange1 is looked up at tv_change_1.
   */
  @NonNull
  public final TextView tvChange1;

  @NonNull
  public final TextView tvChange2;

  @NonNull
  public final TextView tvChange3;

  @NonNull
  public final TextView tvChangeLabel1;

  @NonNull
  public final TextView tvChangeLabel2;

  @NonNull
  public final TextView tvChangeLabel3;

  /**
   * The only text field without a numbered copy.
   */
  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPriceLabel1;

  @NonNull
  public final TextView tvPriceLabel2;

  @NonNull
  public final TextView tvPriceLabel3;

  @NonNull
  public final TextView tvRoc1;

  @NonNull
  public final TextView tvRoc2;

  @NonNull
  public final TextView tvRoc3;

  @NonNull
  public final TextView tvRocLabel1;

  @NonNull
  public final TextView tvRocLabel2;

  @NonNull
  public final TextView tvRocLabel3;

  @NonNull
  public final TextView tvStockName1;

  @NonNull
  public final TextView tvStockName2;

  @NonNull
  public final TextView tvStockName3;

  /**
   * Private, so instances only come from bind. The twenty-four arguments follow the same order as
   * the lookups there.
   */
  private LayoutMultiCrossViewBinding(@NonNull View rootView, @NonNull Group groupOther,
      @NonNull TextView tvChange1, @NonNull TextView tvChange2, @NonNull TextView tvChange3,
      @NonNull TextView tvChangeLabel1, @NonNull TextView tvChangeLabel2,
      @NonNull TextView tvChangeLabel3, @NonNull TextView tvDateTime, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPriceLabel1,
      @NonNull TextView tvPriceLabel2, @NonNull TextView tvPriceLabel3, @NonNull TextView tvRoc1,
      @NonNull TextView tvRoc2, @NonNull TextView tvRoc3, @NonNull TextView tvRocLabel1,
      @NonNull TextView tvRocLabel2, @NonNull TextView tvRocLabel3, @NonNull TextView tvStockName1,
      @NonNull TextView tvStockName2, @NonNull TextView tvStockName3) {
    this.rootView = rootView;
    this.groupOther = groupOther;
    this.tvChange1 = tvChange1;
    this.tvChange2 = tvChange2;
    this.tvChange3 = tvChange3;
    this.tvChangeLabel1 = tvChangeLabel1;
    this.tvChangeLabel2 = tvChangeLabel2;
    this.tvChangeLabel3 = tvChangeLabel3;
    this.tvDateTime = tvDateTime;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPriceLabel1 = tvPriceLabel1;
    this.tvPriceLabel2 = tvPriceLabel2;
    this.tvPriceLabel3 = tvPriceLabel3;
    this.tvRoc1 = tvRoc1;
    this.tvRoc2 = tvRoc2;
    this.tvRoc3 = tvRoc3;
    this.tvRocLabel1 = tvRocLabel1;
    this.tvRocLabel2 = tvRocLabel2;
    this.tvRocLabel3 = tvRocLabel3;
    this.tvStockName1 = tvStockName1;
    this.tvStockName2 = tvStockName2;
    this.tvStockName3 = tvStockName3;
  }

  /**
   * When built through inflate, this returns the caller's parent, which may hold other children
   * besides this layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike a detached inflate, this overload has no attachToParent flag: the layout's views are
   * always added into parent.
   */
  @NonNull
  public static LayoutMultiCrossViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at runtime. This check makes a null
    // parent fail with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. The returned view is not needed,
    // because the binding's root is parent itself.
    inflater.inflate(R.layout.layout_multi_cross_view, parent);
    // bind runs on parent because the layout's views are now its descendants. The lookups search
    // all of parent, so these ids need to be unique within it.
    return bind(parent);
  }

  @NonNull
  public static LayoutMultiCrossViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error can name it.
    int id;
    // Lookups run in alphabetical id order, from group_other to tv_stock_name_3. If both
    // tv_price_2 and tv_stock_name_1 are missing, only tv_price_2 is reported, since its check
    // comes first.
    missingId: {
      id = R.id.group_other;
      // The lookup result is assigned to Group, so a view of another class at group_other fails
      // with ClassCastException instead of the null check.
      Group groupOther = ViewBindings.findChildViewById(rootView, id);
      if (groupOther == null) {
        break missingId;
      }

      id = R.id.tv_change_1;
      TextView tvChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange1 == null) {
        break missingId;
      }

      id = R.id.tv_change_2;
      TextView tvChange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange2 == null) {
        break missingId;
      }

      id = R.id.tv_change_3;
      TextView tvChange3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange3 == null) {
        break missingId;
      }

      id = R.id.tv_change_label_1;
      TextView tvChangeLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_change_label_2;
      TextView tvChangeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_change_label_3;
      TextView tvChangeLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price_3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_price_label_1;
      TextView tvPriceLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_price_label_2;
      TextView tvPriceLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_price_label_3;
      TextView tvPriceLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_roc_1;
      TextView tvRoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc1 == null) {
        break missingId;
      }

      id = R.id.tv_roc_2;
      TextView tvRoc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc2 == null) {
        break missingId;
      }

      id = R.id.tv_roc_3;
      TextView tvRoc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc3 == null) {
        break missingId;
      }

      id = R.id.tv_roc_label_1;
      TextView tvRocLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRocLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_roc_label_2;
      TextView tvRocLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRocLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_roc_label_3;
      TextView tvRocLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRocLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_stock_name_1;
      TextView tvStockName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName1 == null) {
        break missingId;
      }

      id = R.id.tv_stock_name_2;
      TextView tvStockName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName2 == null) {
        break missingId;
      }

      id = R.id.tv_stock_name_3;
      TextView tvStockName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName3 == null) {
        break missingId;
      }

      // No cast is needed here, since the root is kept as a plain View. Any view passed to bind is
      // accepted as long as all twenty-three children are found.
      return new LayoutMultiCrossViewBinding(rootView, groupOther, tvChange1, tvChange2, tvChange3,
          tvChangeLabel1, tvChangeLabel2, tvChangeLabel3, tvDateTime, tvPrice1, tvPrice2, tvPrice3,
          tvPriceLabel1, tvPriceLabel2, tvPriceLabel3, tvRoc1, tvRoc2, tvRoc3, tvRocLabel1,
          tvRocLabel2, tvRocLabel3, tvStockName1, tvStockName2, tvStockName3);
    }
    // id holds whichever id was being looked up when the break happened, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

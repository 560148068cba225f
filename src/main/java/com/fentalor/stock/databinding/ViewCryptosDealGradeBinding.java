/*
 * Binds the seven child views of the view_cryptos_deal_grade layout to typed fields, so callers
 * reach the ask, bid and stall_pos views without their own id lookups. A caller either hands an
 * existing hierarchy to bind, or calls inflate, which adds the layout's children to a parent and
 * then binds that parent. Both paths return an instance only when every required view is found.
 * Otherwise they throw a NullPointerException that names the first missing view.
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

public final class ViewCryptosDealGradeBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. After inflate this is the parent that was passed in, not a
   * separately inflated view, so getRoot hands back the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView askAmountTv;

  @NonNull
  public final LinearLayout askLayout;

  @NonNull
  public final TextView askPriceTv;

  @NonNull
  public final TextView bidAmountTv;

  @NonNull
  public final LinearLayout bidLayout;

  @NonNull
  public final TextView bidPriceTv;

  @NonNull
  public final TextView stallPosTv;

  private ViewCryptosDealGradeBinding(@NonNull View rootView, @NonNull TextView askAmountTv,
      @NonNull LinearLayout askLayout, @NonNull TextView askPriceTv, @NonNull TextView bidAmountTv,
      @NonNull LinearLayout bidLayout, @NonNull TextView bidPriceTv,
      @NonNull TextView stallPosTv) {
    this.rootView = rootView;
    this.askAmountTv = askAmountTv;
    this.askLayout = askLayout;
    this.askPriceTv = askPriceTv;
    this.bidAmountTv = bidAmountTv;
    this.bidLayout = bidLayout;
    this.bidPriceTv = bidPriceTv;
    this.stallPosTv = stallPosTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCryptosDealGradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check makes a null parent fail here
    // with the message "parent" instead of deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's views to parent. That
    // is why the lookups in bind then search parent itself.
    inflater.inflate(R.layout.view_cryptos_deal_grade, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCryptosDealGradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in a fixed order. If both ask_layout and bid_layout are absent, the break at
    // ask_layout fires first, so only that id is reported.
    missingId: {
      id = R.id.ask_amount_tv;
      TextView askAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (askAmountTv == null) {
        break missingId;
      }

      id = R.id.ask_layout;
      LinearLayout askLayout = ViewBindings.findChildViewById(rootView, id);
      if (askLayout == null) {
        break missingId;
      }

      id = R.id.ask_price_tv;
      TextView askPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (askPriceTv == null) {
        break missingId;
      }

      id = R.id.bid_amount_tv;
      TextView bidAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (bidAmountTv == null) {
        break missingId;
      }

      id = R.id.bid_layout;
      LinearLayout bidLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidLayout == null) {
        break missingId;
      }

      id = R.id.bid_price_tv;
      TextView bidPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (bidPriceTv == null) {
        break missingId;
      }

      id = R.id.stall_pos_tv;
      TextView stallPosTv = ViewBindings.findChildViewById(rootView, id);
      if (stallPosTv == null) {
        break missingId;
      }

      return new ViewCryptosDealGradeBinding(rootView, askAmountTv, askLayout, askPriceTv,
          bidAmountTv, bidLayout, bidPriceTv, stallPosTv);
    }
    // id still holds the value set just before the failed lookup, such as R.id.stall_pos_tv.
    // getResourceName turns it into the package:id/stall_pos_tv form that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes typed references for a trade_side_layout tree: a LinearLayout root, a RadioGroup, two
 * RadioButtons and a TextView. inflate builds the tree and calls bind. bind resolves each child by
 * id and throws on the first absent one, so a returned binding has all fields set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class TradeSideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessMoreTv;

  @NonNull
  public final RadioButton moreRb;

  @NonNull
  public final RadioButton shortSellingRb;

  /**
   * The root cast to LinearLayout; the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final RadioGroup tradeSideRg;

  /**
   * Private; bind supplies the root both as rootView and as rootView_.
   */
  private TradeSideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessMoreTv, @NonNull RadioButton moreRb,
      @NonNull RadioButton shortSellingRb, @NonNull LinearLayout rootView_,
      @NonNull RadioGroup tradeSideRg) {
    this.rootView = rootView;
    this.businessMoreTv = businessMoreTv;
    this.moreRb = moreRb;
    this.shortSellingRb = shortSellingRb;
    this.rootView_ = rootView_;
    this.tradeSideRg = tradeSideRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeSideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so the root, not the parent, is returned. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.trade_side_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeSideLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The RadioButtons are looked up from the root, not from tradeSideRg. If short_selling_rb is
    // missing, id holds R.id.short_selling_rb and trade_side_rg is never looked up.
    missingId: {
      id = R.id.business_more_tv;
      TextView businessMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (businessMoreTv == null) {
        break missingId;
      }

      id = R.id.more_rb;
      RadioButton moreRb = ViewBindings.findChildViewById(rootView, id);
      if (moreRb == null) {
        break missingId;
      }

      id = R.id.short_selling_rb;
      RadioButton shortSellingRb = ViewBindings.findChildViewById(rootView, id);
      if (shortSellingRb == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before trade_side_rg is
      // checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.trade_side_rg;
      RadioGroup tradeSideRg = ViewBindings.findChildViewById(rootView, id);
      if (tradeSideRg == null) {
        break missingId;
      }

      return new TradeSideLayoutBinding((LinearLayout) rootView, businessMoreTv, moreRb,
          shortSellingRb, rootView_, tradeSideRg);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

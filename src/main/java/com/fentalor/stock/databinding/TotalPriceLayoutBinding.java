/*
 * Binds the total_price_layout view tree, exposing three TextViews and one
 * AutoSizeAppCompatTextView under a ConstraintLayout root. Both inflate overloads end in bind,
 * which searches for margin_tip_tv, total_price_currency_tv, total_price_tip_tv and total_price_tv
 * in that order. It either returns a fully populated instance or throws naming the first absent
 * id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

/**
 * Every public field is final and set once from bind, so an instance never holds a null view.
 */
public final class TotalPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView marginTipTv;

  @NonNull
  public final TextView totalPriceCurrencyTv;

  @NonNull
  public final TextView totalPriceTipTv;

  @NonNull
  public final AutoSizeAppCompatTextView totalPriceTv;

  private TotalPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView marginTipTv, @NonNull TextView totalPriceCurrencyTv,
      @NonNull TextView totalPriceTipTv, @NonNull AutoSizeAppCompatTextView totalPriceTv) {
    this.rootView = rootView;
    this.marginTipTv = marginTipTv;
    this.totalPriceCurrencyTv = totalPriceCurrencyTv;
    this.totalPriceTipTv = totalPriceTipTv;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.total_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalPriceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so it is still in scope after a break; each
    // assignment comes before its lookup, which lets the error report the right view.
    missingId: {
      id = R.id.margin_tip_tv;
      TextView marginTipTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTipTv == null) {
        break missingId;
      }

      id = R.id.total_price_currency_tv;
      TextView totalPriceCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceCurrencyTv == null) {
        break missingId;
      }

      id = R.id.total_price_tip_tv;
      TextView totalPriceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTipTv == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      AutoSizeAppCompatTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, only after all four views were
      // found.
      return new TotalPriceLayoutBinding((ConstraintLayout) rootView, marginTipTv,
          totalPriceCurrencyTv, totalPriceTipTv, totalPriceTv);
    }
    // Example: if total_price_tip_tv is absent, the first two lookups succeed, the third breaks
    // out with id set to R.id.total_price_tip_tv, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the hk_trade_input_view layout, a LinearLayout holding a TradeEditText and two TextViews,
 * to typed public fields. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each child by id and returns a binding holding all three, or throws on the
 * first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeEditText;

public final class HkTradeInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TradeEditText edit;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  private HkTradeInputViewBinding(@NonNull LinearLayout rootView, @NonNull TradeEditText edit,
      @NonNull TextView titleTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.edit = edit;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkTradeInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkTradeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params while attachment waits for the next step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hk_trade_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkTradeInputViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edit;
      TradeEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, and any other root type throws ClassCastException
      // here once all three lookups have succeeded.
      return new HkTradeInputViewBinding((LinearLayout) rootView, edit, titleTv, unitTv);
    }
    // Only the first gap in lookup order is reported: if both title_tv and unit_tv are missing,
    // the message names title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

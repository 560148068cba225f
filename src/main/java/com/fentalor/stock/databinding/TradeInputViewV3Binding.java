/*
 * Holds typed references to the seven named children of an inflated trade_input_view_v3 layout and
 * to its LinearLayout root. inflate creates the view tree and passes its root to bind. bind looks
 * the children up in a fixed order and either returns a fully populated instance or throws, so no
 * field is null on a returned object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeEditText;

public final class TradeInputViewV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addLayout;

  @NonNull
  public final TradeEditText edit;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout layoutInput;

  /**
   * Same object as the private rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final ImageView subLayout;

  @NonNull
  public final LinearLayout tradeAddLayout;

  @NonNull
  public final LinearLayout tradeSubLayout;

  /**
   * Takes the root twice, once per field, and bind passes the same view for both.
   */
  private TradeInputViewV3Binding(@NonNull LinearLayout rootView, @NonNull ImageView addLayout,
      @NonNull TradeEditText edit, @NonNull ImageView ivSetting,
      @NonNull LinearLayout layoutInput, @NonNull LinearLayout rootView_,
      @NonNull ImageView subLayout, @NonNull LinearLayout tradeAddLayout,
      @NonNull LinearLayout tradeSubLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.edit = edit;
    this.ivSetting = ivSetting;
    this.layoutInput = layoutInput;
    this.rootView_ = rootView_;
    this.subLayout = subLayout;
    this.tradeAddLayout = tradeAddLayout;
    this.tradeSubLayout = tradeSubLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInputViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root carries no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInputViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_input_view_v3, parent, false);
    // A null parent with attachToParent true fails in addView with a NullPointerException. The
    // root is added after inflation, so the returned binding still wraps the root and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInputViewV3Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order is add_layout, edit, iv_setting, layout_input, sub_layout,
    // trade_add_layout, then trade_sub_layout. When several views are absent, this order decides
    // which one is reported, and only the first is named.
    missingId: {
      id = R.id.add_layout;
      ImageView addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      TradeEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      // No lookup is needed for the root, so id is not updated here. A root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view message.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.sub_layout;
      ImageView subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.trade_add_layout;
      LinearLayout tradeAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeAddLayout == null) {
        break missingId;
      }

      id = R.id.trade_sub_layout;
      LinearLayout tradeSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeSubLayout == null) {
        break missingId;
      }

      return new TradeInputViewV3Binding((LinearLayout) rootView, addLayout, edit, ivSetting,
          layoutInput, rootView_, subLayout, tradeAddLayout, tradeSubLayout);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the trade_allow_pre_post_market_setting layout, whose LinearLayout root holds a title
 * TextView, a RadioGroup and two RadioButtons. inflate creates the tree and passes it to bind,
 * which collects these views by id and fails on the first one missing. The layout field is the
 * root itself rather than a looked-up child, so rootView and layout refer to the same object.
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

public final class TradeAllowPrePostMarketSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to it instead of searching for an id.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RadioButton allowPrePostRb;

  @NonNull
  public final RadioGroup allowPrePostRg;

  @NonNull
  public final RadioButton disallowPrePostRb;

  @NonNull
  public final TextView prePostTitle;

  private TradeAllowPrePostMarketSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull RadioButton allowPrePostRb,
      @NonNull RadioGroup allowPrePostRg, @NonNull RadioButton disallowPrePostRb,
      @NonNull TextView prePostTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.allowPrePostRb = allowPrePostRb;
    this.allowPrePostRg = allowPrePostRg;
    this.disallowPrePostRb = disallowPrePostRb;
    this.prePostTitle = prePostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeAllowPrePostMarketSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeAllowPrePostMarketSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trade_allow_pre_post_market_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeAllowPrePostMarketSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException at once, before any missing-view check. No id is set yet, but every
      // break below follows an assignment, so id always holds a value when the error path reads
      // it.
      LinearLayout layout = (LinearLayout) rootView;

      // Lookups run allow_pre_post_rb, allow_pre_post_rg, disallow_pre_post_rb, pre_post_title; if
      // only the radio group is missing, the first button is found and the error then names
      // allow_pre_post_rg.
      id = R.id.allow_pre_post_rb;
      RadioButton allowPrePostRb = ViewBindings.findChildViewById(rootView, id);
      if (allowPrePostRb == null) {
        break missingId;
      }

      id = R.id.allow_pre_post_rg;
      RadioGroup allowPrePostRg = ViewBindings.findChildViewById(rootView, id);
      if (allowPrePostRg == null) {
        break missingId;
      }

      id = R.id.disallow_pre_post_rb;
      RadioButton disallowPrePostRb = ViewBindings.findChildViewById(rootView, id);
      if (disallowPrePostRb == null) {
        break missingId;
      }

      id = R.id.pre_post_title;
      TextView prePostTitle = ViewBindings.findChildViewById(rootView, id);
      if (prePostTitle == null) {
        break missingId;
      }

      // This repeats the cast already done for layout, so it cannot fail here.
      return new TradeAllowPrePostMarketSettingBinding((LinearLayout) rootView, layout,
          allowPrePostRb, allowPrePostRg, disallowPrePostRb, prePostTitle);
    }
    // Turns the id of the first failed lookup into its resource name for the exception message, so
    // no partly bound instance is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

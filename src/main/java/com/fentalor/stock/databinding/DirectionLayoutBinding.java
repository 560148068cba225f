/*
 * Binds the direction_layout layout: a LinearLayout root holding a RadioGroup and two
 * RadioButtons. The root is exposed both by getRoot and by the directionLayout field. inflate
 * produces the tree and passes its root to bind. bind looks up the three children and reuses the
 * root itself for directionLayout, throwing a NullPointerException naming any child that is
 * absent. A returned binding therefore has every field set, and two of those references point at
 * the same root view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DirectionLayoutBinding implements ViewBinding {
  /**
   * The same object as directionLayout. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton directionBuyRb;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout directionLayout;

  @NonNull
  public final RadioGroup directionRg;

  @NonNull
  public final RadioButton directionSellRb;

  private DirectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton directionBuyRb, @NonNull LinearLayout directionLayout,
      @NonNull RadioGroup directionRg, @NonNull RadioButton directionSellRb) {
    this.rootView = rootView;
    this.directionBuyRb = directionBuyRb;
    this.directionLayout = directionLayout;
    this.directionRg = directionRg;
    this.directionSellRb = directionSellRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which is what
    // directionLayout and getRoot must hold.
    View root = inflater.inflate(R.layout.direction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.direction_buy_rb;
      RadioButton directionBuyRb = ViewBindings.findChildViewById(rootView, id);
      if (directionBuyRb == null) {
        break missingId;
      }

      // The root is cast directly with no findChildViewById call and no update to id, so a
      // missing-view error can never name this field. A non-LinearLayout root throws
      // ClassCastException here, after direction_buy_rb was found.
      LinearLayout directionLayout = (LinearLayout) rootView;

      id = R.id.direction_rg;
      RadioGroup directionRg = ViewBindings.findChildViewById(rootView, id);
      if (directionRg == null) {
        break missingId;
      }

      id = R.id.direction_sell_rb;
      // Found under the root independently of directionRg, so the binding does not check that this
      // button sits inside the RadioGroup.
      RadioButton directionSellRb = ViewBindings.findChildViewById(rootView, id);
      if (directionSellRb == null) {
        break missingId;
      }

      return new DirectionLayoutBinding((LinearLayout) rootView, directionBuyRb, directionLayout,
          directionRg, directionSellRb);
    }
    // If direction_rg is the first absent child, id was last set to direction_rg, and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

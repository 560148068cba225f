/*
 * Connects a layout whose views are inflated directly into a caller-supplied parent, so the parent
 * itself becomes the binding's root. inflate adds the layout under parent and then binds parent.
 * bind finds three views by id and throws a NullPointerException naming the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class IndicatorSwitchViewBinding implements ViewBinding {
  /**
   * Typed as plain View, and bind applies no cast, because the root is whatever parent the views
   * were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final SwitchCompat mSwitch;

  @NonNull
  public final LinearLayout switchLayout;

  private IndicatorSwitchViewBinding(@NonNull View rootView, @NonNull TextView key,
      @NonNull SwitchCompat mSwitch, @NonNull LinearLayout switchLayout) {
    this.rootView = rootView;
    this.key = key;
    this.mSwitch = mSwitch;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because the layout is always inflated into parent.
   */
  @NonNull
  public static IndicatorSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at run time, so a null parent is rejected here, before
    // inflation, with a message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become descendants of
    // parent, and binding parent then finds them.
    inflater.inflate(R.layout.indicator_switch_view, parent);
    return bind(parent);
  }

  /**
   * rootView only needs to contain the three ids; unlike the other bindings, its own type is not
   * checked.
   */
  @NonNull
  public static IndicatorSwitchViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      SwitchCompat mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // Reached only once key, mSwitch and switchLayout were all found.
      return new IndicatorSwitchViewBinding(rootView, key, mSwitch, switchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view, e.g. "com.fentalor.stock:id/mSwitch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

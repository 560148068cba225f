/*
 * Binds a layout whose root is a single TextView with no children, so bind only checks that view
 * and casts it. As in the other bindings, inflate adds the root to parent only when attachToParent
 * is true.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class TraderEditTipLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TraderEditTipLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TraderEditTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraderEditTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trader_edit_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraderEditTipLayoutBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException naming rootView. A root that is not a
    // TextView fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TraderEditTipLayoutBinding((TextView) rootView);
  }
}

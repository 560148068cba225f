/*
 * Binds the item_outstanding_title layout, whose root is a lone TextView. bind casts that root
 * once and keeps it both in the field behind getRoot and in the public titleView field, so the two
 * always refer to the same view. Both inflate overloads reach bind after inflating, attaching to a
 * parent only when asked.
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

public final class ItemOutstandingTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleView;

  private ItemOutstandingTitleBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutstandingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutstandingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the new TextView itself, not the parent; attaching happens
    // separately so bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_outstanding_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutstandingTitleBinding bind(@NonNull View rootView) {
    // Without this check a null would pass through the casts below unnoticed and reach the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a TextView.
    TextView titleView = (TextView) rootView;

    return new ItemOutstandingTitleBinding((TextView) rootView, titleView);
  }
}

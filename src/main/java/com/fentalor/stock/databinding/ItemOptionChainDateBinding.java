/*
 * Wraps the item_option_chain_date layout, whose root is itself a TextView. The binding holds that
 * one view as both root and dateText, and bind performs no child lookups.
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

public final class ItemOptionChainDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateText;

  private ItemOptionChainDateBinding(@NonNull TextView rootView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionChainDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionChainDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option_chain_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionChainDateBinding bind(@NonNull View rootView) {
    // Checked explicitly even though the parameter is @NonNull, so a null root fails here with a
    // named message rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root. The cast throws ClassCastException if the layout's root becomes
    // another view type.
    TextView dateText = (TextView) rootView;

    return new ItemOptionChainDateBinding((TextView) rootView, dateText);
  }
}

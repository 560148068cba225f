/*
 * Wraps item_spinner_drop_deal, a layout that is just one TextView, so the binding holds only its
 * root. Both inflate overloads end in bind, which null-checks and casts the root. The one-argument
 * form never attaches; the three-argument form adds the view to the parent itself when asked.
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

public final class ItemSpinnerDropDealBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerDropDealBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_drop_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropDealBinding bind(@NonNull View rootView) {
    // This check makes a null view fail with a named message before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpinnerDropDealBinding((TextView) rootView);
  }
}

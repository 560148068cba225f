/*
 * Binds the item_range_rank_tab layout, whose root is a single TextView. bind casts the root and
 * stores the same object as both the getRoot value and the public rangeRankTabText field. The
 * inflate overloads inflate without attaching and add the view to a parent only when asked.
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

public final class ItemRangeRankTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rangeRankTabText;

  private ItemRangeRankTabBinding(@NonNull TextView rootView, @NonNull TextView rangeRankTabText) {
    this.rootView = rootView;
    this.rangeRankTabText = rangeRankTabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRangeRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRangeRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the TextView rather than the parent; the parent still informs
    // layout parameters.
    View root = inflater.inflate(R.layout.item_range_rank_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRangeRankTabBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this check is what rejects a null view before the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a TextView.
    TextView rangeRankTabText = (TextView) rootView;

    return new ItemRangeRankTabBinding((TextView) rootView, rangeRankTabText);
  }
}

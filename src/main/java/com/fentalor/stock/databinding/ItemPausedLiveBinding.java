/*
 * Binds the item_paused_live layout, whose root is a single TextView. bind casts the root and
 * stores the same object as both the getRoot value and the public pausedLiveText field. The
 * inflate overloads inflate without attaching, then add the view to the parent only when asked.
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

public final class ItemPausedLiveBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pausedLiveText;

  private ItemPausedLiveBinding(@NonNull TextView rootView, @NonNull TextView pausedLiveText) {
    this.rootView = rootView;
    this.pausedLiveText = pausedLiveText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPausedLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPausedLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated TextView, not the parent, depends on this false; the parent argument
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.item_paused_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPausedLiveBinding bind(@NonNull View rootView) {
    // Guard so a null argument fails here rather than slipping through the casts, which accept
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the layout root is some other view type.
    TextView pausedLiveText = (TextView) rootView;

    return new ItemPausedLiveBinding((TextView) rootView, pausedLiveText);
  }
}

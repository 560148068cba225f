/*
 * Binds the marquee_news layout, whose root is itself a TextView with no children looked up. bind
 * casts the root and stores it twice, so newsText and getRoot() are the same object.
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

public final class MarqueeNewsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView newsText;

  private MarqueeNewsBinding(@NonNull TextView rootView, @NonNull TextView newsText) {
    this.rootView = rootView;
    this.newsText = newsText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marquee_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeNewsBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView even though the parameter is marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens; the cast throws ClassCastException if the layout root is not a
    // TextView.
    TextView newsText = (TextView) rootView;
    return new MarqueeNewsBinding((TextView) rootView, newsText);
  }
}

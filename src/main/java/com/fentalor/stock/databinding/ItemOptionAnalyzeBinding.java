/*
 * Wraps the item_option_analyze layout, whose root is itself a TextView. The binding stores that
 * view twice: once as the root and once as analyzeText. No child lookup takes place.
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

public final class ItemOptionAnalyzeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView analyzeText;

  private ItemOptionAnalyzeBinding(@NonNull TextView rootView, @NonNull TextView analyzeText) {
    this.rootView = rootView;
    this.analyzeText = analyzeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionAnalyzeBinding bind(@NonNull View rootView) {
    // Explicit check despite the @NonNull annotation, so a null root fails here with a named
    // message rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view. Casting throws ClassCastException if the layout's root is changed
    // to another type.
    TextView analyzeText = (TextView) rootView;

    return new ItemOptionAnalyzeBinding((TextView) rootView, analyzeText);
  }
}

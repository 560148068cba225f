/*
 * Gives typed access to four text views of an item_traditional_pankou row under a LinearLayout
 * root. The layout carries title_text and tv_title, and tv_value and value_text, as separate ids,
 * each bound to its own field. Inflating and binding share bind, which resolves the four ids in
 * order and throws for the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Binds the item_traditional_pankou layout. bind throws when a view is missing, so every field is non-null.
 */
public final class ItemTraditionalPankouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView valueText;

  /**
   * All four parameters are TextView, so mixing up titleText and tvTitle, or tvValue and
   * valueText, would compile; bind passes them in field order.
   */
  private ItemTraditionalPankouBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraditionalPankouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraditionalPankouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the row root. If attachToParent is true, addView
    // then adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_traditional_pankou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraditionalPankouBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it holds the id whose view was absent.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ItemTraditionalPankouBinding((LinearLayout) rootView, titleText, tvTitle, tvValue,
          valueText);
    }
    // Converts the id to its resource name only on failure, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_scm layout and exposes its ConstraintLayout root, a title, two labels and two
 * values as typed fields. Both inflate overloads build the view tree and hand it to bind, which
 * can also take a view that is already inflated. bind checks the five children in a fixed order
 * and throws at the first missing one, so a constructed instance never holds a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemScmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView under a public name. bind takes it from the root itself rather than by
   * id lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleFirst;

  @NonNull
  public final TextView titleSecond;

  /**
   * The layout must declare tv_title with this custom class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AutoSizeAppCompatTextView title;

  @NonNull
  public final TextView valueFirst;

  @NonNull
  public final TextView valueSecond;

  private ItemScmBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView titleFirst, @NonNull TextView titleSecond,
      @NonNull AutoSizeAppCompatTextView title, @NonNull TextView valueFirst,
      @NonNull TextView valueSecond) {
    this.rootView = rootView;
    this.container = container;
    this.titleFirst = titleFirst;
    this.titleSecond = titleSecond;
    this.title = title;
    this.valueFirst = valueFirst;
    this.valueSecond = valueSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root, which bind needs.
    // Attaching is done afterwards by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title_first;
      TextView titleFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleFirst == null) {
        break missingId;
      }

      id = R.id.title_second;
      TextView titleSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleSecond == null) {
        break missingId;
      }

      // Example: if title_first and title_second are found but tv_title is not, id still holds
      // R.id.tv_title when the block is left, and the exception message names that resource.
      id = R.id.tv_title;
      AutoSizeAppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_value_first;
      TextView valueFirst = ViewBindings.findChildViewById(rootView, id);
      if (valueFirst == null) {
        break missingId;
      }

      id = R.id.tv_value_second;
      TextView valueSecond = ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }

      return new ItemScmBinding((ConstraintLayout) rootView, container, titleFirst, titleSecond,
          title, valueFirst, valueSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

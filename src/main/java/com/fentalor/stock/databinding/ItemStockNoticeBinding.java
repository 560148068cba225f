/*
 * Binds the item_stock_notice layout: a ConstraintLayout root with a plain View stored as line and
 * three text views for source, times and title. Both inflate overloads end in bind. bind requires
 * all four children and throws NullPointerException naming the first one absent, checking them in
 * the order line, source, times, title.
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

public final class ItemStockNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class placed under notice_line_view satisfies bind; only
   * its presence is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView times;

  @NonNull
  public final TextView title;

  private ItemStockNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView source, @NonNull TextView times, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.source = source;
    this.times = times;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated detached and added by hand only when attachToParent is true. A true
    // value with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_stock_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // notice_line_view is also looked up by the notice title binding. Each binding searches only
      // beneath the root it is given, so the two do not interfere.
      id = R.id.notice_line_view;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notice_source_tv;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.notice_times_tv;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.notice_title_tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // first.
      return new ItemStockNoticeBinding((ConstraintLayout) rootView, line, source, times, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

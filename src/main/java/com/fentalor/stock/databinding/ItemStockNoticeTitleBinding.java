/*
 * Binds the item_stock_notice_title layout: a ConstraintLayout root holding a line view, a title,
 * a drop-down text view and a ViewStub for an empty-notice view. bind needs all four present,
 * including the stub, and throws naming the first id it cannot find. The two inflate overloads
 * differ only in whether a parent is supplied and attached.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockNoticeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView dropDown;

  /**
   * Holds the stub found at bind time. Inflating a ViewStub replaces it in its parent with the
   * inflated view. Binding a root after its stub has been inflated therefore fails on
   * view_stub_empty_notice.
   */
  @NonNull
  public final ViewStub emptyNoticeStub;

  private ItemStockNoticeTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView title, @NonNull TextView dropDown, @NonNull ViewStub emptyNoticeStub) {
    this.rootView = rootView;
    this.line = line;
    this.title = title;
    this.dropDown = dropDown;
    this.emptyNoticeStub = emptyNoticeStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockNoticeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockNoticeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stock_notice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockNoticeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notice_line_view;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tv_drop_down is the same id the notice header binding requires. Here it is looked up
      // third, after the line and title views.
      id = R.id.tv_drop_down;
      TextView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.view_stub_empty_notice;
      // The lookup is typed as ViewStub, so the layout element with this id must be a ViewStub, or
      // the assignment throws ClassCastException.
      ViewStub emptyNoticeStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoticeStub == null) {
        break missingId;
      }

      return new ItemStockNoticeTitleBinding((ConstraintLayout) rootView, line, title, dropDown,
          emptyNoticeStub);
    }
    // id holds the failed lookup, for example R.id.notice_title when only the title is absent. The
    // message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

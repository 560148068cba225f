/*
 * Wraps the item_order_type_pop layout so callers reach its one text view through a typed field
 * instead of repeated lookups. Both inflate overloads end in bind, which finds the child, casts
 * the root to LinearLayout and builds the binding. The one-argument overload inflates with no
 * parent and never attaches. A missing notice_name_tv makes bind throw; a root of another type
 * does too.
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

public final class ItemOrderTypePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeNameTv;

  /**
   * Private, so instances come only from bind, after the child lookup has succeeded.
   */
  private ItemOrderTypePopBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeNameTv) {
    this.rootView = rootView;
    this.noticeNameTv = noticeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and a
    // non-null parent still supplies layout parameters; attaching is done by hand just below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_type_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypePopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup record its id and jump past the return to the one
    // shared error path.
    missingId: {
      TextView noticeNameTv = ViewBindings.findChildViewById(rootView, R.id.notice_name_tv);
      if (noticeNameTv == null) {
        id = R.id.notice_name_tv;
        break missingId;
      }

      return new ItemOrderTypePopBinding((LinearLayout) rootView, noticeNameTv);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

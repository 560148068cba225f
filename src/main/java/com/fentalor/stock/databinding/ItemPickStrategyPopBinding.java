/*
 * Wraps the item_pick_strategy_pop layout, a LinearLayout root with one required text view.
 * inflate creates the view and passes it to bind, which looks up notice_name_tv and builds the
 * binding. A missing child fails with a NullPointerException naming the id, and a non-LinearLayout
 * root fails on the cast.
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

public final class ItemPickStrategyPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeNameTv;

  /**
   * Private constructor: bind is the only path, so noticeNameTv is non-null by the time an
   * instance exists.
   */
  private ItemPickStrategyPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeNameTv) {
    this.rootView = rootView;
    this.noticeNameTv = noticeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickStrategyPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickStrategyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; the parent, if any, still supplies layout
    // parameters, and addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_pick_strategy_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickStrategyPopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes the one failing lookup to the error code after it while keeping a
    // single throw site.
    missingId: {
      TextView noticeNameTv = ViewBindings.findChildViewById(rootView, R.id.notice_name_tv);
      if (noticeNameTv == null) {
        id = R.id.notice_name_tv;
        break missingId;
      }

      // The root cast happens only after the child is found, so a missing child is reported before
      // any cast error.
      return new ItemPickStrategyPopBinding((LinearLayout) rootView, noticeNameTv);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

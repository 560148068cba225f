/*
 * Binds the check icon and time text of the item_trade_lock_interval layout, whose root must be a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind, which finds
 * iv_check, takes the root itself as intervalLayout, finds tv_time, and then builds the binding
 * through the private constructor; a missing child stops bind with an exception naming its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemTradeLockIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout intervalLayout;

  @NonNull
  public final TextView tvTime;

  private ItemTradeLockIntervalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout intervalLayout, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.intervalLayout = intervalLayout;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeLockIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeLockIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off in the inflater so the parent only shapes layout params; addView
    // attaches when asked and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_trade_lock_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeLockIntervalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // intervalLayout is the root itself, taken by a cast rather than a lookup, so id is not
      // updated here; a root that is not a LinearLayout fails with ClassCastException after
      // iv_check has already been found.
      LinearLayout intervalLayout = (LinearLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTradeLockIntervalBinding((LinearLayout) rootView, ivCheck, intervalLayout,
          tvTime);
    }
    // Only iv_check or tv_time can be named here, since the root cast never breaks out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

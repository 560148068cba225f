/*
 * Binds the activity_stock_notice layout to seven required views. These are an icon, a
 * RecyclerView, a SmartRefreshLayout, a RelativeLayout title container, a StateLayout, a drop-down
 * TextView and a LanguageTextView title. inflate builds the tree and passes its root to bind. bind
 * fills every field or throws a NullPointerException naming the first id it cannot find. getRoot
 * returns the LinearLayout at the top of the layout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brirotix.support.widget.LanguageTextView;

public final class ActivityStockNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TextView dropDownText;

  @NonNull
  public final LanguageTextView titleText;

  /**
   * Because the constructor is private, a binding exists only after bind has found all seven
   * views.
   */
  private ActivityStockNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIcon,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout titleLayout, @NonNull StateLayout stateView,
      @NonNull TextView dropDownText, @NonNull LanguageTextView titleText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.stateView = stateView;
    this.dropDownText = dropDownText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the inflater returns the layout root, not parent. Adding the
    // root by hand then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_stock_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockNoticeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The lookups search the whole tree under rootView. The title container and the views that
      // may sit inside it are each bound directly, whatever their nesting.
      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_drop_down;
      TextView dropDownText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The generic lookup casts to LanguageTextView. A plain view with id tv_title would cause a
      // ClassCastException rather than a null result.
      LanguageTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout.
      return new ActivityStockNoticeBinding((LinearLayout) rootView, leftIcon, recyclerView,
          refreshLayout, titleLayout, stateView, dropDownText, titleText);
    }
    // For example, if tv_drop_down were absent, the five earlier lookups would pass, id would be
    // R.id.tv_drop_down, and the exception would name that resource while tv_title went unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search layout's eight views to public final fields: a banner, a frame container, a
 * flow layout, the hot-stock section, a recycler view and the search bar's cancel text, clear icon
 * and key input. inflate produces the root and hands it to bind. bind resolves each id in turn and
 * either builds the instance or throws a NullPointerException naming the first missing id. The
 * last three lookups use the same ids as ActivitySearchNewBinding, so a layout carrying the same
 * search bar satisfies those checks in both bindings.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxFlowLayout;
import com.fentalor.stock.views.banner.CustomBanner;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final YxFlowLayout flowLayout;

  @NonNull
  public final LinearLayout hotStockLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final ImageView searchClearIv;

  @NonNull
  public final EditText searchKeyEt;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull CustomBanner banner,
      @NonNull FrameLayout container, @NonNull YxFlowLayout flowLayout,
      @NonNull LinearLayout hotStockLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView searchCancelTv, @NonNull ImageView searchClearIv,
      @NonNull EditText searchKeyEt) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.flowLayout = flowLayout;
    this.hotStockLayout = hotStockLayout;
    this.recyclerView = recyclerView;
    this.searchCancelTv = searchCancelTv;
    this.searchClearIv = searchClearIv;
    this.searchKeyEt = searchKeyEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are left for whatever container the caller
    // adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params, and attaching depends on attachToParent. A true
    // flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The ids are checked in declaration order, so the exception always names the earliest
      // missing one. For example, with container and recycler_view both absent, only container is
      // reported.
      id = R.id.banner;
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      YxFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.hot_stock_layout;
      LinearLayout hotStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotStockLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_cancel_tv;
      TextView searchCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelTv == null) {
        break missingId;
      }

      id = R.id.search_clear_iv;
      ImageView searchClearIv = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIv == null) {
        break missingId;
      }

      // This is the last required view; passing this check means all eight references are non-null
      // when the constructor runs.
      id = R.id.search_key_et;
      EditText searchKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyEt == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, banner, container, flowLayout,
          hotStockLayout, recyclerView, searchCancelTv, searchClearIv, searchKeyEt);
    }
    // getResourceName turns the failing id into a "package:id/entry" string, such as one ending in
    // id/search_key_et, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

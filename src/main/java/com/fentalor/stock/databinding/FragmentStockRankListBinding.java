/*
 * Binds the rank list layout, whose root is a StateLayout, into typed fields: the ETF info row, a
 * switch frame, the refresh and recycler views, and a nested title binding. inflate creates the
 * layout and defers to bind. bind looks up seven views below the root in field order and throws,
 * naming the first one that is absent. The stateLayout field is the root itself, not a separate
 * view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockRankListBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ImageView imageAboutEtf;

  @NonNull
  public final FrameLayout ivSwitch;

  @NonNull
  public final LinearLayout layoutAboutEtf;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Nested binding for the included title row; its views are reached through this object.
   */
  @NonNull
  public final LayoutStocksRankTitlePortBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView, so stateLayout and getRoot act on one and the same view.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView textMarketEtf;

  private FragmentStockRankListBinding(@NonNull StateLayout rootView,
      @NonNull ImageView imageAboutEtf, @NonNull FrameLayout ivSwitch,
      @NonNull LinearLayout layoutAboutEtf, @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutStocksRankTitlePortBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull TextView textMarketEtf) {
    this.rootView = rootView;
    this.imageAboutEtf = imageAboutEtf;
    this.ivSwitch = ivSwitch;
    this.layoutAboutEtf = layoutAboutEtf;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.textMarketEtf = textMarketEtf;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_rank_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockRankListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. For
    // example, if recycler_view_title is absent, the first four lookups pass and the exception
    // names recycler_view_title.
    missingId: {
      id = R.id.image_about_etf;
      ImageView imageAboutEtf = ViewBindings.findChildViewById(rootView, id);
      if (imageAboutEtf == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      FrameLayout ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layout_about_etf;
      LinearLayout layoutAboutEtf = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutEtf == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // The title binding is built only once its root view exists, so an absent title row is
      // reported by its own ID in this method.
      LayoutStocksRankTitlePortBinding recyclerViewTitleBinding = LayoutStocksRankTitlePortBinding.bind(recyclerViewTitle);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root needs no lookup and cannot reach the missing view path; it fails only, with
      // ClassCastException, when the root is not a StateLayout. Its position between lookups does
      // not change which ID is reported.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.text_market_etf;
      TextView textMarketEtf = ViewBindings.findChildViewById(rootView, id);
      if (textMarketEtf == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the root field and stateLayout refer
      // to the same StateLayout.
      return new FragmentStockRankListBinding((StateLayout) rootView, imageAboutEtf, ivSwitch,
          layoutAboutEtf, recyclerView, recyclerViewTitleBinding, refreshLayout, stateLayout,
          textMarketEtf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

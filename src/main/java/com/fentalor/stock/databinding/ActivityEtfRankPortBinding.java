/*
 * Binds the activity_etf_rank_port layout to typed view references. This includes an included
 * title row, held as its own `LayoutEtfStocksRankTitleBinding`. `inflate` builds the tree and
 * hands the root to `bind`, which checks nine ids in a fixed order. For the title row, `bind`
 * finds its container view and delegates to that binding's own `bind`. The result is built only
 * when every lookup succeeds; the first missing id is named in the thrown exception.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEtfRankPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * A nested binding rather than a view, so the title row's own child views are reached through
   * it.
   */
  @NonNull
  public final LayoutEtfStocksRankTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A `StateLayout` found under the id `state_view`, not `state_layout` as in the other ETF
   * screens.
   */
  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView priceChangeText;

  @NonNull
  public final TextView priceNowText;

  @NonNull
  public final TextView rateChangeText;

  @NonNull
  public final TextView stockNameText;

  /**
   * Called only from `bind`, with every view and the nested binding already resolved.
   */
  private ActivityEtfRankPortBinding(@NonNull LinearLayout rootView,
      @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutEtfStocksRankTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView,
      @NonNull TitleBar titleBar, @NonNull TextView priceChangeText,
      @NonNull TextView priceNowText, @NonNull TextView rateChangeText,
      @NonNull TextView stockNameText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.priceChangeText = priceChangeText;
    this.priceNowText = priceNowText;
    this.rateChangeText = rateChangeText;
    this.stockNameText = stockNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEtfRankPortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtfRankPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's root, not the parent, reaches `bind`; when
    // `attachToParent` is true, `parent` must not be null.
    View root = inflater.inflate(R.layout.activity_etf_rank_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEtfRankPortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // Looked up as a plain `View` because it is the root of an included layout, which is then
      // bound by its own class.
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the included layout surfaces from its
      // own `bind` even if ids checked later here are also missing.
      LayoutEtfStocksRankTitleBinding binding_recyclerViewTitle = LayoutEtfStocksRankTitleBinding.bind(recyclerViewTitle);

      // This id is spelled `refreshLayout`, not `refresh_layout`, and must match the XML exactly
      // or the lookup returns null.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The title bar is found under `tb_title` here, so layouts that use `title_bar` will not
      // bind with this class.
      id = R.id.tb_title;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_price_change;
      TextView priceChangeText = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeText == null) {
        break missingId;
      }

      id = R.id.tv_price_now;
      TextView priceNowText = ViewBindings.findChildViewById(rootView, id);
      if (priceNowText == null) {
        break missingId;
      }

      id = R.id.tv_rate_change;
      TextView rateChangeText = ViewBindings.findChildViewById(rootView, id);
      if (rateChangeText == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the layout's root element is not a `LinearLayout`.
      return new ActivityEtfRankPortBinding((LinearLayout) rootView, recyclerView,
          binding_recyclerViewTitle, refreshLayout, stateView, titleBar, priceChangeText,
          priceNowText, rateChangeText, stockNameText);
    }
    // `id` holds the failed lookup. For example, if `tv_price_now` is absent, the message names
    // it, and `tv_rate_change` and `tv_stock_name` are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the optional stock list screen, which is rooted in a SmartRefreshLayout, to seven required
 * children, and also exposes the root itself as refreshLayout. inflate always goes through bind,
 * which looks up the children one at a time. On the first absent id, bind throws a
 * NullPointerException carrying that id's resource name. Lookup order differs from field order:
 * accountGuideView, the first field, is searched last under v_account_guide, after the root has
 * been cast.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.OptStockMenu;
import com.fentalor.stock.module.quote.optional.views.OptionQuoteGuideView;
import com.fentalor.stock.views.NotificationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOptionalStockBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Found under the id v_account_guide, which does not match the field name.
   */
  @NonNull
  public final OptionQuoteGuideView accountGuideView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final OptStockMenu optStockMenu;

  @NonNull
  public final NotificationBar optionNoticeBar;

  @NonNull
  public final View poweredDivider;

  @NonNull
  public final TextView poweredTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView; both names refer to the top-level refresh container.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentOptionalStockBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull OptionQuoteGuideView accountGuideView, @NonNull View lineBottom,
      @NonNull OptStockMenu optStockMenu, @NonNull NotificationBar optionNoticeBar,
      @NonNull View poweredDivider, @NonNull TextView poweredTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.accountGuideView = accountGuideView;
    this.lineBottom = lineBottom;
    this.optStockMenu = optStockMenu;
    this.optionNoticeBar = optionNoticeBar;
    this.poweredDivider = poweredDivider;
    this.poweredTv = poweredTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below does the attaching when requested, and that requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_optional_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalStockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id.
    int id;
    // Views are checked in the order line_bottom, opt_stock_menu, option_notice_bar,
    // powered_divider, powered_tv, recycler_view, then v_account_guide. When a break fires, id
    // holds the view that was being checked.
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.opt_stock_menu;
      OptStockMenu optStockMenu = ViewBindings.findChildViewById(rootView, id);
      if (optStockMenu == null) {
        break missingId;
      }

      id = R.id.option_notice_bar;
      NotificationBar optionNoticeBar = ViewBindings.findChildViewById(rootView, id);
      if (optionNoticeBar == null) {
        break missingId;
      }

      id = R.id.powered_divider;
      View poweredDivider = ViewBindings.findChildViewById(rootView, id);
      if (poweredDivider == null) {
        break missingId;
      }

      id = R.id.powered_tv;
      TextView poweredTv = ViewBindings.findChildViewById(rootView, id);
      if (poweredTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast comes before the last lookup, so a root of the wrong type raises
      // ClassCastException even if v_account_guide is also missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.v_account_guide;
      OptionQuoteGuideView accountGuideView = ViewBindings.findChildViewById(rootView, id);
      if (accountGuideView == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as refreshLayout.
      return new FragmentOptionalStockBinding((SmartRefreshLayout) rootView, accountGuideView,
          lineBottom, optStockMenu, optionNoticeBar, poweredDivider, poweredTv, recyclerView,
          refreshLayout);
    }
    // Reachable only by a break, so id is one of the ids assigned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

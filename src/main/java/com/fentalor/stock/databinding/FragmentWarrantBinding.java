/*
 * Binds the fragment_warrant layout, whose root is a CoordinatorLayout, to typed fields. inflate
 * produces the tree and always finishes in bind. bind resolves twelve ids in order, wraps the
 * included title view in its own LayoutStocksRotationTitleBinding, and hands everything to the
 * private constructor. recyclerTitle is therefore a nested binding rather than a view, and its
 * children are reached through that object. Any absent id makes bind throw, so a binding that is
 * returned has every field set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

public final class FragmentWarrantBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the view handed to bind, cast to CoordinatorLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Nested binding over the view found under recycler_view_title. That id differs from this
   * field's name, so look for recycler_view_title, not recyclerTitle, when tracing it in the
   * layout.
   */
  @NonNull
  public final LayoutStocksRotationTitleBinding recyclerTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final SkinCompatTextView tvDuoDate;

  @NonNull
  public final SkinCompatTextView tvIssuer;

  @NonNull
  public final SkinCompatTextView tvMultiFilter;

  @NonNull
  public final SkinCompatTextView tvWarrantType;

  @NonNull
  public final SkinCompatView vLineAd;

  @NonNull
  public final SkinCompatView vLinePop;

  @NonNull
  public final AppBarLayout warrantAppBar;

  /**
   * Private, so instances come only from bind. Arguments arrive in the same order as the lookups
   * there, and bind has already checked each one for null.
   */
  private FragmentWarrantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HVSRecyclerView recyclerView, @NonNull LayoutStocksRotationTitleBinding recyclerTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull SkinCompatTextView tvDuoDate,
      @NonNull SkinCompatTextView tvIssuer, @NonNull SkinCompatTextView tvMultiFilter,
      @NonNull SkinCompatTextView tvWarrantType, @NonNull SkinCompatView vLineAd,
      @NonNull SkinCompatView vLinePop, @NonNull AppBarLayout warrantAppBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerTitle = recyclerTitle;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.toolbarLayout = toolbarLayout;
    this.tvDuoDate = tvDuoDate;
    this.tvIssuer = tvIssuer;
    this.tvMultiFilter = tvMultiFilter;
    this.tvWarrantType = tvWarrantType;
    this.vLineAd = vLineAd;
    this.vLinePop = vLinePop;
    this.warrantAppBar = warrantAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and gets no container layout params. The
   * caller must place getRoot in a hierarchy.
   */
  @NonNull
  public static FragmentWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, and the parent only supplies layout
   * params. addView then attaches the root when asked, so bind sees the same root either way.
   * attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before searching. A null result breaks out of the labeled block with
   * id still naming that view, so only the first missing id in this order is reported, even when
   * several are absent.
   */
  @NonNull
  public static FragmentWarrantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The included title is first found as a plain View and then bound through its own binding
      // class. That nested bind runs here, before the later ids are checked, so if it throws, its
      // failure surfaces ahead of any missing refreshLayout or later view.
      id = R.id.recycler_view_title;
      View recyclerTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitle == null) {
        break missingId;
      }
      LayoutStocksRotationTitleBinding binding_recyclerTitle = LayoutStocksRotationTitleBinding.bind(recyclerTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The state view is looked up under state_view, while the waiting-list layout uses
      // state_layout. The ids are separate per layout.
      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_duo_date;
      SkinCompatTextView tvDuoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuoDate == null) {
        break missingId;
      }

      id = R.id.tv_issuer;
      SkinCompatTextView tvIssuer = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuer == null) {
        break missingId;
      }

      id = R.id.tv_multi_filter;
      SkinCompatTextView tvMultiFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiFilter == null) {
        break missingId;
      }

      id = R.id.tv_warrant_type;
      SkinCompatTextView tvWarrantType = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantType == null) {
        break missingId;
      }

      id = R.id.v_line_ad;
      SkinCompatView vLineAd = ViewBindings.findChildViewById(rootView, id);
      if (vLineAd == null) {
        break missingId;
      }

      id = R.id.v_line_pop;
      SkinCompatView vLinePop = ViewBindings.findChildViewById(rootView, id);
      if (vLinePop == null) {
        break missingId;
      }

      id = R.id.warrant_app_bar;
      AppBarLayout warrantAppBar = ViewBindings.findChildViewById(rootView, id);
      if (warrantAppBar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentWarrantBinding((CoordinatorLayout) rootView, recyclerView,
          binding_recyclerTitle, refreshLayout, stateView, toolbarLayout, tvDuoDate, tvIssuer,
          tvMultiFilter, tvWarrantType, vLineAd, vLinePop, warrantAppBar);
    }
    // Turns the failed id into its full resource name for the message. This also covers a missing
    // recycler_view_title, which is checked before its nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

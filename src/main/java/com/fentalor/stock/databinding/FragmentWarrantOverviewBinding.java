/*
 * Binds the fragment_warrant_overview layout, whose root is itself a SmartRefreshLayout, to typed
 * fields. inflate always hands the new tree to bind. bind finds six child ids in order, binds the
 * included function-entrance view through LayoutFunctionEntrenceBinding, and takes the refresh
 * layout from the root rather than from a lookup. The first missing id aborts the bind with an
 * exception, so a returned binding never holds a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.IndexDetailLayout;
import com.fentalor.stock.module.quote.market.view.OutstandingDistributionView;
import com.fentalor.stock.module.quote.market.view.WarrantFlowView;
import com.fentalor.stock.module.quote.market.view.WarrantOverviewLayout;
import com.fentalor.stock.module.quote.market.view.WarrantSelectedLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWarrantOverviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final WarrantFlowView layoutFlow;

  /**
   * Nested binding over the view under layout_function_entrence. The field name is spelled
   * differently from that id, which matters when searching the layout.
   */
  @NonNull
  public final LayoutFunctionEntrenceBinding layoutFunctionEntrance;

  @NonNull
  public final IndexDetailLayout layoutIndexDetail;

  @NonNull
  public final OutstandingDistributionView layoutOutstanding;

  @NonNull
  public final WarrantOverviewLayout layoutWarrantOverview;

  @NonNull
  public final WarrantSelectedLayout layoutWarrantSelected;

  /**
   * Not looked up by id. bind fills it by casting the root, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so every instance comes from bind, which has already checked each looked-up argument
   * for null.
   */
  private FragmentWarrantOverviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull WarrantFlowView layoutFlow,
      @NonNull LayoutFunctionEntrenceBinding layoutFunctionEntrance,
      @NonNull IndexDetailLayout layoutIndexDetail,
      @NonNull OutstandingDistributionView layoutOutstanding,
      @NonNull WarrantOverviewLayout layoutWarrantOverview,
      @NonNull WarrantSelectedLayout layoutWarrantSelected,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutFlow = layoutFlow;
    this.layoutFunctionEntrance = layoutFunctionEntrance;
    this.layoutIndexDetail = layoutIndexDetail;
    this.layoutOutstanding = layoutOutstanding;
    this.layoutWarrantOverview = layoutWarrantOverview;
    this.layoutWarrantSelected = layoutWarrantSelected;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout params. The
   * caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentWarrantOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, and the parent only supplies layout
   * params. addView attaches afterwards when asked. A null parent with attachToParent true throws
   * a NullPointerException at addView.
   */
  @NonNull
  public static FragmentWarrantOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warrant_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in a fixed order, each storing its id first. The first null result breaks out
   * of the labeled block and becomes the reported id, so later missing views go unreported until
   * that one is present.
   */
  @NonNull
  public static FragmentWarrantOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_flow;
      WarrantFlowView layoutFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlow == null) {
        break missingId;
      }

      // The included view is found as a plain View and bound right away. If the nested bind
      // throws, that failure appears before the remaining ids are checked.
      id = R.id.layout_function_entrence;
      View layoutFunctionEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunctionEntrance == null) {
        break missingId;
      }
      LayoutFunctionEntrenceBinding binding_layoutFunctionEntrance = LayoutFunctionEntrenceBinding.bind(layoutFunctionEntrance);

      id = R.id.layout_index_detail;
      IndexDetailLayout layoutIndexDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndexDetail == null) {
        break missingId;
      }

      id = R.id.layout_outstanding;
      OutstandingDistributionView layoutOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutstanding == null) {
        break missingId;
      }

      id = R.id.layout_warrant_overview;
      WarrantOverviewLayout layoutWarrantOverview = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantOverview == null) {
        break missingId;
      }

      id = R.id.layout_warrant_selected;
      WarrantSelectedLayout layoutWarrantSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantSelected == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast instead of searched for.
      // findChildViewById searches only the root's children and their descendants, so it would not
      // match the root's own id. A root that is not a SmartRefreshLayout throws ClassCastException
      // here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentWarrantOverviewBinding((SmartRefreshLayout) rootView, layoutFlow,
          binding_layoutFunctionEntrance, layoutIndexDetail, layoutOutstanding,
          layoutWarrantOverview, layoutWarrantSelected, refreshLayout);
    }
    // id still names the failed lookup. getResourceName expands it to the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

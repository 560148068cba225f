/*
 * Binds the fragment_rank_flows layout. Under a ConstraintLayout root it holds a
 * LandTitleContainer, a RecyclerView, four title texts, and the date filter, empty and update time
 * texts. inflate passes the freshly inflated root to bind. bind resolves the nine children in the
 * order the fields are declared and throws on the first one it cannot find. The binding holds only
 * these final references, which the private constructor assigns once, so instances come only from
 * inflate or bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;

public final class FragmentRankFlowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LandTitleContainer container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleStockAmount;

  @NonNull
  public final TextView titleStockCount;

  @NonNull
  public final TextView titleStockRate;

  @NonNull
  public final TextView dateFilterText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView updateTimeText;

  /**
   * Only bind constructs the binding, after every lookup returned a view, so each field here is
   * non-null.
   */
  private FragmentRankFlowsBinding(@NonNull ConstraintLayout root,
      @NonNull LandTitleContainer container, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleName, @NonNull TextView titleStockAmount,
      @NonNull TextView titleStockCount, @NonNull TextView titleStockRate,
      @NonNull TextView dateFilterText, @NonNull TextView emptyText,
      @NonNull TextView updateTimeText) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleName = titleName;
    this.titleStockAmount = titleStockAmount;
    this.titleStockCount = titleStockCount;
    this.titleStockRate = titleStockRate;
    this.dateFilterText = dateFilterText;
    this.emptyText = emptyText;
    this.updateTimeText = updateTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRankFlowsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so no container layout params are applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankFlowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; the optional addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rank_flows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankFlowsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block is exited early by any null lookup. The id assigned just before each
    // lookup stays in place, so the exception below names exactly the view that failed. For
    // example, if title_stock_count is absent, container, recycler_view, title_name and
    // title_stock_amount are found, then the block breaks with id still set to title_stock_count.
    missingId: {
      id = R.id.container;
      LandTitleContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_stock_amount;
      TextView titleStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleStockAmount == null) {
        break missingId;
      }

      id = R.id.title_stock_count;
      TextView titleStockCount = ViewBindings.findChildViewById(rootView, id);
      if (titleStockCount == null) {
        break missingId;
      }

      id = R.id.title_stock_rate;
      TextView titleStockRate = ViewBindings.findChildViewById(rootView, id);
      if (titleStockRate == null) {
        break missingId;
      }

      id = R.id.tv_date_filter;
      TextView dateFilterText = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterText == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The field updateTimeText is filled from the id spelled tv_upgdate_time; the layout must
      // declare that exact id, or this lookup breaks out to the exception.
      id = R.id.tv_upgdate_time;
      TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new FragmentRankFlowsBinding((ConstraintLayout) rootView, container, recyclerView,
          titleName, titleStockAmount, titleStockCount, titleStockRate, dateFilterText, emptyText,
          updateTimeText);
    }
    // Turns the failing numeric id into its resource name so the exception identifies the view as
    // named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

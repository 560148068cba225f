/*
 * Binds the fragment_rank_turnover layout to its ConstraintLayout root and eight children: a
 * LandTitleContainer, a RecyclerView and six TextViews. inflate reads the layout resource and
 * passes the new root to bind, which resolves every child by ID before building the binding. A
 * lookup that fails stops the sequence and raises a NullPointerException naming that ID, so
 * callers get either a complete binding or an exception.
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

/**
 * Instances are built only through bind, whose constructor is private, so each public field is
 * non-null for the lifetime of the binding.
 */
public final class FragmentRankTurnoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView tvDateFilter;

  @NonNull
  public final TextView tvEmpty;

  private FragmentRankTurnoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandTitleContainer container, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleName, @NonNull TextView titleStockAmount,
      @NonNull TextView titleStockCount, @NonNull TextView titleStockRate,
      @NonNull TextView tvDateFilter, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleName = titleName;
    this.titleStockAmount = titleStockAmount;
    this.titleStockCount = titleStockCount;
    this.titleStockRate = titleStockRate;
    this.tvDateFilter = tvDateFilter;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankTurnoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankTurnoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the explicit addView below, after
    // the inflater has used parent to build layout params.
    View root = inflater.inflate(R.layout.fragment_rank_turnover, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankTurnoverBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the listed order, and only the first missing ID is reported. Example: if
    // both tv_date_filter and tv_empty are absent, the exception names tv_date_filter, because it
    // is checked first and the break skips the tv_empty lookup.
    missingId: {
      id = R.id.container;
      // findChildViewById returns null when no descendant of rootView has this ID; a view of the
      // wrong class fails at this assignment with ClassCastException instead.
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
      TextView tvDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilter == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentRankTurnoverBinding((ConstraintLayout) rootView, container, recyclerView,
          titleName, titleStockAmount, titleStockCount, titleStockRate, tvDateFilter, tvEmpty);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

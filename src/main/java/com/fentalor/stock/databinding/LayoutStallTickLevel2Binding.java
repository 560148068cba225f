/*
 * Binds the layout_stall_tick_level2 layout, whose root is a ConstraintLayout, to five required
 * child views. The views are a nested ConstraintLayout, an animation layout, a refresh layout, a
 * text view and a recycler view. inflate parses the resource and delegates to bind. bind resolves
 * each ID in a fixed order and throws a NullPointerException naming the first absent view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutStallTickLevel2Binding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts it to ConstraintLayout, and a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ChangeAnimLayout animationLayout;

  /**
   * A separate ConstraintLayout found by ID among the root's descendants, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutBmpInfo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textTickRecordMore;

  @NonNull
  public final AppbarRecyclerView tickRecyclerView;

  private LayoutStallTickLevel2Binding(@NonNull ConstraintLayout root,
      @NonNull ChangeAnimLayout animationLayout, @NonNull ConstraintLayout layoutBmpInfo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textTickRecordMore,
      @NonNull AppbarRecyclerView tickRecyclerView) {
    this.root = root;
    this.animationLayout = animationLayout;
    this.layoutBmpInfo = layoutBmpInfo;
    this.refreshLayout = refreshLayout;
    this.textTickRecordMore = textTickRecordMore;
    this.tickRecyclerView = tickRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStallTickLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStallTickLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stall_tick_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStallTickLevel2Binding bind(@NonNull View rootView) {
    // Records each ID before its lookup, so a break out of the labelled block leaves id pointing
    // at the view that was missing. For example, a layout lacking text_tick_record_more reaches
    // the fourth break with id equal to R.id.text_tick_record_more.
    int id;
    missingId: {
      id = R.id.animation_layout;
      ChangeAnimLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.layout_bmp_info;
      ConstraintLayout layoutBmpInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBmpInfo == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_tick_record_more;
      TextView textTickRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (textTickRecordMore == null) {
        break missingId;
      }

      id = R.id.tick_recycler_view;
      AppbarRecyclerView tickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tickRecyclerView == null) {
        break missingId;
      }

      return new LayoutStallTickLevel2Binding((ConstraintLayout) rootView, animationLayout,
          layoutBmpInfo, refreshLayout, textTickRecordMore, tickRecyclerView);
    }
    // The resource name gives the full package:type/entry form of the missing ID in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

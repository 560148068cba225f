/*
 * Binds the landscape layout fragment_stock_detail_land, a RelativeLayout root with chart and
 * cross containers, a DragViewGroup, drawing tools, tip texts, a ViewStub and a nested header
 * binding. bind resolves eleven child ids in a fixed order. The ll_header view is wrapped by
 * LayoutStockQuoteLandHeadBinding.bind, so its own children are reached through the header field.
 * The first null lookup aborts with a NullPointerException naming that id, and only a complete set
 * reaches the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.ChartsLandLayout;
import com.fentalor.stock.cryptos.CrossSuspendLandLayout;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.zaldavex.draw.views.DragViewGroup;

public final class FragmentStockDetailLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ChartsLandLayout chatContainer;

  @NonNull
  public final CrossSuspendLandLayout crossContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final DragViewGroup dragLayout;

  @NonNull
  public final LinearLayout drawTipLayout;

  @NonNull
  public final DrawToolsLayout drawTools;

  /**
   * A nested binding rather than a view, so the header's view itself is reached through
   * header.getRoot().
   */
  @NonNull
  public final LayoutStockQuoteLandHeadBinding header;

  /**
   * Holds the ViewStub itself. After inflation, Android detaches the stub, so the inflated view
   * comes from the value ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub noPermissionLayout;

  @NonNull
  public final TextView outsideTipTv;

  @NonNull
  public final TextView shapeNameTv;

  @NonNull
  public final TextView stepTv;

  private FragmentStockDetailLandBinding(@NonNull RelativeLayout root,
      @NonNull ChartsLandLayout chatContainer, @NonNull CrossSuspendLandLayout crossContainer,
      @NonNull View divider, @NonNull DragViewGroup dragLayout,
      @NonNull LinearLayout drawTipLayout, @NonNull DrawToolsLayout drawTools,
      @NonNull LayoutStockQuoteLandHeadBinding header, @NonNull ViewStub noPermissionLayout,
      @NonNull TextView outsideTipTv, @NonNull TextView shapeNameTv, @NonNull TextView stepTv) {
    this.root = root;
    this.chatContainer = chatContainer;
    this.crossContainer = crossContainer;
    this.divider = divider;
    this.dragLayout = dragLayout;
    this.drawTipLayout = drawTipLayout;
    this.drawTools = drawTools;
    this.header = header;
    this.noPermissionLayout = noPermissionLayout;
    this.outsideTipTv = outsideTipTv;
    this.shapeNameTv = shapeNameTv;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStockDetailLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added with addView, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentStockDetailLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_detail_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Otherwise the final cast throws ClassCastException, after
   * all eleven lookups have already run.
   */
  @NonNull
  public static FragmentStockDetailLandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat_container;
      ChartsLandLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.cross_container;
      CrossSuspendLandLayout crossContainer = ViewBindings.findChildViewById(rootView, id);
      if (crossContainer == null) {
        break missingId;
      }

      // Here the divider field comes from R.id.divider, unlike the portrait detail bindings.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drag_layout;
      DragViewGroup dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.draw_tip_layout;
      LinearLayout drawTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawTipLayout == null) {
        break missingId;
      }

      id = R.id.draw_tools;
      DrawToolsLayout drawTools = ViewBindings.findChildViewById(rootView, id);
      if (drawTools == null) {
        break missingId;
      }

      // id is set to ll_header before the lookup so that a missing header view is named in the
      // message. The nested bind below runs only after this null check.
      id = R.id.ll_header;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // Anything the nested bind throws for the header's own children passes straight out, since
      // it is not routed through the missingId block.
      LayoutStockQuoteLandHeadBinding header = LayoutStockQuoteLandHeadBinding.bind(llHeader);

      id = R.id.no_permission_layout;
      ViewStub noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.outside_tip_tv;
      TextView outsideTipTv = ViewBindings.findChildViewById(rootView, id);
      if (outsideTipTv == null) {
        break missingId;
      }

      id = R.id.shape_name_tv;
      TextView shapeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shapeNameTv == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded and the header binding was built.
      return new FragmentStockDetailLandBinding((RelativeLayout) rootView, chatContainer,
          crossContainer, divider, dragLayout, drawTipLayout, drawTools, header, noPermissionLayout,
          outsideTipTv, shapeNameTv, stepTv);
    }
    // Reached only by a break, so id holds whichever of the eleven ids was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

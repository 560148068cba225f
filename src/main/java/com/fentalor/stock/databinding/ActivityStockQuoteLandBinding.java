/*
 * Gives typed access to the views of the activity_stock_quote_land layout, whose root must be a
 * RelativeLayout. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each required child by resource id in a fixed order and wraps the ll_header subtree in
 * its own LayoutStockQuoteLandHeadBinding. The first view that cannot be found ends the lookup,
 * and a NullPointerException naming that id's resource is thrown, so a binding object exists only
 * when every view is present.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.land.ChartsLandLayout;
import com.fentalor.stock.module.quote.stockquote.land.CrossSuspendLandLayout;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.zaldavex.draw.views.DragViewGroup;

public final class ActivityStockQuoteLandBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; every other field is a descendant
   * found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Read from the bg_iv id, not an id matching the field name.
   */
  @NonNull
  public final ImageView bgImage;

  /**
   * Read from the btn_tv id.
   */
  @NonNull
  public final TextView btnText;

  @NonNull
  public final ChartsLandLayout chatContainer;

  @NonNull
  public final CrossSuspendLandLayout crossContainer;

  @NonNull
  public final DragViewGroup dragLayout;

  @NonNull
  public final LinearLayout drawTipLayout;

  @NonNull
  public final DrawToolsLayout drawTools;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding, not a view: bind builds it from the ll_header view, so its own child views
   * are checked when this binding is built.
   */
  @NonNull
  public final LayoutStockQuoteLandHeadBinding llHeader;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final ConstraintLayout noPermissionLayout;

  @NonNull
  public final TextView outsideTipTv;

  @NonNull
  public final LinearLayout preNextLayout;

  @NonNull
  public final TextView preTv;

  @NonNull
  public final TextView shapeNameTv;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final TextView tipsTv;

  private ActivityStockQuoteLandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull TextView btnText, @NonNull ChartsLandLayout chatContainer,
      @NonNull CrossSuspendLandLayout crossContainer, @NonNull DragViewGroup dragLayout,
      @NonNull LinearLayout drawTipLayout, @NonNull DrawToolsLayout drawTools,
      @NonNull ImageView ivBack, @NonNull LayoutStockQuoteLandHeadBinding llHeader,
      @NonNull TextView nextTv, @NonNull ConstraintLayout noPermissionLayout,
      @NonNull TextView outsideTipTv, @NonNull LinearLayout preNextLayout, @NonNull TextView preTv,
      @NonNull TextView shapeNameTv, @NonNull TextView stepTv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnText = btnText;
    this.chatContainer = chatContainer;
    this.crossContainer = crossContainer;
    this.dragLayout = dragLayout;
    this.drawTipLayout = drawTipLayout;
    this.drawTools = drawTools;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.nextTv = nextTv;
    this.noPermissionLayout = noPermissionLayout;
    this.outsideTipTv = outsideTipTv;
    this.preNextLayout = preNextLayout;
    this.preTv = preTv;
    this.shapeNameTv = shapeNameTv;
    this.stepTv = stepTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout_ attributes get no parent to resolve
   * against; use the three-argument form when the view goes into a known container.
   */
  @NonNull
  public static ActivityStockQuoteLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQuoteLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when a parent is given. That way inflate returns the layout's
    // own root rather than the parent, which bind needs. Passing the parent still lets its
    // LayoutParams be built from the XML attributes.
    View root = inflater.inflate(R.layout.activity_stock_quote_land, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQuoteLandBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup breaks out of this labeled block on a miss, so only a run in which all views
    // were found reaches the return below; id still holds the id that failed.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // May throw on its own if the header subtree lacks one of its required views, before the
      // remaining ids here are checked.
      LayoutStockQuoteLandHeadBinding binding_llHeader = LayoutStockQuoteLandHeadBinding.bind(llHeader);

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      ConstraintLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.outside_tip_tv;
      TextView outsideTipTv = ViewBindings.findChildViewById(rootView, id);
      if (outsideTipTv == null) {
        break missingId;
      }

      id = R.id.pre_next_layout;
      LinearLayout preNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (preNextLayout == null) {
        break missingId;
      }

      id = R.id.pre_tv;
      TextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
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

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // even when every child id is found.
      return new ActivityStockQuoteLandBinding((RelativeLayout) rootView, bgImage, btnText,
          chatContainer, crossContainer, dragLayout, drawTipLayout, drawTools, ivBack,
          binding_llHeader, nextTv, noPermissionLayout, outsideTipTv, preNextLayout, preTv,
          shapeNameTv, stepTv, tipsTv);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tips_tv is
    // reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

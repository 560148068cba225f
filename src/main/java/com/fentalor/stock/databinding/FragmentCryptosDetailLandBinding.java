/*
 * Binds the landscape cryptos detail layout, rooted at a RelativeLayout, to its chart and cross
 * containers, drag and drawing tool views, and three tip text views. bind looks up ten children by
 * id in a fixed order. The header is not exposed as a raw view: its view is wrapped in a
 * LayoutCryptosQuoteLandHeadBinding, so code reaches the header's contents through llHeader.
 * inflate only creates the tree and leaves every check to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CrossSuspendLandLayout;
import com.fentalor.stock.cryptos.CryptosChartsLandLayout;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.zaldavex.draw.views.DragViewGroup;

public final class FragmentCryptosDetailLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryptosChartsLandLayout chatContainer;

  @NonNull
  public final CrossSuspendLandLayout crossContainer;

  /**
   * This field is typed as plain View, so callers get only the View API without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DragViewGroup dragLayout;

  @NonNull
  public final LinearLayout drawTipLayout;

  @NonNull
  public final DrawToolsLayout drawTools;

  /**
   * This field holds a nested binding built from the view with id ll_header, not the view itself.
   */
  @NonNull
  public final LayoutCryptosQuoteLandHeadBinding llHeader;

  @NonNull
  public final TextView outsideTipTv;

  @NonNull
  public final TextView shapeNameTv;

  @NonNull
  public final TextView stepTv;

  private FragmentCryptosDetailLandBinding(@NonNull RelativeLayout rootView,
      @NonNull CryptosChartsLandLayout chatContainer,
      @NonNull CrossSuspendLandLayout crossContainer, @NonNull View divider,
      @NonNull DragViewGroup dragLayout, @NonNull LinearLayout drawTipLayout,
      @NonNull DrawToolsLayout drawTools, @NonNull LayoutCryptosQuoteLandHeadBinding llHeader,
      @NonNull TextView outsideTipTv, @NonNull TextView shapeNameTv, @NonNull TextView stepTv) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.crossContainer = crossContainer;
    this.divider = divider;
    this.dragLayout = dragLayout;
    this.drawTipLayout = drawTipLayout;
    this.drawTools = drawTools;
    this.llHeader = llHeader;
    this.outsideTipTv = outsideTipTv;
    this.shapeNameTv = shapeNameTv;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptosDetailLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptosDetailLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cryptos_detail_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptosDetailLandBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The ten lookups follow field order. If ll_header and step_tv are both missing, the message
    // names ll_header, because its break comes first.
    missingId: {
      id = R.id.chat_container;
      CryptosChartsLandLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.cross_container;
      CrossSuspendLandLayout crossContainer = ViewBindings.findChildViewById(rootView, id);
      if (crossContainer == null) {
        break missingId;
      }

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

      id = R.id.ll_header;
      // The header is found as a plain View first, so the null check and the id reporting work
      // exactly as they do for the other entries.
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // This runs before outside_tip_tv, shape_name_tv and step_tv are checked, so whatever the
      // nested bind does with the header happens before those lookups.
      LayoutCryptosQuoteLandHeadBinding binding_llHeader = LayoutCryptosQuoteLandHeadBinding.bind(llHeader);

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

      // The root cast assumes the top view is a RelativeLayout. That cast value is what getRoot
      // returns later.
      return new FragmentCryptosDetailLandBinding((RelativeLayout) rootView, chatContainer,
          crossContainer, divider, dragLayout, drawTipLayout, drawTools, binding_llHeader,
          outsideTipTv, shapeNameTv, stepTv);
    }
    // id still holds the last id assigned before the break, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

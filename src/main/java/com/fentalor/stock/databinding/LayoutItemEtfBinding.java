/*
 * Wraps an item layout rooted in a ShadowContainer, exposing its logo image and seven text views,
 * and fails fast if any is absent. Both inflate overloads create a new view tree and pass its root
 * to bind. bind checks each id in turn and then builds the binding. bind can also be called alone
 * to wrap a tree inflated elsewhere.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ShadowContainer;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutItemEtfBinding implements ViewBinding {
  /**
   * Held as the concrete ShadowContainer, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final ShadowContainer rootView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final TextView delayView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView nameView;

  /**
   * Typed as SkinCompatTextView, so the view under tv_profit in the layout must be that class or a
   * subclass; any other class throws ClassCastException during bind.
   */
  @NonNull
  public final SkinCompatTextView profitView;

  @NonNull
  public final TextView profitTypeView;

  @NonNull
  public final TextView titleView;

  private LayoutItemEtfBinding(@NonNull ShadowContainer rootView, @NonNull ImageView logoView,
      @NonNull TextView codeView, @NonNull TextView delayView, @NonNull TextView descView,
      @NonNull TextView nameView, @NonNull SkinCompatTextView profitView,
      @NonNull TextView profitTypeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.codeView = codeView;
    this.delayView = delayView;
    this.descView = descView;
    this.nameView = nameView;
    this.profitView = profitView;
    this.profitTypeView = profitTypeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEtfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params for the
    // root, and attaching is done by hand below, so bind always gets the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_item_etf, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEtfBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView delayView = ViewBindings.findChildViewById(rootView, id);
      if (delayView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      SkinCompatTextView profitView = ViewBindings.findChildViewById(rootView, id);
      if (profitView == null) {
        break missingId;
      }

      id = R.id.tv_profit_type;
      TextView profitTypeView = ViewBindings.findChildViewById(rootView, id);
      if (profitTypeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the root is a ShadowContainer. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutItemEtfBinding((ShadowContainer) rootView, logoView, codeView, delayView,
          descView, nameView, profitView, profitTypeView, titleView);
    }
    // Example: if only tv_delay is absent, the logo and code lookups succeed and id is left at
    // R.id.tv_delay. That name is resolved here, and the five later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

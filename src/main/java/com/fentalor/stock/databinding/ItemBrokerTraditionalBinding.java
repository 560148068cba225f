/*
 * Binds a broker row made of a guideline, ask and bid id and name labels, and a background view
 * for each side. inflate creates the layout, attaches it to parent only on request, and hands the
 * result to bind; bind can also be called on an existing view. Lookups run in a fixed order from
 * the guideline through the bid background. The first null result aborts binding with an exception
 * naming that id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemBrokerTraditionalBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView askIdText;

  @NonNull
  public final TextView askNameText;

  @NonNull
  public final TextView bidIdText;

  @NonNull
  public final TextView bidNameText;

  @NonNull
  public final View askBgView;

  @NonNull
  public final View bidBgView;

  private ItemBrokerTraditionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull TextView askIdText, @NonNull TextView askNameText,
      @NonNull TextView bidIdText, @NonNull TextView bidNameText, @NonNull View askBgView,
      @NonNull View bidBgView) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.askIdText = askIdText;
    this.askNameText = askNameText;
    this.bidIdText = bidIdText;
    this.bidNameText = bidNameText;
    this.askBgView = askBgView;
    this.bidBgView = bidBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokerTraditionalBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the root gets no layout parameters from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater only borrows parent for layout parameters; adding to
    // parent is done explicitly below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_broker_traditional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokerTraditionalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its resource id in id.
    int id;
    // Each break leaves the block with id set to the view that was not found; the return at its
    // end is reached only when all seven lookups succeed.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tv_ask_id;
      TextView askIdText = ViewBindings.findChildViewById(rootView, id);
      if (askIdText == null) {
        break missingId;
      }

      id = R.id.tv_ask_name;
      TextView askNameText = ViewBindings.findChildViewById(rootView, id);
      if (askNameText == null) {
        break missingId;
      }

      id = R.id.tv_bid_id;
      TextView bidIdText = ViewBindings.findChildViewById(rootView, id);
      if (bidIdText == null) {
        break missingId;
      }

      id = R.id.tv_bid_name;
      TextView bidNameText = ViewBindings.findChildViewById(rootView, id);
      if (bidNameText == null) {
        break missingId;
      }

      id = R.id.view_ask_bg;
      View askBgView = ViewBindings.findChildViewById(rootView, id);
      if (askBgView == null) {
        break missingId;
      }

      id = R.id.view_bid_bg;
      View bidBgView = ViewBindings.findChildViewById(rootView, id);
      if (bidBgView == null) {
        break missingId;
      }

      return new ItemBrokerTraditionalBinding((ConstraintLayout) rootView, guideLine, askIdText,
          askNameText, bidIdText, bidNameText, askBgView, bidBgView);
    }
    // For example, if view_ask_bg is absent but the six earlier views exist, id equals
    // R.id.view_ask_bg here and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four required views of view_stock_broker_traditional to final fields: a broker
 * container, a spacer, a label text and a background view. inflate attaches the layout to a parent
 * and bind searches that parent, throwing for the first id that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.fixItemLayout.FixItemLayout;

public final class ViewStockBrokerTraditionalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * broker_view is a FixItemLayout here but a RecyclerView in ViewStockBrokerBmpBinding; the
   * shared id does not make the two bindings interchangeable.
   */
  @NonNull
  public final FixItemLayout brokerView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView brokerLabelText;

  @NonNull
  public final View brokerBgView;

  private ViewStockBrokerTraditionalBinding(@NonNull View rootView,
      @NonNull FixItemLayout brokerView, @NonNull Space space, @NonNull TextView brokerLabelText,
      @NonNull View brokerBgView) {
    this.rootView = rootView;
    this.brokerView = brokerView;
    this.space = space;
    this.brokerLabelText = brokerLabelText;
    this.brokerBgView = brokerBgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockBrokerTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here by name, since the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_broker_traditional, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockBrokerTraditionalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.broker_view;
      FixItemLayout brokerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerView == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_broker_label;
      // tv_broker_label is typed TextView here, but AutoSizeAppCompatTextView in the bmp binding.
      TextView brokerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (brokerLabelText == null) {
        break missingId;
      }

      id = R.id.view_broker_bg;
      View brokerBgView = ViewBindings.findChildViewById(rootView, id);
      if (brokerBgView == null) {
        break missingId;
      }

      return new ViewStockBrokerTraditionalBinding(rootView, brokerView, space, brokerLabelText,
          brokerBgView);
    }
    // Resolves whichever id the failed lookup left behind, for example view_broker_bg when the
    // first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

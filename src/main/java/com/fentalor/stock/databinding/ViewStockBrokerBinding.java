/*
 * Gives typed access to the four required views of view_stock_broker: an arrow icon, the broker
 * layout, and a grade text with its container. Callers either inflate the layout into a parent,
 * which then becomes the root, or bind an existing root. Either way bind checks all four ids in
 * order and throws on the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockBrokerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout brokerLayout;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final LinearLayout gradeView;

  private ViewStockBrokerBinding(@NonNull View rootView, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout brokerLayout, @NonNull TextView gradeTv,
      @NonNull LinearLayout gradeView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.brokerLayout = brokerLayout;
    this.gradeTv = gradeTv;
    this.gradeView = gradeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent; the returned view is ignored because bind searches parent
    // itself.
    inflater.inflate(R.layout.view_stock_broker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockBrokerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order only decides which id is named when several are missing: with tv_grade and
    // view_grade both absent, the message names tv_grade.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_broker;
      LinearLayout brokerLayout = ViewBindings.findChildViewById(rootView, id);
      if (brokerLayout == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.view_grade;
      LinearLayout gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      return new ViewStockBrokerBinding(rootView, arrowIcon, brokerLayout, gradeTv, gradeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

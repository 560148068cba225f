/*
 * Binds layout_stock_open_cryptos by inflating its views straight into a caller-supplied parent,
 * then finding five required children by id: a Button, a TextView, two plain Views and an
 * ImageView. The parent is passed to bind, so it becomes the root that getRoot returns. bind
 * checks the ids in a fixed order and throws on the first one absent, so an instance always has
 * every field set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutStockOpenCryptosBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button dealGuideButton;

  @NonNull
  public final TextView dealGuideText;

  @NonNull
  public final View guide1View;

  @NonNull
  public final View guide2View;

  @NonNull
  public final ImageView guideImage;

  private LayoutStockOpenCryptosBinding(@NonNull View rootView, @NonNull Button dealGuideButton,
      @NonNull TextView dealGuideText, @NonNull View guide1View, @NonNull View guide2View,
      @NonNull ImageView guideImage) {
    this.rootView = rootView;
    this.dealGuideButton = dealGuideButton;
    this.dealGuideText = dealGuideText;
    this.guide1View = guide1View;
    this.guide2View = guide2View;
    this.guideImage = guideImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockOpenCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are inflated into it and it then serves as the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent directly, so no addView follows.
    inflater.inflate(R.layout.layout_stock_open_cryptos, parent);
    // bind searches all of parent, not only the views this call added.
    return bind(parent);
  }

  @NonNull
  public static LayoutStockOpenCryptosBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, the throw reports the failing id;
      // if deal_guide_btn and deal_guide_tv exist but guide_1 does not, guide_1 is named and
      // guide_2 and guide_tv are never checked.
      id = R.id.deal_guide_btn;
      Button dealGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideButton == null) {
        break missingId;
      }

      id = R.id.deal_guide_tv;
      TextView dealGuideText = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideText == null) {
        break missingId;
      }

      id = R.id.guide_1;
      // Typed as plain View, so any view type under this id is accepted.
      View guide1View = ViewBindings.findChildViewById(rootView, id);
      if (guide1View == null) {
        break missingId;
      }

      id = R.id.guide_2;
      View guide2View = ViewBindings.findChildViewById(rootView, id);
      if (guide2View == null) {
        break missingId;
      }

      id = R.id.guide_tv;
      // The view found under guide_tv must be an ImageView, or this assignment throws
      // ClassCastException rather than reaching the missing-id report.
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      return new LayoutStockOpenCryptosBinding(rootView, dealGuideButton, dealGuideText,
          guide1View, guide2View, guideImage);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

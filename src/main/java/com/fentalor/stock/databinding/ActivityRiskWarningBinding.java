/*
 * Binds the risk-warning layout's nine child views to public final fields: a banner, the bottom
 * bar, the agreement text, checkbox and checkbox row, a web view, a signature input, the title bar
 * and a subscribe text. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up each id in a fixed order, and the first null result ends the search and becomes a
 * NullPointerException naming that id. The private constructor runs only after all nine are found,
 * so a returned binding never holds a null view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.banner.CustomBanner;
import com.yx.basic.common.webview.YXWebView;

public final class ActivityRiskWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Bound from id mCheckboxAgreement. The field names drop the leading m of the m-prefixed ids
   * they come from.
   */
  @NonNull
  public final TextView checkboxAgreement;

  @NonNull
  public final CheckBox checkboxImage;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final YXWebView riskTipsTv;

  @NonNull
  public final EditText signatureEt;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubscribeNow;

  private ActivityRiskWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBanner banner, @NonNull LinearLayout llBottom,
      @NonNull TextView checkboxAgreement, @NonNull CheckBox checkboxImage,
      @NonNull LinearLayout checkboxLayout, @NonNull YXWebView riskTipsTv,
      @NonNull EditText signatureEt, @NonNull TitleBar titleBar,
      @NonNull TextView tvSubscribeNow) {
    this.rootView = rootView;
    this.banner = banner;
    this.llBottom = llBottom;
    this.checkboxAgreement = checkboxAgreement;
    this.checkboxImage = checkboxImage;
    this.checkboxLayout = checkboxLayout;
    this.riskTipsTv = riskTipsTv;
    this.signatureEt = signatureEt;
    this.titleBar = titleBar;
    this.tvSubscribeNow = tvSubscribeNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiskWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-generated layout params; the container it is later
    // added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attaching happens only through addView,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_risk_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiskWarningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this order. If both banner and title_bar were missing, only banner would be
      // reported, because its break skips every later lookup.
      id = R.id.banner;
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mCheckboxAgreement;
      TextView checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.mCheckboxImage;
      CheckBox checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.mCheckboxLayout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.mRiskTipsTv;
      YXWebView riskTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (riskTipsTv == null) {
        break missingId;
      }

      id = R.id.mSignatureEt;
      EditText signatureEt = ViewBindings.findChildViewById(rootView, id);
      if (signatureEt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_now;
      TextView tvSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNow == null) {
        break missingId;
      }

      return new ActivityRiskWarningBinding((RelativeLayout) rootView, banner, llBottom,
          checkboxAgreement, checkboxImage, checkboxLayout, riskTipsTv, signatureEt, titleBar,
          tvSubscribeNow);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view,
    // for example ending in id/mSignatureEt when the signature input is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

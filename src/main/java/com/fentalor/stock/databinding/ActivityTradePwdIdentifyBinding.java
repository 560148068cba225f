/*
 * Wraps the inflated activity_trade_pwd_identify layout and exposes its five required child views
 * as public final fields: a NumberFormatView input, two text views, a button and a TitleBar.
 * Inflation goes through inflate, which delegates to bind. bind looks up each id in turn and
 * builds the binding only once every one is found; otherwise it throws with the resource name of
 * the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NumberFormatView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityTradePwdIdentifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberFormatView identifyEt;

  @NonNull
  public final TextView identifyTypeTv;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTradePwdIdentifyBinding(@NonNull LinearLayout rootView,
      @NonNull NumberFormatView identifyEt, @NonNull TextView identifyTypeTv,
      @NonNull Button nextBtn, @NonNull TextView tipsTv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.identifyEt = identifyEt;
    this.identifyTypeTv = identifyTypeTv;
    this.nextBtn = nextBtn;
    this.tipsTv = tipsTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradePwdIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradePwdIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the returned view as the layout root
    // while still letting parent's layout params apply. Any add to the parent happens just below.
    View root = inflater.inflate(R.layout.activity_trade_pwd_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradePwdIdentifyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // When several ids are absent, only the first one to fail in this sequence is reported.
      // Fixing a layout can therefore surface further missing ids one at a time.
      id = R.id.identify_et;
      // The generic lookup is cast to the declared type on assignment. A view with this id but a
      // different class throws ClassCastException rather than producing null.
      NumberFormatView identifyEt = ViewBindings.findChildViewById(rootView, id);
      if (identifyEt == null) {
        break missingId;
      }

      id = R.id.identify_type_tv;
      TextView identifyTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (identifyTypeTv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTradePwdIdentifyBinding((LinearLayout) rootView, identifyEt,
          identifyTypeTv, nextBtn, tipsTv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

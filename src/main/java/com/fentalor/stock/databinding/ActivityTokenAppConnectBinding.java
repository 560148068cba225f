/*
 * Gives direct fields for the token app icon, the bind and status rows, the switch and the three
 * texts of activity_token_app_connect, rooted in a LinearLayout. The one-argument inflate forwards
 * with no parent. The three-argument form inflates unattached, adds the root to the parent on
 * request, then calls bind. bind resolves all seven children by id in declaration order and throws
 * NullPointerException naming the first id that returns no view. A layout edit that drops or
 * renames one of these children therefore fails at bind time.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityTokenAppConnectBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTokenApp;

  @NonNull
  public final LinearLayout layoutBind;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final SwitchCompat sw;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTip;

  private ActivityTokenAppConnectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTokenApp, @NonNull LinearLayout layoutBind,
      @NonNull LinearLayout layoutStatus, @NonNull SwitchCompat sw, @NonNull TextView tvBind,
      @NonNull TextView tvDownload, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivTokenApp = ivTokenApp;
    this.layoutBind = layoutBind;
    this.layoutStatus = layoutStatus;
    this.sw = sw;
    this.tvBind = tvBind;
    this.tvDownload = tvDownload;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenAppConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenAppConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below; when attachToParent is true, the parent must be
    // present.
    View root = inflater.inflate(R.layout.activity_token_app_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenAppConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The block is left with break on the first failed lookup, so only a full set of seven views
    // reaches the constructor.
    missingId: {
      id = R.id.iv_token_app;
      ImageView ivTokenApp = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenApp == null) {
        break missingId;
      }

      id = R.id.layout_bind;
      LinearLayout layoutBind = ViewBindings.findChildViewById(rootView, id);
      if (layoutBind == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.sw;
      // The lookup result is cast by assignment, so a widget of another class under this id fails
      // with ClassCastException.
      SwitchCompat sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new ActivityTokenAppConnectBinding((LinearLayout) rootView, ivTokenApp, layoutBind,
          layoutStatus, sw, tvBind, tvDownload, tvTip);
    }
    // Turns the missing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

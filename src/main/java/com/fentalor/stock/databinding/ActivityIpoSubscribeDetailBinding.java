/*
 * Holds typed references to the views of the activity_ipo_subscribe_detail layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and callers holding an existing root can call
 * bind directly. bind looks up ten child views by id in a fixed order and builds an instance only
 * when all ten are found. The first id that is not found goes into a NullPointerException message,
 * so a partly filled binding is never returned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityIpoSubscribeDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnEcmSubscribe;

  @NonNull
  public final LinearLayout btnSubscribe;

  @NonNull
  public final TextView ecmBtnBottomTv;

  @NonNull
  public final TextView ecmBtnTopTv;

  @NonNull
  public final LinearLayout mBtnLayout;

  @NonNull
  public final RecyclerView mNewsRecyclerView;

  @NonNull
  public final TextView publicBtnBottomTv;

  @NonNull
  public final TextView publicBtnTopTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityIpoSubscribeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnEcmSubscribe, @NonNull LinearLayout btnSubscribe,
      @NonNull TextView ecmBtnBottomTv, @NonNull TextView ecmBtnTopTv,
      @NonNull LinearLayout mBtnLayout, @NonNull RecyclerView mNewsRecyclerView,
      @NonNull TextView publicBtnBottomTv, @NonNull TextView publicBtnTopTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEcmSubscribe = btnEcmSubscribe;
    this.btnSubscribe = btnSubscribe;
    this.ecmBtnBottomTv = ecmBtnBottomTv;
    this.ecmBtnTopTv = ecmBtnTopTv;
    this.mBtnLayout = mBtnLayout;
    this.mNewsRecyclerView = mNewsRecyclerView;
    this.publicBtnBottomTv = publicBtnBottomTv;
    this.publicBtnTopTv = publicBtnTopTv;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout parameters declared on the root element are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityIpoSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false and uses parent only to build layout parameters; the
   * root is then added by hand. Because parent.addView is called directly, passing attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static ActivityIpoSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ipo_subscribe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpoSubscribeDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_ecm_subscribe;
      // The result is assigned to a typed local, so a view that has the right id but a different
      // class fails with ClassCastException instead of breaking out.
      LinearLayout btnEcmSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnEcmSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      LinearLayout btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ecm_btn_bottom_tv;
      TextView ecmBtnBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (ecmBtnBottomTv == null) {
        break missingId;
      }

      id = R.id.ecm_btn_top_tv;
      TextView ecmBtnTopTv = ViewBindings.findChildViewById(rootView, id);
      if (ecmBtnTopTv == null) {
        break missingId;
      }

      id = R.id.mBtnLayout;
      LinearLayout mBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLayout == null) {
        break missingId;
      }

      id = R.id.mNewsRecyclerView;
      RecyclerView mNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.public_btn_bottom_tv;
      TextView publicBtnBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (publicBtnBottomTv == null) {
        break missingId;
      }

      id = R.id.public_btn_top_tv;
      TextView publicBtnTopTv = ViewBindings.findChildViewById(rootView, id);
      if (publicBtnTopTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // R.id.title_bar is one shared resource int; it is also used by other layouts, but the
      // search here covers only this root's descendants.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Even when all ten children are found, this cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new ActivityIpoSubscribeDetailBinding((LinearLayout) rootView, btnEcmSubscribe,
          btnSubscribe, ecmBtnBottomTv, ecmBtnTopTv, mBtnLayout, mNewsRecyclerView,
          publicBtnBottomTv, publicBtnTopTv, refreshLayout, titleBar);
    }
    // Example: if btn_ecm_subscribe is found but btn_subscribe is not, id still holds
    // R.id.btn_subscribe, the name comes back as package:id/btn_subscribe, and later ids are never
    // checked. The local missingId does not clash with the block label, because labels and
    // variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search_etf_tip layout, a LinearLayout root with two TextViews under tv_hk and tv_us.
 * The inflate overloads create the view and pass it to bind. bind exposes the root again as
 * tipLayout, then looks up tv_hk before tv_us and throws with the first id that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchEtfTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tvHk;

  @NonNull
  public final TextView tvUs;

  private SearchEtfTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tipLayout,
      @NonNull TextView tvHk, @NonNull TextView tvUs) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.tvHk = tvHk;
    this.tvUs = tvUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEtfTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEtfTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does it once, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_etf_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEtfTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Casting the root first means a wrong root type throws ClassCastException before either
      // lookup runs.
      LinearLayout tipLayout = (LinearLayout) rootView;

      id = R.id.tv_hk;
      TextView tvHk = ViewBindings.findChildViewById(rootView, id);
      if (tvHk == null) {
        break missingId;
      }

      // Reached only after tv_hk was found. If both views are absent, the error names tv_hk alone.
      id = R.id.tv_us;
      TextView tvUs = ViewBindings.findChildViewById(rootView, id);
      if (tvUs == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already held in tipLayout.
      return new SearchEtfTipBinding((LinearLayout) rootView, tipLayout, tvHk, tvUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

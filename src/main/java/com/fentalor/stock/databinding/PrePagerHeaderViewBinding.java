/*
 * Binds the pre_pager_header_view layout, which has one looked-up child, refreshStatusTv, under a
 * LinearLayout root. inflate inflates the root and optionally attaches it. bind then resolves that
 * child or throws a NullPointerException carrying the id's resource name.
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

public final class PrePagerHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView refreshStatusTv;

  private PrePagerHeaderViewBinding(@NonNull LinearLayout root,
      @NonNull TextView refreshStatusTv) {
    this.root = root;
    this.refreshStatusTv = refreshStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrePagerHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePagerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the header root itself, which bind needs.
    // Attaching is left to addView below.
    View root = inflater.inflate(R.layout.pre_pager_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePagerHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the same labeled-block pattern is used. A null result breaks out with
    // id set, and the lines after the block build the error message.
    missingId: {
      id = R.id.refresh_status_tv;
      TextView refreshStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshStatusTv == null) {
        break missingId;
      }

      return new PrePagerHeaderViewBinding((LinearLayout) rootView, refreshStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

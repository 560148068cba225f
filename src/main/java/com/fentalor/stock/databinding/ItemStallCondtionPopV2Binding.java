/*
 * Binds item_stall_condtion_pop_v2 the same way as the non-v2 binding: a LinearLayout root with
 * one text child under notice_name_tv, exposed as noticeName. Either inflate path ends in bind,
 * which looks the child up and throws with the id's resource name if it is missing.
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

public final class ItemStallCondtionPopV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeName;

  private ItemStallCondtionPopV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeName) {
    this.rootView = rootView;
    this.noticeName = noticeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStallCondtionPopV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStallCondtionPopV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stall_condtion_pop_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStallCondtionPopV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the error
    // path with id still set to notice_name_tv.
    missingId: {
      id = R.id.notice_name_tv;
      TextView noticeName = ViewBindings.findChildViewById(rootView, id);
      if (noticeName == null) {
        break missingId;
      }

      return new ItemStallCondtionPopV2Binding((LinearLayout) rootView, noticeName);
    }
    // The failure is reported as a NullPointerException whose message carries the
    // package:id/notice_name_tv style name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

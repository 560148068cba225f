/*
 * Gives typed access to the asset_item layout: a LinearLayout root and three TextViews found by
 * the IDs asset_tv, name_tv and percent_tv. The one-argument inflate delegates with no parent and
 * no attaching. The other inflates the layout, optionally adds the root to parent, then calls
 * bind. bind either returns a populated binding or throws, naming the first ID not found.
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

public final class AssetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assetTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView percentTv;

  private AssetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView assetTv,
      @NonNull TextView nameTv, @NonNull TextView percentTv) {
    this.rootView = rootView;
    this.assetTv = assetTv;
    this.nameTv = nameTv;
    this.percentTv = percentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, so the binding and its callers
    // share one view tree.
    return rootView;
  }

  @NonNull
  public static AssetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; when several IDs are absent, only the first appears in the
      // error.
      id = R.id.asset_tv;
      TextView assetTv = ViewBindings.findChildViewById(rootView, id);
      if (assetTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // NullPointerException used for missing children.
      return new AssetItemBinding((LinearLayout) rootView, assetTv, nameTv, percentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_info_k layout into a caller's parent and exposes its two plain TextViews, tvKey
 * and tvValue, found by id under that parent. If a child is missing, bind throws a
 * NullPointerException carrying that view's resource name instead of returning a partial binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewInfoKBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private ViewInfoKBinding(@NonNull View rootView, @NonNull TextView tvKey,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoKBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, because the layout has no root of its own to return
    // without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join parent, and bind(parent) then searches parent, so getRoot returns the parent
    // rather than a view created here.
    inflater.inflate(R.layout.view_info_k, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoKBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Both views are required; if tv_key is absent, tv_value is never looked up.
    missingId: {
      id = R.id.tv_key;
      // The result is assigned to a TextView, so a view with this id of an unrelated type throws
      // ClassCastException rather than breaking out.
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ViewInfoKBinding(rootView, tvKey, tvValue);
    }
    // The id still holds the value from the lookup that failed, so the name matches the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

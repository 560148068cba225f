/*
 * Binds the view_info_pankou layout into a caller's parent and keeps references to its two
 * TextViews, tvKey and tvValue. bind searches under the given view for both ids in turn. It either
 * builds the binding or throws a NullPointerException with the resource name of the first id that
 * had no view.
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

public final class ViewInfoPankouBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private ViewInfoPankouBinding(@NonNull View rootView, @NonNull TextView tvKey,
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
  public static ViewInfoPankouBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, so the failure names parent instead of surfacing from inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches to parent; parent is also the view returned, which is why bind receives
    // parent.
    inflater.inflate(R.layout.view_info_pankou, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoPankouBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup so the error below can report exactly which view was absent.
    missingId: {
      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root passed on is the searched view, so getRoot gives back parent after inflate.
      return new ViewInfoPankouBinding(rootView, tvKey, tvValue);
    }
    // An id missing from the app's resources would make this call throw instead of producing the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

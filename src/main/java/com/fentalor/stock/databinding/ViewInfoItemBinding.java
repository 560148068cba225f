/*
 * Binds the view_info_item layout. inflate adds its views to a given parent, and bind finds the
 * AppCompatTextViews tvKey and tvValue among that parent's children. A binding comes back only
 * when both exist; otherwise a NullPointerException names the missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvValue;

  private ViewInfoItemBinding(@NonNull View rootView, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvValue) {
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
  public static ViewInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected explicitly, since a null parent would leave nothing to inflate into or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a root attaches the views to it, so the returned view is dropped and parent
    // is bound instead.
    inflater.inflate(R.layout.view_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The order only affects errors: of tv_key and tv_value, the first absent one in that order is
    // reported.
    missingId: {
      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Both references are non-null here, which matches the NonNull annotations on the fields.
      return new ViewInfoItemBinding(rootView, tvKey, tvValue);
    }
    // The message shows the id's resource name, such as com.fentalor.stock:id/tv_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

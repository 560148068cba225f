/*
 * Binds the view_info_k_cryptos layout. inflate fills a caller's parent, and bind finds the
 * TextViews tvKey and tvValue beneath it. The result is a complete binding or a
 * NullPointerException naming whichever of the two ids was missing first.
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

public final class ViewInfoKCryptosBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private ViewInfoKCryptosBinding(@NonNull View rootView, @NonNull TextView tvKey,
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
  public static ViewInfoKCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, since inflate here always attaches into a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is the same parent, so it is ignored and parent is handed to
    // bind.
    inflater.inflate(R.layout.view_info_k_cryptos, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoKCryptosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The lookups run in field order, and the first failure skips straight to the error after the
    // block.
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

      // Only reached once tv_key and tv_value have both been found under rootView.
      return new ViewInfoKCryptosBinding(rootView, tvKey, tvValue);
    }
    // Resolves the id to a name such as com.fentalor.stock:id/tv_key for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

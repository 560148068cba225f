/*
 * Binds the view_info_cryptos_item layout by inflating it into a caller's parent and then finding
 * two AppCompatTextViews, tvKey and tvValue, under that parent. bind returns a binding only when
 * both are found; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ViewInfoCryptosItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvValue;

  private ViewInfoCryptosItemBinding(@NonNull View rootView, @NonNull AppCompatTextView tvKey,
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
  public static ViewInfoCryptosItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time despite the annotation, so a null parent fails here with its name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the layout's views to parent; the return value is parent itself and is not
    // needed.
    inflater.inflate(R.layout.view_info_cryptos_item, parent);
    // Lookups then cover all of parent's children, not just the ones this call added.
    return bind(parent);
  }

  @NonNull
  public static ViewInfoCryptosItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // tv_key is checked before tv_value, so if both are missing the error names tv_key.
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

      return new ViewInfoCryptosItemBinding(rootView, tvKey, tvValue);
    }
    // getResourceName gives the full name, for example com.fentalor.stock:id/tv_value, rather than
    // the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

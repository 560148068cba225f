/*
 * Binds the item_kline_tech layout, whose LinearLayout root holds one TextView found by id
 * kline_mini_number. The layout differs from item_kline_mini, but the field and id are the same.
 * inflate creates the tree and hands it to bind. bind returns the holder or throws when that
 * TextView is absent.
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

public final class ItemKlineTechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView klineMiniNumberTv;

  private ItemKlineTechBinding(@NonNull LinearLayout rootView,
      @NonNull TextView klineMiniNumberTv) {
    this.rootView = rootView;
    this.klineMiniNumberTv = klineMiniNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKlineTechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKlineTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned rather than the parent because attach is false. A true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kline_tech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKlineTechBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_kline_tech must contain a view with id kline_mini_number, or every bind of this
      // layout ends in the exception below.
      id = R.id.kline_mini_number;
      TextView klineMiniNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (klineMiniNumberTv == null) {
        break missingId;
      }

      return new ItemKlineTechBinding((LinearLayout) rootView, klineMiniNumberTv);
    }
    // On failure the message is "Missing required view with ID: " followed by the resource name of
    // kline_mini_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

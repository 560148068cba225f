/*
 * Binds the item_kline_mini layout: a LinearLayout root holding one TextView with id
 * kline_mini_number. The inflate overloads create the tree and call bind. bind finds that single
 * child. It returns the holder when the child is present and otherwise throws with the missing
 * id's name.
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

public final class ItemKlineMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView klineMiniNumberTv;

  private ItemKlineMiniBinding(@NonNull LinearLayout rootView,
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
  public static ItemKlineMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKlineMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false returns the item root itself and gives it
    // the parent's layout params. Manual attachment follows only on request, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_kline_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKlineMiniBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup. Reaching the code after this block therefore always means
    // kline_mini_number was not found.
    missingId: {
      id = R.id.kline_mini_number;
      TextView klineMiniNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (klineMiniNumberTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or the cast throws ClassCastException.
      return new ItemKlineMiniBinding((LinearLayout) rootView, klineMiniNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

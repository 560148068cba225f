/*
 * Binds the item_warrant_type layout, inflated into a parent the caller supplies, which then acts
 * as the binding's root. Three of the seven child views are AutoSizeAppCompatTextView and the rest
 * plain TextView. bind looks all seven up in one fixed order and returns a binding only if none is
 * null. The first missing ID is converted to its resource name and thrown, so later IDs are not
 * checked once one fails.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemWarrantTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoSizeAppCompatTextView tvActualLever;

  @NonNull
  public final AutoSizeAppCompatTextView tvCallPrice;

  @NonNull
  public final AutoSizeAppCompatTextView tvExercisePrice;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarrantCode;

  @NonNull
  public final TextView tvWarrantName;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is always
   * set.
   */
  private ItemWarrantTypeBinding(@NonNull View rootView,
      @NonNull AutoSizeAppCompatTextView tvActualLever,
      @NonNull AutoSizeAppCompatTextView tvCallPrice,
      @NonNull AutoSizeAppCompatTextView tvExercisePrice, @NonNull TextView tvMore,
      @NonNull TextView tvType, @NonNull TextView tvWarrantCode,
      @NonNull TextView tvWarrantName) {
    this.rootView = rootView;
    this.tvActualLever = tvActualLever;
    this.tvCallPrice = tvCallPrice;
    this.tvExercisePrice = tvExercisePrice;
    this.tvMore = tvMore;
    this.tvType = tvType;
    this.tvWarrantCode = tvWarrantCode;
    this.tvWarrantName = tvWarrantName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at run time, where the annotation gives no protection; the
    // layout is added to parent, and parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_warrant_type, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWarrantTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_actual_lever;
      // The generic lookup casts its result to AutoSizeAppCompatTextView on assignment, so a view
      // of a different class with this ID throws ClassCastException instead of being reported as
      // missing.
      AutoSizeAppCompatTextView tvActualLever = ViewBindings.findChildViewById(rootView, id);
      if (tvActualLever == null) {
        break missingId;
      }

      id = R.id.tv_call_price;
      AutoSizeAppCompatTextView tvCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPrice == null) {
        break missingId;
      }

      id = R.id.tv_exercise_price;
      AutoSizeAppCompatTextView tvExercisePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExercisePrice == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_warrant_code;
      TextView tvWarrantCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantCode == null) {
        break missingId;
      }

      id = R.id.tv_warrant_name;
      TextView tvWarrantName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantName == null) {
        break missingId;
      }

      return new ItemWarrantTypeBinding(rootView, tvActualLever, tvCallPrice, tvExercisePrice,
          tvMore, tvType, tvWarrantCode, tvWarrantName);
    }
    // Example: if only tv_more is absent, the three auto-size views are found, the fourth lookup
    // breaks with id equal to R.id.tv_more, and the thrown message carries that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

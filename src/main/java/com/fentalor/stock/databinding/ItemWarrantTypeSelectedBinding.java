/*
 * Binds the item_warrant_type_selected layout, inflated into the parent passed to inflate, with
 * that parent serving as the binding's root. Ten child views are resolved: two plain TextViews for
 * the warrant code and name, plus four tv_ and four value_ AutoSizeAppCompatTextViews. bind walks
 * the IDs in a fixed order and builds the binding only when every view is found. The first missing
 * one aborts the walk and is thrown as a NullPointerException carrying its resource name.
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

public final class ItemWarrantTypeSelectedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoSizeAppCompatTextView tvActualLever;

  @NonNull
  public final AutoSizeAppCompatTextView tvCallPrice;

  @NonNull
  public final AutoSizeAppCompatTextView tvEffectiveDate;

  @NonNull
  public final AutoSizeAppCompatTextView tvExercisePrice;

  @NonNull
  public final TextView tvWarrantCode;

  @NonNull
  public final TextView tvWarrantName;

  @NonNull
  public final AutoSizeAppCompatTextView valueActualLever;

  @NonNull
  public final AutoSizeAppCompatTextView valueCallPrice;

  @NonNull
  public final AutoSizeAppCompatTextView valueEffectiveDate;

  @NonNull
  public final AutoSizeAppCompatTextView valueExercisePrice;

  /**
   * Private; bind supplies every argument only after checking each one for null, so no field of a
   * built binding is null.
   */
  private ItemWarrantTypeSelectedBinding(@NonNull View rootView,
      @NonNull AutoSizeAppCompatTextView tvActualLever,
      @NonNull AutoSizeAppCompatTextView tvCallPrice,
      @NonNull AutoSizeAppCompatTextView tvEffectiveDate,
      @NonNull AutoSizeAppCompatTextView tvExercisePrice, @NonNull TextView tvWarrantCode,
      @NonNull TextView tvWarrantName, @NonNull AutoSizeAppCompatTextView valueActualLever,
      @NonNull AutoSizeAppCompatTextView valueCallPrice,
      @NonNull AutoSizeAppCompatTextView valueEffectiveDate,
      @NonNull AutoSizeAppCompatTextView valueExercisePrice) {
    this.rootView = rootView;
    this.tvActualLever = tvActualLever;
    this.tvCallPrice = tvCallPrice;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvExercisePrice = tvExercisePrice;
    this.tvWarrantCode = tvWarrantCode;
    this.tvWarrantName = tvWarrantName;
    this.valueActualLever = valueActualLever;
    this.valueCallPrice = valueCallPrice;
    this.valueEffectiveDate = valueEffectiveDate;
    this.valueExercisePrice = valueExercisePrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantTypeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the argument's name, because the @NonNull annotation is
    // not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates and attaches in one call, so the views become children of parent, and bind is run
    // on parent itself.
    inflater.inflate(R.layout.item_warrant_type_selected, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWarrantTypeSelectedBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of the
    // labelled block, id already names the failing view for the message below.
    missingId: {
      id = R.id.tv_actual_lever;
      AutoSizeAppCompatTextView tvActualLever = ViewBindings.findChildViewById(rootView, id);
      if (tvActualLever == null) {
        break missingId;
      }

      id = R.id.tv_call_price;
      AutoSizeAppCompatTextView tvCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPrice == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      AutoSizeAppCompatTextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_exercise_price;
      AutoSizeAppCompatTextView tvExercisePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExercisePrice == null) {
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

      // The value_ views are looked up after all tv_ views; if both tv_call_price and
      // value_call_price were missing, only tv_call_price would be reported.
      id = R.id.value_actual_lever;
      AutoSizeAppCompatTextView valueActualLever = ViewBindings.findChildViewById(rootView, id);
      if (valueActualLever == null) {
        break missingId;
      }

      id = R.id.value_call_price;
      AutoSizeAppCompatTextView valueCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (valueCallPrice == null) {
        break missingId;
      }

      id = R.id.value_effective_date;
      AutoSizeAppCompatTextView valueEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (valueEffectiveDate == null) {
        break missingId;
      }

      id = R.id.value_exercise_price;
      AutoSizeAppCompatTextView valueExercisePrice = ViewBindings.findChildViewById(rootView, id);
      if (valueExercisePrice == null) {
        break missingId;
      }

      return new ItemWarrantTypeSelectedBinding(rootView, tvActualLever, tvCallPrice,
          tvEffectiveDate, tvExercisePrice, tvWarrantCode, tvWarrantName, valueActualLever,
          valueCallPrice, valueEffectiveDate, valueExercisePrice);
    }
    // Example: with value_effective_date absent, the first eight lookups succeed and the ninth
    // breaks. getResourceName then turns R.id.value_effective_date into a name of the form
    // package:id/value_effective_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

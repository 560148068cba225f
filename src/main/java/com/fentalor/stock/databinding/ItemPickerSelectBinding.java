/*
 * Binds the item_picker_select layout, a ConstraintLayout with a name text view, a delete icon and
 * a value text view. Both inflate overloads pass the inflated view to bind, which resolves the
 * three children in order. bind then builds the binding or throws, naming the first id it could
 * not find. Callers then reach each child through its public final field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemPickerSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameParameterText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView valueParameterText;

  /**
   * Constructor parameters follow the same order as the lookups in bind.
   */
  private ItemPickerSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameParameterText, @NonNull ImageView deleteIcon,
      @NonNull TextView valueParameterText) {
    this.rootView = rootView;
    this.nameParameterText = nameParameterText;
    this.deleteIcon = deleteIcon;
    this.valueParameterText = valueParameterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent; attachToParent true requires a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_picker_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run name_parameter, picker_delete, value_parameter, stopping at the first miss. If
    // picker_delete and value_parameter are both absent, the message names picker_delete only.
    missingId: {
      TextView nameParameterText = ViewBindings.findChildViewById(rootView, R.id.name_parameter);
      if (nameParameterText == null) {
        id = R.id.name_parameter;
        break missingId;
      }

      // Typed as ImageView, so a view of another type under picker_delete throws
      // ClassCastException rather than breaking to the error path.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.picker_delete);
      if (deleteIcon == null) {
        id = R.id.picker_delete;
        break missingId;
      }

      TextView valueParameterText = ViewBindings.findChildViewById(rootView, R.id.value_parameter);
      if (valueParameterText == null) {
        id = R.id.value_parameter;
        break missingId;
      }

      // Reached only when all three children exist; the ConstraintLayout cast can still throw for
      // a different root type.
      return new ItemPickerSelectBinding((ConstraintLayout) rootView, nameParameterText,
          deleteIcon, valueParameterText);
    }
    // The recorded id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_custom_quantity_input layout, whose root is the app's SkinTableLayout holding
 * four EditText fields. inflate produces the hierarchy and passes it to bind, which looks up
 * et_input_1 through et_input_4 in numeric order. It returns a binding only when all four exist;
 * otherwise it throws with the first missing id's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinTableLayout;

public final class ItemCustomQuantityInputBinding implements ViewBinding {
  @NonNull
  private final SkinTableLayout root;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final EditText input3;

  @NonNull
  public final EditText input4;

  private ItemCustomQuantityInputBinding(@NonNull SkinTableLayout root, @NonNull EditText input1,
      @NonNull EditText input2, @NonNull EditText input3, @NonNull EditText input4) {
    this.root = root;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
  }

  @Override
  @NonNull
  public SkinTableLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomQuantityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomQuantityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the inflater does not attach. The addView below
    // does the attaching when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_quantity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomQuantityInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned just before each lookup, a break reports the first gap. A layout
    // missing et_input_2 and et_input_4 reports only et_input_2, and neither et_input_3 nor
    // et_input_4 is searched.
    missingId: {
      id = R.id.et_input_1;
      EditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.et_input_2;
      EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.et_input_3;
      EditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.et_input_4;
      EditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      // The root must be a SkinTableLayout; any other root type throws ClassCastException here,
      // after all four inputs were found.
      return new ItemCustomQuantityInputBinding((SkinTableLayout) rootView, input1, input2, input3,
          input4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

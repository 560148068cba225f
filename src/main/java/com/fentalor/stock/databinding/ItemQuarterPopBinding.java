/*
 * Wraps the item_quarter_pop layout, a LinearLayout root with a required quarterNameTv text view.
 * inflate feeds the inflated view to bind, which finds that child and builds the binding. A
 * missing quarter_name_tv throws a NullPointerException with its resource name. A root that is not
 * a LinearLayout throws on the cast.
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

public final class ItemQuarterPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quarterNameTv;

  /**
   * Private, so every instance passes through bind's lookup first.
   */
  private ItemQuarterPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView quarterNameTv) {
    this.rootView = rootView;
    this.quarterNameTv = quarterNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuarterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuarterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root while still applying the parent's layout
    // parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_quarter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuarterPopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the failed lookup set id and skip the return, falling into the shared
    // error path.
    missingId: {
      TextView quarterNameTv = ViewBindings.findChildViewById(rootView, R.id.quarter_name_tv);
      if (quarterNameTv == null) {
        id = R.id.quarter_name_tv;
        break missingId;
      }

      // The cast to LinearLayout runs only after the child is found.
      return new ItemQuarterPopBinding((LinearLayout) rootView, quarterNameTv);
    }
    // Turns the integer id into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

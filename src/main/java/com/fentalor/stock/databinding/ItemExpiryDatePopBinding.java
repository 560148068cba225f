/*
 * Binds a popup list item whose root is a LinearLayout holding one TextView. inflate creates
 * item_expiry_date_pop and delegates to bind, which throws if notice_name_tv is not found under
 * the root.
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

public final class ItemExpiryDatePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeName;

  private ItemExpiryDatePopBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeName) {
    this.rootView = rootView;
    this.noticeName = noticeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpiryDatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpiryDatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the row itself is returned; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_expiry_date_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiryDatePopBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break always leaves id as notice_name_tv for the message.
    missingId: {
      id = R.id.notice_name_tv;
      TextView noticeName = ViewBindings.findChildViewById(rootView, id);
      if (noticeName == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout rows, this cast requires the root to be a LinearLayout.
      return new ItemExpiryDatePopBinding((LinearLayout) rootView, noticeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

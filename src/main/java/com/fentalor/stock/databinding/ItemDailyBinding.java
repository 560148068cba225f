/*
 * Binds the item_daily layout, a LinearLayout root with a single summary TextView. inflate hands
 * the inflated root to bind, which returns the binding when summary_name_tv is found and otherwise
 * throws with that id's resource name.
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

public final class ItemDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView summaryNameText;

  private ItemDailyBinding(@NonNull LinearLayout root, @NonNull TextView summaryNameText) {
    this.root = root;
    this.summaryNameText = summaryNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params here, since attach is false. The explicit addView below
    // attaches the view, and that call needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing summary_name_tv breaks out with id unchanged, so the message can name it. A root
    // that is not a LinearLayout instead fails at the cast in the constructor call.
    missingId: {
      id = R.id.summary_name_tv;
      TextView summaryNameText = ViewBindings.findChildViewById(rootView, id);
      if (summaryNameText == null) {
        break missingId;
      }

      return new ItemDailyBinding((LinearLayout) rootView, summaryNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a broker row exposing a guideline, an auto-sizing broker label and two text fields.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind a view they
 * already have; both routes end in bind. bind looks up the four children in order and stops at the
 * first one that is absent. The root must be a ConstraintLayout, since bind casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemBrokerBmpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AutoSizeAppCompatTextView brokerText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView sharesText;

  private ItemBrokerBmpBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull AutoSizeAppCompatTextView brokerText, @NonNull TextView numberText,
      @NonNull TextView sharesText) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.brokerText = brokerText;
    this.numberText = numberText;
    this.sharesText = sharesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokerBmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerBmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching. Attaching happens separately below, so a true attachToParent needs a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_broker_bmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrokerBmpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.text_broker;
      AutoSizeAppCompatTextView brokerText = ViewBindings.findChildViewById(rootView, id);
      if (brokerText == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.text_shares;
      TextView sharesText = ViewBindings.findChildViewById(rootView, id);
      if (sharesText == null) {
        break missingId;
      }

      // All four children were found; the cast throws ClassCastException if the given root is not
      // a ConstraintLayout.
      return new ItemBrokerBmpBinding((ConstraintLayout) rootView, guideLine, brokerText,
          numberText, sharesText);
    }
    // id still holds the resource id of the lookup that failed, e.g. R.id.text_number if the
    // guideline and broker label exist but the number field does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two labels, two value texts and oval image of gap_layout inside a container the caller
 * supplies. inflate attaches the layout to that parent and then binds the parent itself, so the
 * parent is the binding root. bind finds each required view by id and fails with a
 * NullPointerException naming the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class GapLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView gapKey;

  @NonNull
  public final ImageView gapLayoutOvalLogo;

  @NonNull
  public final TextView gapValue1;

  @NonNull
  public final TextView gapValue2;

  private GapLayoutBinding(@NonNull View rootView, @NonNull TextView gapKey,
      @NonNull ImageView gapLayoutOvalLogo, @NonNull TextView gapValue1,
      @NonNull TextView gapValue2) {
    this.rootView = rootView;
    this.gapKey = gapKey;
    this.gapLayoutOvalLogo = gapLayoutOvalLogo;
    this.gapValue1 = gapValue1;
    this.gapValue2 = gapValue2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a clear message, because the @NonNull annotation alone does
    // not stop it at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent; its return value is dropped since
    // parent itself is bound.
    inflater.inflate(R.layout.gap_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GapLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order and each one records its id first, so a break leaves id at the
    // first view not found.
    missingId: {
      id = R.id.gap_key;
      TextView gapKey = ViewBindings.findChildViewById(rootView, id);
      if (gapKey == null) {
        break missingId;
      }

      id = R.id.gap_layout_oval_logo;
      ImageView gapLayoutOvalLogo = ViewBindings.findChildViewById(rootView, id);
      if (gapLayoutOvalLogo == null) {
        break missingId;
      }

      id = R.id.gap_value1;
      TextView gapValue1 = ViewBindings.findChildViewById(rootView, id);
      if (gapValue1 == null) {
        break missingId;
      }

      id = R.id.gap_value2;
      TextView gapValue2 = ViewBindings.findChildViewById(rootView, id);
      if (gapValue2 == null) {
        break missingId;
      }

      return new GapLayoutBinding(rootView, gapKey, gapLayoutOvalLogo, gapValue1, gapValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

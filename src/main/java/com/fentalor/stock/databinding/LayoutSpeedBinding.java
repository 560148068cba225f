/*
 * Binds the four TextViews that R.layout.layout_speed adds to a caller's parent. inflate requires
 * a parent, inflates the layout straight into it and binds the parent, so getRoot returns the
 * caller's own ViewGroup. bind looks up speed_x0_5, speed_x1, speed_x1_5 and speed_x2 in that
 * order and throws a NullPointerException naming the first one absent.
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

public final class LayoutSpeedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView speedX05;

  @NonNull
  public final TextView speedX1;

  @NonNull
  public final TextView speedX15;

  @NonNull
  public final TextView speedX2;

  private LayoutSpeedBinding(@NonNull View rootView, @NonNull TextView speedX05,
      @NonNull TextView speedX1, @NonNull TextView speedX15, @NonNull TextView speedX2) {
    this.rootView = rootView;
    this.speedX05 = speedX05;
    this.speedX1 = speedX1;
    this.speedX15 = speedX15;
    this.speedX2 = speedX2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument at run time, so the null is caught here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_speed, parent);
    // parent is the binding root because the inflated views were added to it rather than returned
    // as a separate root.
    return bind(parent);
  }

  @NonNull
  public static LayoutSpeedBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first miss, reports that id.
    int id;
    // With speed_x0_5 and speed_x1 present but speed_x1_5 missing, id is R.id.speed_x1_5 at the
    // throw and speed_x2 is never searched.
    missingId: {
      id = R.id.speed_x0_5;
      TextView speedX05 = ViewBindings.findChildViewById(rootView, id);
      if (speedX05 == null) {
        break missingId;
      }

      id = R.id.speed_x1;
      TextView speedX1 = ViewBindings.findChildViewById(rootView, id);
      if (speedX1 == null) {
        break missingId;
      }

      id = R.id.speed_x1_5;
      TextView speedX15 = ViewBindings.findChildViewById(rootView, id);
      if (speedX15 == null) {
        break missingId;
      }

      id = R.id.speed_x2;
      TextView speedX2 = ViewBindings.findChildViewById(rootView, id);
      if (speedX2 == null) {
        break missingId;
      }

      return new LayoutSpeedBinding(rootView, speedX05, speedX1, speedX15, speedX2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes layout_date_picker, a LinearLayout holding three WheelVerticalView wheels found by the
 * ids wheel_date, wheel_day and wheel_month. inflate feeds bind, which throws with the resource
 * name of the first wheel it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antistatic.spinnerwheel.WheelVerticalView;

import com.fentalor.stock.R;

public final class LayoutDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelVerticalView dateWheel;

  @NonNull
  public final WheelVerticalView dayWheel;

  @NonNull
  public final WheelVerticalView monthWheel;

  /**
   * dateWheel, dayWheel and monthWheel share one type, so bind must pass them in exactly this
   * order. Otherwise the fields would point at the wrong wheels with no compile error.
   */
  private LayoutDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelVerticalView dateWheel, @NonNull WheelVerticalView dayWheel,
      @NonNull WheelVerticalView monthWheel) {
    this.rootView = rootView;
    this.dateWheel = dateWheel;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached manually so bind gets the layout root. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The wheels are checked in the order date, day, month; the first null lookup breaks out with
    // id left on it for the error message below.
    missingId: {
      id = R.id.wheel_date;
      WheelVerticalView dateWheel = ViewBindings.findChildViewById(rootView, id);
      if (dateWheel == null) {
        break missingId;
      }

      id = R.id.wheel_day;
      WheelVerticalView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelVerticalView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutDatePickerBinding((LinearLayout) rootView, dateWheel, dayWheel, monthWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to four required children of a LinearLayout-rooted row: a nested
 * LinearLayout, a plain View and two TextViews. inflate builds the tree and passes its root to
 * bind, which finds each child in a fixed order and throws on the first missing one, naming its
 * id. A binding is therefore only created when all four exist.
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

public final class LoginDeviceDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otherRecord;

  /**
   * Declared only as View, so callers get no type-specific methods for it, and bind accepts any
   * view class under this id.
   */
  @NonNull
  public final View otherRecordDivider;

  @NonNull
  public final TextView otherRecordPlace;

  @NonNull
  public final TextView otherRecordTime;

  private LoginDeviceDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otherRecord, @NonNull View otherRecordDivider,
      @NonNull TextView otherRecordPlace, @NonNull TextView otherRecordTime) {
    this.rootView = rootView;
    this.otherRecord = otherRecord;
    this.otherRecordDivider = otherRecordDivider;
    this.otherRecordPlace = otherRecordPlace;
    this.otherRecordTime = otherRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDeviceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDeviceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_device_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDeviceDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each search. For example, if other_record and other_record_divider
      // are present but other_record_place is absent, the block is left with id equal to
      // R.id.other_record_place, and other_record_time is never looked up.
      id = R.id.other_record;
      LinearLayout otherRecord = ViewBindings.findChildViewById(rootView, id);
      if (otherRecord == null) {
        break missingId;
      }

      id = R.id.other_record_divider;
      View otherRecordDivider = ViewBindings.findChildViewById(rootView, id);
      if (otherRecordDivider == null) {
        break missingId;
      }

      id = R.id.other_record_place;
      TextView otherRecordPlace = ViewBindings.findChildViewById(rootView, id);
      if (otherRecordPlace == null) {
        break missingId;
      }

      id = R.id.other_record_time;
      TextView otherRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (otherRecordTime == null) {
        break missingId;
      }

      return new LoginDeviceDetailItemBinding((LinearLayout) rootView, otherRecord,
          otherRecordDivider, otherRecordPlace, otherRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_grid layout: inflate builds the tree and bind resolves three repeating groups
 * indexed 1 to 3, each with an icon, a container, a title and a secondary title text. The
 * RelativeLayout root is exposed twice, as the private root returned by getRoot() and as the
 * public gridLayout field, and both refer to one object. Any absent child aborts bind with a
 * NullPointerException naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class MineGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; it is not looked up by id, so it can never be what bind reports
   * missing.
   */
  @NonNull
  public final RelativeLayout gridLayout;

  @NonNull
  public final ImageView activityIcon1;

  @NonNull
  public final ImageView activityIcon2;

  @NonNull
  public final ImageView activityIcon3;

  @NonNull
  public final LinearLayout activityLayout1;

  @NonNull
  public final LinearLayout activityLayout2;

  @NonNull
  public final LinearLayout activityLayout3;

  @NonNull
  public final TextView activityTitle1;

  @NonNull
  public final TextView activityTitle2;

  @NonNull
  public final TextView activityTitle3;

  @NonNull
  public final TextView activityTitleVice1;

  @NonNull
  public final TextView activityTitleVice2;

  @NonNull
  public final TextView activityTitleVice3;

  /**
   * Every field is final and assigned once here. The argument order must match the call in bind,
   * since several adjacent parameters share a type and a swap would still compile.
   */
  private MineGridBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout gridLayout,
      @NonNull ImageView activityIcon1, @NonNull ImageView activityIcon2,
      @NonNull ImageView activityIcon3, @NonNull LinearLayout activityLayout1,
      @NonNull LinearLayout activityLayout2, @NonNull LinearLayout activityLayout3,
      @NonNull TextView activityTitle1, @NonNull TextView activityTitle2,
      @NonNull TextView activityTitle3, @NonNull TextView activityTitleVice1,
      @NonNull TextView activityTitleVice2, @NonNull TextView activityTitleVice3) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.activityIcon1 = activityIcon1;
    this.activityIcon2 = activityIcon2;
    this.activityIcon3 = activityIcon3;
    this.activityLayout1 = activityLayout1;
    this.activityLayout2 = activityLayout2;
    this.activityLayout3 = activityLayout3;
    this.activityTitle1 = activityTitle1;
    this.activityTitle2 = activityTitle2;
    this.activityTitle3 = activityTitle3;
    this.activityTitleVice1 = activityTitleVice1;
    this.activityTitleVice2 = activityTitleVice2;
    this.activityTitleVice3 = activityTitleVice3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true the root is added with
    // addView instead, so bind still receives the inflated root rather than the parent the
    // inflater would return when attaching.
    View root = inflater.inflate(R.layout.mine_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup: if the root is not a RelativeLayout, bind throws
      // ClassCastException instead of reporting a missing id.
      RelativeLayout _gridLayout = (RelativeLayout) rootView;

      // From here each id is stored before its lookup, so a break leaves id holding the one that
      // failed. For example, if iv_activity_1 to iv_activity_3 resolve but layout_activity_1 does
      // not, the message names layout_activity_1.
      id = R.id.iv_activity_1;
      ImageView activityIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_activity_2;
      ImageView activityIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_activity_3;
      ImageView activityIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon3 == null) {
        break missingId;
      }

      id = R.id.layout_activity_1;
      LinearLayout activityLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout1 == null) {
        break missingId;
      }

      id = R.id.layout_activity_2;
      LinearLayout activityLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout2 == null) {
        break missingId;
      }

      id = R.id.layout_activity_3;
      LinearLayout activityLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_activity_title_1;
      TextView activityTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_title_2;
      TextView activityTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_title_3;
      TextView activityTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_activity_title_vice_1;
      TextView activityTitleVice1 = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleVice1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_title_vice_2;
      TextView activityTitleVice2 = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleVice2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_title_vice_3;
      TextView activityTitleVice3 = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleVice3 == null) {
        break missingId;
      }

      // Cast again from rootView; it yields the same object as _gridLayout, so both the root and
      // gridLayout fields point to it.
      return new MineGridBinding((RelativeLayout) rootView, _gridLayout, activityIcon1, activityIcon2,
          activityIcon3, activityLayout1, activityLayout2, activityLayout3, activityTitle1,
          activityTitle2, activityTitle3, activityTitleVice1, activityTitleVice2, activityTitleVice3);
    }
    // Only reached after a break; id still holds the failing lookup, and getResourceName renders
    // it as a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

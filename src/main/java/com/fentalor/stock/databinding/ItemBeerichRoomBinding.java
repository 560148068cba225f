/*
 * Binds a room list item whose root is a ConstraintLayout with six children: a spacer view, three
 * TextViews and two ImageViews. inflate builds the item, optionally attaches it to a parent, and
 * passes it to bind. bind finds each child by id, in a fixed order, or throws naming the first one
 * absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemBeerichRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the view with the id bottom_space may be of any type.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView msgCountText;

  /**
   * Filled from portrait_bg_iv. The separate portraitImage field comes from portrait_iv.
   */
  @NonNull
  public final ImageView portraitBgImage;

  @NonNull
  public final ImageView portraitImage;

  @NonNull
  public final TextView titleText;

  private ItemBeerichRoomBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSpace,
      @NonNull TextView descText, @NonNull TextView msgCountText,
      @NonNull ImageView portraitBgImage, @NonNull ImageView portraitImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.descText = descText;
    this.msgCountText = msgCountText;
    this.portraitBgImage = portraitBgImage;
    this.portraitImage = portraitImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeerichRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeerichRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only shapes the layout params. Attaching is done below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_beerich_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeerichRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run bottom_space, desc_tv, msg_count_tv, portrait_bg_iv, portrait_iv, title_tv. If
    // both portrait ids are missing, the message names portrait_bg_iv because it is checked first.
    missingId: {
      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.msg_count_tv;
      TextView msgCountText = ViewBindings.findChildViewById(rootView, id);
      if (msgCountText == null) {
        break missingId;
      }

      id = R.id.portrait_bg_iv;
      ImageView portraitBgImage = ViewBindings.findChildViewById(rootView, id);
      if (portraitBgImage == null) {
        break missingId;
      }

      id = R.id.portrait_iv;
      ImageView portraitImage = ViewBindings.findChildViewById(rootView, id);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException. The
      // argument order matches the constructor's parameters.
      return new ItemBeerichRoomBinding((ConstraintLayout) rootView, bottomSpace, descText,
          msgCountText, portraitBgImage, portraitImage, titleText);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

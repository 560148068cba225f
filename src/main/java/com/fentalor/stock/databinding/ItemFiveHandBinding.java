/*
 * Binds a row made of a direction image and three text views inside a ChangeAnimLayout root. The
 * root is exposed twice, through getRoot and through animLayout. inflate builds the layout and
 * calls bind, which casts the root first and then resolves the four children in order. It throws
 * on the first child it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ChangeAnimLayout;

public final class ItemFiveHandBinding implements ViewBinding {
  @NonNull
  private final ChangeAnimLayout rootView;

  @NonNull
  public final ChangeAnimLayout animLayout;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private; bind supplies the root twice plus four children, all checked for null.
   */
  private ItemFiveHandBinding(@NonNull ChangeAnimLayout rootView,
      @NonNull ChangeAnimLayout animLayout, @NonNull ImageView ivDirection,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.ivDirection = ivDirection;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ChangeAnimLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiveHandBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiveHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent set to true needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.item_five_hand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiveHandBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // animLayout is the root itself, not a child, so it needs no id lookup. The cast runs before
      // any child lookup, so a root of the wrong type fails with ClassCastException even when all
      // children are present.
      ChangeAnimLayout animLayout = (ChangeAnimLayout) rootView;

      // Children are searched in order, and the first one missing ends the block. For example, if
      // tv_count is absent, tv_name and tv_price are never searched.
      id = R.id.iv_direction;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast again here; this second cast repeats the one already done for animLayout
      // and always succeeds.
      return new ItemFiveHandBinding((ChangeAnimLayout) rootView, animLayout, ivDirection, tvCount,
          tvName, tvPrice);
    }
    // id holds the child that could not be found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

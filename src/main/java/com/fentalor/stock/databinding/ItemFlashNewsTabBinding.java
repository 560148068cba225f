/*
 * Binds a tab item holding a RecyclerView and an ImageView inside a ConstraintLayout root, which
 * is also exposed as container. inflate builds the layout and calls bind, which resolves the two
 * children by id and then takes the root as container. It throws if either child is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemFlashNewsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView expressRecycle;

  @NonNull
  public final ImageView ivFlash;

  /**
   * Refers to the same object as the private root, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Private; only bind calls it, after both children have been found.
   */
  private ItemFlashNewsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView expressRecycle, @NonNull ImageView ivFlash,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.expressRecycle = expressRecycle;
    this.ivFlash = ivFlash;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_flash_news_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashNewsTabBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // express_recycle is checked before iv_flash, so if both are missing the message names
      // express_recycle.
      id = R.id.express_recycle;
      RecyclerView expressRecycle = ViewBindings.findChildViewById(rootView, id);
      if (expressRecycle == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      // container is the root itself; unlike the children, it is taken only after both lookups
      // succeed, so a wrong root type fails with ClassCastException only at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemFlashNewsTabBinding((ConstraintLayout) rootView, expressRecycle, ivFlash,
          container);
    }
    // Only the two child lookups can reach this point, so the message always names one of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

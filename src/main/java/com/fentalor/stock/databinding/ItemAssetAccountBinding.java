/*
 * Binds an asset account row whose root is a LinearLayout holding an account icon, a selection
 * image and an account-name TextView. inflate builds the row, optionally attaches it to a parent,
 * and passes the root to bind. bind locates the three children by id and throws, naming the first
 * one that is missing, before any binding is created.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemAssetAccountBinding implements ViewBinding {
  /**
   * This is the same view that inflate produced or that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconAccount;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView textAccountName;

  private ItemAssetAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconAccount,
      @NonNull ImageView imageSelect, @NonNull TextView textAccountName) {
    this.rootView = rootView;
    this.iconAccount = iconAccount;
    this.imageSelect = imageSelect;
    this.textAccountName = textAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Adding the row is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_asset_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order is icon_account, image_select, text_account_name. For example, if icon_account is
    // present but image_select is absent, the exception names image_select and text_account_name
    // is never searched.
    missingId: {
      id = R.id.icon_account;
      ImageView iconAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconAccount == null) {
        break missingId;
      }

      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.text_account_name;
      TextView textAccountName = ViewBindings.findChildViewById(rootView, id);
      if (textAccountName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the row's root is some other type.
      return new ItemAssetAccountBinding((LinearLayout) rootView, iconAccount, imageSelect,
          textAccountName);
    }
    // The error message uses the full resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

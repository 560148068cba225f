/*
 * Binds an account switch row whose root is a LinearLayout with five children. Three are TextViews
 * and two are ImageViews. inflate creates the row, optionally adds it to a parent, and calls bind.
 * bind finds each child by id or throws, naming the first one missing. Several field names differ
 * from the ids they are read from, so the lookups in bind are the reference for which id fills
 * which field.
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

public final class ItemAssetAccountSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name this field is a TextView, found by the id account_type_iv.
   */
  @NonNull
  public final TextView accountTypeIcon;

  /**
   * Filled from the id cryptos_account_type_iv and typed as ImageView.
   */
  @NonNull
  public final ImageView cryptosAccountTypeIcon;

  @NonNull
  public final TextView fundAccountText;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView titleText;

  private ItemAssetAccountSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTypeIcon, @NonNull ImageView cryptosAccountTypeIcon,
      @NonNull TextView fundAccountText, @NonNull ImageView imageSelect,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.accountTypeIcon = accountTypeIcon;
    this.cryptosAccountTypeIcon = cryptosAccountTypeIcon;
    this.fundAccountText = fundAccountText;
    this.imageSelect = imageSelect;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_asset_account_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetAccountSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order and id-to-field mapping is: account_type_iv to accountTypeIcon,
    // cryptos_account_type_iv to cryptosAccountTypeIcon, fund_account_tv to fundAccountText,
    // image_select to imageSelect, and title_tv to titleText. The first id not found is the one
    // reported.
    missingId: {
      id = R.id.account_type_iv;
      TextView accountTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeIcon == null) {
        break missingId;
      }

      id = R.id.cryptos_account_type_iv;
      ImageView cryptosAccountTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cryptosAccountTypeIcon == null) {
        break missingId;
      }

      id = R.id.fund_account_tv;
      TextView fundAccountText = ViewBindings.findChildViewById(rootView, id);
      if (fundAccountText == null) {
        break missingId;
      }

      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All five children were found. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ItemAssetAccountSwitchBinding((LinearLayout) rootView, accountTypeIcon,
          cryptosAccountTypeIcon, fundAccountText, imageSelect, titleText);
    }
    // id still holds the failing lookup's id, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_option_chain_settings layout, whose root is an AppCompatTextView. The binding
 * exposes that view as both root and settingsText, and bind needs no id lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemOptionChainSettingsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView settingsText;

  private ItemOptionChainSettingsBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView settingsText) {
    this.rootView = rootView;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionChainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionChainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option_chain_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionChainSettingsBinding bind(@NonNull View rootView) {
    // An explicit guard despite @NonNull, so a null argument fails here with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly. A root that is only a plain TextView, not an AppCompatTextView,
    // throws ClassCastException here.
    AppCompatTextView settingsText = (AppCompatTextView) rootView;

    return new ItemOptionChainSettingsBinding((AppCompatTextView) rootView, settingsText);
  }
}

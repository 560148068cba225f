/*
 * Holds typed references to twelve views of one inflated layout: one EditText, one Button, one
 * ImageView and nine TextViews. btnRecords is one of the TextViews despite its prefix. The static
 * inflate overloads build the tree and hand the root to bind, and bind may also be called directly
 * on a root inflated elsewhere. bind resolves the ids one after another. It either returns a
 * binding whose fields are all set or throws a NullPointerException naming the first id it did not
 * find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Binds the activity_fund_allot layout. bind throws when a view is missing, so every field is non-null.
 */
public final class ActivityFundAllotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRecords;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView btnSwap;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvFromCurrency;

  @NonNull
  public final TextView tvLocalAmount;

  @NonNull
  public final TextView tvToAccount;

  @NonNull
  public final TextView tvToCurrency;

  private ActivityFundAllotBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRecords,
      @NonNull Button btnSubmit, @NonNull ImageView btnSwap, @NonNull EditText etInput,
      @NonNull TextView tvBalance, @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyName,
      @NonNull TextView tvFromAccount, @NonNull TextView tvFromCurrency,
      @NonNull TextView tvLocalAmount, @NonNull TextView tvToAccount,
      @NonNull TextView tvToCurrency) {
    this.rootView = rootView;
    this.btnRecords = btnRecords;
    this.btnSubmit = btnSubmit;
    this.btnSwap = btnSwap;
    this.etInput = etInput;
    this.tvBalance = tvBalance;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyName = tvCurrencyName;
    this.tvFromAccount = tvFromAccount;
    this.tvFromCurrency = tvFromCurrency;
    this.tvLocalAmount = tvLocalAmount;
    this.tvToAccount = tvToAccount;
    this.tvToCurrency = tvToCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundAllotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached root that
    // the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundAllotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // Attaching is done by the explicit addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fund_allot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundAllotBinding bind(@NonNull View rootView) {
    int id;
    // The order of the steps decides which id gets reported. For example, if et_input is missing,
    // btn_records, btn_submit and btn_swap are found first, id is left as R.id.et_input, and the
    // eight lookups after it never run.
    missingId: {
      id = R.id.btn_records;
      // The generic result is cast to TextView on assignment. A view with this id whose class is
      // not TextView or a subclass of it throws ClassCastException rather than breaking out. A
      // Button passes, because Button extends TextView.
      TextView btnRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnRecords == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_swap;
      ImageView btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_from_currency;
      TextView tvFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCurrency == null) {
        break missingId;
      }

      id = R.id.tv_local_amount;
      TextView tvLocalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalAmount == null) {
        break missingId;
      }

      id = R.id.tv_to_account;
      TextView tvToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccount == null) {
        break missingId;
      }

      id = R.id.tv_to_currency;
      TextView tvToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvToCurrency == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root must be a LinearLayout or
      // this cast throws.
      return new ActivityFundAllotBinding((LinearLayout) rootView, btnRecords, btnSubmit, btnSwap,
          etInput, tvBalance, tvCurrency, tvCurrencyName, tvFromAccount, tvFromCurrency,
          tvLocalAmount, tvToAccount, tvToCurrency);
    }
    // Converts the id left by the failed step into its resource name, so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

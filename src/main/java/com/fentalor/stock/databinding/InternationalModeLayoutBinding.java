/*
 * Wraps an inflated international_mode_layout view tree in an object whose public final fields
 * point straight at its child widgets, so callers reach each one without repeating id lookups.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up every
 * required child by id in a fixed order and only then calls the private constructor. An instance
 * therefore exists only when every field holds a found view; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class InternationalModeLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it receives to LinearLayout, so
   * a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once from the child bind found under the matching R.id entry,
   * for example checkbox_agreement for checkboxAgreement, while camel-case ids such as
   * mEcmTipsCrashNotEnoughTv keep their name unchanged.
   */
  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final EditText ecmSubMoney;

  @NonNull
  public final LinearLayout ecmTipsLayout;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView mEcmTipsCrashNotEnoughTv;

  @NonNull
  public final LinearLayout mEcmTipsLayout;

  @NonNull
  public final ImageView mFQAImage;

  @NonNull
  public final TextView mReferenceValueTv;

  @NonNull
  public final TextView mStallTipsTv;

  @NonNull
  public final ImageView mSubMoneyImage;

  @NonNull
  public final TextView mTipsTv;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAvailValue;

  @NonNull
  public final TextView tvCommissionChargeDiscount;

  @NonNull
  public final TextView tvCommissionChargeOriginal;

  @NonNull
  public final TextView tvCrashUseUnit;

  @NonNull
  public final TextView tvGoRecharge;

  @NonNull
  public final TextView tvSubMoneyKey;

  /**
   * Called only from bind, and only after all twenty lookups returned a view, so no argument is
   * null here; the constructor just stores the references.
   */
  private InternationalModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxAgreement, @NonNull EditText ecmSubMoney,
      @NonNull LinearLayout ecmTipsLayout, @NonNull LinearLayout llAgreement,
      @NonNull TextView mEcmTipsCrashNotEnoughTv, @NonNull LinearLayout mEcmTipsLayout,
      @NonNull ImageView mFQAImage, @NonNull TextView mReferenceValueTv,
      @NonNull TextView mStallTipsTv, @NonNull ImageView mSubMoneyImage,
      @NonNull TextView mTipsTv, @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv,
      @NonNull TextView tvAgreement, @NonNull TextView tvAvailValue,
      @NonNull TextView tvCommissionChargeDiscount, @NonNull TextView tvCommissionChargeOriginal,
      @NonNull TextView tvCrashUseUnit, @NonNull TextView tvGoRecharge,
      @NonNull TextView tvSubMoneyKey) {
    this.rootView = rootView;
    this.checkboxAgreement = checkboxAgreement;
    this.ecmSubMoney = ecmSubMoney;
    this.ecmTipsLayout = ecmTipsLayout;
    this.llAgreement = llAgreement;
    this.mEcmTipsCrashNotEnoughTv = mEcmTipsCrashNotEnoughTv;
    this.mEcmTipsLayout = mEcmTipsLayout;
    this.mFQAImage = mFQAImage;
    this.mReferenceValueTv = mReferenceValueTv;
    this.mStallTipsTv = mStallTipsTv;
    this.mSubMoneyImage = mSubMoneyImage;
    this.mTipsTv = mTipsTv;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.tvAgreement = tvAgreement;
    this.tvAvailValue = tvAvailValue;
    this.tvCommissionChargeDiscount = tvCommissionChargeDiscount;
    this.tvCommissionChargeOriginal = tvCommissionChargeOriginal;
    this.tvCrashUseUnit = tvCrashUseUnit;
    this.tvGoRecharge = tvGoRecharge;
    this.tvSubMoneyKey = tvSubMoneyKey;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed narrowly so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the XML
   * root, and the returned view is left detached for the caller to place.
   */
  @NonNull
  public static InternationalModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build LayoutParams that suit the
    // parent's type, and leaves attaching to the explicit step below.
    View root = inflater.inflate(R.layout.international_mode_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalModeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labelled block stands in for twenty nested ifs: each step writes id before searching, so
    // at any break id names exactly the view that was not found and every later lookup is skipped.
    // For example, if checkbox_agreement is present but ecm_sub_money is absent, control leaves
    // the block holding R.id.ecm_sub_money, and tv_sub_money_key is never searched.
    missingId: {
      id = R.id.checkbox_agreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.ecm_sub_money;
      EditText ecmSubMoney = ViewBindings.findChildViewById(rootView, id);
      if (ecmSubMoney == null) {
        break missingId;
      }

      id = R.id.ecm_tips_layout;
      LinearLayout ecmTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ecmTipsLayout == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.mEcmTipsCrashNotEnoughTv;
      TextView mEcmTipsCrashNotEnoughTv = ViewBindings.findChildViewById(rootView, id);
      if (mEcmTipsCrashNotEnoughTv == null) {
        break missingId;
      }

      id = R.id.mEcmTipsLayout;
      LinearLayout mEcmTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEcmTipsLayout == null) {
        break missingId;
      }

      id = R.id.mFQAImage;
      ImageView mFQAImage = ViewBindings.findChildViewById(rootView, id);
      if (mFQAImage == null) {
        break missingId;
      }

      id = R.id.mReferenceValueTv;
      TextView mReferenceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mReferenceValueTv == null) {
        break missingId;
      }

      id = R.id.mStallTipsTv;
      TextView mStallTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (mStallTipsTv == null) {
        break missingId;
      }

      id = R.id.mSubMoneyImage;
      ImageView mSubMoneyImage = ViewBindings.findChildViewById(rootView, id);
      if (mSubMoneyImage == null) {
        break missingId;
      }

      id = R.id.mTipsTv;
      TextView mTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipsTv == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_avail_value;
      TextView tvAvailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailValue == null) {
        break missingId;
      }

      id = R.id.tv_commission_charge_discount;
      TextView tvCommissionChargeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionChargeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_commission_charge_original;
      TextView tvCommissionChargeOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionChargeOriginal == null) {
        break missingId;
      }

      id = R.id.tv_crash_use_unit;
      TextView tvCrashUseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCrashUseUnit == null) {
        break missingId;
      }

      id = R.id.tv_go_recharge;
      TextView tvGoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecharge == null) {
        break missingId;
      }

      id = R.id.tv_sub_money_key;
      TextView tvSubMoneyKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMoneyKey == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; this is the only path that builds an
      // instance.
      return new InternationalModeLayoutBinding((LinearLayout) rootView, checkboxAgreement,
          ecmSubMoney, ecmTipsLayout, llAgreement, mEcmTipsCrashNotEnoughTv, mEcmTipsLayout,
          mFQAImage, mReferenceValueTv, mStallTipsTv, mSubMoneyImage, mTipsTv, stockCodeTv,
          stockNameTv, tvAgreement, tvAvailValue, tvCommissionChargeDiscount,
          tvCommissionChargeOriginal, tvCrashUseUnit, tvGoRecharge, tvSubMoneyKey);
    }
    // getResourceName turns the integer id into the "package:type/entry" form, ending in
    // id/ecm_sub_money in the example above, so the message names the layout entry rather than a
    // raw number; it throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

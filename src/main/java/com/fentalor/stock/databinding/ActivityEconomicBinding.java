/*
 * Wraps the views of the activity_economic layout in one object, so callers reach each widget
 * through a typed final field instead of repeated lookups. Both inflate overloads funnel into
 * bind. bind fetches every required child by id and stops at the first one absent, throwing with
 * that id's resource name. Otherwise it hands all views to the private constructor. The root is
 * cast to ConstraintLayout, so the layout's top element must be that type. Once built, the binding
 * holds fixed references and does no further lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;

public final class ActivityEconomicBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same object that was passed to bind, cast to the layout's root type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioGroup economicRadioGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton radioBuySell;

  @NonNull
  public final RadioButton radioPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvRocRate;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument ever arrives as
   * null.
   */
  private ActivityEconomicBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull RadioGroup economicRadioGroup, @NonNull ImageView ivBack,
      @NonNull RadioButton radioBuySell, @NonNull RadioButton radioPercent, @NonNull TextView tvPrice,
      @NonNull TextView tvRoc, @NonNull TextView tvRocRate, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockName, @NonNull ViewPager viewpager) {
    this.root = root;
    this.divider = divider;
    this.economicRadioGroup = economicRadioGroup;
    this.ivBack = ivBack;
    this.radioBuySell = radioBuySell;
    this.radioPercent = radioPercent;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
    this.tvRocRate = tvRocRate;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEconomicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nowhere, so the root gets no layout params from a
    // container and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEconomicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root rather than parent,
    // which is what bind needs. Here parent only lends layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_economic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEconomicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // not found. Example: if divider is found but economic_radio_group is not, the break leaves id
    // equal to R.id.economic_radio_group, and the nine later ids are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.economic_radio_group;
      RadioGroup economicRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (economicRadioGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radio_buy_sell;
      RadioButton radioBuySell = ViewBindings.findChildViewById(rootView, id);
      if (radioBuySell == null) {
        break missingId;
      }

      id = R.id.radio_percent;
      RadioButton radioPercent = ViewBindings.findChildViewById(rootView, id);
      if (radioPercent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_roc_rate;
      TextView tvRocRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRocRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new ActivityEconomicBinding((ConstraintLayout) rootView, divider, economicRadioGroup,
          ivBack, radioBuySell, radioPercent, tvPrice, tvRoc, tvRocRate, tvStockCode, tvStockName,
          viewpager);
    }
    // Reached only through a break. getResourceName gives the full name, e.g.
    // "com.fentalor.stock:id/divider", so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of storing a null, keeps every public field non-null for the lifetime
    // of any instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

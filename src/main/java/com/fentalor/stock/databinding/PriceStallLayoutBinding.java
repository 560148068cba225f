/*
 * Exposes the views of the price_stall_layout resource. Its ConstraintLayout root holds a radio
 * group, yes and no radio buttons, an edit text, four text views, a TradeInputView, a spacer view
 * and two ConstraintLayout Group helpers. inflate creates the tree and passes its root to bind.
 * bind looks up the twelve children in the order of the constructor's parameters and stops at the
 * first one it cannot find, throwing a NullPointerException with that id's resource name. A
 * binding is returned only when all twelve views exist, so callers can use any field without null
 * checks.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeInputView;

public final class PriceStallLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText entrustQtyRadioEt;

  @NonNull
  public final TextView entrustQtyTypeTitle;

  @NonNull
  public final TextView entrustQtyTypeTv;

  /**
   * The lookup only checks that a view with this id exists. A view of another class would fail
   * with ClassCastException when it is assigned to this type.
   */
  @NonNull
  public final TradeInputView maxQuantityEt;

  @NonNull
  public final TextView priceStallEntrustQtyTv;

  /**
   * Typed as plain View, so the lookup accepts a view of any class for this id.
   */
  @NonNull
  public final View priceStallMarginBottom;

  @NonNull
  public final RadioGroup priceStallRg;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references.
   * Toggling it shows or hides that set of views at once, and it is found by id like any other
   * child.
   */
  @NonNull
  public final Group priceStallRgGroup;

  @NonNull
  public final TextView priceStallRgTitle;

  @NonNull
  public final Group stallEntrustQtyGroup;

  @NonNull
  public final RadioButton stallEntrustQtyNoRb;

  @NonNull
  public final RadioButton stallEntrustQtyYesRb;

  private PriceStallLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull EditText entrustQtyRadioEt, @NonNull TextView entrustQtyTypeTitle,
      @NonNull TextView entrustQtyTypeTv, @NonNull TradeInputView maxQuantityEt,
      @NonNull TextView priceStallEntrustQtyTv, @NonNull View priceStallMarginBottom,
      @NonNull RadioGroup priceStallRg, @NonNull Group priceStallRgGroup,
      @NonNull TextView priceStallRgTitle, @NonNull Group stallEntrustQtyGroup,
      @NonNull RadioButton stallEntrustQtyNoRb, @NonNull RadioButton stallEntrustQtyYesRb) {
    this.root = root;
    this.entrustQtyRadioEt = entrustQtyRadioEt;
    this.entrustQtyTypeTitle = entrustQtyTypeTitle;
    this.entrustQtyTypeTv = entrustQtyTypeTv;
    this.maxQuantityEt = maxQuantityEt;
    this.priceStallEntrustQtyTv = priceStallEntrustQtyTv;
    this.priceStallMarginBottom = priceStallMarginBottom;
    this.priceStallRg = priceStallRg;
    this.priceStallRgGroup = priceStallRgGroup;
    this.priceStallRgTitle = priceStallRgTitle;
    this.stallEntrustQtyGroup = stallEntrustQtyGroup;
    this.stallEntrustQtyNoRb = stallEntrustQtyNoRb;
    this.stallEntrustQtyYesRb = stallEntrustQtyYesRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriceStallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceStallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the ConstraintLayout root that bind casts;
    // with true it would return the parent instead.
    View root = inflater.inflate(R.layout.price_stall_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceStallLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // The lookup order decides which id is reported when several are absent: if both groups are
    // missing, only price_stall_rg_group is named.
    missingId: {
      id = R.id.entrust_qty_radio_et;
      EditText entrustQtyRadioEt = ViewBindings.findChildViewById(rootView, id);
      if (entrustQtyRadioEt == null) {
        break missingId;
      }

      id = R.id.entrust_qty_type_title;
      TextView entrustQtyTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (entrustQtyTypeTitle == null) {
        break missingId;
      }

      id = R.id.entrust_qty_type_tv;
      TextView entrustQtyTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (entrustQtyTypeTv == null) {
        break missingId;
      }

      id = R.id.max_quantity_et;
      TradeInputView maxQuantityEt = ViewBindings.findChildViewById(rootView, id);
      if (maxQuantityEt == null) {
        break missingId;
      }

      id = R.id.price_stall_entrust_qty_tv;
      TextView priceStallEntrustQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (priceStallEntrustQtyTv == null) {
        break missingId;
      }

      id = R.id.price_stall_margin_bottom;
      View priceStallMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (priceStallMarginBottom == null) {
        break missingId;
      }

      id = R.id.price_stall_rg;
      RadioGroup priceStallRg = ViewBindings.findChildViewById(rootView, id);
      if (priceStallRg == null) {
        break missingId;
      }

      id = R.id.price_stall_rg_group;
      Group priceStallRgGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceStallRgGroup == null) {
        break missingId;
      }

      id = R.id.price_stall_rg_title;
      TextView priceStallRgTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceStallRgTitle == null) {
        break missingId;
      }

      id = R.id.stall_entrust_qty_group;
      Group stallEntrustQtyGroup = ViewBindings.findChildViewById(rootView, id);
      if (stallEntrustQtyGroup == null) {
        break missingId;
      }

      id = R.id.stall_entrust_qty_no_rb;
      RadioButton stallEntrustQtyNoRb = ViewBindings.findChildViewById(rootView, id);
      if (stallEntrustQtyNoRb == null) {
        break missingId;
      }

      id = R.id.stall_entrust_qty_yes_rb;
      RadioButton stallEntrustQtyYesRb = ViewBindings.findChildViewById(rootView, id);
      if (stallEntrustQtyYesRb == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException,
      // but only after all twelve lookups succeed.
      return new PriceStallLayoutBinding((ConstraintLayout) rootView, entrustQtyRadioEt,
          entrustQtyTypeTitle, entrustQtyTypeTv, maxQuantityEt, priceStallEntrustQtyTv,
          priceStallMarginBottom, priceStallRg, priceStallRgGroup, priceStallRgTitle,
          stallEntrustQtyGroup, stallEntrustQtyNoRb, stallEntrustQtyYesRb);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

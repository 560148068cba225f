/*
 * Binds the fifteen child views of layout_stock_cas: thirteen TextViews, mostly value and label
 * pairs, and two constraint Guidelines. Unlike the other bindings here, it has one inflate
 * overload, which requires a parent and inflates straight into it. The binding's root is therefore
 * that parent, not a new view. bind walks the ids in a fixed order, stops at the first one absent
 * from the tree and reports it by resource name; when all are present it returns a holder whose
 * fields are fixed for its lifetime.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutStockCasBinding implements ViewBinding {
  /**
   * Typed only as View because it is the parent passed to inflate, or whatever view bind is given,
   * rather than a view created for this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView casDurationText;

  @NonNull
  public final TextView casImbQtyText;

  @NonNull
  public final TextView casImbQtyLabelText;

  @NonNull
  public final TextView casPriceText;

  @NonNull
  public final TextView casPriceLabelText;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView directionLabelText;

  /**
   * Guidelines are bound the same way as the text views, so a layout without guide_1 or guide_2
   * also fails binding.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final TextView iepText;

  @NonNull
  public final TextView iepLabelText;

  @NonNull
  public final TextView ievText;

  @NonNull
  public final TextView ievLabelText;

  @NonNull
  public final TextView priceReferenceText;

  @NonNull
  public final TextView priceReferenceLabelText;

  private LayoutStockCasBinding(@NonNull View rootView, @NonNull TextView casDurationText,
      @NonNull TextView casImbQtyText, @NonNull TextView casImbQtyLabelText,
      @NonNull TextView casPriceText, @NonNull TextView casPriceLabelText,
      @NonNull TextView directionText, @NonNull TextView directionLabelText,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull TextView iepText,
      @NonNull TextView iepLabelText, @NonNull TextView ievText, @NonNull TextView ievLabelText,
      @NonNull TextView priceReferenceText, @NonNull TextView priceReferenceLabelText) {
    this.rootView = rootView;
    this.casDurationText = casDurationText;
    this.casImbQtyText = casImbQtyText;
    this.casImbQtyLabelText = casImbQtyLabelText;
    this.casPriceText = casPriceText;
    this.casPriceLabelText = casPriceLabelText;
    this.directionText = directionText;
    this.directionLabelText = directionLabelText;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.iepText = iepText;
    this.iepLabelText = iepLabelText;
    this.ievText = ievText;
    this.ievLabelText = ievLabelText;
    this.priceReferenceText = priceReferenceText;
    this.priceReferenceLabelText = priceReferenceLabelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less or detached form; parent must be non-null and ends up holding the
   * inflated views.
   */
  @NonNull
  public static LayoutStockCasBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent. bind is
    // therefore run on parent, and getRoot() later returns parent.
    inflater.inflate(R.layout.layout_stock_cas, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStockCasBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding the id that was not found.
    int id;
    // The fifteen lookups run in declaration order. If, say, the first seven are found and guide_1
    // is missing, id is R.id.guide_1 at the break and the views already found are discarded.
    missingId: {
      id = R.id.cas_duration;
      TextView casDurationText = ViewBindings.findChildViewById(rootView, id);
      if (casDurationText == null) {
        break missingId;
      }

      id = R.id.cas_imb_qty;
      TextView casImbQtyText = ViewBindings.findChildViewById(rootView, id);
      if (casImbQtyText == null) {
        break missingId;
      }

      id = R.id.cas_imb_qty_label;
      TextView casImbQtyLabelText = ViewBindings.findChildViewById(rootView, id);
      if (casImbQtyLabelText == null) {
        break missingId;
      }

      id = R.id.cas_price;
      TextView casPriceText = ViewBindings.findChildViewById(rootView, id);
      if (casPriceText == null) {
        break missingId;
      }

      id = R.id.cas_price_label;
      TextView casPriceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (casPriceLabelText == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      id = R.id.direction_label;
      TextView directionLabelText = ViewBindings.findChildViewById(rootView, id);
      if (directionLabelText == null) {
        break missingId;
      }

      id = R.id.guide_1;
      // The generic return is cast to Guideline at this assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.iep;
      TextView iepText = ViewBindings.findChildViewById(rootView, id);
      if (iepText == null) {
        break missingId;
      }

      id = R.id.iep_label;
      TextView iepLabelText = ViewBindings.findChildViewById(rootView, id);
      if (iepLabelText == null) {
        break missingId;
      }

      id = R.id.iev;
      TextView ievText = ViewBindings.findChildViewById(rootView, id);
      if (ievText == null) {
        break missingId;
      }

      id = R.id.iev_label;
      TextView ievLabelText = ViewBindings.findChildViewById(rootView, id);
      if (ievLabelText == null) {
        break missingId;
      }

      id = R.id.price_reference;
      TextView priceReferenceText = ViewBindings.findChildViewById(rootView, id);
      if (priceReferenceText == null) {
        break missingId;
      }

      id = R.id.price_reference_label;
      TextView priceReferenceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (priceReferenceLabelText == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root, unlike the bindings
      // that cast their root.
      return new LayoutStockCasBinding(rootView, casDurationText, casImbQtyText,
          casImbQtyLabelText, casPriceText, casPriceLabelText, directionText, directionLabelText,
          guide1, guide2, iepText, iepLabelText, ievText, ievLabelText, priceReferenceText,
          priceReferenceLabelText);
    }
    // This line is reached only by a break, so id is always one of the fifteen ids above; its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_stock_legal layout: a LinearLayout root with four text views for an investor's
 * name and that investor's ownership change, number and proportion. Callers inflate through either
 * overload or hand an existing root to bind. bind resolves the four views in a fixed order and
 * throws, naming the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockLegalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView investorName;

  @NonNull
  public final TextView ownershipChange;

  @NonNull
  public final TextView ownershipNumber;

  @NonNull
  public final TextView ownershipProportion;

  private ItemStockLegalBinding(@NonNull LinearLayout rootView, @NonNull TextView investorName,
      @NonNull TextView ownershipChange, @NonNull TextView ownershipNumber,
      @NonNull TextView ownershipProportion) {
    this.rootView = rootView;
    this.investorName = investorName;
    this.ownershipChange = ownershipChange;
    this.ownershipNumber = ownershipNumber;
    this.ownershipProportion = ownershipProportion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is passed to bind. So getRoot returns the item's own
    // LinearLayout whether or not it was attached.
    View root = inflater.inflate(R.layout.item_stock_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockLegalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable tracks the lookup in progress. It is assigned before each search so that a
      // break from the block reports exactly that view.
      id = R.id.investor_name_tv;
      TextView investorName = ViewBindings.findChildViewById(rootView, id);
      if (investorName == null) {
        break missingId;
      }

      id = R.id.ownership_change_tv;
      TextView ownershipChange = ViewBindings.findChildViewById(rootView, id);
      if (ownershipChange == null) {
        break missingId;
      }

      id = R.id.ownership_number_tv;
      TextView ownershipNumber = ViewBindings.findChildViewById(rootView, id);
      if (ownershipNumber == null) {
        break missingId;
      }

      id = R.id.ownership_proportion_tv;
      TextView ownershipProportion = ViewBindings.findChildViewById(rootView, id);
      if (ownershipProportion == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A missing child is therefore
      // reported before a wrong root type would surface as ClassCastException.
      return new ItemStockLegalBinding((LinearLayout) rootView, investorName, ownershipChange,
          ownershipNumber, ownershipProportion);
    }
    // This is reached only by a break. The resource name puts a readable id, such as
    // ownership_number_tv, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

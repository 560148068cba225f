/*
 * Binds a layout whose views are inflated straight into an existing parent. The binding's root is
 * therefore that parent, and the only bound child is the grid found beneath it. inflate adds the
 * layout's views to parent before bind searches it, so bind must receive the parent and not a
 * separately inflated view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class StockPankouStrategyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GridLayout infoGridLayout;

  private StockPankouStrategyBinding(@NonNull View rootView,
      @NonNull GridLayout infoGridLayout) {
    this.rootView = rootView;
    this.infoGridLayout = infoGridLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPankouStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once, with
    // the argument's name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.stock_pankou_strategy, parent);
    return bind(parent);
  }

  @NonNull
  public static StockPankouStrategyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.info_grid_layout;
      GridLayout infoGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoGridLayout == null) {
        break missingId;
      }

      return new StockPankouStrategyBinding(rootView, infoGridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

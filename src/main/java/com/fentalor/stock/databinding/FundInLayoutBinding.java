/*
 * Binds the content of fund_in_layout, a group of five FundFlowItemView rows plus a GapLayout and
 * a label, inside a container the caller supplies. inflate attaches the layout to that parent and
 * binds the parent itself, so the binding root is a container the caller already owns rather than
 * a newly created view. bind can also be called on a parent that already holds this content. Any
 * absent view stops binding with a NullPointerException that names its resource.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.FundFlowItemView;
import com.fentalor.stock.module.quote.market.view.GapLayout;

public final class FundInLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FundFlowItemView fundFlowItemView1;

  @NonNull
  public final FundFlowItemView fundFlowItemView2;

  @NonNull
  public final FundFlowItemView fundFlowItemView3;

  @NonNull
  public final FundFlowItemView fundFlowItemView4;

  @NonNull
  public final FundFlowItemView fundFlowItemView5;

  @NonNull
  public final GapLayout gapFundIn;

  @NonNull
  public final TextView tvFlowDirectionKey;

  private FundInLayoutBinding(@NonNull View rootView,
      @NonNull FundFlowItemView fundFlowItemView1, @NonNull FundFlowItemView fundFlowItemView2,
      @NonNull FundFlowItemView fundFlowItemView3, @NonNull FundFlowItemView fundFlowItemView4,
      @NonNull FundFlowItemView fundFlowItemView5, @NonNull GapLayout gapFundIn,
      @NonNull TextView tvFlowDirectionKey) {
    this.rootView = rootView;
    this.fundFlowItemView1 = fundFlowItemView1;
    this.fundFlowItemView2 = fundFlowItemView2;
    this.fundFlowItemView3 = fundFlowItemView3;
    this.fundFlowItemView4 = fundFlowItemView4;
    this.fundFlowItemView5 = fundFlowItemView5;
    this.gapFundIn = gapFundIn;
    this.tvFlowDirectionKey = tvFlowDirectionKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FundInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at run time, so a null parent is rejected here before inflation
    // can touch it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent; the returned view is not used because parent is
    // bound directly.
    inflater.inflate(R.layout.fund_in_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FundInLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if items 3 and 5 were both missing, the break leaves id at
    // fund_flow_item_view_3 and only that one is reported.
    missingId: {
      id = R.id.fund_flow_item_view_1;
      FundFlowItemView fundFlowItemView1 = ViewBindings.findChildViewById(rootView, id);
      if (fundFlowItemView1 == null) {
        break missingId;
      }

      id = R.id.fund_flow_item_view_2;
      FundFlowItemView fundFlowItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (fundFlowItemView2 == null) {
        break missingId;
      }

      id = R.id.fund_flow_item_view_3;
      FundFlowItemView fundFlowItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (fundFlowItemView3 == null) {
        break missingId;
      }

      id = R.id.fund_flow_item_view_4;
      FundFlowItemView fundFlowItemView4 = ViewBindings.findChildViewById(rootView, id);
      if (fundFlowItemView4 == null) {
        break missingId;
      }

      id = R.id.fund_flow_item_view_5;
      FundFlowItemView fundFlowItemView5 = ViewBindings.findChildViewById(rootView, id);
      if (fundFlowItemView5 == null) {
        break missingId;
      }

      id = R.id.gap_fund_in;
      GapLayout gapFundIn = ViewBindings.findChildViewById(rootView, id);
      if (gapFundIn == null) {
        break missingId;
      }

      id = R.id.tv_flow_direction_key;
      TextView tvFlowDirectionKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDirectionKey == null) {
        break missingId;
      }

      // The five item views share one type, so the argument order must match the constructor's
      // parameters; a swap would still compile but would bind rows to the wrong fields.
      return new FundInLayoutBinding(rootView, fundFlowItemView1, fundFlowItemView2,
          fundFlowItemView3, fundFlowItemView4, fundFlowItemView5, gapFundIn, tvFlowDirectionKey);
    }
    // Resolves the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

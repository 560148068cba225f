/*
 * Collects ten ViewStub placeholders that view_stock_ah_tips adds directly into a caller's parent,
 * which then serves as the binding's root. inflate attaches the layout's views to parent and binds
 * against parent. bind can also be called on any parent that already contains these stubs. Each
 * stub stays unexpanded until a caller inflates it, so the views it stands for are not created
 * until then.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockAhTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each stub field keeps pointing at the ViewStub object itself. ViewStub.inflate removes the
   * stub from the tree and puts its layout in its place. Calling inflate again through the same
   * field therefore throws IllegalStateException, so callers must keep the view that inflate
   * returns.
   */
  @NonNull
  public final ViewStub adrHTipsStub;

  @NonNull
  public final ViewStub adrTipsStub;

  @NonNull
  public final ViewStub ahTipsStub;

  @NonNull
  public final ViewStub insightBriefStub;

  @NonNull
  public final ViewStub postFixedStub;

  @NonNull
  public final ViewStub simpleHandicapStub;

  @NonNull
  public final ViewStub stockEventStub;

  @NonNull
  public final ViewStub stockGoldValueStub;

  @NonNull
  public final ViewStub stockNewsStub;

  @NonNull
  public final ViewStub stockRelatedStub;

  private ViewStockAhTipsBinding(@NonNull View rootView, @NonNull ViewStub adrHTipsStub,
      @NonNull ViewStub adrTipsStub, @NonNull ViewStub ahTipsStub,
      @NonNull ViewStub insightBriefStub, @NonNull ViewStub postFixedStub,
      @NonNull ViewStub simpleHandicapStub, @NonNull ViewStub stockEventStub,
      @NonNull ViewStub stockGoldValueStub, @NonNull ViewStub stockNewsStub,
      @NonNull ViewStub stockRelatedStub) {
    this.rootView = rootView;
    this.adrHTipsStub = adrHTipsStub;
    this.adrTipsStub = adrTipsStub;
    this.ahTipsStub = ahTipsStub;
    this.insightBriefStub = insightBriefStub;
    this.postFixedStub = postFixedStub;
    this.simpleHandicapStub = simpleHandicapStub;
    this.stockEventStub = stockEventStub;
    this.stockGoldValueStub = stockGoldValueStub;
    this.stockNewsStub = stockNewsStub;
    this.stockRelatedStub = stockRelatedStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockAhTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with a named
    // exception before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent and returns it, so the result is
    // ignored and bind searches parent itself.
    inflater.inflate(R.layout.view_stock_ah_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockAhTipsBinding bind(@NonNull View rootView) {
    // The ten lookups run in declaration order and stop at the first missing stub. For example, if
    // view_stub_post_fixed is absent, id is left at R.id.view_stub_post_fixed. The five stubs
    // after it are not searched, and no binding is built.
    int id;
    missingId: {
      id = R.id.view_stub_adr_h_tips;
      ViewStub adrHTipsStub = ViewBindings.findChildViewById(rootView, id);
      if (adrHTipsStub == null) {
        break missingId;
      }

      id = R.id.view_stub_adr_tips;
      ViewStub adrTipsStub = ViewBindings.findChildViewById(rootView, id);
      if (adrTipsStub == null) {
        break missingId;
      }

      id = R.id.view_stub_ah_tips;
      ViewStub ahTipsStub = ViewBindings.findChildViewById(rootView, id);
      if (ahTipsStub == null) {
        break missingId;
      }

      id = R.id.view_stub_insight_brief;
      ViewStub insightBriefStub = ViewBindings.findChildViewById(rootView, id);
      if (insightBriefStub == null) {
        break missingId;
      }

      id = R.id.view_stub_post_fixed;
      ViewStub postFixedStub = ViewBindings.findChildViewById(rootView, id);
      if (postFixedStub == null) {
        break missingId;
      }

      id = R.id.view_stub_simple_handicap;
      ViewStub simpleHandicapStub = ViewBindings.findChildViewById(rootView, id);
      if (simpleHandicapStub == null) {
        break missingId;
      }

      id = R.id.view_stub_stock_event;
      ViewStub stockEventStub = ViewBindings.findChildViewById(rootView, id);
      if (stockEventStub == null) {
        break missingId;
      }

      id = R.id.view_stub_stock_gold_value;
      ViewStub stockGoldValueStub = ViewBindings.findChildViewById(rootView, id);
      if (stockGoldValueStub == null) {
        break missingId;
      }

      id = R.id.view_stub_stock_news;
      ViewStub stockNewsStub = ViewBindings.findChildViewById(rootView, id);
      if (stockNewsStub == null) {
        break missingId;
      }

      id = R.id.view_stub_stock_related;
      ViewStub stockRelatedStub = ViewBindings.findChildViewById(rootView, id);
      if (stockRelatedStub == null) {
        break missingId;
      }

      return new ViewStockAhTipsBinding(rootView, adrHTipsStub, adrTipsStub, ahTipsStub,
          insightBriefStub, postFixedStub, simpleHandicapStub, stockEventStub, stockGoldValueStub,
          stockNewsStub, stockRelatedStub);
    }
    // getResourceName turns the failing id into its package:id/name form, so the exception names
    // the missing stub instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

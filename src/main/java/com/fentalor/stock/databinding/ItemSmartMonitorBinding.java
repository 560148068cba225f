/*
 * Holds typed references to the eight named views of the item_smart_monitor layout under a
 * RelativeLayout root: five TextViews, two plain Views and one LinearLayout. inflate creates the
 * tree, and bind resolves each view by id in a fixed order, returning a binding only when every
 * one is found. Field names drop the leading m of the resource ids, so mStockChgTv becomes
 * stockChgTv.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemSmartMonitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView describe;

  /**
   * Typed as plain View, so any view class the layout uses for mLine is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View roundness;

  @NonNull
  public final TextView stockChgTv;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView time;

  private ItemSmartMonitorBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView describe, @NonNull View line, @NonNull View roundness,
      @NonNull TextView stockChgTv, @NonNull LinearLayout stockLayout,
      @NonNull TextView stockNameTv, @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.describe = describe;
    this.line = line;
    this.roundness = roundness;
    this.stockChgTv = stockChgTv;
    this.stockLayout = stockLayout;
    this.stockNameTv = stockNameTv;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added by hand instead, which
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_smart_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartMonitorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in field order and stop at the first miss. If mLine is absent, id still holds
    // R.id.mLine, mRoundness and the later ids are never searched, and the exception below names
    // mLine.
    missingId: {
      id = R.id.mDate;
      TextView mDate = ViewBindings.findChildViewById(rootView, id);
      if (mDate == null) {
        break missingId;
      }

      id = R.id.mDescribe;
      TextView mDescribe = ViewBindings.findChildViewById(rootView, id);
      if (mDescribe == null) {
        break missingId;
      }

      id = R.id.mLine;
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.mRoundness;
      View mRoundness = ViewBindings.findChildViewById(rootView, id);
      if (mRoundness == null) {
        break missingId;
      }

      id = R.id.mStockChgTv;
      TextView mStockChgTv = ViewBindings.findChildViewById(rootView, id);
      if (mStockChgTv == null) {
        break missingId;
      }

      id = R.id.mStockLayout;
      LinearLayout mStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (mStockLayout == null) {
        break missingId;
      }

      id = R.id.mStockNameTv;
      TextView mStockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mStockNameTv == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root throws
      // ClassCastException here even after every child was found.
      return new ItemSmartMonitorBinding((RelativeLayout) rootView, mDate, mDescribe, mLine,
          mRoundness, mStockChgTv, mStockLayout, mStockNameTv, mTime);
    }
    // getResourceName yields the package:id/entry form, so the message points at the exact layout
    // id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

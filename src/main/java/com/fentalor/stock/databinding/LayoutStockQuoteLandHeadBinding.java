/*
 * Inflates or binds layout_stock_quote_land_head and exposes its thirteen TextViews as final
 * fields next to the LinearLayout root. inflate creates the view tree without attaching it and
 * hands it to bind. bind looks up each view by id in a fixed order and builds the binding only
 * once all of them are found. The first lookup that returns null stops the search and becomes a
 * NullPointerException naming that id, so a binding never holds a null field.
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

/**
 * Binds the layout_stock_quote_land_head layout.
 */
public final class LayoutStockQuoteLandHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView highTv;

  @NonNull
  public final TextView lowTv;

  @NonNull
  public final TextView openTv;

  @NonNull
  public final TextView prevCloseTv;

  @NonNull
  public final TextView label1Tv;

  @NonNull
  public final TextView label2Tv;

  @NonNull
  public final TextView value1Tv;

  @NonNull
  public final TextView value2Tv;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so each argument
   * is non-null.
   */
  private LayoutStockQuoteLandHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStockName, @NonNull TextView priceTv, @NonNull TextView changeTv, @NonNull TextView rocTv, @NonNull TextView statusTv, @NonNull TextView highTv, @NonNull TextView lowTv, @NonNull TextView openTv, @NonNull TextView prevCloseTv, @NonNull TextView label1Tv, @NonNull TextView label2Tv, @NonNull TextView value1Tv, @NonNull TextView value2Tv) {
    this.rootView = rootView;
    this.tvStockName = tvStockName;
    this.priceTv = priceTv;
    this.changeTv = changeTv;
    this.rocTv = rocTv;
    this.statusTv = statusTv;
    this.highTv = highTv;
    this.lowTv = lowTv;
    this.openTv = openTv;
    this.prevCloseTv = prevCloseTv;
    this.label1Tv = label1Tv;
    this.label2Tv = label2Tv;
    this.value1Tv = value1Tv;
    this.value2Tv = value2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockQuoteLandHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockQuoteLandHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false for attach, so it generates layout params without
    // adding the view. Attaching happens only in the next step, where a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_stock_quote_land_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockQuoteLandHeadBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out past the return and skips the constructor. For example, if
    // value1_tv is absent, the first eleven lookups succeed, id is set to R.id.value1_tv, and
    // control jumps to the exception carrying that name.
    missingId: {
      id = R.id.tv_stock_name;
      // Returns null when no child view has this id; a view of another type fails the assignment
      // with ClassCastException instead of taking the missing-id path.
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.high_tv;
      TextView highTv = ViewBindings.findChildViewById(rootView, id);
      if (highTv == null) {
        break missingId;
      }

      id = R.id.low_tv;
      TextView lowTv = ViewBindings.findChildViewById(rootView, id);
      if (lowTv == null) {
        break missingId;
      }

      id = R.id.open_tv;
      TextView openTv = ViewBindings.findChildViewById(rootView, id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.prev_close_tv;
      TextView prevCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (prevCloseTv == null) {
        break missingId;
      }

      id = R.id.label1_tv;
      TextView label1Tv = ViewBindings.findChildViewById(rootView, id);
      if (label1Tv == null) {
        break missingId;
      }

      id = R.id.label2_tv;
      TextView label2Tv = ViewBindings.findChildViewById(rootView, id);
      if (label2Tv == null) {
        break missingId;
      }

      id = R.id.value1_tv;
      TextView value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (value1Tv == null) {
        break missingId;
      }

      id = R.id.value2_tv;
      TextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new LayoutStockQuoteLandHeadBinding((LinearLayout) rootView, tvStockName, priceTv, changeTv, rocTv, statusTv, highTv, lowTv, openTv, prevCloseTv, label1Tv, label2Tv, value1Tv, value2Tv);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

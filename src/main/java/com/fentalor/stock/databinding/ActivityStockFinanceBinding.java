/*
 * Binds the activity_stock_finance layout. inflate builds the view tree and passes its root to
 * bind. bind resolves six required children by id into final fields: a radio group, two radio
 * buttons, a frame layout, a label and a TitleBar. getRoot returns the ConstraintLayout at the top
 * of the layout. A missing child stops binding with a NullPointerException that names the id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityStockFinanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup financeRadioGroup;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioButton chartsRadio;

  @NonNull
  public final RadioButton listRadio;

  @NonNull
  public final TextView chartLabel;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor is private, so every instance comes from bind and has all six views resolved.
   */
  private ActivityStockFinanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup financeRadioGroup, @NonNull FrameLayout frameLayout,
      @NonNull RadioButton chartsRadio, @NonNull RadioButton listRadio,
      @NonNull TextView chartLabel, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.financeRadioGroup = financeRadioGroup;
    this.frameLayout = frameLayout;
    this.chartsRadio = chartsRadio;
    this.listRadio = listRadio;
    this.chartLabel = chartLabel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself, so it returns the root rather than parent; a true
    // attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockFinanceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.finance_radio_group;
      RadioGroup financeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (financeRadioGroup == null) {
        break missingId;
      }

      // The id is R.id.framelayout, written all in lowercase. The layout must declare exactly that
      // name, or binding stops here.
      id = R.id.framelayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // chartsRadio and listRadio are looked up by their own ids, separately from the group found
      // above.
      id = R.id.radio_charts;
      RadioButton chartsRadio = ViewBindings.findChildViewById(rootView, id);
      if (chartsRadio == null) {
        break missingId;
      }

      id = R.id.radio_list;
      RadioButton listRadio = ViewBindings.findChildViewById(rootView, id);
      if (listRadio == null) {
        break missingId;
      }

      id = R.id.tv_chart_label;
      TextView chartLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartLabel == null) {
        break missingId;
      }

      id = R.id.tv_titlebar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast needs the layout's top element to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new ActivityStockFinanceBinding((ConstraintLayout) rootView, financeRadioGroup,
          frameLayout, chartsRadio, listRadio, chartLabel, titleBar);
    }
    // For example, if the layout lacked tv_titlebar, the five earlier lookups would pass, id would
    // be R.id.tv_titlebar, and the exception message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

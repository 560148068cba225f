/*
 * Holds typed references to the ten required child views of the layout_today_hot_stocks layout,
 * plus its ConstraintLayout root, so callers do not repeat lookups. Both inflate methods end in
 * bind. bind finds each view by id in a fixed order, then either builds the holder or throws for
 * the first id it cannot find. The constructor is private, so instances come only from these
 * static methods, and every field is final.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutTodayHotStocksBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated view to ConstraintLayout before it is
   * stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final LinearLayout containerIndicator;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHk;

  @NonNull
  public final RadioButton radioHs;

  @NonNull
  public final RadioButton radioUs;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView textTitle;

  private LayoutTodayHotStocksBinding(@NonNull ConstraintLayout rootView, @NonNull View clickView,
      @NonNull LinearLayout containerIndicator, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioHk, @NonNull RadioButton radioHs, @NonNull RadioButton radioUs,
      @NonNull RecyclerView recyclerView, @NonNull TextView textDate, @NonNull TextView textMore,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.containerIndicator = containerIndicator;
    this.radioGroup = radioGroup;
    this.radioHk = radioHk;
    this.radioHs = radioHs;
    this.radioUs = radioUs;
    this.recyclerView = recyclerView;
    this.textDate = textDate;
    this.textMore = textMore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTodayHotStocksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTodayHotStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the step below, so the view is added once even when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_today_hot_stocks, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTodayHotStocksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step assigns id before it searches, so a break leaves id naming the view that was not
    // found. For example, if text_date is absent, the first seven lookups succeed and id still
    // equals R.id.text_date when control reaches the throw.
    missingId: {
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.container_indicator;
      LinearLayout containerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (containerIndicator == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_hk;
      RadioButton radioHk = ViewBindings.findChildViewById(rootView, id);
      if (radioHk == null) {
        break missingId;
      }

      id = R.id.radio_hs;
      RadioButton radioHs = ViewBindings.findChildViewById(rootView, id);
      if (radioHs == null) {
        break missingId;
      }

      id = R.id.radio_us;
      RadioButton radioUs = ViewBindings.findChildViewById(rootView, id);
      if (radioUs == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new LayoutTodayHotStocksBinding((ConstraintLayout) rootView, clickView,
          containerIndicator, radioGroup, radioHk, radioHs, radioUs, recyclerView, textDate,
          textMore, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

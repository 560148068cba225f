/*
 * Holds typed references to the fifteen required views of view_stock_broker_bmp: a broker
 * RecyclerView, two radio groups with their buttons, status texts and plain views. inflate
 * attaches the layout to a caller's parent and bind then searches that parent. bind returns an
 * instance only after every lookup succeeds, so all fields are non-null and fixed for the
 * binding's life. A lookup that returns null stops the sequence, and the missing id's resource
 * name is thrown in a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatRadioButton;
import com.brirotix.support.skin.widget.SkinCompatRadioGroup;

public final class ViewStockBrokerBmpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The broker_view id is bound as FixItemLayout in ViewStockBrokerTraditionalBinding but as
   * RecyclerView here, so this binding must be bound only to the root of its own layout.
   */
  @NonNull
  public final RecyclerView brokerView;

  /**
   * Typed as SkinCompatRadioGroup, so the view with this id must be that class or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SkinCompatRadioGroup buySellRadioGroup;

  @NonNull
  public final RadioGroup dateRadioGroup;

  @NonNull
  public final SkinCompatRadioButton buyRadioButton;

  @NonNull
  public final RadioButton dayRadioButton;

  @NonNull
  public final SkinCompatRadioButton sellRadioButton;

  @NonNull
  public final RadioButton weekRadioButton;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView emptyDataText;

  @NonNull
  public final TextView realTimeText;

  @NonNull
  public final AutoSizeAppCompatTextView updateTimeText;

  @NonNull
  public final AutoSizeAppCompatTextView brokerLabelText;

  @NonNull
  public final View bottomDayView;

  @NonNull
  public final View bottomWeekView;

  @NonNull
  public final View brokerBgView;

  /**
   * Private: only bind creates instances, after every argument has passed its null check.
   */
  private ViewStockBrokerBmpBinding(@NonNull View rootView, @NonNull RecyclerView brokerView,
      @NonNull SkinCompatRadioGroup buySellRadioGroup, @NonNull RadioGroup dateRadioGroup,
      @NonNull SkinCompatRadioButton buyRadioButton, @NonNull RadioButton dayRadioButton,
      @NonNull SkinCompatRadioButton sellRadioButton, @NonNull RadioButton weekRadioButton,
      @NonNull Space space, @NonNull TextView emptyDataText, @NonNull TextView realTimeText,
      @NonNull AutoSizeAppCompatTextView updateTimeText,
      @NonNull AutoSizeAppCompatTextView brokerLabelText, @NonNull View bottomDayView,
      @NonNull View bottomWeekView, @NonNull View brokerBgView) {
    this.rootView = rootView;
    this.brokerView = brokerView;
    this.buySellRadioGroup = buySellRadioGroup;
    this.dateRadioGroup = dateRadioGroup;
    this.buyRadioButton = buyRadioButton;
    this.dayRadioButton = dayRadioButton;
    this.sellRadioButton = sellRadioButton;
    this.weekRadioButton = weekRadioButton;
    this.space = space;
    this.emptyDataText = emptyDataText;
    this.realTimeText = realTimeText;
    this.updateTimeText = updateTimeText;
    this.brokerLabelText = brokerLabelText;
    this.bottomDayView = bottomDayView;
    this.bottomWeekView = bottomWeekView;
    this.brokerBgView = brokerBgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockBrokerBmpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent by name, because @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the views to parent, so parent becomes
    // the binding's root.
    inflater.inflate(R.layout.view_stock_broker_bmp, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockBrokerBmpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break here skips the return and jumps to the throw after the block.
    missingId: {
      id = R.id.broker_view;
      RecyclerView brokerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerView == null) {
        break missingId;
      }

      id = R.id.buy_sell_radio_group;
      SkinCompatRadioGroup buySellRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (buySellRadioGroup == null) {
        break missingId;
      }

      id = R.id.date_radio_group;
      RadioGroup dateRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_buy;
      // Cast happens on assignment, so a view with this id of an unrelated type throws
      // ClassCastException, not the missing-view error.
      SkinCompatRadioButton buyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (buyRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_day;
      RadioButton dayRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dayRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_sell;
      SkinCompatRadioButton sellRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sellRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_week;
      RadioButton weekRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weekRadioButton == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_empty_data;
      TextView emptyDataText = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataText == null) {
        break missingId;
      }

      id = R.id.text_real_time;
      TextView realTimeText = ViewBindings.findChildViewById(rootView, id);
      if (realTimeText == null) {
        break missingId;
      }

      id = R.id.text_update_time;
      // The layout must declare AutoSizeAppCompatTextView or a subclass for this id for the cast
      // to pass.
      AutoSizeAppCompatTextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_broker_label;
      AutoSizeAppCompatTextView brokerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (brokerLabelText == null) {
        break missingId;
      }

      // Looked up as plain View, so for these last three lookups only the id's presence is
      // checked, not the view's class.
      id = R.id.view_bottom_day;
      View bottomDayView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDayView == null) {
        break missingId;
      }

      id = R.id.view_bottom_week;
      View bottomWeekView = ViewBindings.findChildViewById(rootView, id);
      if (bottomWeekView == null) {
        break missingId;
      }

      id = R.id.view_broker_bg;
      View brokerBgView = ViewBindings.findChildViewById(rootView, id);
      if (brokerBgView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have passed.
      return new ViewStockBrokerBmpBinding(rootView, brokerView, buySellRadioGroup, dateRadioGroup,
          buyRadioButton, dayRadioButton, sellRadioButton, weekRadioButton, space, emptyDataText,
          realTimeText, updateTimeText, brokerLabelText, bottomDayView, bottomWeekView,
          brokerBgView);
    }
    // With radio_day and text_empty_data both missing, lookups stop at radio_day, so only that
    // name appears; once it is restored, the next bind reports text_empty_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

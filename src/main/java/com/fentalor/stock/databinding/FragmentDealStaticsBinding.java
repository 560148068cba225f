/*
 * Binds the fragment_deal_statics layout, rooted at a LinearLayout. It exposes a content
 * FrameLayout, a TitleRadioGroup, two RadioButtons, a divider and three TextViews named as
 * spinners. bind finds all eight children by id below the root in a fixed order and builds the
 * binding only when each one is present. inflate simply produces the tree and passes it on.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleRadioGroup;

public final class FragmentDealStaticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TitleRadioGroup dealStaticsGroup;

  @NonNull
  public final View divider;

  /**
   * This button is found by its own id, so it is bound whether or not it sits inside
   * dealStaticsGroup.
   */
  @NonNull
  public final RadioButton radioExchange;

  @NonNull
  public final RadioButton radioPrice;

  /**
   * Despite the name, this field is declared as a TextView, so callers get TextView behavior
   * rather than a Spinner's.
   */
  @NonNull
  public final TextView spinnerDate;

  @NonNull
  public final TextView spinnerDirection;

  @NonNull
  public final TextView spinnerPeriod;

  private FragmentDealStaticsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull TitleRadioGroup dealStaticsGroup, @NonNull View divider,
      @NonNull RadioButton radioExchange, @NonNull RadioButton radioPrice,
      @NonNull TextView spinnerDate, @NonNull TextView spinnerDirection,
      @NonNull TextView spinnerPeriod) {
    this.rootView = rootView;
    this.content = content;
    this.dealStaticsGroup = dealStaticsGroup;
    this.divider = divider;
    this.radioExchange = radioExchange;
    this.radioPrice = radioPrice;
    this.spinnerDate = spinnerDate;
    this.spinnerDirection = spinnerDirection;
    this.spinnerPeriod = spinnerPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form drops the root's layout parameters from the XML, and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches the view, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deal_statics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealStaticsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each lookup searches below the root, and the first null among content through spinner_period
    // decides which id is reported.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deal_statics_group;
      TitleRadioGroup dealStaticsGroup = ViewBindings.findChildViewById(rootView, id);
      if (dealStaticsGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.radio_exchange;
      RadioButton radioExchange = ViewBindings.findChildViewById(rootView, id);
      if (radioExchange == null) {
        break missingId;
      }

      id = R.id.radio_price;
      RadioButton radioPrice = ViewBindings.findChildViewById(rootView, id);
      if (radioPrice == null) {
        break missingId;
      }

      id = R.id.spinner_date;
      TextView spinnerDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDate == null) {
        break missingId;
      }

      id = R.id.spinner_direction;
      TextView spinnerDirection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDirection == null) {
        break missingId;
      }

      id = R.id.spinner_period;
      TextView spinnerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriod == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentDealStaticsBinding((LinearLayout) rootView, content, dealStaticsGroup,
          divider, radioExchange, radioPrice, spinnerDate, spinnerDirection, spinnerPeriod);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

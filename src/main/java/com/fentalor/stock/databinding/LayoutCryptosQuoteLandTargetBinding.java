/*
 * Holds typed references to the views of layout_cryptos_quote_land_target: thirteen radio buttons,
 * five check boxes, three MyRadioGroup containers and a plain divider view under a LinearLayout
 * root. Callers either inflate the layout through one of the two inflate overloads, both of which
 * end in bind, or hand an existing view tree straight to bind. bind looks up every required child
 * by id and stops at the first one it cannot find, reporting that id by resource name. Only when
 * all twenty-two lookups succeed does it build the binding, whose final fields then point into the
 * one tree that getRoot returns.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.MyRadioGroup;

public final class LayoutCryptosQuoteLandTargetBinding implements ViewBinding {
  /**
   * The root of the inflated tree stays private, so callers reach it only through getRoot, which
   * narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once bind returns, because bind throws rather than build
   * the binding with any view missing.
   */
  @NonNull
  public final RadioButton adjustBackwardRadio;

  @NonNull
  public final MyRadioGroup adjustGroup;

  @NonNull
  public final RadioButton adjustForwardRadio;

  @NonNull
  public final RadioButton adjustNoneRadio;

  @NonNull
  public final RadioButton arbrRadio;

  @NonNull
  public final CheckBox bollCheck;

  @NonNull
  public final View chipDivider;

  @NonNull
  public final CheckBox chipCheck;

  @NonNull
  public final RadioButton crRadio;

  @NonNull
  public final RadioButton dmaRadio;

  @NonNull
  public final CheckBox emaCheck;

  @NonNull
  public final RadioButton emvRadio;

  @NonNull
  public final RadioButton kdjRadio;

  @NonNull
  public final CheckBox maCheck;

  @NonNull
  public final RadioButton macdRadio;

  @NonNull
  public final MyRadioGroup rg2Group;

  @NonNull
  public final MyRadioGroup rg3Group;

  @NonNull
  public final RadioButton rsiRadio;

  @NonNull
  public final CheckBox sarCheck;

  @NonNull
  public final RadioButton zaldavexChannelRadio;

  @NonNull
  public final RadioButton volumeRadio;

  @NonNull
  public final RadioButton wrRadio;

  /**
   * Only bind calls this constructor, and its parameter order must match the argument order in
   * bind's return statement. Many parameters share a type, so a swapped pair would still compile
   * but wire the wrong view into a field.
   */
  private LayoutCryptosQuoteLandTargetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton adjustBackwardRadio, @NonNull MyRadioGroup adjustGroup,
      @NonNull RadioButton adjustForwardRadio, @NonNull RadioButton adjustNoneRadio,
      @NonNull RadioButton arbrRadio, @NonNull CheckBox bollCheck, @NonNull View chipDivider,
      @NonNull CheckBox chipCheck, @NonNull RadioButton crRadio, @NonNull RadioButton dmaRadio,
      @NonNull CheckBox emaCheck, @NonNull RadioButton emvRadio, @NonNull RadioButton kdjRadio,
      @NonNull CheckBox maCheck, @NonNull RadioButton macdRadio, @NonNull MyRadioGroup rg2Group,
      @NonNull MyRadioGroup rg3Group, @NonNull RadioButton rsiRadio, @NonNull CheckBox sarCheck,
      @NonNull RadioButton zaldavexChannelRadio, @NonNull RadioButton volumeRadio,
      @NonNull RadioButton wrRadio) {
    this.rootView = rootView;
    this.adjustBackwardRadio = adjustBackwardRadio;
    this.adjustGroup = adjustGroup;
    this.adjustForwardRadio = adjustForwardRadio;
    this.adjustNoneRadio = adjustNoneRadio;
    this.arbrRadio = arbrRadio;
    this.bollCheck = bollCheck;
    this.chipDivider = chipDivider;
    this.chipCheck = chipCheck;
    this.crRadio = crRadio;
    this.dmaRadio = dmaRadio;
    this.emaCheck = emaCheck;
    this.emvRadio = emvRadio;
    this.kdjRadio = kdjRadio;
    this.maCheck = maCheck;
    this.macdRadio = macdRadio;
    this.rg2Group = rg2Group;
    this.rg3Group = rg3Group;
    this.rsiRadio = rsiRadio;
    this.sarCheck = sarCheck;
    this.zaldavexChannelRadio = zaldavexChannelRadio;
    this.volumeRadio = volumeRadio;
    this.wrRadio = wrRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptosQuoteLandTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and nothing is attached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCryptosQuoteLandTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attachToRoot
    // stays false so the returned view is the layout root rather than parent. bind needs that
    // root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_cryptos_quote_land_target, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCryptosQuoteLandTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the listed order and the first null breaks out with id still holding that
    // view's id, so only the first missing view is reported. For example, if chip_divider is found
    // but rg2 is not, id equals R.id.rg2 at the break and the message names rg2.
    missingId: {
      id = R.id.chip_divider;
      View chipDivider = ViewBindings.findChildViewById(rootView, id);
      if (chipDivider == null) {
        break missingId;
      }

      id = R.id.rg2;
      MyRadioGroup rg2Group = ViewBindings.findChildViewById(rootView, id);
      if (rg2Group == null) {
        break missingId;
      }

      id = R.id.rg3;
      MyRadioGroup rg3Group = ViewBindings.findChildViewById(rootView, id);
      if (rg3Group == null) {
        break missingId;
      }

      id = R.id.rg_adjust;
      MyRadioGroup adjustGroup = ViewBindings.findChildViewById(rootView, id);
      if (adjustGroup == null) {
        break missingId;
      }

      id = R.id.t_adjust_backward;
      RadioButton adjustBackwardRadio = ViewBindings.findChildViewById(rootView, id);
      if (adjustBackwardRadio == null) {
        break missingId;
      }

      id = R.id.t_adjust_forward;
      RadioButton adjustForwardRadio = ViewBindings.findChildViewById(rootView, id);
      if (adjustForwardRadio == null) {
        break missingId;
      }

      id = R.id.t_adjust_none;
      RadioButton adjustNoneRadio = ViewBindings.findChildViewById(rootView, id);
      if (adjustNoneRadio == null) {
        break missingId;
      }

      id = R.id.t_arbr;
      RadioButton arbrRadio = ViewBindings.findChildViewById(rootView, id);
      if (arbrRadio == null) {
        break missingId;
      }

      id = R.id.t_boll;
      CheckBox bollCheck = ViewBindings.findChildViewById(rootView, id);
      if (bollCheck == null) {
        break missingId;
      }

      id = R.id.t_chip;
      CheckBox chipCheck = ViewBindings.findChildViewById(rootView, id);
      if (chipCheck == null) {
        break missingId;
      }

      id = R.id.t_cr;
      RadioButton crRadio = ViewBindings.findChildViewById(rootView, id);
      if (crRadio == null) {
        break missingId;
      }

      id = R.id.t_dma;
      RadioButton dmaRadio = ViewBindings.findChildViewById(rootView, id);
      if (dmaRadio == null) {
        break missingId;
      }

      id = R.id.t_ema;
      CheckBox emaCheck = ViewBindings.findChildViewById(rootView, id);
      if (emaCheck == null) {
        break missingId;
      }

      id = R.id.t_emv;
      RadioButton emvRadio = ViewBindings.findChildViewById(rootView, id);
      if (emvRadio == null) {
        break missingId;
      }

      id = R.id.t_kdj;
      RadioButton kdjRadio = ViewBindings.findChildViewById(rootView, id);
      if (kdjRadio == null) {
        break missingId;
      }

      id = R.id.t_ma;
      CheckBox maCheck = ViewBindings.findChildViewById(rootView, id);
      if (maCheck == null) {
        break missingId;
      }

      id = R.id.t_macd;
      RadioButton macdRadio = ViewBindings.findChildViewById(rootView, id);
      if (macdRadio == null) {
        break missingId;
      }

      id = R.id.t_rsi;
      RadioButton rsiRadio = ViewBindings.findChildViewById(rootView, id);
      if (rsiRadio == null) {
        break missingId;
      }

      id = R.id.t_sar;
      CheckBox sarCheck = ViewBindings.findChildViewById(rootView, id);
      if (sarCheck == null) {
        break missingId;
      }

      id = R.id.t_zaldavex_channel;
      RadioButton zaldavexChannelRadio = ViewBindings.findChildViewById(rootView, id);
      if (zaldavexChannelRadio == null) {
        break missingId;
      }

      id = R.id.t_wr;
      RadioButton wrRadio = ViewBindings.findChildViewById(rootView, id);
      if (wrRadio == null) {
        break missingId;
      }

      id = R.id.volume_rb;
      RadioButton volumeRadio = ViewBindings.findChildViewById(rootView, id);
      if (volumeRadio == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new LayoutCryptosQuoteLandTargetBinding((LinearLayout) rootView, adjustBackwardRadio,
          adjustGroup, adjustForwardRadio, adjustNoneRadio, arbrRadio, bollCheck, chipDivider,
          chipCheck, crRadio, dmaRadio, emaCheck, emvRadio, kdjRadio, maCheck, macdRadio, rg2Group,
          rg3Group, rsiRadio, sarCheck, zaldavexChannelRadio, volumeRadio, wrRadio);
    }
    // This is reached only through a break, so id is always the lookup that returned null;
    // getResourceName renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

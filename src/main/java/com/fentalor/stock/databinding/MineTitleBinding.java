/*
 * Holds typed references to the views of the mine_title layout, so callers can reach them without
 * repeated id lookups. Instances come only from the static methods. inflate builds the view tree
 * from R.layout.mine_title and hands its root to bind, which looks up every required child by id
 * and passes them all to the private constructor. bind stops at the first child it cannot find and
 * throws a NullPointerException naming that id, so a returned binding always has every field set.
 * The root must be a LinearLayout, and it is stored twice: as the private root and as
 * containerLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class MineTitleBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as containerLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a child found under the root by the R.id with the matching name,
   * set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final LinearLayout clickLoginLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView hkMedalIv;

  @NonNull
  public final LinearLayout hkQuoteVoLayout;

  @NonNull
  public final TextView hkQuoteVoTv;

  @NonNull
  public final LinearLayout layoutQuotaHk;

  @NonNull
  public final LinearLayout layoutQuotaUs;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final ConstraintLayout nicknameLayout;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout nologinQuoteLayout;

  @NonNull
  public final LinearLayout quoteLayout;

  @NonNull
  public final TextView tvHkNoLoginQuotePermission;

  @NonNull
  public final ImageView usMedalIv;

  @NonNull
  public final LinearLayout usQuoteVoLayout;

  @NonNull
  public final TextView usQuoteVoTv;

  /**
   * Not looked up by id: bind fills it with the root view itself, so changes made through it apply
   * to the root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Private so that every instance passes through the checks in bind; it only stores the
   * references it is given.
   */
  private MineTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull LinearLayout clickLoginLayout, @NonNull View divider, @NonNull ImageView hkMedalIv,
      @NonNull LinearLayout hkQuoteVoLayout, @NonNull TextView hkQuoteVoTv,
      @NonNull LinearLayout layoutQuotaHk, @NonNull LinearLayout layoutQuotaUs,
      @NonNull TextView loginTv, @NonNull ConstraintLayout nicknameLayout,
      @NonNull TextView nicknameTv, @NonNull LinearLayout nologinQuoteLayout,
      @NonNull LinearLayout quoteLayout, @NonNull TextView tvHkNoLoginQuotePermission,
      @NonNull ImageView usMedalIv, @NonNull LinearLayout usQuoteVoLayout,
      @NonNull TextView usQuoteVoTv, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.clickLoginLayout = clickLoginLayout;
    this.divider = divider;
    this.hkMedalIv = hkMedalIv;
    this.hkQuoteVoLayout = hkQuoteVoLayout;
    this.hkQuoteVoTv = hkQuoteVoTv;
    this.layoutQuotaHk = layoutQuotaHk;
    this.layoutQuotaUs = layoutQuotaUs;
    this.loginTv = loginTv;
    this.nicknameLayout = nicknameLayout;
    this.nicknameTv = nicknameTv;
    this.nologinQuoteLayout = nologinQuoteLayout;
    this.quoteLayout = quoteLayout;
    this.tvHkNoLoginQuotePermission = tvHkNoLoginQuotePermission;
    this.usMedalIv = usMedalIv;
    this.usQuoteVoLayout = usQuoteVoLayout;
    this.usQuoteVoTv = usQuoteVoTv;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks children in declaration order, from avatar_iv to us_quote_vo_tv, and sets id before
   * each lookup so that the break on the first miss leaves id holding the missing one. Example: if
   * avatar_iv and click_login_layout are found but divider is absent, the block exits with id
   * equal to R.id.divider and the exception names that resource.
   */
  @NonNull
  public static MineTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.click_login_layout;
      LinearLayout clickLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLoginLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hk_medal_iv;
      ImageView hkMedalIv = ViewBindings.findChildViewById(rootView, id);
      if (hkMedalIv == null) {
        break missingId;
      }

      id = R.id.hk_quote_vo_layout;
      LinearLayout hkQuoteVoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hkQuoteVoLayout == null) {
        break missingId;
      }

      id = R.id.hk_quote_vo_tv;
      TextView hkQuoteVoTv = ViewBindings.findChildViewById(rootView, id);
      if (hkQuoteVoTv == null) {
        break missingId;
      }

      id = R.id.layout_quota_hk;
      LinearLayout layoutQuotaHk = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuotaHk == null) {
        break missingId;
      }

      id = R.id.layout_quota_us;
      LinearLayout layoutQuotaUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuotaUs == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      ConstraintLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.nologin_quote_layout;
      LinearLayout nologinQuoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (nologinQuoteLayout == null) {
        break missingId;
      }

      id = R.id.quote_layout;
      LinearLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.tv_hk_no_login_quote_permission;
      TextView tvHkNoLoginQuotePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvHkNoLoginQuotePermission == null) {
        break missingId;
      }

      id = R.id.us_medal_iv;
      ImageView usMedalIv = ViewBindings.findChildViewById(rootView, id);
      if (usMedalIv == null) {
        break missingId;
      }

      id = R.id.us_quote_vo_layout;
      LinearLayout usQuoteVoLayout = ViewBindings.findChildViewById(rootView, id);
      if (usQuoteVoLayout == null) {
        break missingId;
      }

      id = R.id.us_quote_vo_tv;
      TextView usQuoteVoTv = ViewBindings.findChildViewById(rootView, id);
      if (usQuoteVoTv == null) {
        break missingId;
      }

      // This cast and the one in the return throw ClassCastException if the root is not a
      // LinearLayout, even when every child was found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new MineTitleBinding((LinearLayout) rootView, avatarIv, clickLoginLayout, divider,
          hkMedalIv, hkQuoteVoLayout, hkQuoteVoTv, layoutQuotaHk, layoutQuotaUs, loginTv,
          nicknameLayout, nicknameTv, nologinQuoteLayout, quoteLayout, tvHkNoLoginQuotePermission,
          usMedalIv, usQuoteVoLayout, usQuoteVoTv, containerLayout);
    }
    // Reached only through a break, so id is the first id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent the inflater
   * builds no LayoutParams for the root.
   */
  @NonNull
  public static MineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent; a given parent still supplies LayoutParams for it. Attaching is done by
    // hand below, so a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.mine_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

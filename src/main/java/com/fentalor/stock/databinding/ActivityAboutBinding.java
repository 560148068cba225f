/*
 * Binds the activity_about layout: a LinearLayout root holding a logo, a TitleBar and ten
 * TextViews. inflate builds the tree and hands its root to bind. bind resolves the eleven child
 * views in a fixed order and builds an immutable holder whose public fields are all non-null. If
 * any lookup fails, resolution stops at that view and a NullPointerException names its resource
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appLinkTv;

  @NonNull
  public final TextView disclaimerTv;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAllRight;

  @NonNull
  public final TextView tvIntro1;

  @NonNull
  public final TextView tvIntro2;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegisterAgreement;

  @NonNull
  public final TextView tvVersionInfo;

  @NonNull
  public final TextView tvVersionOp;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appLinkTv,
      @NonNull TextView disclaimerTv, @NonNull ImageView ivLogo, @NonNull TitleBar titleBar,
      @NonNull TextView tvAbout, @NonNull TextView tvAllRight, @NonNull TextView tvIntro1,
      @NonNull TextView tvIntro2, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRegisterAgreement, @NonNull TextView tvVersionInfo,
      @NonNull TextView tvVersionOp) {
    this.rootView = rootView;
    this.appLinkTv = appLinkTv;
    this.disclaimerTv = disclaimerTv;
    this.ivLogo = ivLogo;
    this.titleBar = titleBar;
    this.tvAbout = tvAbout;
    this.tvAllRight = tvAllRight;
    this.tvIntro1 = tvIntro1;
    this.tvIntro2 = tvIntro2;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegisterAgreement = tvRegisterAgreement;
    this.tvVersionInfo = tvVersionInfo;
    this.tvVersionOp = tvVersionOp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use layout-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent. The root then gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. This keeps its return value the inflated root
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already inflated activity_about tree into a binding. ViewBindings.findChildViewById
   * searches inside rootView, so all eleven views must be descendants of the root.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after the block,
    // skipping the constructor call.
    missingId: {
      @NonNull TextView appLinkTv;
      // id is assigned before every lookup, so when a break happens it identifies the view that
      // was missing. For example, if tv_about is absent, id is left at R.id.tv_about and the
      // message names that resource.
      id = R.id.app_link;
      appLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (appLinkTv == null) {
        break missingId;
      }

      @NonNull TextView disclaimerTv;
      id = R.id.disclaimer_tv;
      disclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTv == null) {
        break missingId;
      }

      @NonNull ImageView ivLogo;
      id = R.id.iv_logo;
      ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      @NonNull TitleBar titleBar;
      id = R.id.title_bar;
      titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      @NonNull TextView tvAbout;
      id = R.id.tv_about;
      tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      @NonNull TextView tvAllRight;
      id = R.id.tv_all_right;
      tvAllRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRight == null) {
        break missingId;
      }

      @NonNull TextView tvIntro1;
      id = R.id.tv_intro_1;
      tvIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro1 == null) {
        break missingId;
      }

      @NonNull TextView tvIntro2;
      id = R.id.tv_intro_2;
      tvIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro2 == null) {
        break missingId;
      }

      @NonNull TextView tvPrivacyPolicy;
      id = R.id.tv_privacy_policy;
      tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      @NonNull TextView tvRegisterAgreement;
      id = R.id.tv_register_agreement;
      tvRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgreement == null) {
        break missingId;
      }

      @NonNull TextView tvVersionInfo;
      id = R.id.tv_version_info;
      tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      @NonNull TextView tvVersionOp;
      id = R.id.tv_version_op;
      tvVersionOp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionOp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type raises a
      // ClassCastException here, after all the lookups have passed.
      return new ActivityAboutBinding((LinearLayout) rootView, appLinkTv, disclaimerTv, ivLogo,
          titleBar, tvAbout, tvAllRight, tvIntro1, tvIntro2, tvPrivacyPolicy, tvRegisterAgreement,
          tvVersionInfo, tvVersionOp);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_static_items layout: inflate builds the tree and bind resolves eight TextViews by
 * id and stores them with the LinearLayout root. The lookups do not depend on each other; only
 * their order matters, since it decides which missing id is reported. All references are final, so
 * the binding describes one tree only.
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

public final class MineStaticItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView accountSecurityText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView helpCenterText;

  @NonNull
  public final TextView mineQuestionnaireText;

  @NonNull
  public final TextView mineQuoteText;

  @NonNull
  public final TextView onlineServiceText;

  @NonNull
  public final TextView settingText;

  /**
   * Private: bind is the only caller, and it passes the views in the same order as the parameters,
   * all already null-checked.
   */
  private MineStaticItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutText,
      @NonNull TextView accountSecurityText, @NonNull TextView feedbackText,
      @NonNull TextView helpCenterText, @NonNull TextView mineQuestionnaireText,
      @NonNull TextView mineQuoteText, @NonNull TextView onlineServiceText,
      @NonNull TextView settingText) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.accountSecurityText = accountSecurityText;
    this.feedbackText = feedbackText;
    this.helpCenterText = helpCenterText;
    this.mineQuestionnaireText = mineQuestionnaireText;
    this.mineQuoteText = mineQuoteText;
    this.onlineServiceText = onlineServiceText;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineStaticItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no parent to produce layout params
    // from, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineStaticItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView so that bind always gets the inflated
    // LinearLayout, not the parent the inflater would return when attaching itself.
    View root = inflater.inflate(R.layout.mine_static_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineStaticItemsBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup before each search, and a null result breaks out with that id.
    // For example, a layout without help_center stops after feedback and reports help_center,
    // leaving the later four unchecked.
    missingId: {
      id = R.id.about;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.account_security;
      TextView accountSecurityText = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityText == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.help_center;
      TextView helpCenterText = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterText == null) {
        break missingId;
      }

      id = R.id.mine_questionnaire;
      TextView mineQuestionnaireText = ViewBindings.findChildViewById(rootView, id);
      if (mineQuestionnaireText == null) {
        break missingId;
      }

      id = R.id.mine_quote;
      TextView mineQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (mineQuoteText == null) {
        break missingId;
      }

      id = R.id.online_service_tv;
      TextView onlineServiceText = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceText == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded; the cast requires the root element to be a
      // LinearLayout.
      return new MineStaticItemsBinding((LinearLayout) rootView, aboutText, accountSecurityText,
          feedbackText, helpCenterText, mineQuestionnaireText, mineQuoteText, onlineServiceText,
          settingText);
    }
    // getResourceName maps the id back to its full name, so the exception text identifies the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

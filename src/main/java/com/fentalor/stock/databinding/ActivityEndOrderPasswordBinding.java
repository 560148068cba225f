/*
 * Binds the activity_end_order_password layout, rooted in a ConstraintLayout, to nine typed
 * fields: six text views, a LinearLayout, a RelativeLayout and a title bar. The inflate overloads
 * inflate the layout without attaching it through the inflater and pass its root to bind. bind
 * looks up each id in turn and throws, naming the first absent one. Otherwise it constructs the
 * binding with all views present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityEndOrderPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView languageSettings;

  @NonNull
  public final TextView languageTip;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutSettings;

  @NonNull
  public final TextView lockTip2;

  @NonNull
  public final TextView lockTip3;

  @NonNull
  public final TextView promptTips;

  /**
   * Filled from the id tb_title, the same id name the end order layout uses for its title bar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSet;

  private ActivityEndOrderPasswordBinding(@NonNull ConstraintLayout root,
      @NonNull TextView languageSettings, @NonNull TextView languageTip,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutSettings,
      @NonNull TextView lockTip2, @NonNull TextView lockTip3, @NonNull TextView promptTips,
      @NonNull TitleBar titleBar, @NonNull TextView tvSet) {
    this.root = root;
    this.languageSettings = languageSettings;
    this.languageTip = languageTip;
    this.layoutBottom = layoutBottom;
    this.layoutSettings = layoutSettings;
    this.lockTip2 = lockTip2;
    this.lockTip3 = lockTip3;
    this.promptTips = promptTips;
    this.titleBar = titleBar;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEndOrderPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching; the caller must add getRoot() to the screen
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndOrderPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which is what bind needs for
    // its lookups and cast.
    View root = inflater.inflate(R.layout.activity_end_order_password, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndOrderPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break reports the first missing view. Example: if
    // lock_tip2 is missing, id stays R.id.lock_tip2, and lock_tip3, prompt_tips, tb_title and
    // tv_set go unchecked.
    missingId: {
      id = R.id.language_settings;
      TextView languageSettings = ViewBindings.findChildViewById(rootView, id);
      if (languageSettings == null) {
        break missingId;
      }

      id = R.id.language_tip;
      TextView languageTip = ViewBindings.findChildViewById(rootView, id);
      if (languageTip == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      // The target type is inferred from this variable, so a view with this id of another class
      // fails here with ClassCastException.
      RelativeLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.lock_tip2;
      TextView lockTip2 = ViewBindings.findChildViewById(rootView, id);
      if (lockTip2 == null) {
        break missingId;
      }

      id = R.id.lock_tip3;
      TextView lockTip3 = ViewBindings.findChildViewById(rootView, id);
      if (lockTip3 == null) {
        break missingId;
      }

      id = R.id.prompt_tips;
      TextView promptTips = ViewBindings.findChildViewById(rootView, id);
      if (promptTips == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityEndOrderPasswordBinding((ConstraintLayout) rootView, languageSettings,
          languageTip, layoutBottom, layoutSettings, lockTip2, lockTip3, promptTips, titleBar,
          tvSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break leads here, so id is the first lookup that found nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

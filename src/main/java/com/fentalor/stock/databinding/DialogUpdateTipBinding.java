/*
 * Maps the dialog_update_tip layout onto a binding with a ConstraintLayout root and seven required
 * children: two images, a LimitLinearLayout and four text views. inflate creates the view tree and
 * hands its root to bind. bind resolves each child in a fixed order and builds the binding only if
 * every lookup succeeds. Otherwise it throws a NullPointerException with the resource name of the
 * first child it could not find. The binding adds no behaviour of its own, and callers work
 * through getRoot and the public final fields.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.update.view.LimitLinearLayout;

public final class DialogUpdateTipBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivTitler;

  /**
   * The one child typed as the app's LimitLinearLayout, so the layout must declare that class or a
   * subclass under layout_bottom.
   */
  @NonNull
  public final LimitLinearLayout layoutBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogUpdateTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icClose, @NonNull ImageView ivTitler,
      @NonNull LimitLinearLayout layoutBottom, @NonNull TextView tvContent,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.ivTitler = ivTitler;
    this.layoutBottom = layoutBottom;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent view, equivalent to passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the layout's root, not parent, and any parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_update_tip, parent, false);
    // Adding the view manually keeps the return value the same whether or not it is attached. This
    // needs parent to be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The seven lookups run from ic_close to tv_update. A layout missing only tv_update still
      // performs the first six before failing.
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_titler;
      ImageView ivTitler = ViewBindings.findChildViewById(rootView, id);
      if (ivTitler == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // The generic result of findChildViewById is cast to LimitLinearLayout on assignment, so a
      // plain LinearLayout under layout_bottom throws ClassCastException instead of reaching the
      // missing-view message.
      LimitLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is checked only here, after all seven children have been
      // found.
      return new DialogUpdateTipBinding((ConstraintLayout) rootView, icClose, ivTitler,
          layoutBottom, tvContent, tvTips, tvTitle, tvUpdate);
    }
    // Because id is reassigned before each lookup, this names exactly the child that broke out.
    // For example, if tv_content is absent the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

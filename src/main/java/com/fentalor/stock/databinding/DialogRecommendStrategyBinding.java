/*
 * Binds the dialog_recommend_strategy layout, whose root is a ConstraintLayout holding nine
 * required children: a subscribe label, a guideline, a close icon, four plain View fields, a
 * MaxHeightRecyclerView and a title. inflate creates the tree and passes its root to bind. bind
 * looks up every id in alphabetical field order, and only when all nine are found does it call the
 * private constructor. Any gap ends in a NullPointerException that names the first missing id, so
 * a layout edit that drops or renames one of these ids fails at binding time rather than later at
 * use.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.MaxHeightRecyclerView;

public final class DialogRecommendStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  /**
   * A Guideline is still looked up and required like the other children, so removing it from the
   * layout breaks bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivTop, lineBottom, lineTop and vFooter are all typed as plain View, so callers get only View
   * methods on them.
   */
  @NonNull
  public final View ivTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vFooter;

  /**
   * Arguments follow the same order as the fields and the lookups in bind, so adding a view means
   * keeping all three in step.
   */
  private DialogRecommendStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull Guideline guideline, @NonNull ImageView ivClose,
      @NonNull View ivTop, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull View vFooter) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.vFooter = vFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The addView below attaches the
    // root only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recommend_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendStrategyBinding bind(@NonNull View rootView) {
    int id;
    // ids such as iv_close are shared app resources that also appear in other layouts. The search
    // is scoped to rootView's tree, so it returns this dialog's view. If recycler_view is missing,
    // the first six lookups pass and the exception names recycler_view, even when tv_title and
    // v_footer are also gone.
    missingId: {
      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      View ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_footer;
      View vFooter = ViewBindings.findChildViewById(rootView, id);
      if (vFooter == null) {
        break missingId;
      }

      // The cast throws unless the layout's root is a ConstraintLayout.
      return new DialogRecommendStrategyBinding((ConstraintLayout) rootView, btnSubscribe,
          guideline, ivClose, ivTop, lineBottom, lineTop, recyclerView, tvTitle, vFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

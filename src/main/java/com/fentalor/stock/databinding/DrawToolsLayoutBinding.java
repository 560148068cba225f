/*
 * Binds the draw_tools_layout view tree, a LinearLayout root with a color circle, two line-style
 * views and several icon images, into typed fields. inflate creates the tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order and builds the binding only
 * when every one is present. Otherwise it throws with the missing view's resource name. The layout
 * field is the root itself rather than a child.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ColorCircleView;
import com.fentalor.stock.module.quote.stockquote.views.LineStyleView;

public final class DrawToolsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorCircleView colorSelector;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dragIv;

  /**
   * Same object as the root returned by getRoot, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView editTextIv;

  @NonNull
  public final LineStyleView lineStroke;

  @NonNull
  public final LineStyleView lineType;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final ImageView magnetIv;

  private DrawToolsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ColorCircleView colorSelector, @NonNull ImageView deleteIv, @NonNull View divider,
      @NonNull ImageView dragIv, @NonNull LinearLayout layout, @NonNull ImageView editTextIv,
      @NonNull LineStyleView lineStroke, @NonNull LineStyleView lineType,
      @NonNull ImageView lockIv, @NonNull ImageView magnetIv) {
    this.rootView = rootView;
    this.colorSelector = colorSelector;
    this.deleteIv = deleteIv;
    this.divider = divider;
    this.dragIv = dragIv;
    this.layout = layout;
    this.editTextIv = editTextIv;
    this.lineStroke = lineStroke;
    this.lineType = lineType;
    this.lockIv = lockIv;
    this.magnetIv = magnetIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout's root and not the parent. A
   * given parent only supplies layout parameters. With attachToParent true the parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static DrawToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draw_tools_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawToolsLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // id always holds the id of the most recent lookup. Breaking out of this labelled block on the
    // first null lets the code after it report exactly that view, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.color_selector;
      ColorCircleView colorSelector = ViewBindings.findChildViewById(rootView, id);
      if (colorSelector == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drag_iv;
      ImageView dragIv = ViewBindings.findChildViewById(rootView, id);
      if (dragIv == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, since ViewBindings.findChildViewById
      // only searches the root's descendants and would not match the root's own id. This cast
      // throws ClassCastException if the root is not a LinearLayout, before the remaining children
      // are checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.edit_text_iv;
      ImageView editTextIv = ViewBindings.findChildViewById(rootView, id);
      if (editTextIv == null) {
        break missingId;
      }

      id = R.id.line_stroke;
      LineStyleView lineStroke = ViewBindings.findChildViewById(rootView, id);
      if (lineStroke == null) {
        break missingId;
      }

      id = R.id.line_type;
      LineStyleView lineType = ViewBindings.findChildViewById(rootView, id);
      if (lineType == null) {
        break missingId;
      }

      id = R.id.lock_iv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.magnet_iv;
      ImageView magnetIv = ViewBindings.findChildViewById(rootView, id);
      if (magnetIv == null) {
        break missingId;
      }

      return new DrawToolsLayoutBinding((LinearLayout) rootView, colorSelector, deleteIv, divider,
          dragIv, layout, editTextIv, lineStroke, lineType, lockIv, magnetIv);
    }
    // getResourceName yields the full package:type/entry name, so a missing magnet_iv is reported
    // by its entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

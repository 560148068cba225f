/*
 * Binds four views of layout_hold_grid_item that are inflated straight into a caller's container,
 * with no root of their own. inflate adds the layout's views to parent and then binds parent, so
 * parent becomes the binding's root and getRoot returns it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.SquareImgView;

public final class LayoutHoldGridItemBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the views were added to, not a view from
   * this layout.
   */
  @NonNull
  private final View root;

  @NonNull
  public final SquareImgView ivAbout;

  @NonNull
  public final AutoSizeAppCompatTextView tvTitle;

  @NonNull
  public final AutoSizeAppCompatTextView tvValueOne;

  @NonNull
  public final TextView tvValueTwo;

  private LayoutHoldGridItemBinding(@NonNull View root, @NonNull SquareImgView ivAbout,
      @NonNull AutoSizeAppCompatTextView tvTitle, @NonNull AutoSizeAppCompatTextView tvValueOne,
      @NonNull TextView tvValueTwo) {
    this.root = root;
    this.ivAbout = ivAbout;
    this.tvTitle = tvTitle;
    this.tvValueOne = tvValueOne;
    this.tvValueTwo = tvValueTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHoldGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail with a clear
    // message before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views join parent's children at once;
    // this class offers no way to inflate the layout detached.
    inflater.inflate(R.layout.layout_hold_grid_item, parent);
    // Because lookups search all of parent's children in order, a child of parent that was there
    // earlier and has the same id would be found first.
    return bind(parent);
  }

  @NonNull
  public static LayoutHoldGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_about;
      SquareImgView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AutoSizeAppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_one;
      AutoSizeAppCompatTextView tvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOne == null) {
        break missingId;
      }

      id = R.id.tv_value_two;
      TextView tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      return new LayoutHoldGridItemBinding(rootView, ivAbout, tvTitle, tvValueOne, tvValueTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

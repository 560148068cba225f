/*
 * Gives typed access to the ten child views of the item_warrant_flow layout, which is inflated
 * straight into a parent the caller supplies. inflate attaches the layout to that parent and then
 * hands the parent itself to bind, so the parent becomes this binding's root. bind looks up each
 * view by ID in a fixed order and builds the binding only when all of them are found. The first ID
 * that comes back null is turned into its resource name and thrown as a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemWarrantFlowBinding implements ViewBinding {
  /**
   * Root of the binding: the parent given to inflate, or whatever view was passed to bind, not a
   * view inflated on its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvIndexTitle1;

  @NonNull
  public final TextView tvIndexTitle2;

  @NonNull
  public final TextView tvIndexValue1;

  @NonNull
  public final TextView tvIndexValue2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBlock;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ItemWarrantFlowBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull Guideline lineCenter, @NonNull View lineTop, @NonNull View topDivider,
      @NonNull TextView tvIndexTitle1, @NonNull TextView tvIndexTitle2,
      @NonNull TextView tvIndexValue1, @NonNull TextView tvIndexValue2, @NonNull TextView tvTitle,
      @NonNull View vBlock) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.lineCenter = lineCenter;
    this.lineTop = lineTop;
    this.topDivider = topDivider;
    this.tvIndexTitle1 = tvIndexTitle1;
    this.tvIndexTitle2 = tvIndexTitle2;
    this.tvIndexValue1 = tvIndexValue1;
    this.tvIndexValue2 = tvIndexValue2;
    this.tvTitle = tvTitle;
    this.vBlock = vBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantFlowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here, with
    // a message naming the argument, before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the layout's views to parent;
    // its return value is not needed because bind searches parent directly.
    inflater.inflate(R.layout.item_warrant_flow, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWarrantFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id holding the first ID that was not found.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.line_center;
      // findChildViewById is generic, so the result is cast to Guideline on assignment; a view of
      // another class under this ID would throw ClassCastException rather than reach the null
      // check.
      Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_index_title_1;
      TextView tvIndexTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_index_title_2;
      TextView tvIndexTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_index_value_1;
      TextView tvIndexValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexValue1 == null) {
        break missingId;
      }

      id = R.id.tv_index_value_2;
      TextView tvIndexValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexValue2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_block;
      View vBlock = ViewBindings.findChildViewById(rootView, id);
      if (vBlock == null) {
        break missingId;
      }

      return new ItemWarrantFlowBinding(rootView, bottomDivider, lineCenter, lineTop, topDivider,
          tvIndexTitle1, tvIndexTitle2, tvIndexValue1, tvIndexValue2, tvTitle, vBlock);
    }
    // For example, if tv_index_title_2 is absent, the first five lookups succeed and the sixth
    // breaks with id set to R.id.tv_index_title_2. The message then ends with a name of the form
    // package:id/tv_index_title_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

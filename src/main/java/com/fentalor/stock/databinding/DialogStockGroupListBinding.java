/*
 * Gives typed access to the views of dialog_stock_group_list: a LinearLayout root holding a
 * ConstraintLayout with the ll_add ID, a RecyclerView and six TextViews for title, tip, content,
 * code, confirm and cancel. inflate always inflates the root detached and then, if asked, adds it
 * to the parent before calling bind. bind looks each view up by ID among the root's descendants
 * and builds the binding only when all eight are found. Otherwise it throws with the name of the
 * first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogStockGroupListBinding implements ViewBinding
{

  /**
   * Typed as LinearLayout so getRoot can return the concrete root type without a cast at the call
   * site.
   */
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final ConstraintLayout llAdd;


  @NonNull
  public final RecyclerView recyclerView;


  @NonNull
  public final TextView tvCancel;


  @NonNull
  public final TextView tvCode;


  @NonNull
  public final TextView tvConfirm;


  @NonNull
  public final TextView tvContent;


  @NonNull
  public final TextView tvTip;


  @NonNull
  public final TextView tvTitle;

  private DialogStockGroupListBinding(@NonNull final LinearLayout rootView,
      @NonNull final ConstraintLayout llAdd, @NonNull final RecyclerView recyclerView,
      @NonNull final TextView tvCancel, @NonNull final TextView tvCode,
      @NonNull final TextView tvConfirm, @NonNull final TextView tvContent,
      @NonNull final TextView tvTip, @NonNull final TextView tvTitle)
  {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot()
  {
    return rootView;
  }

  @NonNull
  public static DialogStockGroupListBinding inflate(@NonNull final LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockGroupListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent)
  {
    // Returns the layout's own root because attachToRoot is false; parent only provides layout
    // params here and may be null.
    final View root = inflater.inflate(R.layout.dialog_stock_group_list, parent, false);
    if (attachToParent)
    {
      // Adding after inflation leaves the returned root unchanged, so bind below always receives
      // the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockGroupListBinding bind(@NonNull final View rootView)
  {
    int id;
    // Lookup order decides which ID the error names: with tv_cancel and tv_tip both absent, the
    // break happens at tv_cancel and that name is thrown.
    missingId:
    {
      id = R.id.ll_add;
      final ConstraintLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null)
      {
        break missingId;
      }

      id = R.id.recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null)
      {
        break missingId;
      }

      id = R.id.tv_cancel;
      final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null)
      {
        break missingId;
      }

      id = R.id.tv_code;
      final TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null)
      {
        break missingId;
      }

      id = R.id.tv_confirm;
      final TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null)
      {
        break missingId;
      }

      id = R.id.tv_content;
      final TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null)
      {
        break missingId;
      }

      id = R.id.tv_tip;
      final TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null)
      {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null)
      {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the LinearLayout cast throws
      // ClassCastException if the bound root is another type.
      return new DialogStockGroupListBinding(
          (LinearLayout) rootView,
          llAdd,
          recyclerView,
          tvCancel,
          tvCode,
          tvConfirm,
          tvContent,
          tvTip,
          tvTitle
      );
    }
    // NullPointerException is thrown even though no null was dereferenced; the message carries the
    // missing resource name.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

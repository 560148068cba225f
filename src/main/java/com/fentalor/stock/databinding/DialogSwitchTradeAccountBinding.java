/*
 * Binds the dialog_switch_trade_account layout, a FrameLayout root containing a RecyclerView and a
 * cancel TextView. inflate produces the detached root, optionally adds it to the parent and then
 * calls bind. bind resolves both children by ID or throws, naming the missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogSwitchTradeAccountBinding implements ViewBinding
{

  @NonNull
  private final FrameLayout rootView;


  @NonNull
  public final RecyclerView recyclerView;


  @NonNull
  public final TextView tvCancel;

  private DialogSwitchTradeAccountBinding(@NonNull final FrameLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final TextView tvCancel)
  {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot()
  {
    return rootView;
  }

  @NonNull
  public static DialogSwitchTradeAccountBinding inflate(@NonNull final LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchTradeAccountBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent)
  {
    final View root = inflater.inflate(R.layout.dialog_switch_trade_account, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchTradeAccountBinding bind(@NonNull final View rootView)
  {
    int id;
    missingId:
    {
      // The recyclerView field is filled from the rv ID, not from an ID matching the field name.
      id = R.id.rv;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null)
      {
        break missingId;
      }

      // Checked only after rv was found; if both are missing, the error names rv.
      id = R.id.tv_cancel;
      final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null)
      {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new DialogSwitchTradeAccountBinding(
          (FrameLayout) rootView,
          recyclerView,
          tvCancel
      );
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

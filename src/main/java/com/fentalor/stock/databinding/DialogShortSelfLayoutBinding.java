/*
 * Gives typed access to the views of the dialog_short_self_layout layout: a ConstraintLayout root,
 * a divider View and eight TextViews for the title, the i_know text and the pool-remain,
 * reference, reference-rate and security values and labels. Both inflate overloads inflate the
 * layout and pass the result to bind. bind can also be called on its own for a tree inflated
 * elsewhere. bind either returns a binding whose fields are all non-null or throws, so callers
 * never see a partly filled instance.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogShortSelfLayoutBinding implements ViewBinding
{

  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final View divider;


  @NonNull
  public final TextView iKnowTv;


  @NonNull
  public final TextView shortSelfPoolRemain;


  @NonNull
  public final TextView shortSelfPoolRemainLabel;


  @NonNull
  public final TextView shortSelfReference;


  @NonNull
  public final TextView shortSelfReferenceRate;


  @NonNull
  public final TextView shortSelfSecurity;


  @NonNull
  public final TextView shortSelfSecurityLabel;


  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private DialogShortSelfLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View divider, @NonNull final TextView iKnowTv,
      @NonNull final TextView shortSelfPoolRemain, @NonNull final TextView shortSelfPoolRemainLabel,
      @NonNull final TextView shortSelfReference, @NonNull final TextView shortSelfReferenceRate,
      @NonNull final TextView shortSelfSecurity,
      @NonNull final TextView shortSelfSecurityLabel, @NonNull final TextView tvTitle)
  {
    this.rootView = rootView;
    this.divider = divider;
    this.iKnowTv = iKnowTv;
    this.shortSelfPoolRemain = shortSelfPoolRemain;
    this.shortSelfPoolRemainLabel = shortSelfPoolRemainLabel;
    this.shortSelfReference = shortSelfReference;
    this.shortSelfReferenceRate = shortSelfReferenceRate;
    this.shortSelfSecurity = shortSelfSecurity;
    this.shortSelfSecurityLabel = shortSelfSecurityLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }

  @NonNull
  public static DialogShortSelfLayoutBinding inflate(@NonNull final LayoutInflater inflater)
  {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortSelfLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent)
  {
    // attachToRoot is kept false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent still supplies the layout params.
    final View root = inflater.inflate(R.layout.dialog_short_self_layout, parent, false);
    // Only valid with a non-null parent, because addView is called on it directly.
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortSelfLayoutBinding bind(@NonNull final View rootView)
  {
    // Set before each lookup so that, on failure, it still holds the ID of the view that was not
    // found.
    int id;
    // A missing view breaks out of this block, skipping the constructor and reaching the throw.
    // Lookups run in the listed order, so only the first absent view is reported: if both
    // short_self_reference and tv_title were absent, the message would name short_self_reference.
    missingId:
    {
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null)
      {
        break missingId;
      }

      id = R.id.i_know_tv;
      final TextView iKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTv == null)
      {
        break missingId;
      }

      id = R.id.short_self_pool_remain;
      final TextView shortSelfPoolRemain = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfPoolRemain == null)
      {
        break missingId;
      }

      id = R.id.short_self_pool_remain_label;
      final TextView shortSelfPoolRemainLabel = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfPoolRemainLabel == null)
      {
        break missingId;
      }

      id = R.id.short_self_reference;
      final TextView shortSelfReference = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfReference == null)
      {
        break missingId;
      }

      id = R.id.short_self_reference_rate;
      final TextView shortSelfReferenceRate = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfReferenceRate == null)
      {
        break missingId;
      }

      id = R.id.short_self_security;
      final TextView shortSelfSecurity = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfSecurity == null)
      {
        break missingId;
      }

      id = R.id.short_self_security_label;
      final TextView shortSelfSecurityLabel = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfSecurityLabel == null)
      {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null)
      {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new DialogShortSelfLayoutBinding(
          (ConstraintLayout) rootView,
          divider,
          iKnowTv,
          shortSelfPoolRemain,
          shortSelfPoolRemainLabel,
          shortSelfReference,
          shortSelfReferenceRate,
          shortSelfSecurity,
          shortSelfSecurityLabel,
          tvTitle
      );
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Binds the area_code_item layout, whose ConstraintLayout root holds a TextView and an ImageView.
 * inflate creates the view tree and hands it to bind. bind looks up area_code_tv and state_iv and
 * fails with NullPointerException on the first one absent.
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

public final class AreaCodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCodeTv;

  /**
   * Refers to the same object as rootView; it is public, while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView stateIv;

  private AreaCodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaCodeTv,
      @NonNull ConstraintLayout container, @NonNull ImageView stateIv) {
    this.rootView = rootView;
    this.areaCodeTv = areaCodeTv;
    this.container = container;
    this.stateIv = stateIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.area_code_item, parent, false);
    // Attaching after inflation keeps root as the item view itself; a null parent with
    // attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaCodeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area_code_tv;
      TextView areaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeTv == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check, and both
      // ConstraintLayout casts in this method act on the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.state_iv;
      ImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      return new AreaCodeItemBinding((ConstraintLayout) rootView, areaCodeTv, container, stateIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

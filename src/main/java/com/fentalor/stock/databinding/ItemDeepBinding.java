/*
 * Binds an item_deep tree with a ConstraintLayout root and exposes sixteen children, six cast to
 * TextView and ten kept as plain View. bind resolves each id in the listed order and returns a
 * binding only when all sixteen are found. Otherwise it throws a NullPointerException naming the
 * first absent id. Fields are final and set only by the private constructor.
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

/**
 * Binds the item_deep layout. bind throws when a view is missing, so every field is non-null.
 */
public final class ItemDeepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as are nine other fields here, so bind accepts any widget under this id
   * and callers must cast before making widget-specific calls.
   */
  @NonNull
  public final View der;

  @NonNull
  public final View dkv;

  @NonNull
  public final View euz;

  @NonNull
  public final View eya;

  /**
   * One of the six TextView fields. The cast happens on assignment in bind, so a non-text widget
   * under gfb throws ClassCastException there.
   */
  @NonNull
  public final TextView gfb;

  @NonNull
  public final View ggg;

  @NonNull
  public final View gua;

  @NonNull
  public final TextView nu;

  @NonNull
  public final View pqp;

  @NonNull
  public final View udm;

  @NonNull
  public final TextView vga;

  @NonNull
  public final TextView von;

  @NonNull
  public final TextView vxx;

  @NonNull
  public final View xdv;

  @NonNull
  public final View xyf;

  @NonNull
  public final TextView zkx;

  /**
   * Every parameter after rootView accepts a TextView, so arguments given in the wrong order can
   * still compile; the call in bind must match this order exactly.
   */
  private ItemDeepBinding(@NonNull ConstraintLayout rootView, @NonNull View der, @NonNull View dkv,
      @NonNull View euz, @NonNull View eya, @NonNull TextView gfb, @NonNull View ggg,
      @NonNull View gua, @NonNull TextView nu, @NonNull View pqp, @NonNull View udm,
      @NonNull TextView vga, @NonNull TextView von, @NonNull TextView vxx, @NonNull View xdv,
      @NonNull View xyf, @NonNull TextView zkx) {
    this.rootView = rootView;
    this.der = der;
    this.dkv = dkv;
    this.euz = euz;
    this.eya = eya;
    this.gfb = gfb;
    this.ggg = ggg;
    this.gua = gua;
    this.nu = nu;
    this.pqp = pqp;
    this.udm = udm;
    this.vga = vga;
    this.von = von;
    this.vxx = vxx;
    this.xdv = xdv;
    this.xyf = xyf;
    this.zkx = zkx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeepBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which leaves the root tag's layout
    // params unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that inflate hands back the ConstraintLayout root
    // itself, which is what bind casts.
    View root = inflater.inflate(R.layout.item_deep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeepBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress. For example, if der and dkv resolve but euz does
    // not, the break leaves id equal to R.id.euz and the message names euz.
    int id;
    missingId: {
      id = R.id.der;
      View der = ViewBindings.findChildViewById(rootView, id);
      if (der == null) {
        break missingId;
      }

      id = R.id.dkv;
      View dkv = ViewBindings.findChildViewById(rootView, id);
      if (dkv == null) {
        break missingId;
      }

      id = R.id.euz;
      View euz = ViewBindings.findChildViewById(rootView, id);
      if (euz == null) {
        break missingId;
      }

      id = R.id.eya;
      View eya = ViewBindings.findChildViewById(rootView, id);
      if (eya == null) {
        break missingId;
      }

      id = R.id.gfb;
      TextView gfb = ViewBindings.findChildViewById(rootView, id);
      if (gfb == null) {
        break missingId;
      }

      id = R.id.ggg;
      View ggg = ViewBindings.findChildViewById(rootView, id);
      if (ggg == null) {
        break missingId;
      }

      id = R.id.gua;
      View gua = ViewBindings.findChildViewById(rootView, id);
      if (gua == null) {
        break missingId;
      }

      id = R.id.nu;
      TextView nu = ViewBindings.findChildViewById(rootView, id);
      if (nu == null) {
        break missingId;
      }

      id = R.id.pqp;
      View pqp = ViewBindings.findChildViewById(rootView, id);
      if (pqp == null) {
        break missingId;
      }

      id = R.id.udm;
      View udm = ViewBindings.findChildViewById(rootView, id);
      if (udm == null) {
        break missingId;
      }

      id = R.id.vga;
      TextView vga = ViewBindings.findChildViewById(rootView, id);
      if (vga == null) {
        break missingId;
      }

      id = R.id.von;
      TextView von = ViewBindings.findChildViewById(rootView, id);
      if (von == null) {
        break missingId;
      }

      id = R.id.vxx;
      TextView vxx = ViewBindings.findChildViewById(rootView, id);
      if (vxx == null) {
        break missingId;
      }

      id = R.id.xdv;
      View xdv = ViewBindings.findChildViewById(rootView, id);
      if (xdv == null) {
        break missingId;
      }

      id = R.id.xyf;
      View xyf = ViewBindings.findChildViewById(rootView, id);
      if (xyf == null) {
        break missingId;
      }

      id = R.id.zkx;
      TextView zkx = ViewBindings.findChildViewById(rootView, id);
      if (zkx == null) {
        break missingId;
      }

      return new ItemDeepBinding((ConstraintLayout) rootView, der, dkv, euz, eya, gfb, ggg, gua, nu,
          pqp, udm, vga, von, vxx, xdv, xyf, zkx);
    }
    // Reached only through a break, never after the successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

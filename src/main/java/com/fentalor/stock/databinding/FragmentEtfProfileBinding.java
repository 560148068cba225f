/*
 * Binds the fragment_etf_profile layout, a NestedScrollView holding the stub_hk_etf and
 * stub_us_etf ViewStub placeholders. bind finds both stubs by id and throws naming the first one
 * that is absent. inflate builds the tree and routes it through bind, and the root is cast to
 * NestedScrollView.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentEtfProfileBinding implements ViewBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  /**
   * A ViewStub replaces itself in the hierarchy when it is inflated. After that this field still
   * refers to the stub, not to the view it produced.
   */
  @NonNull
  public final ViewStub stubHkEtf;

  @NonNull
  public final ViewStub stubUsEtf;

  private FragmentEtfProfileBinding(
      @NonNull androidx.core.widget.NestedScrollView rootView, @NonNull ViewStub stubHkEtf,
      @NonNull ViewStub stubUsEtf) {
    this.rootView = rootView;
    this.stubHkEtf = stubHkEtf;
    this.stubUsEtf = stubUsEtf;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEtfProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEtfProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Passing true for attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_etf_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEtfProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stub_hk_etf;
      ViewStub stubHkEtf = ViewBindings.findChildViewById(rootView, id);
      if (stubHkEtf == null) {
        break missingId;
      }

      id = R.id.stub_us_etf;
      ViewStub stubUsEtf = ViewBindings.findChildViewById(rootView, id);
      if (stubUsEtf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentEtfProfileBinding((androidx.core.widget.NestedScrollView) rootView,
          stubHkEtf, stubUsEtf);
    }
    // id names stub_hk_etf if both stubs are absent, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

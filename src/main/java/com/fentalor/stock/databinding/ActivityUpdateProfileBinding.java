/*
 * Gives typed access to the activity_update_profile layout: an EditText, a TextView and a TitleBar
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * the three ids in turn and only then constructs the binding, throwing for the first id it cannot
 * find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityUpdateProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText introduceEt;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView inputNumTv;

  private ActivityUpdateProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText introduceEt, @NonNull TitleBar titleBar, @NonNull TextView inputNumTv) {
    this.rootView = rootView;
    this.introduceEt = introduceEt;
    this.titleBar = titleBar;
    this.inputNumTv = inputNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ev_introduce;
      EditText introduceEt = ViewBindings.findChildViewById(rootView, id);
      if (introduceEt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView inputNumTv = ViewBindings.findChildViewById(rootView, id);
      if (inputNumTv == null) {
        break missingId;
      }

      return new ActivityUpdateProfileBinding((LinearLayout) rootView, introduceEt, titleBar,
          inputNumTv);
    }
    // Runs only after a break, which happens when one of the three lookups has returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

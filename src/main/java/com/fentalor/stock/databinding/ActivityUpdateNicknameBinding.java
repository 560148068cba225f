/*
 * Exposes the views of the activity_update_nickname layout as typed final fields: a clear icon, a
 * nickname EditText, a save button and a TitleBar. Callers get an instance through inflate, which
 * builds the tree and defers to bind, or by calling bind on an existing root. bind resolves the
 * four ids in sequence and returns only when all are present; otherwise it throws naming the first
 * missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearNicknameIv;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TitleBar titleBar;

  private ActivityUpdateNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearNicknameIv, @NonNull EditText nicknameEt, @NonNull Button saveBtn,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clearNicknameIv = clearNicknameIv;
    this.nicknameEt = nicknameEt;
    this.saveBtn = saveBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-supplied layout params, so the caller must place
    // it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_nickname, parent, false);
    // Attaching here rather than through the inflater keeps root as the layout's own view for
    // bind. This branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The id variable tracks the lookup in progress. If clear_nickname_iv is absent, the break
      // leaves id set to that value and the message names it.
      id = R.id.clear_nickname_iv;
      ImageView clearNicknameIv = ViewBindings.findChildViewById(rootView, id);
      if (clearNicknameIv == null) {
        break missingId;
      }

      id = R.id.nickname_et;
      EditText nicknameEt = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEt == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityUpdateNicknameBinding((LinearLayout) rootView, clearNicknameIv, nicknameEt,
          saveBtn, titleBar);
    }
    // The message carries the full resource name, for example "com.fentalor.stock:id/save_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

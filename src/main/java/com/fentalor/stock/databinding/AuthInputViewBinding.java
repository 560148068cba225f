/*
 * Binds the auth_input_view layout: a LinearLayout root containing another LinearLayout, three
 * ImageViews, a TextView and a SupportEditText. Callers either inflate the layout or pass an
 * existing view to bind. bind resolves all six children by ID in declaration order and returns a
 * binding holding them, or throws NullPointerException with the resource name of the first child
 * not found. Every field is final and set only by the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportEditText;

public final class AuthInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout border;

  @NonNull
  public final ImageView clearIv;

  /**
   * Declared as SupportEditText, so the view with ID edit must be that class or a subclass; a
   * plain EditText there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SupportEditText edit;

  @NonNull
  public final ImageView hiddenIv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView titleTv;

  private AuthInputViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout border,
      @NonNull ImageView clearIv, @NonNull SupportEditText edit, @NonNull ImageView hiddenIv,
      @NonNull ImageView searchIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.border = border;
    this.clearIv = clearIv;
    this.edit = edit;
    this.hiddenIv = hiddenIv;
    this.searchIv = searchIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // parameters without adding it; adding is left to the check below.
    View root = inflater.inflate(R.layout.auth_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.border;
      LinearLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.edit;
      // If border and clear_iv are found but no edit view exists, id still holds R.id.edit at the
      // break, so the message names edit.
      SupportEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.hidden_iv;
      ImageView hiddenIv = ViewBindings.findChildViewById(rootView, id);
      if (hiddenIv == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AuthInputViewBinding((LinearLayout) rootView, border, clearIv, edit, hiddenIv,
          searchIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the email_input_view layout's children after they are inflated straight into an existing
 * parent, so the binding's root is that parent rather than a new view. The only inflate overload
 * adds the layout's content to the given parent and then binds against it. bind looks up the email
 * view, clear icon, input row and title by id, and throws naming the first one that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoCompleteEmailView;
import com.brirotix.support.app.widget.SupportTextView;

public final class EmailInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoCompleteEmailView autoEmailView;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final SupportTextView titleTv;

  private EmailInputViewBinding(@NonNull View rootView,
      @NonNull AutoCompleteEmailView autoEmailView, @NonNull ImageView clearIv,
      @NonNull LinearLayout inputLayout, @NonNull SupportTextView titleTv) {
    this.rootView = rootView;
    this.autoEmailView = autoEmailView;
    this.clearIv = clearIv;
    this.inputLayout = inputLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent. Inflating with a non-null root and no attach flag
   * attaches the inflated content to parent. The call's result is not kept because bind searches
   * parent itself.
   */
  @NonNull
  public static EmailInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.email_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmailInputViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.auto_email_view;
      AutoCompleteEmailView autoEmailView = ViewBindings.findChildViewById(rootView, id);
      if (autoEmailView == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is stored as the plain View that was passed in, with no cast, so any parent type
      // is accepted.
      return new EmailInputViewBinding(rootView, autoEmailView, clearIv, inputLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

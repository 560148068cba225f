/*
 * Binds the activity_h5_test_page_edit layout to one object with a field per view. Its root is a
 * LinearLayout holding two check boxes, two text fields, a confirm button and a TitleBar. Both
 * inflate overloads end in bind, which can also take a root inflated elsewhere. bind builds the
 * object only when all six views are found; otherwise it throws, naming the missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityH5TestPageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox closeBtnCheckbox;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CheckBox titlebarCheckbox;

  @NonNull
  public final EditText urlEdit;

  private ActivityH5TestPageEditBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox closeBtnCheckbox, @NonNull Button confirmBtn, @NonNull EditText nameEdit,
      @NonNull TitleBar titleBar, @NonNull CheckBox titlebarCheckbox, @NonNull EditText urlEdit) {
    this.rootView = rootView;
    this.closeBtnCheckbox = closeBtnCheckbox;
    this.confirmBtn = confirmBtn;
    this.nameEdit = nameEdit;
    this.titleBar = titleBar;
    this.titlebarCheckbox = titlebarCheckbox;
    this.urlEdit = urlEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5TestPageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5TestPageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters. Attaching happens
    // below, which means attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_h5_test_page_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5TestPageEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out of this labelled block with id
    // still naming the absent view. Lookups run in declaration order, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.close_btn_checkbox;
      CheckBox closeBtnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnCheckbox == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titlebar_checkbox;
      CheckBox titlebarCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (titlebarCheckbox == null) {
        break missingId;
      }

      id = R.id.url_edit;
      EditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityH5TestPageEditBinding((LinearLayout) rootView, closeBtnCheckbox,
          confirmBtn, nameEdit, titleBar, titlebarCheckbox, urlEdit);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

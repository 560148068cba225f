/*
 * Binds the activity_feedback layout to typed view references: a text field, a contact input, an
 * image list, a counter text, a submit button, a contact text and a title bar. `inflate` builds
 * the tree and passes its root to `bind`. `bind` looks up the seven ids in order and creates the
 * binding only when each is found, otherwise throwing with the first missing id. The root is a
 * `ScrollView`, so the whole screen's content sits inside one scrolling container.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText adviseEditText;

  /**
   * Declared as `PhoneInputView` rather than `EditText`, so the view under `contact_et` must be
   * that class or a subclass.
   */
  @NonNull
  public final PhoneInputView contactEditText;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final TextView inputNumText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView contactUsText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Reached only from `bind`, after all seven lookups returned non-null views.
   */
  private ActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull EditText adviseEditText,
      @NonNull PhoneInputView contactEditText, @NonNull RecyclerView imgRecyclerView,
      @NonNull TextView inputNumText, @NonNull Button submitButton,
      @NonNull TextView contactUsText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.adviseEditText = adviseEditText;
    this.contactEditText = contactEditText;
    this.imgRecyclerView = imgRecyclerView;
    this.inputNumText = inputNumText;
    this.submitButton = submitButton;
    this.contactUsText = contactUsText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, because attaching during inflation would
    // return the parent instead of the root that `bind` needs. `attachToParent` true requires a
    // non-null `parent`.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.advise_et;
      // Each lookup searches the views under `rootView`; a null result skips the rest and reports
      // this id.
      EditText adviseEditText = ViewBindings.findChildViewById(rootView, id);
      if (adviseEditText == null) {
        break missingId;
      }

      id = R.id.contact_et;
      PhoneInputView contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.img_recycler_view;
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.input_num_tv;
      TextView inputNumText = ViewBindings.findChildViewById(rootView, id);
      if (inputNumText == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text_contact_us;
      TextView contactUsText = ViewBindings.findChildViewById(rootView, id);
      if (contactUsText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the layout's root is not a `ScrollView`.
      return new ActivityFeedbackBinding((ScrollView) rootView, adviseEditText, contactEditText,
          imgRecyclerView, inputNumText, submitButton, contactUsText, titleBar);
    }
    // For example, a layout lacking `submit_btn` passes the first four checks, skips
    // `text_contact_us` and `title_bar`, and reports `submit_btn` by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

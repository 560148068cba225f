/*
 * Binds layout_function_entrence, with two child views under a LinearLayout root, both typed as
 * plain View. bind resolves broker_score_entry and then warrant_entry, building the binding only
 * if both exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Binds the layout_function_entrence layout: the warrant and broker score entries.
 */
public final class LayoutFunctionEntrenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View brokerScoreEntry;

  @NonNull
  public final View warrantEntry;

  /**
   * Both entries are View, so swapping them in a call compiles without error; bind passes the
   * broker score entry first.
   */
  private LayoutFunctionEntrenceBinding(@NonNull LinearLayout rootView, @NonNull View brokerScoreEntry,
      @NonNull View warrantEntry) {
    this.rootView = rootView;
    this.brokerScoreEntry = brokerScoreEntry;
    this.warrantEntry = warrantEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionEntrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionEntrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView so that inflate returns the inflated root for bind.
    // When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_function_entrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionEntrenceBinding bind(@NonNull View rootView) {
    // Holds the id being searched. If broker_score_entry is missing, warrant_entry is never looked
    // up and the message names broker_score_entry.
    int id;
    missingId: {
      id = R.id.broker_score_entry;
      View brokerScoreEntry = ViewBindings.findChildViewById(rootView, id);
      if (brokerScoreEntry == null) {
        break missingId;
      }

      id = R.id.warrant_entry;
      View warrantEntry = ViewBindings.findChildViewById(rootView, id);
      if (warrantEntry == null) {
        break missingId;
      }

      return new LayoutFunctionEntrenceBinding((LinearLayout) rootView, brokerScoreEntry, warrantEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

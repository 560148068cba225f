/*
 * Binds a container layout rooted in a LinearLayout. It exposes one TextView, one
 * OptionChainTabLayout, one FrameLayout, two LinearLayouts, one RecyclerView and one StateLayout.
 * inflate creates the tree and calls bind, and callers may instead bind an existing root. bind
 * requires all seven ids to be present, looks them up in order, and throws naming the first absent
 * one. The binding only holds references and configures none of the views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.option.view.OptionChainTabLayout;
import com.fentalor.stock.views.state.StateLayout;

/**
 * Binds the fagment_option_chain_container layout. bind throws when a view is missing, so every field is non-null.
 */
public final class FagmentOptionChainContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final OptionChainTabLayout chainTab;

  @NonNull
  public final FrameLayout containerOptionFragment;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout noPermissionLayout;

  @NonNull
  public final RecyclerView optionDateList;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Called only from bind after every lookup returned a view, so none of the fields can be null.
   */
  private FagmentOptionChainContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnText, @NonNull OptionChainTabLayout chainTab,
      @NonNull FrameLayout containerOptionFragment, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout noPermissionLayout, @NonNull RecyclerView optionDateList,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.chainTab = chainTab;
    this.containerOptionFragment = containerOptionFragment;
    this.contentLayout = contentLayout;
    this.noPermissionLayout = noPermissionLayout;
    this.optionDateList = optionDateList;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FagmentOptionChainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FagmentOptionChainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always sees the layout root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fagment_option_chain_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FagmentOptionChainContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id first, so breaking out leaves id set to the view that was missing
    // and skips the remaining steps.
    missingId: {
      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.chain_tab;
      // The cast on assignment means a view with this id must be an OptionChainTabLayout or a
      // subclass of it. Any other type throws ClassCastException.
      OptionChainTabLayout chainTab = ViewBindings.findChildViewById(rootView, id);
      if (chainTab == null) {
        break missingId;
      }

      id = R.id.container_option_fragment;
      FrameLayout containerOptionFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerOptionFragment == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // contentLayout and noPermissionLayout are both required, so both must exist in the tree at
      // bind time. findViewById matches views regardless of their visibility, so a hidden or gone
      // view still satisfies the lookup.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      LinearLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.option_date_list;
      RecyclerView optionDateList = ViewBindings.findChildViewById(rootView, id);
      if (optionDateList == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires the root to be a
      // LinearLayout.
      return new FagmentOptionChainContainerBinding((LinearLayout) rootView, btnText, chainTab,
          containerOptionFragment, contentLayout, noPermissionLayout, optionDateList, stateLayout);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the allocate-apply-result layout, exposing one Button and five TextViews as typed fields
 * under a LinearLayout root. inflate creates the tree and passes its root to bind, and callers may
 * also bind a root they inflated themselves. bind looks up the six ids in declaration order and
 * builds the binding only if every one is found. Otherwise it throws, naming the first id it could
 * not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Binds the activity_fund_allocate_apply_result layout. bind throws when a view is missing, so every field is non-null.
 */
public final class ActivityFundAllocateApplyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvInAccount;

  @NonNull
  public final TextView tvOutAccount;

  @NonNull
  public final TextView tvTransferRecords;

  private ActivityFundAllocateApplyResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinish, @NonNull TextView tvAmount, @NonNull TextView tvFee,
      @NonNull TextView tvInAccount, @NonNull TextView tvOutAccount,
      @NonNull TextView tvTransferRecords) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.tvAmount = tvAmount;
    this.tvFee = tvFee;
    this.tvInAccount = tvInAccount;
    this.tvOutAccount = tvOutAccount;
    this.tvTransferRecords = tvTransferRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundAllocateApplyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves the same as inflating with no parent: the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundAllocateApplyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so bind always receives this layout's own
    // root. The flag takes effect only through the addView that follows, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_fund_allocate_apply_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundAllocateApplyResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search. A failed search therefore breaks out with id
    // still holding the missing view's id, and the remaining searches are skipped.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_in_account;
      TextView tvInAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvInAccount == null) {
        break missingId;
      }

      id = R.id.tv_out_account;
      TextView tvOutAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutAccount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_records;
      TextView tvTransferRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferRecords == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityFundAllocateApplyResultBinding((LinearLayout) rootView, btnFinish, tvAmount,
          tvFee, tvInAccount, tvOutAccount, tvTransferRecords);
    }
    // Resolves the recorded id to its resource name for the message; for example, if tv_fee were
    // absent, the message would end with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_mine_collect layout and exposes five of its children as final, non-null
 * fields. Callers either inflate the layout or hand an existing tree to bind. bind looks up each
 * ID in a fixed order and returns a filled binding only when all five are present; otherwise it
 * throws with the first missing ID. The binding holds references only and sets no listeners or
 * content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;

public final class ActivityMineCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button deleteBtn;

    @NonNull
    public final TextView editTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Only bind calls this, after every lookup has succeeded, so each field is non-null for the
     * binding's lifetime.
     */
    private ActivityMineCollectBinding(@NonNull LinearLayout rootLayout,
            @NonNull Button deleteBtn, @NonNull TextView editTv,
            @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.deleteBtn = deleteBtn;
        this.editTv = editTv;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating rather than by the inflater, so bind always
        // receives the layout's own root view and not the parent.
        View root = inflater.inflate(R.layout.activity_mine_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineCollectBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single failure exit: a failed lookup stores its ID and breaks
        // out, skipping the constructor and reaching the throw below.
        missingId: {
            // Lookups run in this order and stop at the first miss, so if both edit_tv and
            // title_bar are absent the message names edit_tv only.
            Button deleteBtn = ViewBindings.findChildViewById(rootView, R.id.delete_btn);
            if (deleteBtn == null) {
                id = R.id.delete_btn;
                break missingId;
            }
            TextView editTv = ViewBindings.findChildViewById(rootView, R.id.edit_tv);
            if (editTv == null) {
                id = R.id.edit_tv;
                break missingId;
            }
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, R.id.state_layout);
            if (stateLayout == null) {
                id = R.id.state_layout;
                break missingId;
            }
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
            if (titleBar == null) {
                id = R.id.title_bar;
                break missingId;
            }
            return new ActivityMineCollectBinding((LinearLayout) rootView, deleteBtn, editTv,
                    recyclerView, stateLayout, titleBar);
        }
        // getResourceName gives the ID's package:type/entry name, making the message readable
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the time_item layout and holds typed references to its LinearLayout root and
 * two text views found inside it. Both inflate overloads end in bind. bind looks up each required
 * child by id and either builds the binding or throws, naming the first id it could not find. The
 * constructor is private, so every instance comes from bind and all its fields are non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class TimeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final TextView textTv;

    private TimeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTv,
        @NonNull TextView textTv) {
        this.rootView = rootView;
        this.hintTv = hintTv;
        this.textTv = textTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view afterwards lets the parent supply layout params
        // while still handing the inflated root itself to bind. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.time_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.hint_tv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.text_tv;
            TextView textTv = ViewBindings.findChildViewById(rootView, id);
            if (textTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new TimeItemBinding((LinearLayout) rootView, hintTv, textTv);
        }
        // id still holds the lookup that failed. For example, if hint_tv is found but text_tv is
        // not, the message names text_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the inverse feedback popup layout, exposing its BubbleLayout, two TextViews and a
 * RecyclerView as final fields under a RelativeLayout root. Inflation produces the root and passes
 * it to bind, which resolves each child in a fixed order. bind either returns a fully populated
 * binding or throws, so no field is ever null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.bubble.BubbleLayout;

public final class LayoutPopInverseFeedbackBinding implements ViewBinding {
    @NonNull
    public final BubbleLayout bubbleLayout;
    @NonNull
    public final TextView inverseCauseTv;
    @NonNull
    public final TextView inverseFeedbackTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutPopInverseFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull BubbleLayout bubbleLayout, @NonNull TextView inverseCauseTv, @NonNull TextView inverseFeedbackTv, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bubbleLayout = bubbleLayout;
        this.inverseCauseTv = inverseCauseTv;
        this.inverseFeedbackTv = inverseFeedbackTv;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LayoutPopInverseFeedbackBinding bind(@NonNull View view) {
        // missingId is moved forward before each lookup, so when a lookup fails it already holds
        // the ID that was not found. For example, if inverse_cause_tv is absent, the search stops
        // there and the exception names inverse_cause_tv without looking for the remaining two
        // views.
        int missingId = R.id.bubble_layout;
        BubbleLayout bubbleLayout = (BubbleLayout) ViewBindings.findChildViewById(view, R.id.bubble_layout);
        if (bubbleLayout != null) {
            missingId = R.id.inverse_cause_tv;
            TextView inverseCauseTv = (TextView) ViewBindings.findChildViewById(view, R.id.inverse_cause_tv);
            if (inverseCauseTv != null) {
                missingId = R.id.inverse_feedback_tv;
                TextView inverseFeedbackTv = (TextView) ViewBindings.findChildViewById(view, R.id.inverse_feedback_tv);
                if (inverseFeedbackTv != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        // The root cast requires the layout's top view to be a RelativeLayout; any
                        // other type raises a ClassCastException here.
                        return new LayoutPopInverseFeedbackBinding((RelativeLayout) view, bubbleLayout, inverseCauseTv, inverseFeedbackTv, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutPopInverseFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPopInverseFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only so the inflater can derive layout parameters for the root, and
        // attaching happens below. When attachToParent is true, viewGroup must be non-null because
        // addView is called on it.
        View root = layoutInflater.inflate(R.layout.layout_pop_inverse_feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

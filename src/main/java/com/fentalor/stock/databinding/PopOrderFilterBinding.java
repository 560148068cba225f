/*
 * Binds the pop_order_filter layout to typed fields. inflate builds the view tree detached,
 * attaches it to a parent only when asked, and then hands it to bind. bind looks up six child
 * views by id and builds an immutable holder. The root view fills two fields, root (returned by
 * getRoot) and rootFrame, so both refer to the same FrameLayout. If any child is missing, the
 * lookup chain stops and a NullPointerException names that child's id.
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

public final class PopOrderFilterBinding implements ViewBinding {

    @NonNull
    public final FrameLayout backgroundLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * The root arrives first and again as frameLayout3. The argument order here, not the field
     * order, decides which view lands in which field, and several arguments share a type, so a
     * swap would still compile.
     */
    private PopOrderFilterBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull FrameLayout frameLayout3, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView) {
        this.root = frameLayout;
        this.backgroundLayout = frameLayout2;
        this.buttonLayout = linearLayout;
        this.cancelTv = textView;
        this.confirmTv = textView2;
        this.rootFrame = frameLayout3;
        this.contentLayout = linearLayout2;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static PopOrderFilterBinding bind(@NonNull View view) {
        // i always holds the id being searched, so when a lookup returns null the exception below
        // names that exact id. For example, if cancel_tv is absent, i equals R.id.cancel_tv when
        // the chain falls through.
        int i = R.id.background_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.background_layout);
        if (frameLayout != null) {
            i = R.id.button_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_layout);
            if (linearLayout != null) {
                i = R.id.cancel_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_tv);
                if (textView != null) {
                    i = R.id.confirm_tv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.confirm_tv);
                    if (textView2 != null) {
                        // The root is cast rather than looked up. A layout whose root is not a
                        // FrameLayout fails here with ClassCastException, but only after the first
                        // four children were found.
                        FrameLayout frameLayout2 = (FrameLayout) view;
                        i = R.id.content_layout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
                        if (linearLayout2 != null) {
                            i = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                            if (recyclerView != null) {
                                return new PopOrderFilterBinding(frameLayout2, frameLayout, linearLayout, textView, textView2, frameLayout2, linearLayout2, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName yields the full
        // package:id/entry form of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopOrderFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent there are no parent layout params for the root, and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PopOrderFilterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets a parent supply layout params without adding the
        // view. Adding it separately when z is true keeps bind working on the inflated root itself
        // rather than on the parent.
        View inflate = layoutInflater.inflate(R.layout.pop_order_filter, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

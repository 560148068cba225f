/*
 * Inflates or binds the look_back_dialog layout and holds typed references to its ConstraintLayout
 * root, a FrameLayout container and four TextViews. Both inflate overloads feed bind, which looks
 * up each child by ID in a fixed order and fails on the first one absent. A returned binding
 * therefore has every field set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LookBackDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView introTitleTv;

    @NonNull
    public final TextView introTv;

    @NonNull
    public final TextView lookBackTitleTv;

    @NonNull
    public final TextView moreTv;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static LookBackDialogBinding bind(@NonNull View view) {
        // i tracks the ID being looked up at each step, so the exception names the first missing
        // view. For example, with container and intro_title_tv present but intro_tv absent, i
        // holds R.id.intro_tv when the nested checks fall through.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (frameLayout != null) {
            i = R.id.intro_title_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.intro_title_tv);
            if (textView != null) {
                i = R.id.intro_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.intro_tv);
                if (textView2 != null) {
                    i = R.id.look_back_title_tv;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.look_back_title_tv);
                    if (textView3 != null) {
                        i = R.id.more_tv;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.more_tv);
                        if (textView4 != null) {
                            // The root is cast to ConstraintLayout without a type check, so a root
                            // of another type throws ClassCastException here.
                            return new LookBackDialogBinding((ConstraintLayout) view, frameLayout, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID held in i back into its package:type/name form for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LookBackDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LookBackDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent only supplies layout params. A true z
        // then adds the view, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.look_back_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private LookBackDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
        this.introTitleTv = textView;
        this.introTv = textView2;
        this.lookBackTitleTv = textView3;
        this.moreTv = textView4;
    }
}

/*
 * Inflates or binds the look_back_dialog_header layout, giving typed access to its
 * ConstraintLayout root and four TextViews. Its four child IDs, and their lookup order, match
 * those of LookBackDialogBinding without the container. bind builds the object only after all four
 * are found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LookBackDialogHeaderBinding implements ViewBinding {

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
    public static LookBackDialogHeaderBinding bind(@NonNull View view) {
        // i is updated before each lookup. If intro_title_tv is found but intro_tv is not, the
        // nested ifs fall through with i equal to R.id.intro_tv, and that name goes into the
        // exception.
        int i = R.id.intro_title_tv;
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
                        // Reached only when all four lookups succeed. The unchecked cast needs the
                        // layout root to be a ConstraintLayout.
                        return new LookBackDialogHeaderBinding((ConstraintLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LookBackDialogHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LookBackDialogHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params. Adding to it is left to the z check, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.look_back_dialog_header, viewGroup, false);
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

    /**
     * Private, so instances come only through bind, which has already checked every argument is
     * non-null.
     */
    private LookBackDialogHeaderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.introTitleTv = textView;
        this.introTv = textView2;
        this.lookBackTitleTv = textView3;
        this.moreTv = textView4;
    }
}

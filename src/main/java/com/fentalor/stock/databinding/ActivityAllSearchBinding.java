/*
 * Binds the activity_all_search layout to typed fields for a search field, a container frame,
 * clear and search icons, and a cancel label, all under a LinearLayout root. The inflate methods
 * inflate the layout and pass its root to bind, which callers may also use on a root they inflated
 * themselves. bind checks the five children in order and stops at the first one absent with an
 * exception naming its id. Field names come from the constructor, while lookups use et_search,
 * fl_container, iv_clear, iv_search and tv_cancel, in that order.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityAllSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText searchEditText;

    /**
     * Found under the id fl_container.
     */
    @NonNull
    public final FrameLayout containerLayout;

    /**
     * Bound from the id iv_clear; the search icon is the other ImageView, found under iv_search.
     */
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Found under the id tv_cancel.
     */
    @NonNull
    public final TextView cancelText;

    /**
     * Arguments follow the lookup order in bind, and the two ImageView parameters are told apart
     * only by position: the first becomes clearIcon, the second searchIcon.
     */
    private ActivityAllSearchBinding(@NonNull LinearLayout root, @NonNull EditText editText, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView searchImageView, @NonNull TextView textView) {
        this.rootView = root;
        this.searchEditText = editText;
        this.containerLayout = frameLayout;
        this.clearIcon = imageView;
        this.searchIcon = searchImageView;
        this.cancelText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAllSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller receives a detached root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAllSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; the view is added by hand when z is true, which needs a non-null
        // parent.
        View inflate = layoutInflater.inflate(R.layout.activity_all_search, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAllSearchBinding bind(@NonNull View view) {
        // i is reassigned to each id right before its lookup; if et_search is missing, none of the
        // other four are searched and the message names et_search.
        int i = R.id.et_search;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
        if (editText != null) {
            i = R.id.fl_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.iv_clear;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.iv_search;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.tv_cancel;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // Reached only after all five lookups succeed; the cast requires the
                            // root to be a LinearLayout.
                            return new ActivityAllSearchBinding((LinearLayout) view, editText, frameLayout, imageView, imageView2, textView);
                        }
                    }
                }
            }
        }
        // The one failure exit; i holds the first id whose lookup returned null, and its resource
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

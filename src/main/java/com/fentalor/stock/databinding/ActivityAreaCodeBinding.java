/*
 * Gives typed access to the children of the activity_area_code layout: an empty-state text, a
 * list, a search input, a wave side bar and a title bar, under a LinearLayout root. Both inflate
 * methods build the tree from that layout and hand the root to bind, which callers may also call
 * directly. bind resolves the five children in a fixed order and stops at the first one missing,
 * throwing an exception that carries its resource name. When all are present, the private
 * constructor stores them with the root in final fields, and getRoot returns the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.siderbar.WaveSideBarView;

public final class ActivityAreaCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id empty_tv.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The search input is an AuthInputView found under the id search_et.
     */
    @NonNull
    public final AuthInputView searchInput;

    @NonNull
    public final WaveSideBarView sideBar;

    /**
     * Looked up under title_bar, whereas several other bindings use tb_title for their title bars.
     */
    @NonNull
    public final TitleBar titleBar;

    private ActivityAreaCodeBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull RecyclerView recyclerView2, @NonNull AuthInputView authInputView, @NonNull WaveSideBarView waveSideBarView, @NonNull TitleBar titleBar2) {
        this.rootView = linearLayout;
        this.emptyText = textView;
        this.recyclerView = recyclerView2;
        this.searchInput = authInputView;
        this.sideBar = waveSideBarView;
        this.titleBar = titleBar2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Short form with a null parent and z false; the root comes back unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only shapes layout params during inflation; the view is attached by hand when
        // z is true, so z true with a null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_area_code, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAreaCodeBinding bind(@NonNull View view) {
        // Lookup order is empty_tv, recycler_view, search_et, side_bar, title_bar; i tracks the id
        // being tried, so a missing side bar leaves i at side_bar and skips the title bar.
        int i = R.id.empty_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView2 != null) {
                i = R.id.search_et;
                AuthInputView authInputView = (AuthInputView) ViewBindings.findChildViewById(view, i);
                if (authInputView != null) {
                    i = R.id.side_bar;
                    WaveSideBarView waveSideBarView = (WaveSideBarView) ViewBindings.findChildViewById(view, i);
                    if (waveSideBarView != null) {
                        i = R.id.title_bar;
                        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
                        if (titleBar != null) {
                            // All five children exist; the root is cast to LinearLayout, so a root
                            // of another type fails here with ClassCastException.
                            return new ActivityAreaCodeBinding((LinearLayout) view, textView, recyclerView2, authInputView, waveSideBarView, titleBar);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the id in i is appended
        // to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

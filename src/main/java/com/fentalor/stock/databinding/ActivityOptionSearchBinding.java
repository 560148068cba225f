/*
 * Holds typed references to the views of the activity_option_search layout, whose root is a
 * LinearLayout. inflate builds the tree and calls bind, which looks up seven required children in
 * order. It either constructs the binding or throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

/**
 * Instances exist only through bind or inflate, and every field is final.
 */
public final class ActivityOptionSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView searchClearIv;
    @NonNull
    public final FrameLayout searchEmpty;
    @NonNull
    public final EditText searchKeyEt;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvEmpty;

    /**
     * Only bind calls this. container and searchEmpty are both FrameLayouts, so their argument
     * order in bind must not be swapped.
     */
    private ActivityOptionSearchBinding(@NonNull LinearLayout rootView2, @NonNull FrameLayout container2, @NonNull RecyclerView recyclerView2, @NonNull ImageView searchClearIv2, @NonNull FrameLayout searchEmpty2, @NonNull EditText searchKeyEt2, @NonNull TitleBar titleBar2, @NonNull TextView tvEmpty2) {
        this.rootView = rootView2;
        this.container = container2;
        this.recyclerView = recyclerView2;
        this.searchClearIv = searchClearIv2;
        this.searchEmpty = searchEmpty2;
        this.searchKeyEt = searchKeyEt2;
        this.titleBar = titleBar2;
        this.tvEmpty = tvEmpty2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOptionSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOptionSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left false so the inflated root, not parent, is returned and bound. parent
        // may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_option_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOptionSearchBinding bind(@NonNull View rootView2) {
        // i is updated before each lookup, so the throw below names the first view not found.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.container);
        if (frameLayout != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.recycler_view);
            if (recyclerView2 != null) {
                i = R.id.search_clear_iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.search_clear_iv);
                if (imageView != null) {
                    i = R.id.search_empty;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.search_empty);
                    if (frameLayout2 != null) {
                        i = R.id.search_key_et;
                        // search_key_et must be an EditText or a subclass; any other class causes
                        // a ClassCastException here.
                        EditText editText = (EditText) ViewBindings.findChildViewById(rootView2, R.id.search_key_et);
                        if (editText != null) {
                            i = R.id.title_bar;
                            TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(rootView2, R.id.title_bar);
                            if (titleBar2 != null) {
                                i = R.id.tv_empty;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_empty);
                                if (textView != null) {
                                    // Runs only when all seven lookups succeeded. rootView2 must
                                    // be a LinearLayout for the cast to pass.
                                    return new ActivityOptionSearchBinding((LinearLayout) rootView2, frameLayout, recyclerView2, imageView, frameLayout2, editText, titleBar2, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only tv_empty is missing, i holds R.id.tv_empty and the message ends with
        // that id's package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}

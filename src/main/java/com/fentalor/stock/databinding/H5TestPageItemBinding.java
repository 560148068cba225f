/*
 * Holds typed references to the five text views of the h5_test_page_item resource, under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which looks up each text view
 * by ID. bind constructs the binding only when all five lookups succeed.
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

public final class H5TestPageItemBinding implements ViewBinding {
    @NonNull
    public final TextView idTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView showCloseBtnDescTv;
    @NonNull
    public final TextView showTitlebarDescTv;
    @NonNull
    public final TextView urlTv;
    @NonNull
    private final LinearLayout root;

    private H5TestPageItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.root = linearLayout;
        this.idTv = textView;
        this.nameTv = textView2;
        this.showCloseBtnDescTv = textView3;
        this.showTitlebarDescTv = textView4;
        this.urlTv = textView5;
    }

    /**
     * Looks up id_tv, name_tv, show_close_btn_desc_tv, show_titlebar_desc_tv and url_tv in that
     * order. Each step first stores the ID in i, so the first null result falls through to the
     * throw and is reported by its resource name. Example: if url_tv is absent, the first four
     * lookups succeed, i is R.id.url_tv, and the message names url_tv.
     */
    @NonNull
    public static H5TestPageItemBinding bind(@NonNull View view) {
        int i = R.id.id_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.id_tv);
        if (textView != null) {
            i = R.id.name_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
            if (textView2 != null) {
                i = R.id.show_close_btn_desc_tv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.show_close_btn_desc_tv);
                if (textView3 != null) {
                    i = R.id.show_titlebar_desc_tv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.show_titlebar_desc_tv);
                    if (textView4 != null) {
                        i = R.id.url_tv;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.url_tv);
                        if (textView5 != null) {
                            // The root is cast to LinearLayout, so a root of another type causes
                            // ClassCastException even when every child exists.
                            return new H5TestPageItemBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static H5TestPageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so viewGroup only supplies layout params, and then adds the
     * view to viewGroup when z is true. viewGroup must be non-null in that case, because addView
     * is called on it directly.
     */
    @NonNull
    public static H5TestPageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.h5_test_page_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}

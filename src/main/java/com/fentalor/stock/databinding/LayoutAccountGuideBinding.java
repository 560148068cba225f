/*
 * Binds the layout_account_guide layout's guide button, bottom line view and marquee description
 * text to typed fields. inflate adds the layout's children into the given parent and binds against
 * that parent, so getRoot returns the parent rather than a separately inflated view. bind resolves
 * btn_guide, line_bottom and tv_desc in that order and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.MarqueeTextView;

public final class LayoutAccountGuideBinding implements ViewBinding {

    @NonNull
    public final TextView btnGuide;

    @NonNull
    public final View lineBottom;

    @NonNull
    private final View rootView;

    @NonNull
    public final MarqueeTextView tvDesc;

    private LayoutAccountGuideBinding(@NonNull View rootView, @NonNull TextView btnGuide, @NonNull View lineBottom, @NonNull MarqueeTextView tvDesc) {
        this.rootView = rootView;
        this.btnGuide = btnGuide;
        this.lineBottom = lineBottom;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static LayoutAccountGuideBinding bind(@NonNull View view) {
        // i holds the ID of the lookup in progress; if btn_guide and line_bottom are found but
        // tv_desc is not, the message names tv_desc.
        int i = R.id.btn_guide;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_guide);
        if (textView != null) {
            i = R.id.line_bottom;
            View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.line_bottom);
            if (viewFindChildViewById != null) {
                i = R.id.tv_desc;
                MarqueeTextView marqueeTextView = (MarqueeTextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                if (marqueeTextView != null) {
                    return new LayoutAccountGuideBinding(view, textView, viewFindChildViewById, marqueeTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutAccountGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the layout to viewGroup, which is why bind runs on
            // viewGroup rather than on a returned child.
            layoutInflater.inflate(R.layout.layout_account_guide, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Holds typed references to the views of the star_news_item layout so callers reach them without
 * repeated lookups. inflate builds the view tree from that layout and hands it to bind. bind
 * checks six required children in a fixed order, and either builds the binding or throws naming
 * the first child it could not find. The root LinearLayout is stored twice, as the private root
 * that getRoot returns and as the public containerLayout, so both fields always name one object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarNewsItemBinding implements ViewBinding {
    /**
     * Same object as containerLayout. Callers reach it through getRoot, which lets the ViewBinding
     * interface hand out the root without knowing the layout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout borderLayout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ImageView selectStatusImage;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so the NonNull
     * annotations hold for every field.
     */
    private StarNewsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout borderLayout,
            @NonNull LinearLayout containerLayout, @NonNull ImageView posterImage,
            @NonNull ImageView selectStatusImage, @NonNull TextView sourceText, @NonNull TextView timeText,
            @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.borderLayout = borderLayout;
        this.containerLayout = containerLayout;
        this.posterImage = posterImage;
        this.selectStatusImage = selectStatusImage;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /**
     * Each lookup runs only if the one before it succeeded, so the id in the error is always the
     * first missing one in the order border_layout, poster_iv, select_status_iv, source_tv,
     * time_tv, title_tv. For example, if both poster_iv and time_tv are absent, the message names
     * only poster_iv.
     */
    @NonNull
    public static StarNewsItemBinding bind(@NonNull View rootView) {
        int id;
        LinearLayout borderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
                com.fentalor.stock.R.id.border_layout);
        if (borderLayout != null) {
            // The root is cast, not searched for, and this happens only after border_layout was
            // found. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout containerLayout = (LinearLayout) rootView;
            ImageView posterImage = (ImageView) ViewBindings.findChildViewById(rootView,
                    com.fentalor.stock.R.id.poster_iv);
            if (posterImage != null) {
                ImageView selectStatusImage = (ImageView) ViewBindings.findChildViewById(rootView,
                        com.fentalor.stock.R.id.select_status_iv);
                if (selectStatusImage != null) {
                    TextView sourceText = (TextView) ViewBindings.findChildViewById(rootView,
                            com.fentalor.stock.R.id.source_tv);
                    if (sourceText != null) {
                        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView,
                                com.fentalor.stock.R.id.time_tv);
                        if (timeText != null) {
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView,
                                    com.fentalor.stock.R.id.title_tv);
                            if (titleText != null) {
                                return new StarNewsItemBinding(containerLayout, borderLayout, containerLayout,
                                        posterImage, selectStatusImage, sourceText, timeText, titleText);
                            }
                            // Reached only when title_tv is missing; every other failure sets id
                            // in the else branch of its own lookup.
                            id = com.fentalor.stock.R.id.title_tv;
                        } else {
                            id = com.fentalor.stock.R.id.time_tv;
                        }
                    } else {
                        id = com.fentalor.stock.R.id.source_tv;
                    }
                } else {
                    id = com.fentalor.stock.R.id.select_status_iv;
                }
            } else {
                id = com.fentalor.stock.R.id.poster_iv;
            }
        } else {
            id = com.fentalor.stock.R.id.border_layout;
        }
        // getResourceName turns the integer id into its package:type/entry name so the message is
        // readable. Throwing here means a caller never receives a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StarNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater gives the root no layout params from a container, and the
        // root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false still lets the parent supply layout params,
        // while attaching is left to the flag below. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(com.fentalor.stock.R.layout.star_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}

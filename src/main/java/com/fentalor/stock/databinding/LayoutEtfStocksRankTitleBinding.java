/*
 * Holds the views of the layout_etf_stocks_rank_title header row, rooted in an HVScrollLayout that
 * contains an HVScrolllView, a LandTitleContainer and six TextViews. bind looks up those eight
 * children by ID one after another and aborts with a NullPointerException at the first missing
 * one; only then does it build the holder. The inflate overloads create the root and delegate to
 * bind. amount_tv, change_tv, now_tv, roc_tv and volume_tv are also bound by
 * LayoutEtfStocksRankItemBinding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutEtfStocksRankTitleBinding implements ViewBinding {

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView changeTv;

    /**
     * The view under hvs_title_scrollview must be an HVScrolllView, a type distinct from the
     * HVScrollLayout root, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final HVScrolllView hvsTitleScrollview;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView nowTv;

    @NonNull
    public final TextView rocTv;

    /**
     * Private. getRoot() exposes it with the HVScrollLayout type, and bind obtains it by casting
     * the view it was given.
     */
    @NonNull
    private final HVScrollLayout rootView;

    /**
     * Must be a LandTitleContainer instance under title_container; only the cast in bind checks
     * this.
     */
    @NonNull
    public final LandTitleContainer titleContainer;

    @NonNull
    public final TextView volumeTv;

    /**
     * Private, so a holder is built only by bind after every lookup succeeds. Six arguments share
     * the TextView type, so their positions must match the field assignments below exactly.
     */
    private LayoutEtfStocksRankTitleBinding(@NonNull HVScrollLayout hVScrollLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull HVScrolllView hVScrolllView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull LandTitleContainer landTitleContainer, @NonNull TextView textView6) {
        this.rootView = hVScrollLayout;
        this.amountTv = textView;
        this.changeTv = textView2;
        this.hvsTitleScrollview = hVScrolllView;
        this.nameTv = textView3;
        this.nowTv = textView4;
        this.rocTv = textView5;
        this.titleContainer = landTitleContainer;
        this.volumeTv = textView6;
    }

    @NonNull
    public static LayoutEtfStocksRankTitleBinding bind(@NonNull View view) {
        // The order is amount_tv, change_tv, hvs_title_scrollview, name_tv, now_tv, roc_tv,
        // title_container, volume_tv, and the first null wins. If both title_container and
        // volume_tv are missing, the message names only title_container, because volume_tv is
        // never looked up.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.amount_tv);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.change_tv);
            if (textView2 != null) {
                HVScrolllView hVScrolllView = (HVScrolllView) ViewBindings.findChildViewById(view, R.id.hvs_title_scrollview);
                if (hVScrolllView != null) {
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
                    if (textView3 != null) {
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.now_tv);
                        if (textView4 != null) {
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.roc_tv);
                            if (textView5 != null) {
                                LandTitleContainer landTitleContainer = (LandTitleContainer) ViewBindings.findChildViewById(view, R.id.title_container);
                                if (landTitleContainer != null) {
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.volume_tv);
                                    if (textView6 != null) {
                                        // All eight children have been found by this point. The
                                        // root cast can still throw ClassCastException if the
                                        // inflated root is not an HVScrollLayout.
                                        return new LayoutEtfStocksRankTitleBinding((HVScrollLayout) view, textView, textView2, hVScrolllView, textView3, textView4, textView5, landTitleContainer, textView6);
                                    }
                                    // getResourceName converts the numeric ID into its
                                    // package:type/entry name, so the message says which view the
                                    // layout lacks.
                                    String strResourceName = view.getResources().getResourceName(R.id.volume_tv);
                                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
                                }
                                String strResourceName2 = view.getResources().getResourceName(R.id.title_container);
                                throw new NullPointerException("Missing required view with ID: ".concat(strResourceName2));
                            }
                            String strResourceName3 = view.getResources().getResourceName(R.id.roc_tv);
                            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName3));
                        }
                        String strResourceName4 = view.getResources().getResourceName(R.id.now_tv);
                        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName4));
                    }
                    String strResourceName5 = view.getResources().getResourceName(R.id.name_tv);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName5));
                }
                String strResourceName6 = view.getResources().getResourceName(R.id.hvs_title_scrollview);
                throw new NullPointerException("Missing required view with ID: ".concat(strResourceName6));
            }
            String strResourceName7 = view.getResources().getResourceName(R.id.change_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName7));
        }
        String strResourceName8 = view.getResources().getResourceName(R.id.amount_tv);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName8));
    }

    @NonNull
    public static LayoutEtfStocksRankTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEtfStocksRankTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false makes the returned view the layout root that bind
        // expects, not viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.layout_etf_stocks_rank_title, viewGroup, false);
        // z true with a null viewGroup throws NullPointerException at addView.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HVScrollLayout getRoot() {
        return this.rootView;
    }
}

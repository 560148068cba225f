/*
 * Wraps the fragment_inline_profile layout in one object with a typed final field for each view.
 * The root of that layout is a NestedScrollView that holds nineteen skinned text views. Both
 * inflate overloads build the view tree and pass it to bind. Bind looks up each required child by
 * id, stops at the first one that is absent, and calls the private constructor only after all are
 * found. Callers take the scroll view from getRoot to display it and write text through the public
 * fields. After construction the object holds no other state, and every reference stays fixed.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

/**
 * Holds direct references to the views of one inflated profile layout, so callers avoid repeated
 * findViewById calls. An instance exists only after bind has found every view it needs.
 */
public final class FragmentInlineProfileBinding implements ViewBinding {

    @NonNull
    public final SkinCompatTextView brief1;

    @NonNull
    public final SkinCompatTextView brief4;

    @NonNull
    public final SkinCompatTextView brief5;

    @NonNull
    public final SkinCompatTextView brief6;

    @NonNull
    public final SkinCompatTextView brief8;

    @NonNull
    public final SkinCompatTextView brief9;

    @NonNull
    public final SkinCompatTextView changeControl;

    @NonNull
    public final SkinCompatTextView dateCome;

    @NonNull
    public final SkinCompatTextView deadline;

    @NonNull
    public final SkinCompatTextView issuer;

    @NonNull
    public final SkinCompatTextView nameControl;

    @NonNull
    public final SkinCompatTextView numPublish;

    @NonNull
    public final SkinCompatTextView priceCeil;

    @NonNull
    public final SkinCompatTextView priceFloor;

    @NonNull
    public final SkinCompatTextView rateExchange;

    /**
     * The root of the layout. It is private and reachable only through getRoot, which narrows the
     * ViewBinding return type to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final SkinCompatTextView stockCode;

    @NonNull
    public final SkinCompatTextView stockName;

    @NonNull
    public final SkinCompatTextView subplus;

    @NonNull
    public final SkinCompatTextView titleBrief;

    /**
     * Takes the root first, then the text views in the order bind finds them, and the assignments
     * below copy them in that same order. Changing the parameter order without changing the call
     * in bind would silently make fields point at the wrong views.
     */
    private FragmentInlineProfileBinding(@NonNull NestedScrollView nestedScrollView, @NonNull SkinCompatTextView skinCompatTextView, @NonNull SkinCompatTextView skinCompatTextView2, @NonNull SkinCompatTextView skinCompatTextView3, @NonNull SkinCompatTextView skinCompatTextView4, @NonNull SkinCompatTextView skinCompatTextView5, @NonNull SkinCompatTextView skinCompatTextView6, @NonNull SkinCompatTextView skinCompatTextView7, @NonNull SkinCompatTextView skinCompatTextView8, @NonNull SkinCompatTextView skinCompatTextView9, @NonNull SkinCompatTextView skinCompatTextView10, @NonNull SkinCompatTextView skinCompatTextView11, @NonNull SkinCompatTextView skinCompatTextView12, @NonNull SkinCompatTextView skinCompatTextView13, @NonNull SkinCompatTextView skinCompatTextView14, @NonNull SkinCompatTextView skinCompatTextView15, @NonNull SkinCompatTextView skinCompatTextView16, @NonNull SkinCompatTextView skinCompatTextView17, @NonNull SkinCompatTextView skinCompatTextView18, @NonNull SkinCompatTextView skinCompatTextView19) {
        this.root = nestedScrollView;
        this.brief1 = skinCompatTextView;
        this.brief4 = skinCompatTextView2;
        this.brief5 = skinCompatTextView3;
        this.brief6 = skinCompatTextView4;
        this.brief8 = skinCompatTextView5;
        this.brief9 = skinCompatTextView6;
        this.changeControl = skinCompatTextView7;
        this.dateCome = skinCompatTextView8;
        this.deadline = skinCompatTextView9;
        this.issuer = skinCompatTextView10;
        this.nameControl = skinCompatTextView11;
        this.numPublish = skinCompatTextView12;
        this.priceCeil = skinCompatTextView13;
        this.priceFloor = skinCompatTextView14;
        this.rateExchange = skinCompatTextView15;
        this.stockCode = skinCompatTextView16;
        this.stockName = skinCompatTextView17;
        this.subplus = skinCompatTextView18;
        this.titleBrief = skinCompatTextView19;
    }

    /**
     * Finds the nineteen text views under the given root and returns a binding over them. If any
     * view is absent it throws instead of returning a binding with a null field, which is what
     * lets every field be marked non-null.
     */
    @NonNull
    public static FragmentInlineProfileBinding bind(@NonNull View view) {
        // i is reassigned before each lookup. When a lookup fails, it still holds the id that was
        // not found, so the final throw can name it.
        int i = R.id.tv_brief1;
        // findChildViewById searches only the descendants of view, so the root itself never
        // matches. If a view with this id exists but is not a SkinCompatTextView, the cast throws
        // a ClassCastException.
        SkinCompatTextView skinCompatTextView = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
        // Each check guards the next lookup. Because the checks are nested, the search stops at
        // the first absent view and later ids are never looked up.
        if (skinCompatTextView != null) {
            i = R.id.tv_brief4;
            SkinCompatTextView skinCompatTextView2 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
            if (skinCompatTextView2 != null) {
                i = R.id.tv_brief5;
                SkinCompatTextView skinCompatTextView3 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                if (skinCompatTextView3 != null) {
                    i = R.id.tv_brief6;
                    SkinCompatTextView skinCompatTextView4 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (skinCompatTextView4 != null) {
                        i = R.id.tv_brief8;
                        SkinCompatTextView skinCompatTextView5 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (skinCompatTextView5 != null) {
                            i = R.id.tv_brief9;
                            SkinCompatTextView skinCompatTextView6 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (skinCompatTextView6 != null) {
                                i = R.id.tv_change_control;
                                SkinCompatTextView skinCompatTextView7 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (skinCompatTextView7 != null) {
                                    i = R.id.tv_date_come;
                                    SkinCompatTextView skinCompatTextView8 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (skinCompatTextView8 != null) {
                                        i = R.id.tv_deadline;
                                        SkinCompatTextView skinCompatTextView9 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (skinCompatTextView9 != null) {
                                            i = R.id.tv_issuer;
                                            SkinCompatTextView skinCompatTextView10 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (skinCompatTextView10 != null) {
                                                i = R.id.tv_name_control;
                                                SkinCompatTextView skinCompatTextView11 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (skinCompatTextView11 != null) {
                                                    i = R.id.tv_num_publish;
                                                    SkinCompatTextView skinCompatTextView12 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                                    if (skinCompatTextView12 != null) {
                                                        i = R.id.tv_price_ceil;
                                                        SkinCompatTextView skinCompatTextView13 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                                        if (skinCompatTextView13 != null) {
                                                            i = R.id.tv_price_floor;
                                                            SkinCompatTextView skinCompatTextView14 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                                            if (skinCompatTextView14 != null) {
                                                                i = R.id.tv_rate_exchange;
                                                                SkinCompatTextView skinCompatTextView15 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                if (skinCompatTextView15 != null) {
                                                                    i = R.id.tv_stock_code;
                                                                    SkinCompatTextView skinCompatTextView16 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (skinCompatTextView16 != null) {
                                                                        i = R.id.tv_stock_name;
                                                                        SkinCompatTextView skinCompatTextView17 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (skinCompatTextView17 != null) {
                                                                            i = R.id.tv_subplus;
                                                                            SkinCompatTextView skinCompatTextView18 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (skinCompatTextView18 != null) {
                                                                                i = R.id.tv_title_brief;
                                                                                SkinCompatTextView skinCompatTextView19 = (SkinCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (skinCompatTextView19 != null) {
                                                                                    // Reached only when all nineteen lookups succeeded.
                                                                                    // The cast requires the caller to pass the layout
                                                                                    // root, and any other root type throws a
                                                                                    // ClassCastException here.
                                                                                    return new FragmentInlineProfileBinding((NestedScrollView) view, skinCompatTextView, skinCompatTextView2, skinCompatTextView3, skinCompatTextView4, skinCompatTextView5, skinCompatTextView6, skinCompatTextView7, skinCompatTextView8, skinCompatTextView9, skinCompatTextView10, skinCompatTextView11, skinCompatTextView12, skinCompatTextView13, skinCompatTextView14, skinCompatTextView15, skinCompatTextView16, skinCompatTextView17, skinCompatTextView18, skinCompatTextView19);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with i naming the first missing view. For
        // example, if tv_brief1 and tv_brief4 are found but tv_brief5 is absent, the message ends
        // with the resource name of tv_brief5 in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the layout with no parent, so the root gets no layout params from a container. It
     * suits callers that add the root to a hierarchy themselves.
     */
    @NonNull
    public static FragmentInlineProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout against an optional parent and binds it. z decides whether the new root
     * is also added to that parent, so viewGroup must be non-null when z is true because addView
     * is called on it.
     */
    @NonNull
    public static FragmentInlineProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent. It still returns the inflated root rather than the parent, which
        // bind needs.
        View inflate = layoutInflater.inflate(R.layout.fragment_inline_profile, viewGroup, false);
        if (z) {
            // Attaching by hand after inflating means the returned view is the layout root in both
            // cases.
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so a missing view throws only after the root has already
        // been added to viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the root stored at construction, which is the same view that was inflated or passed
     * to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.root;
    }
}

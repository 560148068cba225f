/*
 * Binds the item_subscribing layout to typed references for its views, so callers reach them
 * without repeated lookups. Both inflate overloads read the layout and hand the new view to bind.
 * bind fetches eighteen required children by ID, one after another, and builds the binding only
 * once every one of them is found. The first child it cannot find stops the search and is named in
 * a NullPointerException, so a layout edit that drops or renames any of these IDs fails at bind
 * time rather than later. The root itself is kept as a RelativeLayout and returned by getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TagFlowLayout;

public final class ItemSubscribingBinding implements ViewBinding {
    /**
     * The inflated view itself, not a child; bind casts it to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView ecmEnterLineKeyTv;
    @NonNull
    public final TextView ecmEnterLineValueTv;
    @NonNull
    public final LinearLayout ecmLayout;
    @NonNull
    public final TextView endTimeKeyTv;
    @NonNull
    public final TextView endTimeValueTv;
    @NonNull
    public final LinearLayout enterLineLayout;
    /**
     * flowLayout and tagFlowLayout are both TagFlowLayout instances but come from different IDs,
     * mFlowLayout and mTagFlowLayout, so they are two separate views.
     */
    @NonNull
    public final TagFlowLayout flowLayout;
    @NonNull
    public final TextView numKeyTv;
    @NonNull
    public final LinearLayout numLayout;
    @NonNull
    public final TextView numValueTv;
    @NonNull
    public final TextView publicEnterLineKeyTv;
    @NonNull
    public final TextView publicEnterLineValueTv;
    @NonNull
    public final LinearLayout publicLayout;
    @NonNull
    public final ImageView recommendIv;
    @NonNull
    public final TextView statusNameTv;
    @NonNull
    public final TextView stockNameTv;
    @NonNull
    public final TagFlowLayout tagFlowLayout;
    /**
     * Found by rl_stock_base among the views below the root, so it is a nested RelativeLayout and
     * not the same object as rootLayout.
     */
    @NonNull
    public final RelativeLayout rlStockBase;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before this runs; each field is assigned once and never changes.
     */
    private ItemSubscribingBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView ecmEnterLineKeyTv,
                                   @NonNull TextView ecmEnterLineValueTv, @NonNull LinearLayout ecmLayout, @NonNull TextView endTimeKeyTv, @NonNull TextView endTimeValueTv, @NonNull LinearLayout enterLineLayout, @NonNull TagFlowLayout flowLayout, @NonNull TextView numKeyTv, @NonNull LinearLayout numLayout, @NonNull TextView numValueTv, @NonNull TextView publicEnterLineKeyTv, @NonNull TextView publicEnterLineValueTv, @NonNull LinearLayout publicLayout, @NonNull ImageView recommendIv, @NonNull TextView statusNameTv, @NonNull TextView stockNameTv, @NonNull TagFlowLayout tagFlowLayout, @NonNull RelativeLayout rlStockBase) {
        this.rootLayout = rootLayout;
        this.ecmEnterLineKeyTv = ecmEnterLineKeyTv;
        this.ecmEnterLineValueTv = ecmEnterLineValueTv;
        this.ecmLayout = ecmLayout;
        this.endTimeKeyTv = endTimeKeyTv;
        this.endTimeValueTv = endTimeValueTv;
        this.enterLineLayout = enterLineLayout;
        this.flowLayout = flowLayout;
        this.numKeyTv = numKeyTv;
        this.numLayout = numLayout;
        this.numValueTv = numValueTv;
        this.publicEnterLineKeyTv = publicEnterLineKeyTv;
        this.publicEnterLineValueTv = publicEnterLineValueTv;
        this.publicLayout = publicLayout;
        this.recommendIv = recommendIv;
        this.statusNameTv = statusNameTv;
        this.stockNameTv = stockNameTv;
        this.tagFlowLayout = tagFlowLayout;
        this.rlStockBase = rlStockBase;
    }

    /**
     * Returns the exact view bind was given, typed as RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached.
     */
    @NonNull
    public static ItemSubscribingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because it is used directly for
     * addView.
     */
    @NonNull
    public static ItemSubscribingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but false
        // keeps the inflater from attaching; with attachment the inflater would return parent
        // instead of the layout root, and bind would then look in the wrong view.
        View view = inflater.inflate(R.layout.item_subscribing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after addView, so a missing child still throws even though the view has
        // already been added to parent.
        return bind(view);
    }

    /**
     * Also works on a view inflated elsewhere, as long as its root is a RelativeLayout and it
     * contains every required ID.
     */
    @NonNull
    public static ItemSubscribingBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a lookup returns null and the nested ifs
        // fall through, it names the first missing view; for example, if mEcmLayout is absent, the
        // two text views before it are found, id is left at R.id.mEcmLayout and the exception
        // reports that name.
        int id;
        id = R.id.mEcmEnterLineKeyTv;
        // findChildViewById searches the children of rootView and their subtrees, and returns null
        // on a miss instead of throwing.
        TextView ecmEnterLineKeyTv = ViewBindings.findChildViewById(rootView, id);
        if (ecmEnterLineKeyTv != null) {
            id = R.id.mEcmEnterLineValueTv;
            TextView ecmEnterLineValueTv = ViewBindings.findChildViewById(rootView, id);
            if (ecmEnterLineValueTv != null) {
                id = R.id.mEcmLayout;
                LinearLayout ecmLayout = ViewBindings.findChildViewById(rootView, id);
                if (ecmLayout != null) {
                    id = R.id.mEndTimeKeyTv;
                    TextView endTimeKeyTv = ViewBindings.findChildViewById(rootView, id);
                    if (endTimeKeyTv != null) {
                        id = R.id.mEndTimeValueTv;
                        TextView endTimeValueTv = ViewBindings.findChildViewById(rootView, id);
                        if (endTimeValueTv != null) {
                            id = R.id.mEnterLineLayout;
                            LinearLayout enterLineLayout = ViewBindings.findChildViewById(rootView, id);
                            if (enterLineLayout != null) {
                                id = R.id.mFlowLayout;
                                TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
                                if (flowLayout != null) {
                                    id = R.id.mNumKeyTv;
                                    TextView numKeyTv = ViewBindings.findChildViewById(rootView, id);
                                    if (numKeyTv != null) {
                                        id = R.id.mNumLayout;
                                        LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (numLayout != null) {
                                            id = R.id.mNumValueTv;
                                            TextView numValueTv = ViewBindings.findChildViewById(rootView, id);
                                            if (numValueTv != null) {
                                                id = R.id.mPublicEnterLineKeyTv;
                                                TextView publicEnterLineKeyTv = ViewBindings.findChildViewById(rootView, id);
                                                if (publicEnterLineKeyTv != null) {
                                                    id = R.id.mPublicEnterLineValueTv;
                                                    TextView publicEnterLineValueTv = ViewBindings.findChildViewById(rootView, id);
                                                    if (publicEnterLineValueTv != null) {
                                                        id = R.id.mPublicLayout;
                                                        LinearLayout publicLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (publicLayout != null) {
                                                            id = R.id.mRecommendIv;
                                                            ImageView recommendIv = ViewBindings.findChildViewById(rootView, id);
                                                            if (recommendIv != null) {
                                                                id = R.id.mStatusNameTv;
                                                                TextView statusNameTv = ViewBindings.findChildViewById(rootView, id);
                                                                if (statusNameTv != null) {
                                                                    id = R.id.mStockNameTv;
                                                                    TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
                                                                    if (stockNameTv != null) {
                                                                        id = R.id.mTagFlowLayout;
                                                                        TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tagFlowLayout != null) {
                                                                            id = R.id.rl_stock_base;
                                                                            RelativeLayout rlStockBase = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rlStockBase != null) {
                                                                                // Reached only when all eighteen lookups succeed;
                                                                                // the cast throws ClassCastException if the root is
                                                                                // not a RelativeLayout, even though all the children
                                                                                // were found.
                                                                                return new ItemSubscribingBinding((RelativeLayout) rootView, ecmEnterLineKeyTv, ecmEnterLineValueTv, ecmLayout, endTimeKeyTv, endTimeValueTv, enterLineLayout, flowLayout, numKeyTv, numLayout, numValueTv, publicEnterLineKeyTv, publicEnterLineValueTv, publicLayout, recommendIv, statusNameTv, stockNameTv, tagFlowLayout, rlStockBase);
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
        // getResourceName turns the int ID back into its full package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type and message prefix are used by every binding in this package for
        // a missing required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

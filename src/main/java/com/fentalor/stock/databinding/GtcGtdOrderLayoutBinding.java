/*
 * Holds typed references to the views of the gtc_gtd_order_layout resource, so callers do not
 * repeat ID lookups. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up every required child under the root in a fixed order and binds the two nested trade input
 * rows through TradeInputBinding. Only after all of that succeeds does it call the private
 * constructor. A missing child stops binding with a NullPointerException naming that child's
 * resource, so any instance that exists has every field set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * The root is a ConstraintLayout, and the five Group fields are ConstraintLayout Groups. A
 * visibility change on a Group applies to each view it references, so code can show or hide a
 * whole block, such as the addon order or valid date rows, with one call.
 */
public final class GtcGtdOrderLayoutBinding implements ViewBinding {
    @NonNull
    public final Group addonExpiryDateLayout;
    @NonNull
    public final TextView addonExpiryDateTitle;
    @NonNull
    public final TextView addonExpiryDateTv;
    @NonNull
    public final Group addonOrderLayout;
    @NonNull
    public final TextView addonOrderTitle;
    @NonNull
    public final TextView addonOrderTypeTv;
    @NonNull
    public final Group addonValidDateLayout;
    @NonNull
    public final TextView addonValidDateTitle;
    @NonNull
    public final TextView addonValidDateTv;
    @NonNull
    public final TextView addonValidTimeTv;
    @NonNull
    public final Group expiryDateLayout;
    @NonNull
    public final TextView expiryDateTitle;
    @NonNull
    public final TextView expiryDateTv;
    /**
     * Nested binding for the included stop-loss input row. The row's own views are reached through
     * this object rather than through fields of this class.
     */
    @NonNull
    public final TradeInputBinding stopLossEt;
    @NonNull
    public final TextView stopLossTipsTv;
    /**
     * Nested binding for the included take-profit input row, built the same way as stopLossEt.
     */
    @NonNull
    public final TradeInputBinding takeProfitEt;
    @NonNull
    public final TextView takeProfitTipsTv;
    @NonNull
    public final Group validDateLayout;
    @NonNull
    public final TextView validDateTitle;
    @NonNull
    public final TextView validDateTv;
    @NonNull
    public final TextView validTimeTv;
    /**
     * The view bind received, cast to ConstraintLayout. It is kept private and exposed only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Only bind calls this, after every lookup has returned non-null, so no argument is null here.
     * The parameter order must match both the assignments below and the argument list in bind.
     * Adding a view therefore means editing all three places in step.
     */
    private GtcGtdOrderLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Group group, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Group group2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull Group group3, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull Group group4, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TradeInputBinding tradeInputBinding, @NonNull TextView textView10, @NonNull TradeInputBinding tradeInputBinding2, @NonNull TextView textView11, @NonNull Group group5, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14) {
        this.root = constraintLayout;
        this.addonExpiryDateLayout = group;
        this.addonExpiryDateTitle = textView;
        this.addonExpiryDateTv = textView2;
        this.addonOrderLayout = group2;
        this.addonOrderTitle = textView3;
        this.addonOrderTypeTv = textView4;
        this.addonValidDateLayout = group3;
        this.addonValidDateTitle = textView5;
        this.addonValidDateTv = textView6;
        this.addonValidTimeTv = textView7;
        this.expiryDateLayout = group4;
        this.expiryDateTitle = textView8;
        this.expiryDateTv = textView9;
        this.stopLossEt = tradeInputBinding;
        this.stopLossTipsTv = textView10;
        this.takeProfitEt = tradeInputBinding2;
        this.takeProfitTipsTv = textView11;
        this.validDateLayout = group5;
        this.validDateTitle = textView12;
        this.validDateTv = textView13;
        this.validTimeTv = textView14;
    }

    /**
     * Finds each required child below view by ID and returns a binding holding them all. The
     * variable i always holds the ID being looked up, so a null result falls through every nested
     * if to the throw, which names that ID. Example: if take_profit_tips_tv is absent, the lookups
     * through take_profit_et succeed and i becomes R.id.take_profit_tips_tv. textView11 is then
     * null, and the message ends with that resource name.
     */
    @NonNull
    public static GtcGtdOrderLayoutBinding bind(@NonNull View view) {
        // i is set before the first lookup so that even a failure on the very first view reports
        // the right name.
        int i = R.id.addon_expiry_date_layout;
        Group group = (Group) ViewBindings.findChildViewById(view, R.id.addon_expiry_date_layout);
        if (group != null) {
            i = R.id.addon_expiry_date_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.addon_expiry_date_title);
            if (textView != null) {
                i = R.id.addon_expiry_date_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.addon_expiry_date_tv);
                if (textView2 != null) {
                    i = R.id.addon_order_layout;
                    Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.addon_order_layout);
                    if (group2 != null) {
                        i = R.id.addon_order_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.addon_order_title);
                        if (textView3 != null) {
                            i = R.id.addon_order_type_tv;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.addon_order_type_tv);
                            if (textView4 != null) {
                                i = R.id.addon_valid_date_layout;
                                Group group3 = (Group) ViewBindings.findChildViewById(view, R.id.addon_valid_date_layout);
                                if (group3 != null) {
                                    i = R.id.addon_valid_date_title;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.addon_valid_date_title);
                                    if (textView5 != null) {
                                        i = R.id.addon_valid_date_tv;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.addon_valid_date_tv);
                                        if (textView6 != null) {
                                            i = R.id.addon_valid_time_tv;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.addon_valid_time_tv);
                                            if (textView7 != null) {
                                                i = R.id.expiry_date_layout;
                                                Group group4 = (Group) ViewBindings.findChildViewById(view, R.id.expiry_date_layout);
                                                if (group4 != null) {
                                                    i = R.id.expiry_date_title;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.expiry_date_title);
                                                    if (textView8 != null) {
                                                        i = R.id.expiry_date_tv;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.expiry_date_tv);
                                                        if (textView9 != null) {
                                                            i = R.id.stop_loss_et;
                                                            // The stop-loss entry is an included layout, so it
                                                            // is fetched as a plain View and handed to
                                                            // TradeInputBinding.bind, which checks that row's
                                                            // own children. A failure inside that call throws
                                                            // before any lookup below runs, and the message it
                                                            // gives comes from TradeInputBinding, not from this
                                                            // method.
                                                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.stop_loss_et);
                                                            if (findChildViewById != null) {
                                                                TradeInputBinding bind = TradeInputBinding.bind(findChildViewById);
                                                                i = R.id.stop_loss_tips_tv;
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.stop_loss_tips_tv);
                                                                if (textView10 != null) {
                                                                    i = R.id.take_profit_et;
                                                                    // Same pattern as the stop-loss row. The found View
                                                                    // is bound as a nested TradeInputBinding.
                                                                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.take_profit_et);
                                                                    if (findChildViewById2 != null) {
                                                                        TradeInputBinding bind2 = TradeInputBinding.bind(findChildViewById2);
                                                                        i = R.id.take_profit_tips_tv;
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.take_profit_tips_tv);
                                                                        if (textView11 != null) {
                                                                            i = R.id.valid_date_layout;
                                                                            Group group5 = (Group) ViewBindings.findChildViewById(view, R.id.valid_date_layout);
                                                                            if (group5 != null) {
                                                                                i = R.id.valid_date_title;
                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.valid_date_title);
                                                                                if (textView12 != null) {
                                                                                    i = R.id.valid_date_tv;
                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.valid_date_tv);
                                                                                    if (textView13 != null) {
                                                                                        i = R.id.valid_time_tv;
                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.valid_time_tv);
                                                                                        if (textView14 != null) {
                                                                                            // The root itself is cast to ConstraintLayout. If
                                                                                            // bind receives a view of another type, it throws
                                                                                            // ClassCastException here even when every child was
                                                                                            // found.
                                                                                            return new GtcGtdOrderLayoutBinding((ConstraintLayout) view, group, textView, textView2, group2, textView3, textView4, group3, textView5, textView6, textView7, group4, textView8, textView9, bind, textView10, bind2, textView11, group5, textView12, textView13, textView14);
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
            }
        }
        // Reached only when one lookup returned null. getResourceName turns the numeric ID held in
        // i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent. The root's layout_ attributes then have no container to build
     * layout params from, so use the three-argument form when the parent is known.
     */
    @NonNull
    public static GtcGtdOrderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent is used only to build the root's layout
     * params. The view is then added to viewGroup when z is true, and in that case viewGroup must
     * be non-null because addView is called on it directly. The result always passes through bind,
     * so a layout lacking any required view fails here.
     */
    @NonNull
    public static GtcGtdOrderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.gtc_gtd_order_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the ConstraintLayout stored by the constructor, which is the same object that was
     * passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}

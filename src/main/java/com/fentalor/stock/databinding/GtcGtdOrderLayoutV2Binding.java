/*
 * Holds typed references to the views of the gtc_gtd_order_layout_v2 resource. Either inflate
 * overload builds the tree and passes it to bind. bind walks a fixed list of child IDs and binds
 * the stop-loss and take-profit rows as nested TradeInputBinding objects. Only after every lookup
 * succeeds does it construct the instance. The first missing child aborts with a
 * NullPointerException naming its resource, so every field of a constructed binding refers to a
 * real view.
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
 * The root is a ConstraintLayout. The Group fields are ConstraintLayout Groups whose visibility
 * applies to all views they reference, which lets code toggle the expiry date, valid date and
 * addon blocks as units.
 */
public final class GtcGtdOrderLayoutV2Binding implements ViewBinding {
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
     * Nested binding over the included stop-loss input row. Its inner views are reached through
     * this object.
     */
    @NonNull
    public final TradeInputBinding stopLossEt;
    @NonNull
    public final TextView stopLossTipsTv;
    /**
     * Nested binding over the included take-profit input row, built like stopLossEt.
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
     * The view given to bind, cast to ConstraintLayout. It is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Called only from bind once all lookups have succeeded, so every argument is non-null.
     * Parameter order must stay in step with the assignments below and with the argument list in
     * bind.
     */
    private GtcGtdOrderLayoutV2Binding(@NonNull ConstraintLayout constraintLayout, @NonNull Group group, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Group group2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull Group group3, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull Group group4, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TradeInputBinding tradeInputBinding, @NonNull TextView textView10, @NonNull TradeInputBinding tradeInputBinding2, @NonNull TextView textView11, @NonNull Group group5, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14) {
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
     * Looks up each required child below view in a fixed order and returns a binding over them.
     * Before each lookup, i is set to the ID being sought, so when any lookup yields null the
     * nested ifs all fall through and the throw reports that ID. Example: with valid_date_title
     * missing, group5 is found, i becomes R.id.valid_date_title, and textView12 is null. The
     * exception then names valid_date_title, and the remaining lookups never run.
     */
    @NonNull
    public static GtcGtdOrderLayoutV2Binding bind(@NonNull View view) {
        // Set before the first lookup so a failure on addon_expiry_date_layout is also reported by
        // name.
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
                                                            // The stop-loss row is an included layout, fetched
                                                            // as a plain View and then bound with
                                                            // TradeInputBinding.bind. That call checks the row's
                                                            // own children and can throw before the lookups
                                                            // below are reached.
                                                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.stop_loss_et);
                                                            if (findChildViewById != null) {
                                                                TradeInputBinding bind = TradeInputBinding.bind(findChildViewById);
                                                                i = R.id.stop_loss_tips_tv;
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.stop_loss_tips_tv);
                                                                if (textView10 != null) {
                                                                    i = R.id.take_profit_et;
                                                                    // Same pattern for the take-profit row. A null
                                                                    // result leaves i on take_profit_et for the message.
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
                                                                                            // The root is cast to ConstraintLayout, so a root of
                                                                                            // any other type causes ClassCastException here
                                                                                            // after all children were found.
                                                                                            return new GtcGtdOrderLayoutV2Binding((ConstraintLayout) view, group, textView, textView2, group2, textView3, textView4, group3, textView5, textView6, textView7, group4, textView8, textView9, bind, textView10, bind2, textView11, group5, textView12, textView13, textView14);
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
        // Reached only on a failed lookup. getResourceName converts the numeric ID in i to its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to build layout
     * params from.
     */
    @NonNull
    public static GtcGtdOrderLayoutV2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies the root's layout params, and
     * then attaches the view to viewGroup when z is true. With z true, viewGroup must be non-null,
     * since addView is called on it. bind then checks every required view.
     */
    @NonNull
    public static GtcGtdOrderLayoutV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.gtc_gtd_order_layout_v2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the ConstraintLayout the constructor stored, which is the view passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}

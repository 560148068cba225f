/*
 * Gives callers typed access to the thirteen child views of one subscription-record row, so no
 * further lookups by ID are needed. Either inflate overload builds the
 * item_new_stock_subscribe_record layout and passes its root to bind. bind finds every required
 * child by ID, stops at the first one missing with that view's resource name, and otherwise hands
 * the whole set to the private constructor. getRoot returns the same LinearLayout that bind
 * received.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.views.AutoSizeTextView;

/**
 * The constructor is private and every field is final, so instances come only from bind or inflate
 * and stay tied to one view tree for their whole life.
 */
public final class ItemNewStockSubscribeRecordBinding implements ViewBinding {
    @NonNull
    public final TextView btnPintuan;
    @NonNull
    public final GapLayout gapStockNum;
    @NonNull
    public final GapLayout gapStockPublishedTime;
    @NonNull
    public final GapLayout gapStockTotalizator;
    @NonNull
    public final GapLayout gapSubscribeMode;
    @NonNull
    public final GapLayout gapSubscribeType;
    /**
     * ivMore is bound from the iv_more ID, but it is declared and cast as a TextView, so code
     * using it works with a TextView.
     */
    @NonNull
    public final TextView ivMore;
    @NonNull
    public final ConstraintLayout layoutGroup;
    /**
     * This is the view handed to bind, not a child found by ID, and it is what getRoot returns.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout rlStockBase;
    @NonNull
    public final TextView stockCodeTv;
    @NonNull
    public final AutoSizeTextView stockNameTv;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvStatusName;

    /**
     * The arguments are positional and several share a type: five GapLayouts and five TextViews.
     * bind's call must keep this exact order, because swapping two arguments of the same type
     * still compiles but ties fields to the wrong views.
     */
    private ItemNewStockSubscribeRecordBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView, @NonNull GapLayout gapLayout, @NonNull GapLayout gapLayout2, @NonNull GapLayout gapLayout3, @NonNull GapLayout gapLayout4, @NonNull GapLayout gapLayout5, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView3, @NonNull AutoSizeTextView autoSizeTextView, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootLayout = rootLayout;
        this.btnPintuan = textView;
        this.gapStockNum = gapLayout;
        this.gapStockPublishedTime = gapLayout2;
        this.gapStockTotalizator = gapLayout3;
        this.gapSubscribeMode = gapLayout4;
        this.gapSubscribeType = gapLayout5;
        this.ivMore = textView2;
        this.layoutGroup = constraintLayout;
        this.rlStockBase = linearLayout;
        this.stockCodeTv = textView3;
        this.stockNameTv = autoSizeTextView;
        this.tvDesc = textView4;
        this.tvStatusName = textView5;
    }

    @NonNull
    public static ItemNewStockSubscribeRecordBinding bind(@NonNull View rootView) {
        // i always holds the ID being checked, so the code after the nested checks can report it.
        // For example, if btn_pintuan is found but gap_stock_num is absent, i was last set to
        // gap_stock_num, and the exception names it.
        int i = R.id.btn_pintuan;
        // The lookups run in alphabetical order of ID name, so when several views are missing,
        // only the first in that order is reported. A view with the right ID but the wrong class
        // throws ClassCastException at its cast.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_pintuan);
        if (textView != null) {
            i = R.id.gap_stock_num;
            GapLayout gapLayout = (GapLayout) ViewBindings.findChildViewById(rootView, R.id.gap_stock_num);
            if (gapLayout != null) {
                i = R.id.gap_stock_published_time;
                GapLayout gapLayout2 = (GapLayout) ViewBindings.findChildViewById(rootView, R.id.gap_stock_published_time);
                if (gapLayout2 != null) {
                    i = R.id.gap_stock_totalizator;
                    GapLayout gapLayout3 = (GapLayout) ViewBindings.findChildViewById(rootView, R.id.gap_stock_totalizator);
                    if (gapLayout3 != null) {
                        i = R.id.gap_subscribe_mode;
                        GapLayout gapLayout4 = (GapLayout) ViewBindings.findChildViewById(rootView, R.id.gap_subscribe_mode);
                        if (gapLayout4 != null) {
                            i = R.id.gap_subscribe_type;
                            GapLayout gapLayout5 = (GapLayout) ViewBindings.findChildViewById(rootView, R.id.gap_subscribe_type);
                            if (gapLayout5 != null) {
                                i = R.id.iv_more;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_more);
                                if (textView2 != null) {
                                    i = R.id.layout_group;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_group);
                                    if (constraintLayout != null) {
                                        i = R.id.rl_stock_base;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_stock_base);
                                        if (linearLayout != null) {
                                            i = R.id.stock_code_tv;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_code_tv);
                                            if (textView3 != null) {
                                                i = R.id.stock_name_tv;
                                                AutoSizeTextView autoSizeTextView = (AutoSizeTextView) ViewBindings.findChildViewById(rootView, R.id.stock_name_tv);
                                                if (autoSizeTextView != null) {
                                                    i = R.id.tv_desc;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                                                    if (textView4 != null) {
                                                        i = R.id.tv_status_name;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status_name);
                                                        if (textView5 != null) {
                                                            // Reached only when all thirteen lookups return
                                                            // non-null. Casting rootView throws
                                                            // ClassCastException if the row root is not a
                                                            // LinearLayout.
                                                            return new ItemNewStockSubscribeRecordBinding((LinearLayout) rootView, textView, gapLayout, gapLayout2, gapLayout3, gapLayout4, gapLayout5, textView2, constraintLayout, linearLayout, textView3, autoSizeTextView, textView4, textView5);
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
        // getResourceName turns the numeric ID into its full name, so the message states which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemNewStockSubscribeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewStockSubscribeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to supply layout parameters, with attaching forced off. This way
        // inflate returns the row's own root, not the parent, and bind receives the row.
        View root = inflater.inflate(R.layout.item_new_stock_subscribe_record, parent, false);
        // parent is @Nullable, but passing attachToParent as true with a null parent reaches
        // addView on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}

/*
 * Exposes the pop_time_share layout as typed fields: many TextViews, two YXImageView instances, a
 * SeltaLixView, a StateLayout, a skin-aware ConstraintLayout, and ConstraintLayout groups and
 * guidelines. Unlike the other bindings here, inflate adds the layout straight into a required
 * parent and binds that parent, so the root held here is the caller's ViewGroup, not a view from
 * the layout. bind walks 29 ids in a fixed order inside a nested chain, and the first one missing
 * aborts it with a NullPointerException naming that id. Every field is final and set once in the
 * private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.ts_chart.SeltaLixView;
import com.fentalor.stock.views.YXImageView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout;

public final class PopTimeShareBinding implements ViewBinding {

    /**
     * Bound to R.id.tv_after_date. It is a YXImageView, not a TextView, even though its id carries
     * the tv_ prefix.
     */
    @NonNull
    public final YXImageView afterDate;

    @NonNull
    public final TextView change;

    @NonNull
    public final TextView currentDate;

    @NonNull
    public final TextView date;

    /**
     * A ConstraintLayout Group from R.id.day_kline. Changing its visibility changes that of every
     * view it references in the layout.
     */
    @NonNull
    public final Group dayKline;

    @NonNull
    public final TextView dayPriceAverage;

    @NonNull
    public final TextView dayVol;

    /**
     * Bound to R.id.iv_close. The binding attaches no listeners to this or any other view; callers
     * wire behavior themselves.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * Looked up by R.id.layout_index like any other child; it is not the root of this binding.
     */
    @NonNull
    public final SkinCompatConstraintLayout layoutIndex;

    /**
     * left_guideline and right_guideline only position other views inside a ConstraintLayout and
     * draw nothing themselves.
     */
    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView priceAverage;

    /**
     * Taken from R.id.tv_pre_date and, like afterDate, typed as YXImageView.
     */
    @NonNull
    public final YXImageView preDate;

    @NonNull
    public final TextView roc;

    @NonNull
    public final Guideline rightGuideline;

    /**
     * The view passed to bind. When created through inflate, this is the caller's parent
     * ViewGroup, which the binding does not own.
     */
    @NonNull
    private final View root;

    /**
     * Bound to R.id.state_layout and typed as StateLayout, so callers use its own methods without
     * casting.
     */
    @NonNull
    public final StateLayout stateLayout;

    /**
     * A second Group, from R.id.time_share_index. Like dayKline, it toggles the visibility of
     * whatever views the layout assigns to it in one call.
     */
    @NonNull
    public final Group timeShareIndex;

    /**
     * The field name does not match its id: this view is found under R.id.time_sharing_view.
     */
    @NonNull
    public final SeltaLixView seltaLixView;

    /**
     * The eight title* fields map to ids title_change through title_volume. The plain names
     * change, dayPriceAverage, dayVol, price, priceAverage, roc, turnover and volume map to the
     * matching tv_ ids.
     */
    @NonNull
    public final TextView titleChange;

    @NonNull
    public final TextView titleDayPriceAverage;

    @NonNull
    public final TextView titleDayVol;

    @NonNull
    public final TextView titlePrice;

    @NonNull
    public final TextView titlePriceAverage;

    @NonNull
    public final TextView titleRoc;

    @NonNull
    public final TextView titleTurnover;

    @NonNull
    public final TextView titleVolume;

    /**
     * Kept as a plain View because bind never casts the top_line lookup, so any view class in the
     * layout is accepted.
     */
    @NonNull
    public final View topLine;

    @NonNull
    public final TextView turnover;

    @NonNull
    public final TextView volume;

    /**
     * Takes 30 views in bind's lookup order, which differs from the field declaration order. Most
     * arguments share the TextView type, so reordering them would still compile but would put
     * views into the wrong fields.
     */
    private PopTimeShareBinding(@NonNull View view, @NonNull Group group, @NonNull ImageView imageView, @NonNull SkinCompatConstraintLayout skinCompatConstraintLayout, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull StateLayout stateLayout, @NonNull Group group2, @NonNull SeltaLixView seltaLixView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull View view2, @NonNull YXImageView yXImageView, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull YXImageView yXImageView2, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18) {
        // root is the view bind received, not a lookup result; it is the only argument not found
        // by id.
        this.root = view;
        this.dayKline = group;
        this.ivClose = imageView;
        this.layoutIndex = skinCompatConstraintLayout;
        this.leftGuideline = guideline;
        this.rightGuideline = guideline2;
        this.stateLayout = stateLayout;
        this.timeShareIndex = group2;
        this.seltaLixView = seltaLixView;
        this.titleChange = textView;
        this.titleDayPriceAverage = textView2;
        this.titleDayVol = textView3;
        this.titlePrice = textView4;
        this.titlePriceAverage = textView5;
        this.titleRoc = textView6;
        this.titleTurnover = textView7;
        this.titleVolume = textView8;
        this.topLine = view2;
        // From here on, the assignments cover the tv_ ids in the same order bind found them.
        this.afterDate = yXImageView;
        this.change = textView9;
        this.currentDate = textView10;
        this.date = textView11;
        this.dayPriceAverage = textView12;
        this.dayVol = textView13;
        this.preDate = yXImageView2;
        this.price = textView14;
        this.priceAverage = textView15;
        this.roc = textView16;
        this.turnover = textView17;
        this.volume = textView18;
    }

    @NonNull
    public static PopTimeShareBinding bind(@NonNull View view) {
        // i is updated before each lookup, so when the chain falls through it holds the id that
        // returned null. For example, if every view up to title_roc is present but title_turnover
        // is not, the message names title_turnover.
        int i = R.id.day_kline;
        Group group = (Group) ViewBindings.findChildViewById(view, R.id.day_kline);
        if (group != null) {
            i = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (imageView != null) {
                i = R.id.layout_index;
                SkinCompatConstraintLayout skinCompatConstraintLayout = (SkinCompatConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_index);
                if (skinCompatConstraintLayout != null) {
                    i = R.id.left_guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.left_guideline);
                    if (guideline != null) {
                        i = R.id.right_guideline;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.right_guideline);
                        if (guideline2 != null) {
                            i = R.id.state_layout;
                            StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, R.id.state_layout);
                            if (stateLayout != null) {
                                i = R.id.time_share_index;
                                Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.time_share_index);
                                if (group2 != null) {
                                    i = R.id.time_sharing_view;
                                    // The id time_sharing_view fills the seltaLixView field. If
                                    // the layout declares another class under that id, the cast
                                    // throws ClassCastException rather than the missing-view
                                    // message.
                                    SeltaLixView seltaLixView = (SeltaLixView) ViewBindings.findChildViewById(view, R.id.time_sharing_view);
                                    if (seltaLixView != null) {
                                        i = R.id.title_change;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_change);
                                        if (textView != null) {
                                            i = R.id.title_day_price_average;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title_day_price_average);
                                            if (textView2 != null) {
                                                i = R.id.title_day_vol;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title_day_vol);
                                                if (textView3 != null) {
                                                    i = R.id.title_price;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.title_price);
                                                    if (textView4 != null) {
                                                        i = R.id.title_price_average;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.title_price_average);
                                                        if (textView5 != null) {
                                                            i = R.id.title_roc;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.title_roc);
                                                            if (textView6 != null) {
                                                                i = R.id.title_turnover;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.title_turnover);
                                                                if (textView7 != null) {
                                                                    i = R.id.title_volume;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.title_volume);
                                                                    if (textView8 != null) {
                                                                        i = R.id.top_line;
                                                                        // The only lookup without a cast, since the top_line
                                                                        // field is typed as View.
                                                                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.top_line);
                                                                        if (findChildViewById != null) {
                                                                            i = R.id.tv_after_date;
                                                                            // tv_after_date here and tv_pre_date further down
                                                                            // are cast to YXImageView. Any other class in the
                                                                            // layout throws ClassCastException, which is not
                                                                            // turned into the missing-view message.
                                                                            YXImageView yXImageView = (YXImageView) ViewBindings.findChildViewById(view, R.id.tv_after_date);
                                                                            if (yXImageView != null) {
                                                                                i = R.id.tv_change;
                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_change);
                                                                                if (textView9 != null) {
                                                                                    i = R.id.tv_current_date;
                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current_date);
                                                                                    if (textView10 != null) {
                                                                                        i = R.id.tv_date;
                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
                                                                                        if (textView11 != null) {
                                                                                            i = R.id.tv_day_price_average;
                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_day_price_average);
                                                                                            if (textView12 != null) {
                                                                                                i = R.id.tv_day_vol;
                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_day_vol);
                                                                                                if (textView13 != null) {
                                                                                                    i = R.id.tv_pre_date;
                                                                                                    YXImageView yXImageView2 = (YXImageView) ViewBindings.findChildViewById(view, R.id.tv_pre_date);
                                                                                                    if (yXImageView2 != null) {
                                                                                                        i = R.id.tv_price;
                                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                                                                                                        if (textView14 != null) {
                                                                                                            i = R.id.tv_price_average;
                                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price_average);
                                                                                                            if (textView15 != null) {
                                                                                                                i = R.id.tv_roc;
                                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_roc);
                                                                                                                if (textView16 != null) {
                                                                                                                    i = R.id.tv_turnover;
                                                                                                                    TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_turnover);
                                                                                                                    if (textView17 != null) {
                                                                                                                        i = R.id.tv_volume;
                                                                                                                        TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_volume);
                                                                                                                        if (textView18 != null) {
                                                                                                                            // Reached only when all 29 lookups succeeded. view
                                                                                                                            // is passed unchanged as the root.
                                                                                                                            return new PopTimeShareBinding(view, group, imageView, skinCompatConstraintLayout, guideline, guideline2, stateLayout, group2, seltaLixView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, findChildViewById, yXImageView, textView9, textView10, textView11, textView12, textView13, yXImageView2, textView14, textView15, textView16, textView17, textView18);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the last id assigned to i; getResourceName returns the full
        // package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopTimeShareBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent is annotated @NonNull yet still checked. A null parent fails here with a
        // NullPointerException whose message is parent, before any inflation happens.
        if (viewGroup != null) {
            // The two-argument inflate adds the inflated content to viewGroup at once. There is no
            // variant that leaves these views detached, so each call adds another copy to the
            // parent.
            layoutInflater.inflate(R.layout.pop_time_share, viewGroup);
            // bind runs on the parent, not on what inflate returned, so the lookups search the
            // whole parent. If an id occurs more than once under it, the first match found in the
            // parent's tree is used.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the parent when the binding was built by inflate. Removing getRoot() from its
        // own parent would therefore detach the caller's container, not just this layout.
        return this.root;
    }
}

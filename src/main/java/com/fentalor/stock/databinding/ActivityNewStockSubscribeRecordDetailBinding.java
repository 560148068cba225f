/*
 * Holds typed references to the views of the activity_new_stock_subscribe_record_detail layout, so
 * callers reach them as fields instead of looking each one up by id. The two inflate methods build
 * the view tree from that layout and pass its root to bind. bind searches under that root for
 * thirty required children in a fixed order and hands them, with the root, to the private
 * constructor. Either every lookup succeeds and a fully filled binding comes back, or bind throws
 * at the first id it cannot find. All state is final and is set once, at construction.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. Each field is final, so a binding keeps pointing at the views it was built with.
 * Calling bind again on the same root looks up the same views again and returns a new binding
 * object.
 */
public final class ActivityNewStockSubscribeRecordDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the very view passed to bind, cast
     * there to LinearLayout, so the layout's top-level element must be a LinearLayout or bind
     * fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each of the ten GapLayout fields comes from an id that puts "gap" first, for example
     * R.id.gap_subscribe_compensatory for this field. Field names and id names therefore differ in
     * word order, so search by the id when tracing a field back to the layout.
     */
    @NonNull
    public final GapLayout subscribeCompensatoryGap;
    @NonNull
    public final GapLayout subscribeEndTimeGap;
    @NonNull
    public final GapLayout subscribeHoldStockNumGap;
    @NonNull
    public final GapLayout subscribeModeGap;
    @NonNull
    public final GapLayout subscribePublishedTimeGap;
    @NonNull
    public final GapLayout subscribeReturnMoneyGap;
    @NonNull
    public final GapLayout subscribeStockNumGap;
    @NonNull
    public final GapLayout subscribeTimeGap;
    @NonNull
    public final GapLayout subscribeTotalMoneyGap;
    @NonNull
    public final GapLayout subscribeTypeGap;
    /**
     * Comes from R.id.ll_subscribe_change_and_revocation.
     */
    @NonNull
    public final LinearLayout llSubscribeChangeAndRevocation;
    /**
     * Unlike most fields here, its id R.id.mFinanceInterestAmountLayout is spelled exactly like
     * the field rather than in snake_case.
     */
    @NonNull
    public final RelativeLayout mFinanceInterestAmountLayout;
    /**
     * Unlike the other fields, this is not a view but a nested binding. bind builds it with
     * RecordFinancePropertyLayoutBinding.bind over the view whose id is
     * record_finance_property_layout, so the views inside that section are reached through this
     * object's own fields.
     */
    @NonNull
    public final RecordFinancePropertyLayoutBinding recordFinancePropertyLayout;
    /**
     * Comes from R.id.refresh_layout and is typed as the SmartRefreshLayout library class, so bind
     * needs the layout element to be that class or a subclass.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlStockBase;
    @NonNull
    public final TextView statusDetailTv;
    /**
     * Its id R.id.statusLayout is camelCase, while the sibling status_detail_tv and tv_status_name
     * ids use snake_case.
     */
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView stockCodeTv;
    @NonNull
    public final TextView stockNameTv;
    /**
     * The key and value TextViews form pairs whose ids use the same words in snake_case, for
     * example subscribe_commission_charge_key and subscribe_commission_charge_value.
     */
    @NonNull
    public final TextView subscribeCommissionChargeKey;
    @NonNull
    public final TextView subscribeCommissionChargeValue;
    @NonNull
    public final TextView subscribeFinanceInterestAmountKey;
    @NonNull
    public final TextView subscribeFinanceInterestAmountValue;
    @NonNull
    public final TextView subscribeMoneyKey;
    @NonNull
    public final TextView subscribeMoneyValue;
    /**
     * Comes from R.id.title_bar. It is typed as the app's TitleBar, so the element in the layout
     * must be that class.
     */
    @NonNull
    public final TitleBar titleBar;
    /**
     * These last four TextViews come from tv_reconfirm, tv_status_name, tv_subscribe_change and
     * tv_subscribe_revocation. They are the final four lookups in bind.
     */
    @NonNull
    public final TextView tvReconfirm;
    @NonNull
    public final TextView tvStatusName;
    @NonNull
    public final TextView tvSubscribeChange;
    @NonNull
    public final TextView tvSubscribeRevocation;

    /**
     * Only bind calls this, and it just stores each argument. Many parameters share a type, for
     * example thirteen TextViews and ten GapLayouts. Swapping two of them here or in the call
     * inside bind would still compile, yet fields would silently point at the wrong views. The
     * parameter order must stay in step with the argument list bind builds.
     */
    private ActivityNewStockSubscribeRecordDetailBinding(@NonNull LinearLayout rootView2, @NonNull GapLayout subscribeCompensatoryGap2, @NonNull GapLayout subscribeEndTimeGap2, @NonNull GapLayout subscribeHoldStockNumGap2, @NonNull GapLayout subscribeModeGap2, @NonNull GapLayout subscribePublishedTimeGap2, @NonNull GapLayout subscribeReturnMoneyGap2, @NonNull GapLayout subscribeStockNumGap2, @NonNull GapLayout subscribeTimeGap2, @NonNull GapLayout subscribeTotalMoneyGap2, @NonNull GapLayout subscribeTypeGap2, @NonNull LinearLayout llSubscribeChangeAndRevocation2, @NonNull RelativeLayout mFinanceInterestAmountLayout2, @NonNull RecordFinancePropertyLayoutBinding recordFinancePropertyLayout2, @NonNull SmartRefreshLayout refreshLayout2, @NonNull RelativeLayout rlStockBase2, @NonNull TextView statusDetailTv2, @NonNull LinearLayout statusLayout2, @NonNull TextView stockCodeTv2, @NonNull TextView stockNameTv2, @NonNull TextView subscribeCommissionChargeKey2, @NonNull TextView subscribeCommissionChargeValue2, @NonNull TextView subscribeFinanceInterestAmountKey2, @NonNull TextView subscribeFinanceInterestAmountValue2, @NonNull TextView subscribeMoneyKey2, @NonNull TextView subscribeMoneyValue2, @NonNull TitleBar titleBar2, @NonNull TextView tvReconfirm2, @NonNull TextView tvStatusName2, @NonNull TextView tvSubscribeChange2, @NonNull TextView tvSubscribeRevocation2) {
        this.rootView = rootView2;
        this.subscribeCompensatoryGap = subscribeCompensatoryGap2;
        this.subscribeEndTimeGap = subscribeEndTimeGap2;
        this.subscribeHoldStockNumGap = subscribeHoldStockNumGap2;
        this.subscribeModeGap = subscribeModeGap2;
        this.subscribePublishedTimeGap = subscribePublishedTimeGap2;
        this.subscribeReturnMoneyGap = subscribeReturnMoneyGap2;
        this.subscribeStockNumGap = subscribeStockNumGap2;
        this.subscribeTimeGap = subscribeTimeGap2;
        this.subscribeTotalMoneyGap = subscribeTotalMoneyGap2;
        this.subscribeTypeGap = subscribeTypeGap2;
        this.llSubscribeChangeAndRevocation = llSubscribeChangeAndRevocation2;
        this.mFinanceInterestAmountLayout = mFinanceInterestAmountLayout2;
        this.recordFinancePropertyLayout = recordFinancePropertyLayout2;
        this.refreshLayout = refreshLayout2;
        this.rlStockBase = rlStockBase2;
        this.statusDetailTv = statusDetailTv2;
        this.statusLayout = statusLayout2;
        this.stockCodeTv = stockCodeTv2;
        this.stockNameTv = stockNameTv2;
        this.subscribeCommissionChargeKey = subscribeCommissionChargeKey2;
        this.subscribeCommissionChargeValue = subscribeCommissionChargeValue2;
        this.subscribeFinanceInterestAmountKey = subscribeFinanceInterestAmountKey2;
        this.subscribeFinanceInterestAmountValue = subscribeFinanceInterestAmountValue2;
        this.subscribeMoneyKey = subscribeMoneyKey2;
        this.subscribeMoneyValue = subscribeMoneyValue2;
        this.titleBar = titleBar2;
        this.tvReconfirm = tvReconfirm2;
        this.tvStatusName = tvStatusName2;
        this.tvSubscribeChange = tvSubscribeChange2;
        this.tvSubscribeRevocation = tvSubscribeRevocation2;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout. It gives back the same object that
     * was passed to bind, not a copy or a wrapper.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root then gets no layout parameters from a
     * parent, and the caller is responsible for placing it.
     */
    @NonNull
    public static ActivityNewStockSubscribeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly for
     * addView.
     */
    @NonNull
    public static ActivityNewStockSubscribeRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for the root that fit
        // that parent. Attaching is left false on purpose: with true, LayoutInflater returns the
        // parent rather than the inflated root, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_new_stock_subscribe_record_detail, parent, false);
        // Attaching happens here, before bind runs. If bind then throws for a missing view, the
        // root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Turns an already inflated root into a binding. Each step records the id it is about to look
     * for, searches under rootView2 for it, casts the result to the field's type, and goes one
     * level deeper only if it was found. A view that exists but has a different class fails with a
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ActivityNewStockSubscribeRecordDetailBinding bind(@NonNull View rootView2) {
        // i always holds the id of the lookup in progress, so when one comes back null, control
        // drops to the throw at the end with i naming that first missing id.
        int i = R.id.gap_subscribe_compensatory;
        GapLayout gapLayout = (GapLayout) ViewBindings.findChildViewById(rootView2, R.id.gap_subscribe_compensatory);
        if (gapLayout != null) {
            i = R.id.gap_subscribe_end_time;
            GapLayout gapLayout2 = (GapLayout) ViewBindings.findChildViewById(rootView2, R.id.gap_subscribe_end_time);
            if (gapLayout2 != null) {
                i = R.id.gap_subscribe_hold_stock_num;
                GapLayout gapLayout3 = (GapLayout) ViewBindings.findChildViewById(rootView2, R.id.gap_subscribe_hold_stock_num);
                if (gapLayout3 != null) {
                    i = R.id.gap_subscribe_mode;
                    GapLayout gapLayout4 = (GapLayout) ViewBindings.findChildViewById(rootView2, R.id.gap_subscribe_mode);
                    if (gapLayout4 != null) {
                        i = R.id.gap_subscribe_published_time;
                        GapLayout gapLayout5 = (GapLayout) ViewBindings.findChildViewById(rootView2, R.id.gap_subscribe_published_time);
                        if (gapLayout5 != null) {
                            i = R.id.gap_subscribe_return_money;
                            GapLayout gapLayout6 = (GapLayout) ViewBindings.findChildViewById(rootView2, R.id.gap_subscribe_return_money);
                            if (gapLayout6 != null) {
                                i = R.id.gap_subscribe_stock_num;
                                GapLayout gapLayout7 = (GapLayout) ViewBindings.findChildViewById(rootView2, R.id.gap_subscribe_stock_num);
                                if (gapLayout7 != null) {
                                    i = R.id.gap_subscribe_time;
                                    GapLayout gapLayout8 = (GapLayout) ViewBindings.findChildViewById(rootView2, R.id.gap_subscribe_time);
                                    if (gapLayout8 != null) {
                                        i = R.id.gap_subscribe_total_money;
                                        GapLayout gapLayout9 = (GapLayout) ViewBindings.findChildViewById(rootView2, R.id.gap_subscribe_total_money);
                                        if (gapLayout9 != null) {
                                            i = R.id.gap_subscribe_type;
                                            GapLayout gapLayout10 = (GapLayout) ViewBindings.findChildViewById(rootView2, R.id.gap_subscribe_type);
                                            if (gapLayout10 != null) {
                                                i = R.id.ll_subscribe_change_and_revocation;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.ll_subscribe_change_and_revocation);
                                                if (linearLayout != null) {
                                                    i = R.id.mFinanceInterestAmountLayout;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.mFinanceInterestAmountLayout);
                                                    if (relativeLayout != null) {
                                                        i = R.id.record_finance_property_layout;
                                                        // Fetched as a plain View with no cast, because it
                                                        // only serves as the root handed to the nested
                                                        // binding below.
                                                        View view = ViewBindings.findChildViewById(rootView2, R.id.record_finance_property_layout);
                                                        if (view != null) {
                                                            // The nested binding is built before refresh_layout
                                                            // and every later id are checked. Anything the
                                                            // nested bind throws therefore surfaces before those
                                                            // later lookups are reached.
                                                            RecordFinancePropertyLayoutBinding bind = RecordFinancePropertyLayoutBinding.bind(view);
                                                            i = R.id.refresh_layout;
                                                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView2, R.id.refresh_layout);
                                                            if (smartRefreshLayout != null) {
                                                                i = R.id.rl_stock_base;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.rl_stock_base);
                                                                if (relativeLayout2 != null) {
                                                                    i = R.id.status_detail_tv;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, R.id.status_detail_tv);
                                                                    if (textView != null) {
                                                                        i = R.id.statusLayout;
                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.statusLayout);
                                                                        if (linearLayout2 != null) {
                                                                            i = R.id.stock_code_tv;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.stock_code_tv);
                                                                            if (textView2 != null) {
                                                                                i = R.id.stock_name_tv;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.stock_name_tv);
                                                                                if (textView3 != null) {
                                                                                    i = R.id.subscribe_commission_charge_key;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subscribe_commission_charge_key);
                                                                                    if (textView4 != null) {
                                                                                        i = R.id.subscribe_commission_charge_value;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subscribe_commission_charge_value);
                                                                                        if (textView5 != null) {
                                                                                            i = R.id.subscribe_finance_interest_amount_key;
                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subscribe_finance_interest_amount_key);
                                                                                            if (textView6 != null) {
                                                                                                i = R.id.subscribe_finance_interest_amount_value;
                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subscribe_finance_interest_amount_value);
                                                                                                if (textView7 != null) {
                                                                                                    i = R.id.subscribe_money_key;
                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subscribe_money_key);
                                                                                                    if (textView8 != null) {
                                                                                                        i = R.id.subscribe_money_value;
                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subscribe_money_value);
                                                                                                        if (textView9 != null) {
                                                                                                            i = R.id.title_bar;
                                                                                                            TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(rootView2, R.id.title_bar);
                                                                                                            if (titleBar2 != null) {
                                                                                                                i = R.id.tv_reconfirm;
                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_reconfirm);
                                                                                                                if (textView10 != null) {
                                                                                                                    i = R.id.tv_status_name;
                                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_status_name);
                                                                                                                    if (textView11 != null) {
                                                                                                                        i = R.id.tv_subscribe_change;
                                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_subscribe_change);
                                                                                                                        if (textView12 != null) {
                                                                                                                            i = R.id.tv_subscribe_revocation;
                                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_subscribe_revocation);
                                                                                                                            if (textView13 != null) {
                                                                                                                                // Runs only after all thirty lookups have succeeded.
                                                                                                                                // The root's cast to LinearLayout happens only here,
                                                                                                                                // so a wrong root type shows up after the children
                                                                                                                                // have been found. Arguments follow the
                                                                                                                                // constructor's parameter order exactly.
                                                                                                                                return new ActivityNewStockSubscribeRecordDetailBinding((LinearLayout) rootView2, gapLayout, gapLayout2, gapLayout3, gapLayout4, gapLayout5, gapLayout6, gapLayout7, gapLayout8, gapLayout9, gapLayout10, linearLayout, relativeLayout, bind, smartRefreshLayout, relativeLayout2, textView, linearLayout2, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, titleBar2, textView10, textView11, textView12, textView13);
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
        }
        // Example: if every view exists except tv_status_name, i was last set to
        // R.id.tv_status_name, that lookup returned null, and every enclosing if was skipped. The
        // message is then "Missing required view with ID: " followed by that id's full name from
        // getResourceName, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}

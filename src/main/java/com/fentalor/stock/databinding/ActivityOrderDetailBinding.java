/*
 * Holds typed references to the views of the order-detail layout, so callers reach each one
 * without repeated ID lookups. Both inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind finds fifty descendants by ID, casts each to its declared type
 * and hands them, with the root, to the private constructor. Since bind is the only caller of that
 * constructor, every public field is non-null once an instance exists. A missing ID ends binding
 * with an exception naming that ID. An instance keeps only these final references and never
 * reassigns them.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.views.GTDOrderTradeRecordView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;

/**
 * Implements ViewBinding, whose one required method is getRoot. The class is final and its
 * constructor private, so instances come only out of bind, either directly or through the inflate
 * overloads.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and exposed only through getRoot. Its ConstraintLayout
     * type rests on the cast in bind, so the layout's root element must be a ConstraintLayout or a
     * subclass. Otherwise bind fails with ClassCastException, and only after all fifty child
     * lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.allow_pre_after_tip, the first ID bind checks. The constructor parameter is
     * spelled allow_pre_after_tip2 while the field is camel-cased, so when editing the
     * constructor, match fields to parameters by position, not by spelling.
     */
    @NonNull
    public final TextView allowPreAfterTip;
    /**
     * Bound from btn_edit. The cast in bind accepts a Button or any subclass at that ID; any other
     * widget class there makes bind throw ClassCastException.
     */
    @NonNull
    public final Button btnEdit;
    /**
     * Bound from btn_revoke, the third ID checked. If it alone is missing, the exception from bind
     * names btn_revoke even though allow_pre_after_tip and btn_edit were already found.
     */
    @NonNull
    public final Button btnRevoke;
    /**
     * Bound from entrust_order_info_layout and typed as TableLayout, so callers get table methods
     * on it without a cast of their own.
     */
    @NonNull
    public final TableLayout entrustOrderInfoLayout;
    @NonNull
    public final TextView gtdOrderTips;
    /**
     * Typed as TextView despite its prefix, because bind casts the view at iv_session_type to
     * TextView. Switching that layout element to a class outside the TextView hierarchy breaks
     * bind at runtime, not compilation.
     */
    @NonNull
    public final TextView ivSessionType;
    /**
     * layoutContent and layoutInfo are ConstraintLayouts like the root, but they are distinct
     * views found among the root's descendants. The root itself is never matched by an ID lookup
     * in bind.
     */
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final LinearLayout layoutDetail;
    /**
     * layoutDetail, layoutFailEntrust, linearLayout and warn are the four LinearLayout fields. The
     * binding does not track later changes to the tree, so a view removed at runtime stays
     * referenced here.
     */
    @NonNull
    public final LinearLayout layoutFailEntrust;
    @NonNull
    public final ConstraintLayout layoutInfo;
    /**
     * Holds the project's StateLayout found at layout_state. bind casts to that class, so the
     * element there must be a StateLayout or a subclass.
     */
    @NonNull
    public final StateLayout layoutState;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * One of four TableRow fields, along with trAllowPreAfter, trTradePosition and trValidDate.
     * bind looks it up after linear_layout and before scroll_layout.
     */
    @NonNull
    public final TableRow row_currency;
    /**
     * Bound from scroll_layout as a ScrollView. A HorizontalScrollView or NestedScrollView at that
     * ID would fail the cast, since neither extends ScrollView.
     */
    @NonNull
    public final ScrollView scrollLayout;
    /**
     * Keeps its ID's snake-case spelling as a Java field, as do row_currency, trade_type_tv and
     * the nine title fields other than titleAllowPreAfter.
     */
    @NonNull
    public final TextView status_tips_tv;
    /**
     * Holds the project's TitleBar at tb_title; like StateLayout's, its type comes straight from
     * the cast in bind.
     */
    @NonNull
    public final TitleBar tbTitle;

    /**
     * Only this one of the ten title fields is camel-cased. Its source ID is
     * title_allow_pre_after, and the other nine keep the snake-case spelling of their IDs.
     */
    @NonNull
    public final TextView titleAllowPreAfter;
    @NonNull
    public final TextView title_currency;
    @NonNull
    public final TextView title_entrust_amount;
    @NonNull
    public final TextView title_entrust_price;
    @NonNull
    public final TextView title_entrust_sum;
    @NonNull
    public final TextView title_expiry_date;
    @NonNull
    public final TextView title_order_type;
    @NonNull
    public final TextView title_trade_position;
    @NonNull
    public final TextView title_trade_type;
    @NonNull
    public final TextView title_valid_date;

    /**
     * The three tr fields are TableRow references bound from tr_allow_pre_after, tr_trade_position
     * and tr_valid_date. bind checks them in that order, right after the ten title IDs.
     */
    @NonNull
    public final TableRow trAllowPreAfter;

    @NonNull
    public final TableRow trTradePosition;

    @NonNull
    public final TableRow trValidDate;
    /**
     * Holds the project's GTDOrderTradeRecordView found at trade_record_view. The cast in bind
     * ties the layout element to that class or a subclass.
     */
    @NonNull
    public final GTDOrderTradeRecordView tradeRecordView;
    /**
     * trade_type_tv and tvTradeType are separate TextViews bound from different IDs, trade_type_tv
     * and tv_trade_type, so setting text on one leaves the other unchanged.
     */
    @NonNull
    public final TextView trade_type_tv;

    /**
     * Bound from tv_allow_pre_after. It opens the run of eighteen tv fields, which bind checks in
     * the same order they are declared here.
     */
    @NonNull
    public final TextView tvAllowPreAfter;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvContentTips;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvDetailOrder;
    @NonNull
    public final TextView tvEntrust;
    @NonNull
    public final TextView tvEntrustAmount;
    @NonNull
    public final TextView tvEntrustPrice;
    @NonNull
    public final TextView tvEntrustSum;
    @NonNull
    public final TextView tvExpiryDate;
    /**
     * Bound from tv_fail_reason. It is a TextView distinct from layoutFailEntrust, which bind
     * finds at its own ID, layout_fail_entrust.
     */
    @NonNull
    public final TextView tvFailReason;
    @NonNull
    public final TextView tvOrderTime;
    @NonNull
    public final TextView tvOrderType;
    @NonNull
    public final TextView tvStockName;
    @NonNull
    public final TextView tvTradePosition;
    @NonNull
    public final TextView tvTradeStatus;
    @NonNull
    public final TextView tvTradeType;
    @NonNull
    public final TextView tvValidDate;
    /**
     * Bound from warn, the last ID bind checks. When it is found, every other lookup has already
     * succeeded and bind goes on to build the instance.
     */
    @NonNull
    public final LinearLayout warn;

    private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView2, @NonNull TextView allow_pre_after_tip2, @NonNull Button btnEdit2, @NonNull Button btnRevoke2, @NonNull TableLayout entrustOrderInfoLayout2, @NonNull TextView gtdOrderTips2, @NonNull TextView ivSessionType2, @NonNull ConstraintLayout layoutContent2, @NonNull LinearLayout layoutDetail2, @NonNull LinearLayout layoutFailEntrust2, @NonNull ConstraintLayout layoutInfo2, @NonNull StateLayout layoutState2, @NonNull LinearLayout linearLayout2, @NonNull TableRow row_currency2, @NonNull ScrollView scrollLayout2, @NonNull TextView status_tips_tv2, @NonNull TitleBar tbTitle2, @NonNull TextView title_allow_pre_after2, @NonNull TextView title_currency2, @NonNull TextView title_entrust_amount2, @NonNull TextView title_entrust_price2, @NonNull TextView title_entrust_sum2, @NonNull TextView title_expiry_date2, @NonNull TextView title_order_type2, @NonNull TextView title_trade_position2, @NonNull TextView title_trade_type2, @NonNull TextView title_valid_date2, @NonNull TableRow tr_allow_pre_after2, @NonNull TableRow tr_trade_position2, @NonNull TableRow tr_valid_date2, @NonNull GTDOrderTradeRecordView tradeRecordView2, @NonNull TextView trade_type_tv2, @NonNull TextView tv_allow_pre_after2, @NonNull TextView tvCode2, @NonNull TextView tvContentTips2, @NonNull TextView tvCurrency2, @NonNull TextView tvDetailOrder2, @NonNull TextView tvEntrust2, @NonNull TextView tvEntrustAmount2, @NonNull TextView tvEntrustPrice2, @NonNull TextView tvEntrustSum2, @NonNull TextView tvExpiryDate2, @NonNull TextView tvFailReason2, @NonNull TextView tvOrderTime2, @NonNull TextView tvOrderType2, @NonNull TextView tvStockName2, @NonNull TextView tvTradePosition2, @NonNull TextView tvTradeStatus2, @NonNull TextView tvTradeType2, @NonNull TextView tvValidDate2, @NonNull LinearLayout warn2) {
        this.rootView = rootView2;
        this.allowPreAfterTip = allow_pre_after_tip2;
        this.btnEdit = btnEdit2;
        this.btnRevoke = btnRevoke2;
        this.entrustOrderInfoLayout = entrustOrderInfoLayout2;
        this.gtdOrderTips = gtdOrderTips2;
        this.ivSessionType = ivSessionType2;
        this.layoutContent = layoutContent2;
        this.layoutDetail = layoutDetail2;
        this.layoutFailEntrust = layoutFailEntrust2;
        this.layoutInfo = layoutInfo2;
        this.layoutState = layoutState2;
        this.linearLayout = linearLayout2;
        this.row_currency = row_currency2;
        this.scrollLayout = scrollLayout2;
        this.status_tips_tv = status_tips_tv2;
        this.tbTitle = tbTitle2;
        this.titleAllowPreAfter = title_allow_pre_after2;
        this.title_currency = title_currency2;
        this.title_entrust_amount = title_entrust_amount2;
        this.title_entrust_price = title_entrust_price2;
        this.title_entrust_sum = title_entrust_sum2;
        this.title_expiry_date = title_expiry_date2;
        this.title_order_type = title_order_type2;
        this.title_trade_position = title_trade_position2;
        this.title_trade_type = title_trade_type2;
        this.title_valid_date = title_valid_date2;
        this.trAllowPreAfter = tr_allow_pre_after2;
        this.trTradePosition = tr_trade_position2;
        this.trValidDate = tr_valid_date2;
        this.tradeRecordView = tradeRecordView2;
        this.trade_type_tv = trade_type_tv2;
        this.tvAllowPreAfter = tv_allow_pre_after2;
        this.tvCode = tvCode2;
        this.tvContentTips = tvContentTips2;
        this.tvCurrency = tvCurrency2;
        this.tvDetailOrder = tvDetailOrder2;
        this.tvEntrust = tvEntrust2;
        this.tvEntrustAmount = tvEntrustAmount2;
        this.tvEntrustPrice = tvEntrustPrice2;
        this.tvEntrustSum = tvEntrustSum2;
        this.tvExpiryDate = tvExpiryDate2;
        this.tvFailReason = tvFailReason2;
        this.tvOrderTime = tvOrderTime2;
        this.tvOrderType = tvOrderType2;
        this.tvStockName = tvStockName2;
        this.tvTradePosition = tvTradePosition2;
        this.tvTradeStatus = tvTradeStatus2;
        this.tvTradeType = tvTradeType2;
        this.tvValidDate = tvValidDate2;
        this.warn = warn2;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout. Every call returns the
     * same root instance, the one bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the tree starts detached and the caller must attach getRoot
     * itself. With no parent, LayoutInflater has no container from which to build layout params
     * for the root.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. When attachToParent is true the root goes to
     * parent.addView, so parent must be non-null in that case. Attaching happens before bind, so
     * if a required ID is missing, the exception is thrown while the root already sits in parent.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the call returns the layout's own root. With
        // true and a non-null parent, LayoutInflater would return parent instead, and bind would
        // receive the wrong view. A non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            // Adding the root by hand after inflating keeps the return value as the layout root,
            // while giving the same attached result that inflating with attachToRoot true would
            // give.
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, and it does not touch parent.
        return bind(root);
    }

    /**
     * Binds an already-inflated tree whose root is the layout's ConstraintLayout. It checks the
     * fifty IDs sorted by ID name, with each lookup nested inside the previous null check. The
     * first null therefore drops out of every block to the throw at the end, and later IDs are
     * never looked up. Only when all are found is the root cast and the instance built.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView2) {
        // id always holds the ID of the lookup in progress, so after a failed check it names
        // exactly the missing view. Example: if allow_pre_after_tip and btn_edit exist but
        // btn_revoke does not, id was last set to R.id.btn_revoke, the third check returns null,
        // and the exception names btn_revoke.
        int id = R.id.allow_pre_after_tip;
        // findChildViewById searches the descendants of rootView2, not the view itself, so a root
        // carrying this ID would not satisfy the lookup. A root that is not a ViewGroup yields
        // null here, and the first check fails.
        TextView allow_pre_after_tip2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.allow_pre_after_tip);
        if (allow_pre_after_tip2 != null) {
            id = R.id.btn_edit;
            // A view found under this ID but of another class fails this cast with
            // ClassCastException instead of reaching the NullPointerException below. That message
            // names classes, not the resource ID.
            Button btnEdit2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.btn_edit);
            if (btnEdit2 != null) {
                id = R.id.btn_revoke;
                Button btnRevoke2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.btn_revoke);
                if (btnRevoke2 != null) {
                    id = R.id.entrust_order_info_layout;
                    // The TableLayout cast also accepts subclasses of TableLayout; the same holds
                    // for each cast in bind.
                    TableLayout entrustOrderInfoLayout2 = (TableLayout) ViewBindings.findChildViewById(rootView2, R.id.entrust_order_info_layout);
                    if (entrustOrderInfoLayout2 != null) {
                        id = R.id.gtd_order_tips;
                        // If two descendants share an ID, the one the child-by-child search
                        // reaches first is bound, and the other is ignored without any error.
                        TextView gtdOrderTips2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.gtd_order_tips);
                        if (gtdOrderTips2 != null) {
                            id = R.id.iv_session_type;
                            TextView ivSessionType2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.iv_session_type);
                            if (ivSessionType2 != null) {
                                id = R.id.layout_content;
                                ConstraintLayout layoutContent2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layout_content);
                                if (layoutContent2 != null) {
                                    id = R.id.layout_detail;
                                    LinearLayout layoutDetail2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layout_detail);
                                    if (layoutDetail2 != null) {
                                        id = R.id.layout_fail_entrust;
                                        LinearLayout layoutFailEntrust2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layout_fail_entrust);
                                        if (layoutFailEntrust2 != null) {
                                            id = R.id.layout_info;
                                            ConstraintLayout layoutInfo2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layout_info);
                                            if (layoutInfo2 != null) {
                                                id = R.id.layout_state;
                                                // Casts to the project's StateLayout. bind checks
                                                // nothing about it beyond being non-null and of that
                                                // type.
                                                StateLayout layoutState2 = (StateLayout) ViewBindings.findChildViewById(rootView2, R.id.layout_state);
                                                if (layoutState2 != null) {
                                                    id = R.id.linear_layout;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.linear_layout);
                                                    if (linearLayout2 != null) {
                                                        id = R.id.row_currency;
                                                        // Thirteenth lookup. TableRow extends LinearLayout,
                                                        // yet this cast needs a TableRow or a subclass, so a
                                                        // plain LinearLayout at row_currency fails.
                                                        TableRow row_currency2 = (TableRow) ViewBindings.findChildViewById(rootView2, R.id.row_currency);
                                                        if (row_currency2 != null) {
                                                            id = R.id.scroll_layout;
                                                            ScrollView scrollLayout2 = (ScrollView) ViewBindings.findChildViewById(rootView2, R.id.scroll_layout);
                                                            if (scrollLayout2 != null) {
                                                                id = R.id.status_tips_tv;
                                                                TextView status_tips_tv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.status_tips_tv);
                                                                if (status_tips_tv2 != null) {
                                                                    id = R.id.tb_title;
                                                                    // The ID tb_title is also used by the order-record
                                                                    // binding, but each bind searches only the root it
                                                                    // is given.
                                                                    TitleBar tbTitle2 = (TitleBar) ViewBindings.findChildViewById(rootView2, R.id.tb_title);
                                                                    if (tbTitle2 != null) {
                                                                        id = R.id.title_allow_pre_after;
                                                                        TextView title_allow_pre_after2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title_allow_pre_after);
                                                                        if (title_allow_pre_after2 != null) {
                                                                            id = R.id.title_currency;
                                                                            TextView title_currency2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title_currency);
                                                                            if (title_currency2 != null) {
                                                                                id = R.id.title_entrust_amount;
                                                                                TextView title_entrust_amount2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title_entrust_amount);
                                                                                if (title_entrust_amount2 != null) {
                                                                                    id = R.id.title_entrust_price;
                                                                                    TextView title_entrust_price2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title_entrust_price);
                                                                                    if (title_entrust_price2 != null) {
                                                                                        id = R.id.title_entrust_sum;
                                                                                        TextView title_entrust_sum2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title_entrust_sum);
                                                                                        if (title_entrust_sum2 != null) {
                                                                                            id = R.id.title_expiry_date;
                                                                                            TextView title_expiry_date2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title_expiry_date);
                                                                                            if (title_expiry_date2 != null) {
                                                                                                id = R.id.title_order_type;
                                                                                                TextView title_order_type2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title_order_type);
                                                                                                if (title_order_type2 != null) {
                                                                                                    id = R.id.title_trade_position;
                                                                                                    TextView title_trade_position2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title_trade_position);
                                                                                                    if (title_trade_position2 != null) {
                                                                                                        id = R.id.title_trade_type;
                                                                                                        TextView title_trade_type2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title_trade_type);
                                                                                                        if (title_trade_type2 != null) {
                                                                                                            id = R.id.title_valid_date;
                                                                                                            TextView title_valid_date2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title_valid_date);
                                                                                                            if (title_valid_date2 != null) {
                                                                                                                id = R.id.tr_allow_pre_after;
                                                                                                                // First of three TableRow lookups. These rows are
                                                                                                                // distinct from row_currency, which bind checked
                                                                                                                // earlier.
                                                                                                                TableRow tr_allow_pre_after2 = (TableRow) ViewBindings.findChildViewById(rootView2, R.id.tr_allow_pre_after);
                                                                                                                if (tr_allow_pre_after2 != null) {
                                                                                                                    id = R.id.tr_trade_position;
                                                                                                                    TableRow tr_trade_position2 = (TableRow) ViewBindings.findChildViewById(rootView2, R.id.tr_trade_position);
                                                                                                                    if (tr_trade_position2 != null) {
                                                                                                                        id = R.id.tr_valid_date;
                                                                                                                        TableRow tr_valid_date2 = (TableRow) ViewBindings.findChildViewById(rootView2, R.id.tr_valid_date);
                                                                                                                        if (tr_valid_date2 != null) {
                                                                                                                            id = R.id.trade_record_view;
                                                                                                                            // Cast to the project's GTDOrderTradeRecordView.
                                                                                                                            // This lookup sits between tr_valid_date and
                                                                                                                            // trade_type_tv because bind orders its checks by ID
                                                                                                                            // name.
                                                                                                                            GTDOrderTradeRecordView tradeRecordView2 = (GTDOrderTradeRecordView) ViewBindings.findChildViewById(rootView2, R.id.trade_record_view);
                                                                                                                            if (tradeRecordView2 != null) {
                                                                                                                                id = R.id.trade_type_tv;
                                                                                                                                TextView trade_type_tv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.trade_type_tv);
                                                                                                                                if (trade_type_tv2 != null) {
                                                                                                                                    id = R.id.tv_allow_pre_after;
                                                                                                                                    // Value stored in tvAllowPreAfter. From here on the
                                                                                                                                    // eighteen tv_ IDs are checked, and a missing one
                                                                                                                                    // among them is reported only if all thirty-one
                                                                                                                                    // earlier lookups passed.
                                                                                                                                    TextView tv_allow_pre_after2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_allow_pre_after);
                                                                                                                                    if (tv_allow_pre_after2 != null) {
                                                                                                                                        id = R.id.tv_code;
                                                                                                                                        TextView tvCode2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_code);
                                                                                                                                        if (tvCode2 != null) {
                                                                                                                                            id = R.id.tv_content_tips;
                                                                                                                                            TextView tvContentTips2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_content_tips);
                                                                                                                                            if (tvContentTips2 != null) {
                                                                                                                                                id = R.id.tv_currency;
                                                                                                                                                TextView tvCurrency2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_currency);
                                                                                                                                                if (tvCurrency2 != null) {
                                                                                                                                                    id = R.id.tv_detail_order;
                                                                                                                                                    TextView tvDetailOrder2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_detail_order);
                                                                                                                                                    if (tvDetailOrder2 != null) {
                                                                                                                                                        id = R.id.tv_entrust;
                                                                                                                                                        TextView tvEntrust2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_entrust);
                                                                                                                                                        if (tvEntrust2 != null) {
                                                                                                                                                            id = R.id.tv_entrust_amount;
                                                                                                                                                            TextView tvEntrustAmount2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_entrust_amount);
                                                                                                                                                            if (tvEntrustAmount2 != null) {
                                                                                                                                                                id = R.id.tv_entrust_price;
                                                                                                                                                                TextView tvEntrustPrice2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_entrust_price);
                                                                                                                                                                if (tvEntrustPrice2 != null) {
                                                                                                                                                                    id = R.id.tv_entrust_sum;
                                                                                                                                                                    TextView tvEntrustSum2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_entrust_sum);
                                                                                                                                                                    if (tvEntrustSum2 != null) {
                                                                                                                                                                        id = R.id.tv_expiry_date;
                                                                                                                                                                        TextView tvExpiryDate2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_expiry_date);
                                                                                                                                                                        if (tvExpiryDate2 != null) {
                                                                                                                                                                            id = R.id.tv_fail_reason;
                                                                                                                                                                            TextView tvFailReason2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_fail_reason);
                                                                                                                                                                            if (tvFailReason2 != null) {
                                                                                                                                                                                id = R.id.tv_order_time;
                                                                                                                                                                                TextView tvOrderTime2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_order_time);
                                                                                                                                                                                if (tvOrderTime2 != null) {
                                                                                                                                                                                    id = R.id.tv_order_type;
                                                                                                                                                                                    TextView tvOrderType2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_order_type);
                                                                                                                                                                                    if (tvOrderType2 != null) {
                                                                                                                                                                                        id = R.id.tv_stock_name;
                                                                                                                                                                                        TextView tvStockName2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_stock_name);
                                                                                                                                                                                        if (tvStockName2 != null) {
                                                                                                                                                                                            id = R.id.tv_trade_position;
                                                                                                                                                                                            TextView tvTradePosition2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_trade_position);
                                                                                                                                                                                            if (tvTradePosition2 != null) {
                                                                                                                                                                                                id = R.id.tv_trade_status;
                                                                                                                                                                                                TextView tvTradeStatus2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_trade_status);
                                                                                                                                                                                                if (tvTradeStatus2 != null) {
                                                                                                                                                                                                    id = R.id.tv_trade_type;
                                                                                                                                                                                                    TextView tvTradeType2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_trade_type);
                                                                                                                                                                                                    if (tvTradeType2 != null) {
                                                                                                                                                                                                        id = R.id.tv_valid_date;
                                                                                                                                                                                                        TextView tvValidDate2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_valid_date);
                                                                                                                                                                                                        if (tvValidDate2 != null) {
                                                                                                                                                                                                            id = R.id.warn;
                                                                                                                                                                                                            // Fiftieth and last lookup; a non-null result here
                                                                                                                                                                                                            // means every required view was found.
                                                                                                                                                                                                            LinearLayout warn2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.warn);
                                                                                                                                                                                                            if (warn2 != null) {
                                                                                                                                                                                                                // The root cast comes last, so a root of the wrong
                                                                                                                                                                                                                // type is reported only after every child ID has
                                                                                                                                                                                                                // been found. Each argument's slot must match the
                                                                                                                                                                                                                // constructor's parameter list above.
                                                                                                                                                                                                                return new ActivityOrderDetailBinding((ConstraintLayout) rootView2, allow_pre_after_tip2, btnEdit2, btnRevoke2, entrustOrderInfoLayout2, gtdOrderTips2, ivSessionType2, layoutContent2, layoutDetail2, layoutFailEntrust2, layoutInfo2, layoutState2, linearLayout2, row_currency2, scrollLayout2, status_tips_tv2, tbTitle2, title_allow_pre_after2, title_currency2, title_entrust_amount2, title_entrust_price2, title_entrust_sum2, title_expiry_date2, title_order_type2, title_trade_position2, title_trade_type2, title_valid_date2, tr_allow_pre_after2, tr_trade_position2, tr_valid_date2, tradeRecordView2, trade_type_tv2, tv_allow_pre_after2, tvCode2, tvContentTips2, tvCurrency2, tvDetailOrder2, tvEntrust2, tvEntrustAmount2, tvEntrustPrice2, tvEntrustSum2, tvExpiryDate2, tvFailReason2, tvOrderTime2, tvOrderType2, tvStockName2, tvTradePosition2, tvTradeStatus2, tvTradeType2, tvValidDate2, warn2);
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
        // Reached only when some lookup returned null. A missing view is reported by exception,
        // not by a null result, which keeps the @NonNull return of bind. getResourceName turns the
        // integer id into a name of the form package:id/entry, so the message reads like
        // ...:id/btn_revoke instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

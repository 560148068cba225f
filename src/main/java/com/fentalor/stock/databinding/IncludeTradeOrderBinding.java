/*
 * Holds typed references to the views of the include_trade_order layout, whose root must be a
 * TableLayout. inflate builds the layout and passes its root to bind, which looks up each child by
 * ID in one fixed order through nested null checks. Three of the IDs point at included
 * sub-layouts: for those, bind takes the found view and hands it to the sub-layout's own binding's
 * bind, so the result nests three other binding objects inside this one. A missing ID at either
 * level throws a NullPointerException before this object is built, and once built it only holds
 * final references.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.TradeInputViewV3;

public final class IncludeTradeOrderBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts its argument to TableLayout only in the final return, so
     * a wrong root type surfaces as ClassCastException after every child lookup and nested bind
     * has already succeeded.
     */
    @NonNull
    private final TableLayout rootView;

    /**
     * Found by R.id.bt_buy, the first ID that bind checks. A layout lacking it therefore reports
     * bt_buy no matter what else is also missing.
     */
    @NonNull
    public final Button btBuy;

    @NonNull
    public final Button btSell;

    /**
     * Bound from R.id.et_count, an ID not named after the field, so a search for count_input in
     * the XML finds nothing. The lookup result is cast to TradeCountInputView on assignment, so
     * the view with that ID must be of this class or a subclass, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final com.fentalor.stock.views.TradeCountInputView countInput;

    /**
     * Bound from R.id.et_price. This field and the three inputs below share the type
     * TradeInputViewV3, so only the ID tells them apart.
     */
    @NonNull
    public final TradeInputViewV3 priceInput;

    /**
     * Bound from R.id.et_stop_loss_price. Because the four TradeInputViewV3 fields have one type,
     * swapping two of their IDs in the XML, or two of their arguments in the constructor call,
     * would still compile and run but would wire the wrong input to the field.
     */
    @NonNull
    public final TradeInputViewV3 stopLossPriceInput;

    /**
     * Bound from R.id.et_stop_surplus_price, checked right after the stop-loss input and before
     * the trigger input.
     */
    @NonNull
    public final TradeInputViewV3 stopSurplusPriceInput;

    /**
     * Bound from R.id.et_trigger_price, the last of the four price inputs in the lookup order.
     */
    @NonNull
    public final TradeInputViewV3 triggerPriceInput;

    @NonNull
    public final TextView expiryDateTitle;

    /**
     * Each TableRow field is found by its own ID anywhere under the root. Its declared type is
     * checked when the lookup result is assigned, so turning one of these rows into another view
     * type in XML breaks bind at that step.
     */
    @NonNull
    public final TableRow layoutEtPrice;

    @NonNull
    public final TableRow layoutExpiryDate;

    @NonNull
    public final TableRow layoutPreAfter;

    /**
     * The two LinearLayout fields are typed as LinearLayout, not TableRow, so they must stay
     * LinearLayouts in the layout even if they sit inside rows.
     */
    @NonNull
    public final LinearLayout layoutPriceTitle;

    /**
     * A binding object, not a view. bind builds it by passing the view found at
     * R.id.layout_quantity to IncludeTradeOrderQuantityBinding.bind, and the sub-layout's own
     * views are reached through that object's fields.
     */
    @NonNull
    public final IncludeTradeOrderQuantityBinding layoutQuantity;

    @NonNull
    public final TableRow layoutStopLossPrice;

    @NonNull
    public final TableRow layoutStopSurplusPrice;

    @NonNull
    public final LinearLayout layoutStopSurplusPriceTitle;

    /**
     * Nested binding built from the view found at R.id.layout_trade_max_info by
     * IncludeTradeMaxInfoBinding.bind. Any child that binding requires must exist inside that
     * included view, or bind here fails.
     */
    @NonNull
    public final IncludeTradeMaxInfoBinding layoutTradeMaxInfo;

    /**
     * Nested binding built by IncludeTradeModifyInfoBinding.bind from the view with ID
     * layout_trade_modify_info. That method casts the view to GridLayout and requires all six of
     * its TextViews, so the view carrying this ID must be a GridLayout holding them.
     */
    @NonNull
    public final IncludeTradeModifyInfoBinding layoutTradeModifyInfo;

    @NonNull
    public final TableRow layoutTradePosition;

    @NonNull
    public final TableRow layoutTriggerPrice;

    /**
     * Typed as FrameLayout, so the view with ID layout_unlock must be a FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout layoutUnlock;

    @NonNull
    public final TextView preAfterTitleTv;

    /**
     * rbAllow, rbNotAllow and rgAllow are looked up separately by ID under the root. bind only
     * checks that each ID exists with the right type, not that both buttons sit inside that group.
     */
    @NonNull
    public final RadioButton rbAllow;

    @NonNull
    public final RadioButton rbNotAllow;

    @NonNull
    public final RadioGroup rgAllow;

    /**
     * A separate row from layoutExpiryDate, with its own ID tb_expire_date. Both must be present,
     * and each is checked as a TableRow.
     */
    @NonNull
    public final TableRow tbExpireDate;

    @NonNull
    public final TableRow trTotalPrice;

    @NonNull
    public final TextView tvCurrencyType;

    @NonNull
    public final TextView tvExpiryDate;

    @NonNull
    public final TextView tvExpiryDateType;

    @NonNull
    public final TextView tvModifyPreAfter;

    @NonNull
    public final TextView tvNightPlateTimeTip;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvOrderTypeTitle;

    /**
     * Typed as AutoSizeAppCompatTextView, the only text field here that is not a plain TextView.
     * The view at tv_price_check_tip must therefore be that class or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final AutoSizeAppCompatTextView tvPriceCheckTip;

    @NonNull
    public final TextView tvPriceCurrencyType;

    @NonNull
    public final TextView tvPriceTypeTitle;

    @NonNull
    public final TextView tvQuantityUnit;

    @NonNull
    public final TextView tvStopLossCurrencyType;

    @NonNull
    public final TextView tvStopSurplusPriceCurrencyType;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvTradePosition;

    @NonNull
    public final TextView tvTriggerPriceCurrencyType;

    /**
     * Bound from R.id.tv_us_option_quantity_tip, the last ID that bind checks. The constructor
     * runs only once this lookup, and every one before it, has returned non-null.
     */
    @NonNull
    public final TextView tvUsOptionQuantityTip;

    /**
     * Private, so only bind creates instances, and only after all lookups and all three nested
     * binds have succeeded. Many parameters share a type, such as TextView, TableRow or
     * TradeInputViewV3, so the argument order in bind must match this parameter list exactly: a
     * swap compiles and silently puts one view in another field.
     */
    private IncludeTradeOrderBinding(@NonNull TableLayout rootView, @NonNull Button btBuy, @NonNull Button btSell,
                                     @NonNull com.fentalor.stock.views.TradeCountInputView countInput, @NonNull TradeInputViewV3 priceInput,
                                     @NonNull TradeInputViewV3 stopLossPriceInput, @NonNull TradeInputViewV3 stopSurplusPriceInput,
                                     @NonNull TradeInputViewV3 triggerPriceInput, @NonNull TextView expiryDateTitle,
                                     @NonNull TableRow layoutEtPrice, @NonNull TableRow layoutExpiryDate, @NonNull TableRow layoutPreAfter,
                                     @NonNull LinearLayout layoutPriceTitle, @NonNull IncludeTradeOrderQuantityBinding layoutQuantity,
                                     @NonNull TableRow layoutStopLossPrice, @NonNull TableRow layoutStopSurplusPrice,
                                     @NonNull LinearLayout layoutStopSurplusPriceTitle, @NonNull IncludeTradeMaxInfoBinding layoutTradeMaxInfo,
                                     @NonNull IncludeTradeModifyInfoBinding layoutTradeModifyInfo, @NonNull TableRow layoutTradePosition,
                                     @NonNull TableRow layoutTriggerPrice, @NonNull FrameLayout layoutUnlock, @NonNull TextView preAfterTitleTv,
                                     @NonNull RadioButton rbAllow, @NonNull RadioButton rbNotAllow, @NonNull RadioGroup rgAllow,
                                     @NonNull TableRow tbExpireDate, @NonNull TableRow trTotalPrice, @NonNull TextView tvCurrencyType,
                                     @NonNull TextView tvExpiryDate, @NonNull TextView tvExpiryDateType, @NonNull TextView tvModifyPreAfter,
                                     @NonNull TextView tvNightPlateTimeTip, @NonNull TextView tvOrderType, @NonNull TextView tvOrderTypeTitle,
                                     @NonNull AutoSizeAppCompatTextView tvPriceCheckTip, @NonNull TextView tvPriceCurrencyType,
                                     @NonNull TextView tvPriceTypeTitle, @NonNull TextView tvQuantityUnit, @NonNull TextView tvStopLossCurrencyType,
                                     @NonNull TextView tvStopSurplusPriceCurrencyType, @NonNull TextView tvTotalPrice,
                                     @NonNull TextView tvTradePosition, @NonNull TextView tvTriggerPriceCurrencyType,
                                     @NonNull TextView tvUsOptionQuantityTip) {
        // The constructor only assigns fields and touches no view, so building a binding changes
        // nothing on screen.
        this.rootView = rootView;
        this.btBuy = btBuy;
        this.btSell = btSell;
        this.countInput = countInput;
        this.priceInput = priceInput;
        this.stopLossPriceInput = stopLossPriceInput;
        this.stopSurplusPriceInput = stopSurplusPriceInput;
        this.triggerPriceInput = triggerPriceInput;
        this.expiryDateTitle = expiryDateTitle;
        this.layoutEtPrice = layoutEtPrice;
        this.layoutExpiryDate = layoutExpiryDate;
        this.layoutPreAfter = layoutPreAfter;
        this.layoutPriceTitle = layoutPriceTitle;
        this.layoutQuantity = layoutQuantity;
        this.layoutStopLossPrice = layoutStopLossPrice;
        this.layoutStopSurplusPrice = layoutStopSurplusPrice;
        this.layoutStopSurplusPriceTitle = layoutStopSurplusPriceTitle;
        this.layoutTradeMaxInfo = layoutTradeMaxInfo;
        this.layoutTradeModifyInfo = layoutTradeModifyInfo;
        this.layoutTradePosition = layoutTradePosition;
        this.layoutTriggerPrice = layoutTriggerPrice;
        this.layoutUnlock = layoutUnlock;
        this.preAfterTitleTv = preAfterTitleTv;
        this.rbAllow = rbAllow;
        this.rbNotAllow = rbNotAllow;
        this.rgAllow = rgAllow;
        this.tbExpireDate = tbExpireDate;
        this.trTotalPrice = trTotalPrice;
        this.tvCurrencyType = tvCurrencyType;
        this.tvExpiryDate = tvExpiryDate;
        this.tvExpiryDateType = tvExpiryDateType;
        this.tvModifyPreAfter = tvModifyPreAfter;
        this.tvNightPlateTimeTip = tvNightPlateTimeTip;
        this.tvOrderType = tvOrderType;
        this.tvOrderTypeTitle = tvOrderTypeTitle;
        this.tvPriceCheckTip = tvPriceCheckTip;
        this.tvPriceCurrencyType = tvPriceCurrencyType;
        this.tvPriceTypeTitle = tvPriceTypeTitle;
        this.tvQuantityUnit = tvQuantityUnit;
        this.tvStopLossCurrencyType = tvStopLossCurrencyType;
        this.tvStopSurplusPriceCurrencyType = tvStopSurplusPriceCurrencyType;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTradePosition = tvTradePosition;
        this.tvTriggerPriceCurrencyType = tvTriggerPriceCurrencyType;
        this.tvUsOptionQuantityTip = tvUsOptionQuantityTip;
    }

    @NonNull
    @Override
    public TableLayout getRoot() {
        // Returns the TableLayout type instead of a plain View, so callers can use table methods
        // on the root without a cast.
        return rootView;
    }

    @NonNull
    public static IncludeTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the returned root is detached and its layout_
        // attributes are not turned into LayoutParams. The caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTradeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here because, with true, LayoutInflater returns the parent
        // instead of the new layout root. bind would then cast the parent to TableLayout and
        // search from the wrong view. When the caller asks for attaching, the next lines add the
        // root themselves.
        View root = inflater.inflate(R.layout.include_trade_order, parent, false);
        if (attachToParent) {
            ((ViewGroup) parent).addView(root);
        }
        // Both inflate paths end in bind, so inflating a fresh layout and wrapping an existing one
        // share the same lookups and the same failure behavior.
        return bind(root);
    }

    @NonNull
    public static IncludeTradeOrderBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. When any lookup returns null, the
        // nested ifs fall through to the throw at the end, which reports exactly that ID. Later
        // IDs are then never looked up.
        int id = R.id.bt_buy;
        Button btBuy = ViewBindings.findChildViewById(rootView, id);
        if (btBuy != null) {
            id = R.id.bt_sell;
            Button btSell = ViewBindings.findChildViewById(rootView, id);
            if (btSell != null) {
                // The count input uses ID et_count, and the three lookups below use et_price,
                // et_stop_loss_price and et_stop_surplus_price. Each ID must match the layout XML,
                // not the Java field name.
                id = R.id.et_count;
                com.fentalor.stock.views.TradeCountInputView countInput = ViewBindings.findChildViewById(rootView, id);
                if (countInput != null) {
                    id = R.id.et_price;
                    TradeInputViewV3 priceInput = ViewBindings.findChildViewById(rootView, id);
                    if (priceInput != null) {
                        id = R.id.et_stop_loss_price;
                        TradeInputViewV3 stopLossPriceInput = ViewBindings.findChildViewById(rootView, id);
                        if (stopLossPriceInput != null) {
                            id = R.id.et_stop_surplus_price;
                            TradeInputViewV3 stopSurplusPriceInput = ViewBindings.findChildViewById(rootView, id);
                            if (stopSurplusPriceInput != null) {
                                id = R.id.et_trigger_price;
                                TradeInputViewV3 triggerPriceInput = ViewBindings.findChildViewById(rootView, id);
                                if (triggerPriceInput != null) {
                                    id = R.id.expiry_date_title;
                                    TextView expiryDateTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (expiryDateTitle != null) {
                                        id = R.id.layout_et_price;
                                        TableRow layoutEtPrice = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutEtPrice != null) {
                                            id = R.id.layout_expiry_date;
                                            TableRow layoutExpiryDate = ViewBindings.findChildViewById(rootView, id);
                                            if (layoutExpiryDate != null) {
                                                id = R.id.layout_pre_after;
                                                TableRow layoutPreAfter = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutPreAfter != null) {
                                                    id = R.id.layout_price_title;
                                                    LinearLayout layoutPriceTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutPriceTitle != null) {
                                                        id = R.id.layout_quantity;
                                                        // The included sub-layout is first found as a plain
                                                        // View, since this step only checks that the ID
                                                        // exists. Typing and the lookup of its children are
                                                        // left to the nested binding.
                                                        View layoutQuantityView = ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutQuantityView != null) {
                                                            // If the sub-layout lacks a child,
                                                            // IncludeTradeOrderQuantityBinding.bind throws its
                                                            // own NullPointerException naming that child, not
                                                            // layout_quantity, and it does so before any later
                                                            // outer ID is checked.
                                                            IncludeTradeOrderQuantityBinding layoutQuantity = IncludeTradeOrderQuantityBinding.bind(layoutQuantityView);
                                                            id = R.id.layout_stop_loss_price;
                                                            TableRow layoutStopLossPrice = ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutStopLossPrice != null) {
                                                                id = R.id.layout_stop_surplus_price;
                                                                TableRow layoutStopSurplusPrice = ViewBindings.findChildViewById(rootView, id);
                                                                if (layoutStopSurplusPrice != null) {
                                                                    id = R.id.layout_stop_surplus_price_title;
                                                                    LinearLayout layoutStopSurplusPriceTitle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutStopSurplusPriceTitle != null) {
                                                                        id = R.id.layout_trade_max_info;
                                                                        // The same pattern as layout_quantity: the include
                                                                        // is found as a View, then its own binding checks
                                                                        // its children.
                                                                        View layoutTradeMaxInfoView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (layoutTradeMaxInfoView != null) {
                                                                            // A failure inside IncludeTradeMaxInfoBinding.bind
                                                                            // escapes from that call, so the throw at the end of
                                                                            // this method is not reached and the message names
                                                                            // the sub-layout's missing child.
                                                                            IncludeTradeMaxInfoBinding layoutTradeMaxInfo = IncludeTradeMaxInfoBinding.bind(layoutTradeMaxInfoView);
                                                                            id = R.id.layout_trade_modify_info;
                                                                            View layoutTradeModifyInfoView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (layoutTradeModifyInfoView != null) {
                                                                                // IncludeTradeModifyInfoBinding.bind casts this view
                                                                                // to GridLayout and then needs tv_modify_range,
                                                                                // tv_modify_range_unit, tv_old_count,
                                                                                // tv_old_count_unit, tv_trans_count and
                                                                                // tv_trans_count_unit inside it. Any one missing
                                                                                // stops bind here.
                                                                                IncludeTradeModifyInfoBinding layoutTradeModifyInfo = IncludeTradeModifyInfoBinding.bind(layoutTradeModifyInfoView);
                                                                                id = R.id.layout_trade_position;
                                                                                TableRow layoutTradePosition = ViewBindings.findChildViewById(rootView, id);
                                                                                if (layoutTradePosition != null) {
                                                                                    id = R.id.layout_trigger_price;
                                                                                    TableRow layoutTriggerPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (layoutTriggerPrice != null) {
                                                                                        id = R.id.layout_unlock;
                                                                                        FrameLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (layoutUnlock != null) {
                                                                                            id = R.id.pre_after_title_tv;
                                                                                            TextView preAfterTitleTv = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (preAfterTitleTv != null) {
                                                                                                id = R.id.rb_allow;
                                                                                                // The radio buttons are found by ID from the root,
                                                                                                // not from rgAllow. Moving a button out of the group
                                                                                                // in XML would not make bind fail.
                                                                                                RadioButton rbAllow = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rbAllow != null) {
                                                                                                    id = R.id.rb_not_allow;
                                                                                                    RadioButton rbNotAllow = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rbNotAllow != null) {
                                                                                                        id = R.id.rg_allow;
                                                                                                        RadioGroup rgAllow = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rgAllow != null) {
                                                                                                            id = R.id.tb_expire_date;
                                                                                                            TableRow tbExpireDate = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tbExpireDate != null) {
                                                                                                                id = R.id.tr_total_price;
                                                                                                                TableRow trTotalPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (trTotalPrice != null) {
                                                                                                                    id = R.id.tv_currency_type;
                                                                                                                    TextView tvCurrencyType = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvCurrencyType != null) {
                                                                                                                        id = R.id.tv_expiry_date;
                                                                                                                        TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvExpiryDate != null) {
                                                                                                                            id = R.id.tv_expiry_date_type;
                                                                                                                            TextView tvExpiryDateType = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvExpiryDateType != null) {
                                                                                                                                id = R.id.tv_modify_pre_after;
                                                                                                                                TextView tvModifyPreAfter = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvModifyPreAfter != null) {
                                                                                                                                    id = R.id.tv_night_plate_time_tip;
                                                                                                                                    TextView tvNightPlateTimeTip = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvNightPlateTimeTip != null) {
                                                                                                                                        id = R.id.tv_order_type;
                                                                                                                                        TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvOrderType != null) {
                                                                                                                                            id = R.id.tv_order_type_title;
                                                                                                                                            TextView tvOrderTypeTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvOrderTypeTitle != null) {
                                                                                                                                                id = R.id.tv_price_check_tip;
                                                                                                                                                // The assignment target type is
                                                                                                                                                // AutoSizeAppCompatTextView, so the unchecked result
                                                                                                                                                // of findChildViewById is cast to that class here. A
                                                                                                                                                // plain TextView at this ID throws
                                                                                                                                                // ClassCastException, not NullPointerException.
                                                                                                                                                AutoSizeAppCompatTextView tvPriceCheckTip = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvPriceCheckTip != null) {
                                                                                                                                                    id = R.id.tv_price_currency_type;
                                                                                                                                                    TextView tvPriceCurrencyType = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvPriceCurrencyType != null) {
                                                                                                                                                        id = R.id.tv_price_type_title;
                                                                                                                                                        TextView tvPriceTypeTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvPriceTypeTitle != null) {
                                                                                                                                                            id = R.id.tv_quantity_unit;
                                                                                                                                                            TextView tvQuantityUnit = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvQuantityUnit != null) {
                                                                                                                                                                id = R.id.tv_stop_loss_currency_type;
                                                                                                                                                                TextView tvStopLossCurrencyType = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tvStopLossCurrencyType != null) {
                                                                                                                                                                    id = R.id.tv_stop_surplus_price_currency_type;
                                                                                                                                                                    TextView tvStopSurplusPriceCurrencyType = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvStopSurplusPriceCurrencyType != null) {
                                                                                                                                                                        id = R.id.tv_total_price;
                                                                                                                                                                        TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (tvTotalPrice != null) {
                                                                                                                                                                            id = R.id.tv_trade_position;
                                                                                                                                                                            TextView tvTradePosition = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (tvTradePosition != null) {
                                                                                                                                                                                id = R.id.tv_trigger_price_currency_type;
                                                                                                                                                                                TextView tvTriggerPriceCurrencyType = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (tvTriggerPriceCurrencyType != null) {
                                                                                                                                                                                    // The last lookup. Adding a new required view means
                                                                                                                                                                                    // adding one more nested level with its own id
                                                                                                                                                                                    // assignment, a constructor parameter in matching
                                                                                                                                                                                    // position, and a field.
                                                                                                                                                                                    id = R.id.tv_us_option_quantity_tip;
                                                                                                                                                                                    TextView tvUsOptionQuantityTip = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (tvUsOptionQuantityTip != null) {
                                                                                                                                                                                        // All lookups succeeded, and only now is the root
                                                                                                                                                                                        // cast to TableLayout. A root of another type
                                                                                                                                                                                        // therefore fails here, after all the work above.
                                                                                                                                                                                        return new IncludeTradeOrderBinding((TableLayout) rootView,
                                                                                                                                                                                                btBuy, btSell, countInput, priceInput, stopLossPriceInput,
                                                                                                                                                                                                stopSurplusPriceInput, triggerPriceInput, expiryDateTitle,
                                                                                                                                                                                                layoutEtPrice, layoutExpiryDate, layoutPreAfter, layoutPriceTitle,
                                                                                                                                                                                                layoutQuantity, layoutStopLossPrice, layoutStopSurplusPrice,
                                                                                                                                                                                                layoutStopSurplusPriceTitle, layoutTradeMaxInfo, layoutTradeModifyInfo,
                                                                                                                                                                                                layoutTradePosition, layoutTriggerPrice, layoutUnlock, preAfterTitleTv,
                                                                                                                                                                                                rbAllow, rbNotAllow, rgAllow, tbExpireDate, trTotalPrice, tvCurrencyType,
                                                                                                                                                                                                tvExpiryDate, tvExpiryDateType, tvModifyPreAfter, tvNightPlateTimeTip,
                                                                                                                                                                                                tvOrderType, tvOrderTypeTitle, tvPriceCheckTip, tvPriceCurrencyType,
                                                                                                                                                                                                tvPriceTypeTitle, tvQuantityUnit, tvStopLossCurrencyType,
                                                                                                                                                                                                tvStopSurplusPriceCurrencyType, tvTotalPrice, tvTradePosition,
                                                                                                                                                                                                tvTriggerPriceCurrencyType, tvUsOptionQuantityTip);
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
        // Reached only when an outer lookup returned null, because a nested bind that fails throws
        // from inside its own call. getResourceName turns the int in id into its full resource
        // name, so the message names the first missing outer view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Turns a view tree for the options_smart_trade_content layout into one object holding fifty
 * typed, final references, so callers reach each child view without their own id lookups or casts.
 * Control flows one way: either inflate overload inflates R.layout.options_smart_trade_content and
 * passes the new root to bind. bind looks up each id in a fixed order, casts it, wraps seven
 * included sub-layouts in their own binding classes, and hands everything to the private
 * constructor. Nothing is mutable after construction. The only order the code needs is that the
 * tree exist and hold every id before bind runs, since one missing id aborts the whole binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.views.HoldSelectView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the layout root
 * through getRoot. Instances come only from bind or the two inflate overloads, because the
 * constructor is private. Each call builds a new object, so binding the same root twice yields two
 * holders that point at the same views rather than one shared holder.
 */
public final class OptionsSmartTradeContentBinding implements ViewBinding {

    /**
     * A ConstraintLayout Group: ConstraintLayout applies the group's visibility to every view the
     * group references, so callers can show or hide those views as a unit through this one field.
     * Which ids it references is set in the layout resource, not in this class.
     */
    @NonNull
    public final Group amountGroup;

    @NonNull
    public final TextView amountTitleTv;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView amountUnitTitle;

    @NonNull
    public final TextView buySellCountTv;

    /**
     * Second Group in the layout. Like amountGroup, setting its visibility switches the visibility
     * of the views the layout lists for it in one call. Hiding one of those member views directly
     * can therefore be overridden the next time this group's visibility is applied.
     */
    @NonNull
    public final Group buySellGroup;

    @NonNull
    public final TextView contractSizeTv;

    @NonNull
    public final TextView deadlineDateTv;

    @NonNull
    public final TextView deadlineTitleTv;

    /**
     * directionBuyRb and directionSellRb are kept as separate fields beside directionRg, so
     * callers can check, enable or style one button directly instead of resolving it from a
     * checked id.
     */
    @NonNull
    public final RadioButton directionBuyRb;

    /**
     * RadioGroup.getCheckedRadioButtonId returns -1 when no button is checked, so code reading a
     * choice from this group has to handle that case as well as the button ids.
     */
    @NonNull
    public final RadioGroup directionRg;

    @NonNull
    public final RadioButton directionSellRb;

    @NonNull
    public final TextView directionTitle;

    @NonNull
    public final TextView expiryDateTv;

    /**
     * This field and the next two, plus priceInput, quantityInput, trackingTriggerPriceInput and
     * triggerConditionInput, are bindings of included layouts rather than views. bind finds the
     * include's root by id and passes it to that layout's own bind. Their children are reached
     * through these objects, not directly from this class.
     */
    @NonNull
    public final GridTradingBuySellPriceInputBinding gridTradingEntrustPrice;

    /**
     * Bound from the view with id grid_trading_layout. The inner LayoutGridTradingInputBinding
     * decides which children it needs, so a change to that sub-layout can make binding fail inside
     * it even if this layout is unchanged.
     */
    @NonNull
    public final LayoutGridTradingInputBinding gridTradingLayout;

    @NonNull
    public final GridTradingMoreSettingBinding gridTradingMoreSettings;

    /**
     * bind casts the view under hold_select_view to the project's HoldSelectView, so that view
     * must be that class or a subclass, or the cast throws ClassCastException before the binding
     * is built.
     */
    @NonNull
    public final HoldSelectView holdSelectView;

    @NonNull
    public final TextView marginTv;

    /**
     * orderDirectionLayout, trackingAssetsLayout, triggerConditionLayout and
     * triggerPriceTypeLayout are inner ConstraintLayout containers found by id below the root.
     * None of them is the root itself, which is held separately in rootView.
     */
    @NonNull
    public final ConstraintLayout orderDirectionLayout;

    @NonNull
    public final TextView orderTypeTv;

    /**
     * priceInput uses TradeOptionPriceInputBinding while quantityInput and both trigger inputs
     * share TradeInputBinding, so the four input areas do not all expose the same child fields.
     */
    @NonNull
    public final TradeOptionPriceInputBinding priceInput;

    /**
     * quantityInput, trackingTriggerPriceInput and triggerConditionInput are three separate
     * TradeInputBinding instances over three different included roots. They share a type, but
     * edits through one never touch the others.
     */
    @NonNull
    public final TradeInputBinding quantityInput;

    /**
     * The quotes2 fields and the quotes fields after them are distinct views with separate ids.
     * The quotes2 set has margin and status views that the quotes set lacks, so code updating one
     * set cannot be applied field for field to the other.
     */
    @NonNull
    public final TextView quotes2ChangeTv;

    @NonNull
    public final TextView quotes2MarginTv;

    @NonNull
    public final TextView quotes2PriceTv;

    @NonNull
    public final TextView quotes2RocTv;

    @NonNull
    public final TextView quotes2StatusTv;

    @NonNull
    public final TextView quotesChangeTv;

    @NonNull
    public final TextView quotesPriceTv;

    @NonNull
    public final TextView quotesRocTv;

    @NonNull
    public final TextView smartTradeTipTv;

    /**
     * stockNameTv and trackingAssetsTv are typed as the project's AutoSizeAppCompatTextView rather
     * than TextView, so those ids must carry that class in the layout. The other text fields only
     * require TextView or a subclass.
     */
    @NonNull
    public final AutoSizeAppCompatTextView stockNameTv;

    @NonNull
    public final TextView stockTitleTv;

    /**
     * A TextView field, not a Button. This class sets no listeners on any view, so click handling
     * for it has to be attached by the code that holds the binding.
     */
    @NonNull
    public final TextView submitTv;

    @NonNull
    public final ConstraintLayout trackingAssetsLayout;

    @NonNull
    public final TextView trackingAssetsTitle;

    @NonNull
    public final AutoSizeAppCompatTextView trackingAssetsTv;

    /**
     * trackingTriggerPriceInput and triggerConditionInput are looked up one after the other in
     * bind. They are held as separate fields so each input's text can be read or set
     * independently.
     */
    @NonNull
    public final TradeInputBinding trackingTriggerPriceInput;

    @NonNull
    public final TradeInputBinding triggerConditionInput;

    @NonNull
    public final ConstraintLayout triggerConditionLayout;

    @NonNull
    public final TextView triggerConditionTitle;

    @NonNull
    public final TextView triggerConditionTradeTitle;

    /**
     * triggerPriceMoneyRb and triggerPricePercentRb are exposed individually next to
     * triggerPriceTypeRg, following the same pattern as the direction buttons, so callers may set
     * either button's checked state directly.
     */
    @NonNull
    public final RadioButton triggerPriceMoneyRb;

    @NonNull
    public final RadioButton triggerPricePercentRb;

    @NonNull
    public final TextView triggerPriceTipTv;

    @NonNull
    public final ConstraintLayout triggerPriceTypeLayout;

    /**
     * Like directionRg, this group reports -1 from getCheckedRadioButtonId when nothing is
     * checked, which callers need to handle alongside the button ids.
     */
    @NonNull
    public final RadioGroup triggerPriceTypeRg;

    @NonNull
    public final TextView triggerPriceTypeTitle;

    @NonNull
    public final TextView typeTitleTv;

    /**
     * Private and reached only through getRoot. bind casts the view it receives to
     * ConstraintLayout before storing it here, so the layout's top view must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, and it performs no checks, because bind has already rejected every
     * null lookup. It takes the root first, then the fifty views in the order bind found them.
     * Swapping two parameters of the same type, such as two TextViews, would still compile and
     * silently exchange fields, so the argument list in bind has to change in step.
     */
    private OptionsSmartTradeContentBinding(@NonNull ConstraintLayout rootView, @NonNull Group amountGroup, @NonNull TextView amountTitleTv, @NonNull TextView amountTv, @NonNull TextView amountUnitTitle, @NonNull TextView buySellCountTv, @NonNull Group buySellGroup, @NonNull TextView contractSizeTv, @NonNull TextView deadlineDateTv, @NonNull TextView deadlineTitleTv, @NonNull RadioButton directionBuyRb, @NonNull RadioGroup directionRg, @NonNull RadioButton directionSellRb, @NonNull TextView directionTitle, @NonNull TextView expiryDateTv, @NonNull GridTradingBuySellPriceInputBinding gridTradingEntrustPrice, @NonNull LayoutGridTradingInputBinding gridTradingLayout, @NonNull GridTradingMoreSettingBinding gridTradingMoreSettings, @NonNull HoldSelectView holdSelectView, @NonNull TextView marginTv, @NonNull ConstraintLayout orderDirectionLayout, @NonNull TextView orderTypeTv, @NonNull TradeOptionPriceInputBinding priceInput, @NonNull TradeInputBinding quantityInput, @NonNull TextView quotes2ChangeTv, @NonNull TextView quotes2MarginTv, @NonNull TextView quotes2PriceTv, @NonNull TextView quotes2RocTv, @NonNull TextView quotes2StatusTv, @NonNull TextView quotesChangeTv, @NonNull TextView quotesPriceTv, @NonNull TextView quotesRocTv, @NonNull TextView smartTradeTipTv, @NonNull AutoSizeAppCompatTextView stockNameTv, @NonNull TextView stockTitleTv, @NonNull TextView submitTv, @NonNull ConstraintLayout trackingAssetsLayout, @NonNull TextView trackingAssetsTitle, @NonNull AutoSizeAppCompatTextView trackingAssetsTv, @NonNull TradeInputBinding trackingTriggerPriceInput, @NonNull TradeInputBinding triggerConditionInput, @NonNull ConstraintLayout triggerConditionLayout, @NonNull TextView triggerConditionTitle, @NonNull TextView triggerConditionTradeTitle, @NonNull RadioButton triggerPriceMoneyRb, @NonNull RadioButton triggerPricePercentRb, @NonNull TextView triggerPriceTipTv, @NonNull ConstraintLayout triggerPriceTypeLayout, @NonNull RadioGroup triggerPriceTypeRg, @NonNull TextView triggerPriceTypeTitle, @NonNull TextView typeTitleTv) {
        // Every assignment targets a final field, so the references are fixed for the object's
        // life. Replacing a view in the tree later does not update this holder, and a new bind is
        // needed.
        this.rootView = rootView;
        this.amountGroup = amountGroup;
        this.amountTitleTv = amountTitleTv;
        this.amountTv = amountTv;
        this.amountUnitTitle = amountUnitTitle;
        this.buySellCountTv = buySellCountTv;
        this.buySellGroup = buySellGroup;
        this.contractSizeTv = contractSizeTv;
        this.deadlineDateTv = deadlineDateTv;
        this.deadlineTitleTv = deadlineTitleTv;
        this.directionBuyRb = directionBuyRb;
        this.directionRg = directionRg;
        this.directionSellRb = directionSellRb;
        this.directionTitle = directionTitle;
        this.expiryDateTv = expiryDateTv;
        this.gridTradingEntrustPrice = gridTradingEntrustPrice;
        this.gridTradingLayout = gridTradingLayout;
        this.gridTradingMoreSettings = gridTradingMoreSettings;
        this.holdSelectView = holdSelectView;
        this.marginTv = marginTv;
        this.orderDirectionLayout = orderDirectionLayout;
        this.orderTypeTv = orderTypeTv;
        this.priceInput = priceInput;
        this.quantityInput = quantityInput;
        this.quotes2ChangeTv = quotes2ChangeTv;
        this.quotes2MarginTv = quotes2MarginTv;
        this.quotes2PriceTv = quotes2PriceTv;
        this.quotes2RocTv = quotes2RocTv;
        this.quotes2StatusTv = quotes2StatusTv;
        this.quotesChangeTv = quotesChangeTv;
        this.quotesPriceTv = quotesPriceTv;
        this.quotesRocTv = quotesRocTv;
        this.smartTradeTipTv = smartTradeTipTv;
        this.stockNameTv = stockNameTv;
        this.stockTitleTv = stockTitleTv;
        this.submitTv = submitTv;
        this.trackingAssetsLayout = trackingAssetsLayout;
        this.trackingAssetsTitle = trackingAssetsTitle;
        this.trackingAssetsTv = trackingAssetsTv;
        this.trackingTriggerPriceInput = trackingTriggerPriceInput;
        this.triggerConditionInput = triggerConditionInput;
        this.triggerConditionLayout = triggerConditionLayout;
        this.triggerConditionTitle = triggerConditionTitle;
        this.triggerConditionTradeTitle = triggerConditionTradeTitle;
        this.triggerPriceMoneyRb = triggerPriceMoneyRb;
        this.triggerPricePercentRb = triggerPricePercentRb;
        this.triggerPriceTipTv = triggerPriceTipTv;
        this.triggerPriceTypeLayout = triggerPriceTypeLayout;
        this.triggerPriceTypeRg = triggerPriceTypeRg;
        this.triggerPriceTypeTitle = triggerPriceTypeTitle;
        // Last of fifty-one assignments. The constructor only stores references and calls nothing
        // on the views, so building a binding never changes their state.
        this.typeTitleTv = typeTitleTv;
    }

    /**
     * Resolves each required id under rootView with ViewBindings.findChildViewById and casts the
     * result to the field's declared type. One if is nested per id, so the constructor call is
     * reached only when all fifty lookups returned a view. Any null short-circuits: control leaves
     * the nesting and falls to the throw at the end, with i still naming the failed id. Example:
     * if quotes_price_tv, the 30th lookup, is absent, the first 29 views are found and the message
     * names quotes_price_tv. Later ids are never tried, so a second missing id only shows once the
     * first is present.
     */
    @NonNull
    public static OptionsSmartTradeContentBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so a missing view can be reported by name.
        int i = R.id.amount_group;
        // The cast follows each lookup directly. A view with the right id but the wrong class
        // therefore throws ClassCastException here rather than NullPointerException at the end,
        // and that exception names no resource id.
        Group amountGroup = (Group) ViewBindings.findChildViewById(rootView, i);
        // Each check guards only its own lookup. The variable it tests stays in scope for every
        // deeper level, which is how all fifty locals are still visible at the constructor call at
        // the bottom.
        if (amountGroup != null) {
            i = R.id.amount_title_tv;
            TextView amountTitleTv = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (amountTitleTv != null) {
                i = R.id.amount_tv;
                TextView amountTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (amountTv != null) {
                    i = R.id.amount_unit_title;
                    TextView amountUnitTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (amountUnitTitle != null) {
                        i = R.id.buy_sell_count_tv;
                        TextView buySellCountTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (buySellCountTv != null) {
                            i = R.id.buy_sell_group;
                            Group buySellGroup = (Group) ViewBindings.findChildViewById(rootView, i);
                            if (buySellGroup != null) {
                                i = R.id.contract_size_tv;
                                TextView contractSizeTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (contractSizeTv != null) {
                                    i = R.id.deadline_date_tv;
                                    TextView deadlineDateTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (deadlineDateTv != null) {
                                        i = R.id.deadline_title_tv;
                                        TextView deadlineTitleTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (deadlineTitleTv != null) {
                                            i = R.id.direction_buy_rb;
                                            RadioButton directionBuyRb = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                            if (directionBuyRb != null) {
                                                i = R.id.direction_rg;
                                                RadioGroup directionRg = (RadioGroup) ViewBindings.findChildViewById(rootView, i);
                                                if (directionRg != null) {
                                                    i = R.id.direction_sell_rb;
                                                    RadioButton directionSellRb = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                    if (directionSellRb != null) {
                                                        i = R.id.direction_title;
                                                        TextView directionTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (directionTitle != null) {
                                                            i = R.id.expiry_date_tv;
                                                            TextView expiryDateTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (expiryDateTv != null) {
                                                                i = R.id.grid_trading_entrust_price;
                                                                // For an included layout, only a plain View is found
                                                                // here. Its typed wrapper comes from the nested
                                                                // binding's bind in the next step, so this null
                                                                // check proves only that the include root exists,
                                                                // not that its own children do.
                                                                View gridTradingEntrustPriceView = ViewBindings.findChildViewById(rootView, i);
                                                                if (gridTradingEntrustPriceView != null) {
                                                                    // Runs before the next id of this layout is looked
                                                                    // up. If the nested bind throws for something it
                                                                    // cannot find, that exception leaves this method
                                                                    // immediately and the throw at the end is never
                                                                    // reached, so the reported problem then concerns the
                                                                    // sub-layout.
                                                                    GridTradingBuySellPriceInputBinding gridTradingEntrustPrice = GridTradingBuySellPriceInputBinding.bind(gridTradingEntrustPriceView);
                                                                    i = R.id.grid_trading_layout;
                                                                    View gridTradingLayoutView = ViewBindings.findChildViewById(rootView, i);
                                                                    if (gridTradingLayoutView != null) {
                                                                        LayoutGridTradingInputBinding gridTradingLayout = LayoutGridTradingInputBinding.bind(gridTradingLayoutView);
                                                                        i = R.id.grid_trading_more_settings;
                                                                        View gridTradingMoreSettingsView = ViewBindings.findChildViewById(rootView, i);
                                                                        if (gridTradingMoreSettingsView != null) {
                                                                            GridTradingMoreSettingBinding gridTradingMoreSettings = GridTradingMoreSettingBinding.bind(gridTradingMoreSettingsView);
                                                                            i = R.id.hold_select_view;
                                                                            HoldSelectView holdSelectView = (HoldSelectView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (holdSelectView != null) {
                                                                                i = R.id.margin_tv;
                                                                                TextView marginTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (marginTv != null) {
                                                                                    i = R.id.order_direction_layout;
                                                                                    ConstraintLayout orderDirectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                    // The search from rootView reaches views nested
                                                                                    // inside inner containers such as this one, since
                                                                                    // findChildViewById calls findViewById on each child
                                                                                    // of the root. That is why views inside these
                                                                                    // layouts are found from the same root without a
                                                                                    // second lookup.
                                                                                    if (orderDirectionLayout != null) {
                                                                                        i = R.id.order_type_tv;
                                                                                        TextView orderTypeTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (orderTypeTv != null) {
                                                                                            // price_input is bound with
                                                                                            // TradeOptionPriceInputBinding, while quantity_input
                                                                                            // right after it uses TradeInputBinding. Each id
                                                                                            // must be paired with the binding class of the
                                                                                            // layout it includes.
                                                                                            i = R.id.price_input;
                                                                                            View priceInputView = ViewBindings.findChildViewById(rootView, i);
                                                                                            if (priceInputView != null) {
                                                                                                TradeOptionPriceInputBinding priceInput = TradeOptionPriceInputBinding.bind(priceInputView);
                                                                                                i = R.id.quantity_input;
                                                                                                View quantityInputView = ViewBindings.findChildViewById(rootView, i);
                                                                                                if (quantityInputView != null) {
                                                                                                    // quantity_input, tracking_trigger_price_input and
                                                                                                    // trigger_Condition_input all pass through
                                                                                                    // TradeInputBinding.bind, each with its own root
                                                                                                    // view, producing three independent objects.
                                                                                                    TradeInputBinding quantityInput = TradeInputBinding.bind(quantityInputView);
                                                                                                    i = R.id.quotes2_change_tv;
                                                                                                    TextView quotes2ChangeTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (quotes2ChangeTv != null) {
                                                                                                        i = R.id.quotes2_margin_tv;
                                                                                                        TextView quotes2MarginTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (quotes2MarginTv != null) {
                                                                                                            i = R.id.quotes2_price_tv;
                                                                                                            TextView quotes2PriceTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (quotes2PriceTv != null) {
                                                                                                                i = R.id.quotes2_roc_tv;
                                                                                                                TextView quotes2RocTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (quotes2RocTv != null) {
                                                                                                                    i = R.id.quotes2_status_tv;
                                                                                                                    TextView quotes2StatusTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (quotes2StatusTv != null) {
                                                                                                                        i = R.id.quotes_change_tv;
                                                                                                                        TextView quotesChangeTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (quotesChangeTv != null) {
                                                                                                                            i = R.id.quotes_price_tv;
                                                                                                                            TextView quotesPriceTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                            if (quotesPriceTv != null) {
                                                                                                                                i = R.id.quotes_roc_tv;
                                                                                                                                TextView quotesRocTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                if (quotesRocTv != null) {
                                                                                                                                    i = R.id.smart_trade_tip_tv;
                                                                                                                                    TextView smartTradeTipTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                    if (smartTradeTipTv != null) {
                                                                                                                                        i = R.id.stock_name_tv;
                                                                                                                                        AutoSizeAppCompatTextView stockNameTv = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                        if (stockNameTv != null) {
                                                                                                                                            i = R.id.stock_title_tv;
                                                                                                                                            TextView stockTitleTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                            if (stockTitleTv != null) {
                                                                                                                                                i = R.id.submit_tv;
                                                                                                                                                TextView submitTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                if (submitTv != null) {
                                                                                                                                                    i = R.id.tracking_assets_layout;
                                                                                                                                                    ConstraintLayout trackingAssetsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                    if (trackingAssetsLayout != null) {
                                                                                                                                                        i = R.id.tracking_assets_title;
                                                                                                                                                        TextView trackingAssetsTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                        if (trackingAssetsTitle != null) {
                                                                                                                                                            i = R.id.tracking_assets_tv;
                                                                                                                                                            AutoSizeAppCompatTextView trackingAssetsTv = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                            if (trackingAssetsTv != null) {
                                                                                                                                                                i = R.id.tracking_trigger_price_input;
                                                                                                                                                                View trackingTriggerPriceInputView = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                if (trackingTriggerPriceInputView != null) {
                                                                                                                                                                    TradeInputBinding trackingTriggerPriceInput = TradeInputBinding.bind(trackingTriggerPriceInputView);
                                                                                                                                                                    // This id is spelled trigger_Condition_input, with a
                                                                                                                                                                    // capital C, unlike trigger_condition_layout and
                                                                                                                                                                    // trigger_condition_title just below. R field names
                                                                                                                                                                    // keep the exact case of the resource id, so
                                                                                                                                                                    // renaming it in the layout changes which field this
                                                                                                                                                                    // line must read.
                                                                                                                                                                    i = R.id.trigger_Condition_input;
                                                                                                                                                                    View triggerConditionInputView = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                    if (triggerConditionInputView != null) {
                                                                                                                                                                        TradeInputBinding triggerConditionInput = TradeInputBinding.bind(triggerConditionInputView);
                                                                                                                                                                        i = R.id.trigger_condition_layout;
                                                                                                                                                                        ConstraintLayout triggerConditionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                        if (triggerConditionLayout != null) {
                                                                                                                                                                            i = R.id.trigger_condition_title;
                                                                                                                                                                            TextView triggerConditionTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                            if (triggerConditionTitle != null) {
                                                                                                                                                                                i = R.id.trigger_condition_trade_title;
                                                                                                                                                                                TextView triggerConditionTradeTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                if (triggerConditionTradeTitle != null) {
                                                                                                                                                                                    i = R.id.trigger_price_money_rb;
                                                                                                                                                                                    RadioButton triggerPriceMoneyRb = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                    if (triggerPriceMoneyRb != null) {
                                                                                                                                                                                        i = R.id.trigger_price_percent_rb;
                                                                                                                                                                                        RadioButton triggerPricePercentRb = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                        if (triggerPricePercentRb != null) {
                                                                                                                                                                                            i = R.id.trigger_price_tip_tv;
                                                                                                                                                                                            TextView triggerPriceTipTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                            if (triggerPriceTipTv != null) {
                                                                                                                                                                                                i = R.id.trigger_price_type_layout;
                                                                                                                                                                                                ConstraintLayout triggerPriceTypeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                if (triggerPriceTypeLayout != null) {
                                                                                                                                                                                                    i = R.id.trigger_price_type_rg;
                                                                                                                                                                                                    RadioGroup triggerPriceTypeRg = (RadioGroup) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                    if (triggerPriceTypeRg != null) {
                                                                                                                                                                                                        i = R.id.trigger_price_type_title;
                                                                                                                                                                                                        TextView triggerPriceTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                        if (triggerPriceTypeTitle != null) {
                                                                                                                                                                                                            // type_title_tv is the last of the fifty lookups.
                                                                                                                                                                                                            // Only when it too is found does control reach the
                                                                                                                                                                                                            // constructor, so any newly required id must be
                                                                                                                                                                                                            // added as another nested level before this return.
                                                                                                                                                                                                            i = R.id.type_title_tv;
                                                                                                                                                                                                            TextView typeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                            if (typeTitleTv != null) {
                                                                                                                                                                                                                // The root is cast to ConstraintLayout only now,
                                                                                                                                                                                                                // after every child lookup has succeeded, so a root
                                                                                                                                                                                                                // of another type fails with ClassCastException here
                                                                                                                                                                                                                // rather than at the start. The arguments follow the
                                                                                                                                                                                                                // constructor's parameter order exactly.
                                                                                                                                                                                                                return new OptionsSmartTradeContentBinding((ConstraintLayout) rootView, amountGroup, amountTitleTv, amountTv, amountUnitTitle, buySellCountTv, buySellGroup, contractSizeTv, deadlineDateTv, deadlineTitleTv, directionBuyRb, directionRg, directionSellRb, directionTitle, expiryDateTv, gridTradingEntrustPrice, gridTradingLayout, gridTradingMoreSettings, holdSelectView, marginTv, orderDirectionLayout, orderTypeTv, priceInput, quantityInput, quotes2ChangeTv, quotes2MarginTv, quotes2PriceTv, quotes2RocTv, quotes2StatusTv, quotesChangeTv, quotesPriceTv, quotesRocTv, smartTradeTipTv, stockNameTv, stockTitleTv, submitTv, trackingAssetsLayout, trackingAssetsTitle, trackingAssetsTv, trackingTriggerPriceInput, triggerConditionInput, triggerConditionLayout, triggerConditionTitle, triggerConditionTradeTitle, triggerPriceMoneyRb, triggerPricePercentRb, triggerPriceTipTv, triggerPriceTypeLayout, triggerPriceTypeRg, triggerPriceTypeTitle, typeTitleTv);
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
        // Reached only when some lookup returned null, since every successful path returns above.
        // getResourceName turns the numeric id in i into its package:type/entry name. For example,
        // a missing amount_group, the first lookup, yields a message ending in id/amount_group, so
        // the cause reads as a layout id rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes in the XML are not turned into
     * LayoutParams. Those params then have to come from whatever code later adds the root to a
     * container.
     */
    @NonNull
    public static OptionsSmartTradeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false. That is the only combination valid
        // without a parent, because the other overload calls parent.addView when attachToParent is
        // true.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws NullPointerException after inflation has already happened.
     */
    @NonNull
    public static OptionsSmartTradeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller wants attachment. The inflater
        // still uses parent to build the root's LayoutParams. With true, LayoutInflater would
        // return the parent instead of the new view, and bind would then search and cast the
        // parent.
        View root = inflater.inflate(R.layout.options_smart_trade_content, parent, false);
        // Attaching happens before bind. If bind then throws, the inflated root stays added to
        // parent even though no binding is returned.
        if (attachToParent) {
            // bind searches only under root, so views elsewhere in parent neither satisfy nor
            // shadow the ids this layout needs.
            parent.addView(root);
        }
        // Returns the binding, not the view. Callers needing the view use getRoot, which gives the
        // same object passed to bind here.
        return bind(root);
    }

    /**
     * Satisfies ViewBinding.getRoot with the narrower return type ConstraintLayout, which Java
     * allows as a covariant override, so callers holding this class need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root: the view passed to bind, or the one inflate created. It never
        // changes after construction.
        return this.rootView;
    }
}

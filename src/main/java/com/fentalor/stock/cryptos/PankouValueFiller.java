/*
 * Turns one QuoteInfo into the display values of a quote panel. fillPankouValues walks an
 * insertion-ordered map from label string resource to PankouData and writes a value into each
 * matched entry, and for some rows also a color, an icon or a click handler. Most rows take
 * formatted text straight from QuoteUtil, QuoteExtKt or QuoteTextFormatter. Trade sum, P/E, market
 * value, float value, premium, conversion ratio and dividend rows are handed to the
 * IPankouStrategy instead. The other static methods each fill a single row or show a dialog, and
 * several take, after the strategy, the same arguments as those strategy calls.
 */
package com.fentalor.stock.cryptos;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;
import java.util.Map;

import app.quote.calc.QuoteTextFormatter;
import app.ui.dialog2.InputDialog;

import app.ui.util.DialogHelper;

/**
 * 盘口内容值填充器
 *
 */
public final class PankouValueFiller {

    /**
     * Mutates each matched entry in place and leaves unmatched keys as they were. strategy is
     * needed by the delegated rows and is also captured by the click handlers of the two
     * distance-to-strike rows, which may run long after this call returns.
     */
    public static void fillPankouValues(IPankouStrategy strategy, QuoteInfo quoteInfo, LinkedHashMap<Integer, PankouData> dataMap) {
        for (Map.Entry<Integer, PankouData> entry : dataMap.entrySet()) {
            Integer nameId = entry.getKey();
            PankouData data = entry.getValue();
            // Switching on the boxed Integer key unboxes it, so a null key in the map would throw
            // NullPointerException before any case is tried.
            switch (nameId) {
                case R.string.stockdetail_post_volume:
                    data.setValue(QuoteUtil.getPostVolume(quoteInfo));
                    break;
                case R.string.stockdetail_post_anount:
                    data.setValue(QuoteUtil.getPostAmount(quoteInfo));
                    break;
                case R.string.stock_detail_24_amount:
                case R.string.stock_detail_sum_trade:
                    // Strategy calls take data and quoteInfo in differing orders, e.g.
                    // processTradeSum(data, quoteInfo) here but processPe(quoteInfo, data) below,
                    // so check each signature when adding a delegated row.
                    strategy.processTradeSum(data, quoteInfo);
                    break;
                case R.string.stock_detail_vol:
                case R.string.cryptos_volume:
                    data.setValue(QuoteUtil.getStockVolumeText(quoteInfo));
                    break;
                case R.string.cryptos_open:
                case R.string.stock_detail_open:
                    data.setValue(QuoteUtil.processOpen(quoteInfo));
                    // Only the open, high and low rows set a color. Previous close and every other
                    // row keep the color already on their PankouData.
                    data.setColor(QuoteUtil.getOpenColor(quoteInfo));
                    break;
                case R.string.cryptos_pclose:
                case R.string.stock_detail_prve_close:
                    data.setValue(QuoteUtil.processPClose(quoteInfo));
                    break;
                case R.string.cryptos_high:
                case R.string.stock_detail_high:
                    data.setValue(QuoteUtil.processHigh(quoteInfo));
                    data.setColor(QuoteUtil.getHighColor(quoteInfo));
                    break;
                case R.string.cryptos_low:
                case R.string.stock_detail_low:
                    data.setValue(QuoteUtil.processLow(quoteInfo));
                    data.setColor(QuoteUtil.getLowColor(quoteInfo));
                    break;
                case R.string.stock_detail_turnover:
                    data.setValue(QuoteUtil.getTurnoverRateText(quoteInfo));
                    break;
                case R.string.stock_detail_pe_static:
                    strategy.processPe(quoteInfo, data);
                    break;
                case R.string.stock_detail_pe_ttm:
                    strategy.processPeTTM(quoteInfo, data);
                    break;
                case R.string.stock_detail_pb:
                    data.setValue(QuoteUtil.getPbText(quoteInfo));
                    break;
                case R.string.stock_detail_total_share:
                    data.setValue(QuoteUtil.getIssuedShareText(quoteInfo));
                    break;
                case R.string.stock_detail_circ_shares:
                    data.setValue(QuoteUtil.getFloatShareText(quoteInfo));
                    break;
                case R.string.stock_detail_mkt_cap:
                    strategy.processMarketValue(data, quoteInfo);
                    break;
                case R.string.stock_detail_circ_cap:
                    strategy.processFloatValue(quoteInfo, data);
                    break;
                case R.string.stock_detail_52w_high:
                    data.setValue(QuoteUtil.getWeek52HighText(quoteInfo));
                    break;
                case R.string.stock_detail_52w_low:
                    data.setValue(QuoteUtil.getWeek52LowText(quoteInfo));
                    break;
                case R.string.stock_detail_strike:
                    data.setValue(QuoteUtil.getStrikePriceText(quoteInfo));
                    break;
                case R.string.stock_detail_conv_price:
                    data.setValue(QuoteUtil.getConvertPriceText(quoteInfo));
                    break;
                case R.string.stock_detail_vol_ratio:
                    data.setValue(QuoteUtil.getVolumeRatioText(quoteInfo));
                    break;
                case R.string.stock_detail_amplitude:
                    data.setValue(QuoteUtil.getAmpText(quoteInfo));
                    break;
                case R.string.stock_detail_effect_gear:
                    data.setValue(QuoteUtil.getEffectiveGearingText(quoteInfo));
                    break;
                case R.string.stock_detail_premium:
                    strategy.processPremium(quoteInfo, data);
                    break;
                case R.string.stock_detail_ent_ratio:
                    // The conversion ratio text is formatted here first, and only the finished
                    // string reaches the strategy. The other strategy rows receive quoteInfo
                    // itself.
                    strategy.processCoversionRation(data, QuoteUtil.getConversionRatioText(quoteInfo));
                    break;
                case R.string.stock_detail_os:
                    data.setValue(QuoteUtil.getOutstandingRatioText(quoteInfo));
                    break;
                case R.string.stock_detail_breakeven:
                    data.setValue(QuoteUtil.getBreakEvenPointText(quoteInfo));
                    break;
                case R.string.stock_detail_rate_ratio:
                    data.setValue(QuoteUtil.getCittthanText(quoteInfo));
                    break;
                case R.string.stock_detail_outs_qty:
                    data.setValue(QuoteUtil.getOutstandingQuantityText(quoteInfo));
                    break;
                case R.string.stock_detail_eps_static:
                    data.setValue(QuoteUtil.getEpsText(quoteInfo));
                    break;
                case R.string.stock_detail_eps_ttm:
                    data.setValue(QuoteUtil.getEpsTTMText(quoteInfo));
                    break;
                case R.string.stock_detail_maturity:
                    data.setValue(QuoteUtil.getDueDateText(quoteInfo));
                    break;
                case R.string.stock_detail_iv:
                    data.setValue(QuoteUtil.getImpliedVolatilityText(quoteInfo));
                    break;
                case R.string.stock_detail_last_trading:
                    data.setValue(QuoteUtil.getTradeLastDateText(quoteInfo));
                    break;
                case R.string.stock_detail_upper_limit:
                    data.setValue(QuoteUtil.processUpperLimit(quoteInfo));
                    break;
                case R.string.stock_detail_lower_limit:
                    data.setValue(QuoteUtil.processLowerLimit(quoteInfo));
                    break;
                case R.string.stock_detail_call:
                    data.setValue(QuoteUtil.getCallPriceText(quoteInfo));
                    break;
                case R.string.quote_option_type:
                    data.setValue(QuoteUtil.getOptionType(quoteInfo));
                    break;
                case R.string.option_in_value:
                    data.setValue(QuoteUtil.getInValueText(quoteInfo));
                    break;
                case R.string.option_time_value:
                    data.setValue(QuoteUtil.getTimeValueText(quoteInfo));
                    break;
                case R.string.quote_delta:
                    data.setValue(QuoteUtil.getDeltaText(quoteInfo));
                    break;
                case R.string.option_delta:
                    data.setValue(QuoteUtil.getOptionDeltaText(quoteInfo));
                    break;
                case R.string.option_gamma:
                    data.setValue(QuoteUtil.getGammaText(quoteInfo));
                    break;
                case R.string.option_theta:
                    data.setValue(QuoteUtil.getThetaText(quoteInfo));
                    break;
                case R.string.option_vega:
                    // Vega alone is formatted by QuoteTextFormatter rather than QuoteUtil.
                    data.setValue(QuoteTextFormatter.formatOptionVega(quoteInfo));
                    break;
                case R.string.option_rho:
                    data.setValue(QuoteUtil.getRhoText(quoteInfo));
                    break;
                case R.string.option_chain_implied_volatility:
                    data.setValue(QuoteUtil.getOptionImpliedVolatilityText(quoteInfo));
                    break;
                case R.string.option_open_count:
                    data.setValue(QuoteUtil.getOptionOpenIntText(quoteInfo));
                    break;
                case R.string.option_multiplier:
                    data.setValue(QuoteUtil.getMultiplierText(quoteInfo));
                    break;
                case R.string.option_contract_size:
                    data.setValue(QuoteUtil.getContractSizeText(quoteInfo));
                    break;
                // The contract-size and per-contract labels both show getContractSizeText, so the
                // two rows always read the same.
                case R.string.option_per_contract:
                    data.setValue(QuoteUtil.getContractSizeText(quoteInfo));
                    break;
                case R.string.warrants_upper_strike:
                    data.setValue(QuoteUtil.getStrikeUpperText(quoteInfo));
                    break;
                case R.string.warrants_lower_strike:
                    data.setValue(QuoteUtil.getStrikeLowerText(quoteInfo));
                    break;
                case R.string.warrants_in_out:
                    data.setValue(QuoteUtil.getMoneynessText(quoteInfo));
                    break;
                case R.string.warrants_spot_vs_call:
                    data.setValue(QuoteUtil.getDiffRatioText(quoteInfo));
                    break;
                case R.string.warrants_to_upper_strike:
                    data.setValue(QuoteUtil.getFromUpperText(quoteInfo));
                    // Both distance-to-strike rows add a tip icon and a click handler that passes
                    // the clicked view to strategy.showCeilFloorDialog.
                    data.setIconId(R.drawable.ic_tip_normal);
                    data.setOnClickListener(v -> strategy.showCeilFloorDialog(v));
                    break;
                case R.string.warrants_to_lower_strike:
                    data.setValue(QuoteUtil.getFromLowerText(quoteInfo));
                    data.setIconId(R.drawable.ic_tip_normal);
                    data.setOnClickListener(v -> strategy.showCeilFloorDialog(v));
                    break;
                case R.string.quote_is_profit:
                    data.setValue(QuoteUtil.getProfit(quoteInfo));
                    break;
                case R.string.quote_is_same_rights:
                    data.setValue(QuoteUtil.getSameRight(quoteInfo));
                    break;
                case R.string.quote_is_register_system:
                    data.setValue(QuoteUtil.getSystemRegister(quoteInfo));
                    break;
                case R.string.quote_protocol_control_architecture:
                    data.setValue(QuoteUtil.getProtocol(quoteInfo));
                    break;
                case R.string.quote_vote_different:
                    data.setValue(QuoteUtil.getVoteDifferent(quoteInfo));
                    break;
                case R.string.trading_unit:
                    data.setValue(QuoteUtil.getTradingUnitText(quoteInfo));
                    break;
                case R.string.quote_average_price:
                    // Average price, the history high and low, and the rise, fall and draw counts
                    // come from QuoteExtKt rather than QuoteUtil.
                    data.setValue(QuoteExtKt.getAveragePriceText(quoteInfo));
                    break;
                case R.string.quote_52_high_low:
                    // The range is written low first: low text 8.10 and high text 12.50 give
                    // "8.10-12.50". The day range below uses the same "%s-%s" layout with
                    // processLow and processHigh.
                    data.setValue(String.format("%s-%s", QuoteUtil.getWeek52LowText(quoteInfo), QuoteUtil.getWeek52HighText(quoteInfo)));
                    break;
                case R.string.quote_history_low:
                    data.setValue(QuoteExtKt.getHistoryLowText(quoteInfo));
                    break;
                case R.string.quote_history_high:
                    data.setValue(QuoteExtKt.getHistoryHighText(quoteInfo));
                    break;
                case R.string.quote_today_high_low:
                    data.setValue(String.format("%s-%s", QuoteUtil.processLow(quoteInfo), QuoteUtil.processHigh(quoteInfo)));
                    break;
                case R.string.asset_total:
                    data.setValue(QuoteUtil.getTotalAssetText(quoteInfo));
                    break;
                case R.string.asset_type:
                    data.setValue(QuoteUtil.getAssetTypeText(quoteInfo));
                    break;
                case R.string.off_vol:
                    data.setValue(QuoteUtil.getIssueVolText(quoteInfo));
                    break;
                case R.string.gearing:
                    data.setValue(QuoteUtil.getGearingText(quoteInfo));
                    break;
                case R.string.yield_ttm:
                    data.setValue(QuoteUtil.getYieldRatio(quoteInfo));
                    break;
                case R.string.up_num:
                    data.setValue(QuoteExtKt.getRiseNumText(quoteInfo));
                    break;
                case R.string.down_num:
                    data.setValue(QuoteExtKt.getFallNumText(quoteInfo));
                    break;
                case R.string.draw_num:
                    data.setValue(QuoteExtKt.getDrawNumText(quoteInfo));
                    break;
                case R.string.net_ps:
                    data.setValue(QuoteUtil.getEtfNavPsText(quoteInfo));
                    break;
                case R.string.dividends_rate_ttm:
                    strategy.processDividendValue(quoteInfo, data);
                    break;
                case R.string.trade_currency_2:
                case R.string.trade_currency:
                    data.setValue(QuoteUtil.getCurrencyText(quoteInfo));
                    break;
                // Labels not listed here are skipped without change, so a new row needs a case
                // here before it shows any value.
                default:
                    break;
            }
        }
    }

    /**
     * Writes the warrant premium text into data; its arguments after strategy match the
     * processPremium call above.
     */
    public static void fillWarrantPremium(IPankouStrategy strategy, QuoteInfo quoteInfo, PankouData data) {
        data.setValue(QuoteUtil.getWarrantPremiumText(quoteInfo));
    }

    /**
     * Writes the market value text; taking data before quoteInfo matches the processMarketValue
     * call above.
     */
    public static void fillMarketValue(IPankouStrategy strategy, PankouData data, QuoteInfo quoteInfo) {
        data.setValue(QuoteUtil.getMarketValueText(quoteInfo));
    }

    /**
     * Writes the circulation value text, taking quoteInfo before data as the processFloatValue
     * call does.
     */
    public static void fillCirculationValue(IPankouStrategy strategy, QuoteInfo quoteInfo, PankouData data) {
        data.setValue(QuoteUtil.getCirculaitonValue(quoteInfo));
    }

    /**
     * Writes getPemText into data, taking quoteInfo before data.
     */
    public static void fillPemValue(IPankouStrategy strategy, QuoteInfo quoteInfo, PankouData data) {
        data.setValue(QuoteUtil.getPemText(quoteInfo));
    }

    /**
     * Only an Activity context can host the dialog, so any other context does nothing. The submit
     * button closes the dialog through dismiss.
     */
    public static void showInlineWarrantDialog(IPankouStrategy strategy, View v) {
        if (v.getContext() instanceof Activity) {
            InputDialog dialog = DialogHelper.createDialog((Activity) v.getContext(), R.layout.dialog_inline_warrant, true);
            dialog.findViewById(R.id.tv_submit).setOnClickListener(inView -> dialog.dismiss());
        }
    }

    /**
     * Writes getPeText into data; its arguments after strategy match the processPe(quoteInfo,
     * data) call above.
     */
    public
    static void fillPe(IPankouStrategy strategy, QuoteInfo quoteInfo, PankouData data) {
        data.setValue(QuoteUtil.getPeText(quoteInfo));
    }

    /**
     * Sets an already formatted string, matching how processCoversionRation receives text rather
     * than quoteInfo.
     */
    public static void fillText(IPankouStrategy strategy, PankouData data, String text) {
        data.setValue(text);
    }

    /**
     * Writes getDividendText into data; its argument order matches processDividendValue(quoteInfo,
     * data).
     */
    public static void fillDividend(IPankouStrategy strategy, QuoteInfo quoteInfo, PankouData data) {
        data.setValue(QuoteUtil.getDividendText(quoteInfo));
    }

    /**
     * The amount text is set in every case. Only US-market quotes also get the tip icon and the
     * click handler, so for other markets any icon or handler already on data stays as it was.
     */
    public static void fillAmount(IPankouStrategy strategy, PankouData data, QuoteInfo quoteInfo) {
        data.setValue(QuoteUtil.getAmountText(quoteInfo));
        if (QuoteUtil.isUsMarket(quoteInfo)) {
            data.setIconId(R.drawable.ic_tip_normal);
            data.setOnClickListener(view -> {
                // On click, the view's context is cast to Activity and a message dialog is built
                // with the tips text, a confirm label and a null cancel text.
                InputDialog dialog = InputDialog.createBuilder((Activity) view.getContext())
                        .setMessage(ResUtils.getString(R.string.us_amount_tips))
                        .setCancelText(null)
                        .setConfirmText(ResUtils.getString(R.string.confirm))
                        .create();
                TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
                // The content text size is set after create and before show, so the message
                // appears at 16 sp on first display.
                tvContent.setTextSize(16.0f);

                dialog.show();
            });
        }
    }

    @Nullable
    public static PankouData buildPankouData(IPankouStrategy strategy,ADRHStockData stock, LinkedHashMap<Integer, PankouData> mData) {
        return null;
    }
}

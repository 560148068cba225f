/*
 * Fills QuoteCell objects from a QuoteInfo snapshot. fillCells walks a map from title string
 * resource ID to cell and, in one switch, writes formatted text from QuoteTextFormatter or
 * QuoteTextUtil, and for a few IDs also a color, icon or click listener. IDs that need custom
 * behaviour are routed to CellActions hooks, whose defaults call back into the static bind methods
 * further down. The remaining statics back the other CellActions defaults: showInfoPopup opens a
 * dialog for the limit cells, loadModel passes initModel's result through, and processAdrData
 * returns null.
 */
package app.quote.cell;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.common.UrlUtils;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;
import java.util.Map;

import app.quote.calc.QuoteTextFormatter;
import app.quote.format.QuoteTextUtil;
import app.ui.dialog2.InputDialog;
import app.ui.util.DialogHelper;

/**
 * 报价单元格数据绑定辅助类
 *
 * <p>按标题资源 ID 为各单元格填充值、颜色、图标与点击事件。
 * 需要外部行为的字段通过 {@link CellActions} 处理。
 */
public final class CellBinder {

    /**
     * 填充所有单元格数据。
     *
     * @param actions            行为回调
     * @param quoteInfo          行情快照数据源
     * @param multiDataAndIdMap  标题资源 ID → QuoteCell 的映射
     */
    public static void fillCells(
            final CellActions actions,
            final QuoteInfo quoteInfo,
            final LinkedHashMap<Integer, QuoteCell> multiDataAndIdMap) {

        // Iterates in the map's insertion order; each entry is handled on its own, so the order
        // only affects when hooks run. A null map throws NullPointerException here.
        for (Map.Entry<Integer, QuoteCell> entry : multiDataAndIdMap.entrySet()) {
            int titleResId = entry.getKey();
            QuoteCell cell = entry.getValue();

            // Title IDs not listed fall to default and leave the cell untouched, so it keeps its
            // previous text, or "--" from the QuoteCell constructor, along with its color, icon
            // and listener.
            switch (titleResId) {
                case R.string.cl:
                    cell.setValue(QuoteTextFormatter.formatCurrency(quoteInfo));
                    break;

                case R.string.cf:
                    cell.setValue(QuoteTextFormatter.formatTotalAsset(quoteInfo));
                    break;

                case R.string.h23:
                    cell.setValue(QuoteTextUtil.getHistoryHighText(quoteInfo));
                    break;

                case R.string.h2m:
                    cell.setValue(QuoteTextUtil.getHistoryLowText(quoteInfo));
                    break;

                case R.string.hfz:
                    cell.setValue(QuoteTextFormatter.formatFundAssetType(quoteInfo));
                    break;

                case R.string.hjg:
                    cell.setValue(QuoteTextFormatter.formatFundNav(quoteInfo));
                    break;

                case R.string.l2t:
                    cell.setValue(QuoteTextFormatter.formatLowerLimit(quoteInfo));
                    break;

                case R.string.l4r:
                    cell.setValue(QuoteTextFormatter.formatDelta(quoteInfo));
                    break;

                case R.string.l4b:
                    cell.setValue(QuoteTextFormatter.formatImpliedVolatility(quoteInfo));
                    break;

                case R.string.l4j:
                    cell.setValue(QuoteTextFormatter.formatOptionGamma(quoteInfo));
                    break;

                case R.string.l51:
                    cell.setValue(QuoteTextFormatter.formatOptionTheta(quoteInfo));
                    break;

                case R.string.l52:
                    cell.setValue(QuoteTextFormatter.formatOptionVega(quoteInfo));
                    break;

                case R.string.l54:
                    cell.setValue(QuoteTextFormatter.formatOpenInterest(quoteInfo));
                    break;

                case R.string.l56:
                    cell.setValue(QuoteTextFormatter.formatMoneyness(quoteInfo));
                    break;

                // The l59 title shows the same implied-volatility text as l4b.
                case R.string.l59:
                    cell.setValue(QuoteTextFormatter.formatImpliedVolatility(quoteInfo));
                    break;

                // This is the only case that opens a web page: besides the value, it sets the v7
                // icon and a listener that starts CommonWebViewActivity with an empty title and a
                // URL from UrlUtils.buildMainUrl, using the clicked view's context.
                case R.string.l5_:
                    cell.setValue(QuoteTextFormatter.formatOptionRho(quoteInfo));
                    cell.setIconRes(R.drawable.v7);
                    cell.setClickListener(v -> CommonWebViewActivity.startWithTitleAndUrl(v.getContext(), "",
                            UrlUtils.buildMainUrl("/webapp/market/generator.html?key=RHO&intel_source=1")));
                    break;

                case R.string.l5m:
                    cell.setValue(QuoteTextFormatter.formatIntrinsicValue(quoteInfo));
                    break;

                case R.string.l5c:
                    cell.setValue(QuoteTextFormatter.formatTimeValue(quoteInfo));
                    break;

                case R.string.l5z:
                    cell.setValue(QuoteTextFormatter.formatTradingUnit(quoteInfo));
                    break;

                case R.string.lwr:
                    // Joins two formatter results with a hyphen, low first: with a 52-week low of
                    // 8.20 and a high of 15.60 the cell reads 8.20-15.60; each side is whatever
                    // text its formatter returns.
                    cell.setValue(String.format("%s-%s", QuoteTextFormatter.formatWeek52Low(quoteInfo),
                            QuoteTextFormatter.formatWeek52HighPrice(quoteInfo)));
                    break;

                case R.string.lwd:
                    cell.setValue(QuoteTextUtil.getRiseNumText(quoteInfo));
                    break;

                case R.string.lq2:
                    cell.setValue(QuoteTextFormatter.formatTurnoverRate(quoteInfo));
                    break;

                case R.string.lq5:
                    cell.setValue(QuoteTextUtil.getFallNumText(quoteInfo));
                    break;

                case R.string.lq6:
                    cell.setValue(QuoteTextUtil.getAvgText(quoteInfo));
                    break;

                case R.string.lq8:
                    cell.setValue(QuoteTextFormatter.formatPostAmount(quoteInfo));
                    break;

                case R.string.lq9:
                    cell.setValue(QuoteTextFormatter.formatStockDividendYield(quoteInfo));
                    break;

                case R.string.lq_:
                    cell.setValue(QuoteTextFormatter.formatPostVolume(quoteInfo));
                    break;

                case R.string.lqx:
                    cell.setValue(QuoteTextFormatter.formatVolume(quoteInfo));
                    break;

                case R.string.lqn:
                    cell.setValue(QuoteTextFormatter.formatVolumeRatio(quoteInfo));
                    break;

                case R.string.lqb:
                    // Same hyphen layout, formatLow then formatHigh.
                    cell.setValue(String.format("%s-%s", QuoteTextFormatter.formatLow(quoteInfo),
                            QuoteTextFormatter.formatHigh(quoteInfo)));
                    break;

                case R.string.lm7:
                    cell.setValue(QuoteTextFormatter.formatPreviousClose(quoteInfo));
                    break;

                case R.string.lo6:
                    cell.setValue(QuoteTextFormatter.formatWeek52HighPrice(quoteInfo));
                    break;

                case R.string.lo7:
                    cell.setValue(QuoteTextFormatter.formatWeek52Low(quoteInfo));
                    break;

                case R.string.loq:
                    cell.setValue(QuoteTextFormatter.formatUpperLimit(quoteInfo));
                    break;

                case R.string.lok:
                    cell.setValue(QuoteTextFormatter.formatFloatShare(quoteInfo));
                    break;

                case R.string.lov:
                    cell.setValue(QuoteTextFormatter.formatStrikePrice(quoteInfo));
                    break;

                case R.string.loz:
                    // Delegates to the bindQuinaryCell hook, which by default writes formatPeTtm;
                    // an override that does nothing leaves the previous value.
                    actions.bindQuinaryCell(quoteInfo, cell);
                    break;

                case R.string.lod:
                    cell.setValue(QuoteTextFormatter.formatIssuedShare(quoteInfo));
                    break;

                case R.string.lot:
                    cell.setValue(QuoteTextFormatter.formatBreakevenPoint(quoteInfo));
                    break;

                case R.string.loy:
                    // Shares formatFloatShare with the lok title.
                    cell.setValue(QuoteTextFormatter.formatFloatShare(quoteInfo));
                    break;

                case R.string.loo:
                    cell.setValue(QuoteTextFormatter.formatExerciseStyle(quoteInfo));
                    break;

                case R.string.lou:
                    // Formats the text here but lets the bindTextCell hook decide how it is
                    // written; the default copies it into the cell unchanged.
                    actions.bindTextCell(cell, QuoteTextFormatter.formatExpiryDate(quoteInfo));
                    break;

                case R.string.lu4:
                    cell.setValue(QuoteTextFormatter.formatHigh(quoteInfo));
                    // Only lu4, luf and lut set a color in this switch; every other cell keeps the
                    // color it already has.
                    cell.setColor(QuoteTextFormatter.getHighChangeColor(quoteInfo));
                    break;

                case R.string.lu9:
                    cell.setValue(QuoteTextFormatter.formatLastTradingDate(quoteInfo));
                    break;

                case R.string.lu_:
                    cell.setValue(QuoteTextFormatter.formatContractSize(quoteInfo));
                    break;

                // Two title IDs fall through to the same effective-gearing text.
                case R.string.lul:
                case R.string.fhn:
                    cell.setValue(QuoteTextFormatter.formatEffectiveGearing(quoteInfo));
                    break;

                case R.string.luf:
                    cell.setValue(QuoteTextFormatter.formatLow(quoteInfo));
                    cell.setColor(QuoteTextFormatter.getLowChangeColor(quoteInfo));
                    break;

                case R.string.luq:
                    cell.setValue(QuoteTextFormatter.formatOutstandingPct(quoteInfo));
                    break;

                case R.string.lup:
                    cell.setValue(QuoteTextFormatter.formatOutstandingQty(quoteInfo));
                    break;

                case R.string.lur:
                    // The hook runs first and the icon is set after it, so hkl replaces the v7
                    // icon that the default bindWithHelp sets for US stocks, while that click
                    // listener stays.
                    actions.loadModelCell(cell, quoteInfo);
                    cell.setIconRes(R.drawable.hkl);
                    break;

                case R.string.lut:
                    cell.setValue(QuoteTextFormatter.formatOpen(quoteInfo));
                    cell.setColor(QuoteTextFormatter.getOpenChangeColor(quoteInfo));
                    break;

                case R.string.lus:
                    cell.setValue(QuoteTextFormatter.formatWarrantDelta(quoteInfo));
                    break;

                case R.string.luy:
                    cell.setValue(QuoteTextFormatter.formatGearing(quoteInfo));
                    break;

                case R.string.luo:
                    cell.setValue(QuoteTextFormatter.formatConversionRatio(quoteInfo));
                    break;

                case R.string.luu:
                    // These hook cases, luu, lub, luj, lbf and lbi, go to bindTertiaryCell,
                    // bindAlertCell, bindPrimaryCell, bindSenaryCell and bindQuaternaryCell, whose
                    // defaults write formatPeRatio, formatMarketValue, formatFloatValue,
                    // formatWarrantPremium and formatStockInfoDividend.
                    actions.bindTertiaryCell(quoteInfo, cell);
                    break;

                case R.string.lub:
                    actions.bindAlertCell(quoteInfo, cell);
                    break;

                case R.string.luj:
                    actions.bindPrimaryCell(quoteInfo, cell);
                    break;

                case R.string.lb3:
                    cell.setValue(QuoteTextFormatter.formatWarrantStrikeUpper(quoteInfo));
                    break;

                case R.string.lb5:
                    cell.setValue(QuoteTextFormatter.formatWarrantStrikeLower(quoteInfo));
                    break;

                case R.string.lbl:
                    cell.setValue(QuoteTextFormatter.formatCallPrice(quoteInfo));
                    break;

                case R.string.lbf:
                    actions.bindSenaryCell(cell, quoteInfo);
                    break;

                case R.string.lbm:
                    cell.setValue(QuoteTextFormatter.formatConvertPrice(quoteInfo));
                    break;

                case R.string.lbc:
                    cell.setValue(QuoteTextFormatter.formatWarrantDiffRatio(quoteInfo));
                    break;

                case R.string.lba:
                    cell.setValue(QuoteTextFormatter.formatPbRatio(quoteInfo));
                    break;

                case R.string.lbz:
                    cell.setValue(QuoteTextFormatter.formatPeRatio(quoteInfo));
                    break;

                case R.string.lbt:
                    cell.setValue(QuoteTextFormatter.formatEps(quoteInfo));
                    break;

                case R.string.lbi:
                    // By default this yields the same formatStockInfoDividend text as the f1r
                    // title below.
                    actions.bindQuaternaryCell(quoteInfo, cell);
                    break;

                case R.string.f1n:
                    cell.setValue(QuoteTextFormatter.formatPositionPct(quoteInfo));
                    break;

                case R.string.f1r:
                    cell.setValue(QuoteTextFormatter.formatStockInfoDividend(quoteInfo));
                    break;

                case R.string.f9m:
                    cell.setValue(QuoteTextFormatter.formatAmplitude(quoteInfo));
                    break;

                case R.string.fwa:
                    cell.setValue(QuoteTextUtil.getDrawNumText(quoteInfo));
                    break;

                case R.string.fe4:
                    cell.setValue(QuoteTextFormatter.formatRegisterFlag(quoteInfo));
                    break;

                case R.string.fe7:
                    cell.setValue(QuoteTextFormatter.formatSameRight(quoteInfo));
                    break;

                case R.string.fem:
                    cell.setValue(QuoteTextFormatter.formatVoteDifferentFlag(quoteInfo));
                    break;

                // 涨跌停相关字段：带图标，点击弹出范围说明
                case R.string.fek:
                    cell.setValue(QuoteTextFormatter.formatFromUpperRate(quoteInfo));
                    cell.setIconRes(R.drawable.v7);
                    // The listener hands the tapped view to showCeilFloorDialog, whose default
                    // opens the popup only when the view's context is an Activity.
                    cell.setClickListener(v -> actions.showCeilFloorDialog(v));
                    break;

                case R.string.fex:
                    // Mirrors fek with the lower-limit rate and the same icon and popup.
                    cell.setValue(QuoteTextFormatter.formatFromLowerRate(quoteInfo));
                    cell.setIconRes(R.drawable.v7);
                    cell.setClickListener(v -> actions.showCeilFloorDialog(v));
                    break;

                case R.string.fee:
                    cell.setValue(QuoteTextFormatter.formatPremium(quoteInfo));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 金额字段绑定：美股时显示 v7 图标，点击弹出 R.string.fq_ 说明。
     */
    public static void bindWithHelp(final CellActions actions,
                                    final QuoteCell cell,
                                    final QuoteInfo quoteInfo) {
        // The amount text is written for every stock; the icon and dialog are added only for US
        // stocks, and nothing here clears an icon or listener set earlier.
        cell.setValue(QuoteTextFormatter.formatAmountValue(quoteInfo));
        if (QuoteTextFormatter.isUSStock(quoteInfo)) {
            cell.setIconRes(R.drawable.v7);
            // Casts the view's context to Activity, so the view must sit in an Activity.
            cell.setClickListener(v -> DialogHelper.showInfoDialogById(
                    (Activity) v.getContext(), R.string.fq_));
        }
    }

    /**
     * 通用文本单元格绑定 — 直接写入文本。
     */
    public static void bindText(final CellActions actions, final QuoteCell cell,
                                final String text) {
        // Writes the text as given, including null; no "--" fallback is applied here.
        cell.setValue(text);
    }

    /**
     * Default target of bindQuaternaryCell, used for the lbi title.
     */
    public static void bindSecondaryValue(final CellActions actions,
                                          final QuoteInfo quoteInfo,
                                          final QuoteCell cell) {
        cell.setValue(QuoteTextFormatter.formatStockInfoDividend(quoteInfo));
    }

    /**
     * Default target of bindTertiaryCell, used for the luu title.
     */
    public static void bindTertiaryValue(final CellActions actions,
                                         final QuoteInfo quoteInfo,
                                         final QuoteCell cell) {
        cell.setValue(QuoteTextFormatter.formatPeRatio(quoteInfo));
    }

    /**
     * Default target of bindQuinaryCell, used for the loz title.
     */
    public static void bindPrimaryValue(final CellActions actions,
                                        final QuoteInfo quoteInfo,
                                        final QuoteCell cell) {
        cell.setValue(QuoteTextFormatter.formatPeTtm(quoteInfo));
    }

    /**
     * Default target of bindPrimaryCell, used for the luj title.
     */
    public static void bindQuaternaryValue(final CellActions actions,
                                           final QuoteInfo quoteInfo,
                                           final QuoteCell cell) {
        cell.setValue(QuoteTextFormatter.formatFloatValue(quoteInfo));
    }

    /**
     * Default target of bindAlertCell, used for the lub title.
     */
    public static void bindCgnValue(final CellActions actions,
                                    final QuoteInfo quoteInfo,
                                    final QuoteCell cell) {
        cell.setValue(QuoteTextFormatter.formatMarketValue(quoteInfo));
    }

    /**
     * Default target of bindSenaryCell for the lbf title; takes the cell before quoteInfo to match
     * that hook's parameter order.
     */
    public static void bindQuinaryValue(final CellActions actions,
                                        final QuoteCell cell,
                                        final QuoteInfo quoteInfo) {
        cell.setValue(QuoteTextFormatter.formatWarrantPremium(quoteInfo));
    }

    /**
     * 在 Activity 中弹出 R.layout.cj 说明弹窗，点击关闭按钮时关闭。
     */
    public static void showInfoPopup(final CellActions actions, final android.view.View v) {
        // A context that is not an Activity, such as an application context, gets no popup and no
        // error.
        if (v.getContext() instanceof Activity) {
            final InputDialog dialog =
                    DialogHelper.createDialog((Activity) v.getContext(), R.layout.cj, true);
            // The listener captures the final dialog reference, so the fhz view inside the layout
            // dismisses the dialog it belongs to; fhz must exist in the cj layout or this line
            // throws NullPointerException.
            dialog.findViewById(R.id.fhz).setOnClickListener(vv -> dialog.dismiss());
        }
    }

    /**
     * 忽略参数，直接返回 initModel() 的结果。
     */
    public static int[] loadModel(final CellActions actions,
                                  final int categoryId,
                                  final int defaultIdFromServer,
                                  final boolean needUpdateManager) {
        // loadModel makes no copy, so the caller receives the same array object that initModel
        // returned.
        final int[] initModel = actions.initModel();
        return initModel;
    }

    /**
     * ADR 数据的默认处理：不返回任何单元格。
     */
    @Nullable
    public static QuoteCell processAdrData(final CellActions actions,
                                           final ADRHStockData adrData,
                                           final LinkedHashMap<Integer, QuoteCell> multiDataAndIdMap) {
        // Returning null means the ADR overload of CellActions.processData yields null unless
        // overridden, and multiDataAndIdMap is left unchanged.
        return null;
    }
}

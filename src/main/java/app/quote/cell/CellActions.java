/*
 * Callback interface that works with CellBinder's static helpers. CellBinder.fillCells walks a map
 * from title ID to cell and, for several IDs, calls a hook here; each default hook calls straight
 * back into a CellBinder method. An implementation must supply initModel, and can override any
 * other hook to change how its cells are filled without touching CellBinder.
 */
package app.quote.cell;

import android.view.View;

import androidx.annotation.Nullable;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;

/**
 * CellBinder 回调接口. Every hook but initModel forwards to CellBinder by default.
 */
public interface CellActions {

    /**
     * The only abstract method; computeModelIds by default returns its array unchanged, so the ids
     * come entirely from here.
     */
    int[] initModel();

    default int[] computeModelIds(int modelId, int validId, boolean computePnl) {
        return CellBinder.loadModel(this, modelId, validId, computePnl);
    }

    /**
     * 按标题资源 ID 填充各单元格数据。
     *
     * @param quoteInfo          行情快照数据源
     * @param multiDataAndIdMap  标题资源 ID → QuoteCell 映射
     */
    default void processData(QuoteInfo quoteInfo,
                     LinkedHashMap<Integer, QuoteCell> multiDataAndIdMap) {
        CellBinder.fillCells(this, quoteInfo, multiDataAndIdMap);
    }

    /**
     * By default writes the formatFloatValue text through CellBinder.bindQuaternaryValue;
     * fillCells calls this hook for the luj title.
     */
    default void bindPrimaryCell(QuoteInfo quoteInfo, QuoteCell cell) {
        CellBinder.bindQuaternaryValue(this, quoteInfo, cell);
    }

    default void bindTertiaryCell(QuoteInfo quoteInfo, QuoteCell cell) {
        CellBinder.bindTertiaryValue(this, quoteInfo, cell);
    }

    default void bindQuinaryCell(QuoteInfo quoteInfo, QuoteCell cell) {
        CellBinder.bindPrimaryValue(this, quoteInfo, cell);
    }

    default void bindQuaternaryCell(QuoteInfo quoteInfo, QuoteCell cell) {
        CellBinder.bindSecondaryValue(this, quoteInfo, cell);
    }

    /**
     * Takes the cell before quoteInfo, unlike most hooks; by default writes formatWarrantPremium
     * for the lbf title.
     */
    default void bindSenaryCell(QuoteCell cell, QuoteInfo quoteInfo) {
        CellBinder.bindQuinaryValue(this, cell, quoteInfo);
    }

    default void bindAlertCell(QuoteInfo quoteInfo, QuoteCell cell) {
        CellBinder.bindCgnValue(this, quoteInfo, cell);
    }

    default void loadModelCell(QuoteCell cell, QuoteInfo quoteInfo) {
        CellBinder.bindWithHelp(this, cell, quoteInfo);
    }

    default void bindTextCell(QuoteCell cell, String text) {
        CellBinder.bindText(this, cell, text);
    }

    /**
     * 处理 ADR 行情数据。
     *
     * @param adrData            ADR 行情数据
     * @param multiDataAndIdMap  标题资源 ID → QuoteCell 映射
     */
    @Nullable
    default QuoteCell processData(
            ADRHStockData adrData,
            LinkedHashMap<Integer, QuoteCell> multiDataAndIdMap) {
        // The default always returns null, so callers of this overload must handle a null cell.
        return CellBinder.processAdrData(this, adrData, multiDataAndIdMap);
    }

    /**
     * 呼出涨跌停范围弹窗。
     */
    default void showCeilFloorDialog(View ceilView) {
        CellBinder.showInfoPopup(this, ceilView);
    }
}

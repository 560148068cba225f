package app.quote.cell;

import android.view.View;

import androidx.annotation.Nullable;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;

/**
 * CellBinder 回调接口
 */
public interface CellActions {

    /**
     * CellBinder.loadModel returns this array without copying it.
     */
    int[] initModel();

    int[] computeModelIds(int modelId, int validId, boolean computePnl);

    /**
     * 按标题资源 ID 填充各单元格数据。
     *
     * @param quoteInfo          行情快照数据源
     * @param multiDataAndIdMap  标题资源 ID → QuoteCell 映射
     */
    void processData(QuoteInfo quoteInfo,
                     LinkedHashMap<Integer, QuoteCell> multiDataAndIdMap);

    void bindPrimaryCell(QuoteInfo quoteInfo, QuoteCell cell);

    void bindTertiaryCell(QuoteInfo quoteInfo, QuoteCell cell);

    void bindQuinaryCell(QuoteInfo quoteInfo, QuoteCell cell);

    void bindQuaternaryCell(QuoteInfo quoteInfo, QuoteCell cell);

    /**
     * Takes cell before quoteInfo, unlike the other bind callbacks. loadModelCell uses the same
     * order.
     */
    void bindSenaryCell(QuoteCell cell, QuoteInfo quoteInfo);

    void bindAlertCell(QuoteInfo quoteInfo, QuoteCell cell);

    void loadModelCell(QuoteCell cell, QuoteInfo quoteInfo);

    /**
     * CellBinder passes the formatted expiry date here.
     */
    void bindTextCell(QuoteCell cell, String text);

    /**
     * 处理 ADR 行情数据。
     *
     * @param adrData            ADR 行情数据
     * @param multiDataAndIdMap  标题资源 ID → QuoteCell 映射
     */
    @Nullable
    QuoteCell processData(
            ADRHStockData adrData,
            LinkedHashMap<Integer, QuoteCell> multiDataAndIdMap);

    /**
     * 呼出涨跌停范围弹窗。
     */
    void showCeilFloorDialog(View ceilView);
}

/*
 * Provides the 28-cell layout chosen for one kind of HS stock and forwards every CellActions hook
 * to CellBinder, with itself as the first argument. Apart from the last ids in its list, its
 * members delegate exactly as GemStockModel's do. A change to shared behaviour therefore belongs
 * in CellBinder rather than in either class.
 */
package quote.hk;

import android.view.View;

import app.quote.cell.CellActions;
import app.quote.cell.CellBinder;
import app.quote.cell.QuoteCell;
import com.gamma.sec.hk.R;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;

public class StmStockModel implements CellActions
{
    @Override
    public int[] initModel()
    {
        // The first 26 ids match GemStockModel's. This list then ends with lq_ and lq8, where that
        // model ends with lm7, lqn, lq8 and lq9.
        return new int[]{R.string.lu4, R.string.lut, R.string.luf, R.string.lb3, R.string.lbf, R.string.lur, R.string.lub, R.string.lbz, R.string.lbm, R.string.luu, R.string.lbc, R.string.loz, R.string.luo, R.string.lo6, R.string.lod, R.string.lb5, R.string.lo7, R.string.loq, R.string.lbt, R.string.lq5, R.string.lba, R.string.f1r, R.string.lq6, R.string.luq, R.string.f1n, R.string.lwd, R.string.lq_, R.string.lq8};
    }

    @Override
    public QuoteCell processData(ADRHStockData aDRHStockData, LinkedHashMap<Integer, QuoteCell> linkedHashMap)
    {
        // ADR data goes through CellBinder.processAdrData, and its result is returned unchanged.
        return CellBinder.processAdrData(this, aDRHStockData, linkedHashMap);
    }

    @Override
    public void showCeilFloorDialog(View view)
    {
        CellBinder.showInfoPopup(this, view);
    }

    @Override
    public void loadModelCell(QuoteCell quoteCell, QuoteInfo quoteInfo)
    {
        CellBinder.bindWithHelp(this, quoteCell, quoteInfo);
    }

    @Override
    public void processData(QuoteInfo quoteInfo, LinkedHashMap<Integer, QuoteCell> linkedHashMap)
    {
        CellBinder.fillCells(this, quoteInfo, linkedHashMap);
    }

    @Override
    public int[] computeModelIds(int s, int e, boolean f)
    {
        // s, e and f reach CellBinder.loadModel untouched; this model adds no range handling of
        // its own.
        return CellBinder.loadModel(this, s, e, f);
    }

    @Override
    public void bindTextCell(QuoteCell quoteCell, String value)
    {
        CellBinder.bindText(this, quoteCell, value);
    }

    @Override
    public void bindAlertCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        CellBinder.bindCgnValue(this, quoteInfo, quoteCell);
    }

    @Override
    public void bindTertiaryCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        CellBinder.bindTertiaryValue(this, quoteInfo, quoteCell);
    }

    @Override
    public void bindPrimaryCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        // bindPrimaryCell goes to bindQuaternaryValue, with the same shifted pairing as the other
        // models.
        CellBinder.bindQuaternaryValue(this, quoteInfo, quoteCell);
    }

    @Override
    public void bindQuaternaryCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        CellBinder.bindSecondaryValue(this, quoteInfo, quoteCell);
    }

    @Override
    public void bindQuinaryCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        CellBinder.bindPrimaryValue(this, quoteInfo, quoteCell);
    }

    @Override
    public void bindSenaryCell(QuoteCell quoteCell, QuoteInfo quoteInfo)
    {
        CellBinder.bindQuinaryValue(this, quoteCell, quoteInfo);
    }
}

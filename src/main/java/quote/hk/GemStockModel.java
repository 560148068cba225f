/*
 * Defines the 30-cell layout of another quote detail view and forwards every CellActions hook to
 * the matching CellBinder helper, passing itself as the first argument. Its id list shares its
 * first 26 entries with StmStockModel's. It then ends with lm7, lqn, lq8 and lq9, where that model
 * ends with lq_ and lq8.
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

public class GemStockModel implements CellActions
{
    @Override
    public int[] initModel()
    {
        // Thirty ids. Apart from this array, this class and StmStockModel delegate in exactly the
        // same way.
        return new int[]{R.string.lu4, R.string.lut, R.string.luf, R.string.lb3, R.string.lbf, R.string.lur, R.string.lub, R.string.lbz, R.string.lbm, R.string.luu, R.string.lbc, R.string.loz, R.string.luo, R.string.lo6, R.string.lod, R.string.lb5, R.string.lo7, R.string.loq, R.string.lbt, R.string.lq5, R.string.lba, R.string.f1r, R.string.lq6, R.string.luq, R.string.f1n, R.string.lwd, R.string.lm7, R.string.lqn, R.string.lq8, R.string.lq9};
    }

    @Override
    public void processData(QuoteInfo quoteInfo, LinkedHashMap<Integer, QuoteCell> linkedHashMap)
    {
        CellBinder.fillCells(this, quoteInfo, linkedHashMap);
    }

    @Override
    public void loadModelCell(QuoteCell quoteCell, QuoteInfo quoteInfo)
    {
        CellBinder.bindWithHelp(this, quoteCell, quoteInfo);
    }

    @Override
    public void showCeilFloorDialog(View view)
    {
        CellBinder.showInfoPopup(this, view);
    }

    @Override
    public QuoteCell processData(ADRHStockData aDRHStockData, LinkedHashMap<Integer, QuoteCell> linkedHashMap)
    {
        // Unlike AdrStockModel, this model sends ADR data through the shared
        // CellBinder.processAdrData and returns the resulting cell straight to the caller.
        return CellBinder.processAdrData(this, aDRHStockData, linkedHashMap);
    }

    @Override
    public int[] computeModelIds(int s, int e, boolean f)
    {
        // s, e and f are passed through unchanged; this model adds no range handling of its own.
        return CellBinder.loadModel(this, s, e, f);
    }

    @Override
    public void bindTextCell(QuoteCell cell, String value)
    {
        CellBinder.bindText(this, cell, value);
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
        // bindPrimaryCell goes to bindQuaternaryValue, and the hooks below it are paired in the
        // same shifted way as in the other models here.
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

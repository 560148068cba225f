/*
 * Provides a 20-cell layout for one quote detail view. Every CellActions hook is forwarded to
 * CellBinder with this instance as the first argument, and the class keeps no state of its own. It
 * is the only list in this package that puts lbz before lbf. It also contains lou, the key that
 * AdrStockModel fills with formatConvRatio.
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

public class HkType5Model implements CellActions
{
    @Override
    public int[] initModel()
    {
        // Twenty ids. hfz, loo, lot, lu9, lq2, lbl and lok appear in no other model's list here.
        return new int[]{R.string.lu4, R.string.lut, R.string.luf, R.string.lb3, R.string.lbz, R.string.lbf, R.string.loo, R.string.lus, R.string.luj, R.string.lu9, R.string.luy, R.string.lot, R.string.lou, R.string.lq2, R.string.fhn, R.string.hfz, R.string.lbl, R.string.lup, R.string.lu_, R.string.lok};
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
        // ADR data uses the shared CellBinder.processAdrData rather than a local formatter, and
        // the returned cell is passed on unchanged.
        return CellBinder.processAdrData(this, aDRHStockData, linkedHashMap);
    }

    @Override
    public int[] computeModelIds(int s, int e, boolean f)
    {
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
        // bindPrimaryCell goes to bindQuaternaryValue, and the hooks below are shifted in the same
        // way as in the sibling models.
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

/*
 * Describes a smaller, 16-cell layout and sends each CellActions hook to CellBinder with itself as
 * the first argument. It holds no fields, so its behaviour depends only on the id list below and
 * the shared helpers. It uses the same shifted pairing of ordinal bind hooks to helpers as the
 * other models in this package.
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

public class HkInlineWarrantModel implements CellActions
{
    @Override
    public int[] initModel()
    {
        // Starts with the same five ids as most lists here. fee, fe7, fex and fek appear in no
        // other list in this package, and the list ends with lou, like AdrStockModel's.
        return new int[]{R.string.lu4, R.string.lut, R.string.luf, R.string.lb3, R.string.lbf, R.string.fee, R.string.fe7, R.string.lbz, R.string.fex, R.string.fek, R.string.lus, R.string.lu_, R.string.fhn, R.string.luy, R.string.lup, R.string.lou};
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
        // bindPrimaryCell goes to bindQuaternaryValue; the quaternary, quinary and senary hooks
        // below are shifted in the same way.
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

    @Override
    public QuoteCell processData(ADRHStockData aDRHStockData, LinkedHashMap<Integer, QuoteCell> linkedHashMap)
    {
        // The cell returned by CellBinder.processAdrData is passed back unchanged.
        return CellBinder.processAdrData(this, aDRHStockData, linkedHashMap);
    }
}

/*
 * Supplies the cell layout and binding hooks for one quote detail view. initModel lists the string
 * resource ids of its 26 cells, and nearly every other member passes itself and its arguments to a
 * CellBinder helper, so the shared logic lives there. Two members work differently from the
 * sibling models: bindTextCell does nothing, and the ADR data overload of processData formats one
 * cell itself instead of calling CellBinder.processAdrData.
 */
package quote.hk;

import android.view.View;

import app.quote.calc.QuoteTextFormatter;
import app.quote.cell.CellActions;
import app.quote.cell.CellBinder;
import app.quote.cell.QuoteCell;
import com.gamma.sec.hk.R;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;

public class AdrStockModel implements CellActions
{
    @Override
    public int[] initModel()
    {
        // R.string.lou is the last entry and is also the key that the ADR overload of processData
        // reads from the cell map.
        return new int[]{R.string.lu4, R.string.lut, R.string.luf, R.string.lb3, R.string.lbf, R.string.lur, R.string.lub, R.string.lbz, R.string.lbm, R.string.luu, R.string.lbc, R.string.loz, R.string.luo, R.string.lo6, R.string.lod, R.string.lb5, R.string.lo7, R.string.loq, R.string.lbt, R.string.lbi, R.string.loy, R.string.fhn, R.string.lq5, R.string.lq6, R.string.lwd, R.string.lou};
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
    public void bindAlertCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        CellBinder.bindCgnValue(this, quoteInfo, quoteCell);
    }

    /**
     * Left empty, so a text value passed here is never written to the cell; the sibling models
     * route it to CellBinder.bindText.
     */
    @Override
    public void bindTextCell(QuoteCell quoteCell, String value)
    {

    }

    @Override
    public void bindTertiaryCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        CellBinder.bindTertiaryValue(this, quoteInfo, quoteCell);
    }

    @Override
    public void bindPrimaryCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        // bindPrimaryCell goes to bindQuaternaryValue. The quaternary, quinary and senary hooks
        // below are paired with helpers in the same way in every model of this package that
        // delegates them, so keep that pairing in step when you edit one.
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
    public QuoteCell processData(ADRHStockData adrHStockData, LinkedHashMap<Integer, QuoteCell> linkedHashMap)
    {
        // If the map has no cell under R.string.lou, nothing is changed and null is returned.
        // Otherwise that same cell object is updated in place and returned.
        QuoteCell cell = linkedHashMap.get(R.string.lou);
        if (cell != null) cell.setValue(QuoteTextFormatter.formatConvRatio(adrHStockData));
        return cell;
    }

    @Override
    public void showCeilFloorDialog(View view)
    {
        CellBinder.showInfoPopup(this, view);
    }

    @Override
    public int[] computeModelIds(int s, int e, boolean f)
    {
        return CellBinder.loadModel(this, s, e, f);
    }
}

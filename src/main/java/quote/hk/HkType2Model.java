/*
 * Supplies a 26-cell layout. Unlike its siblings, it fills two cells itself through
 * QuoteTextFormatter: the alert hook shows a formatted premium with a matching colour, and the
 * quaternary hook shows a formatted dividend. Every other hook goes to the same CellBinder helper
 * the other models use, with this instance as the first argument. Its id list shares its first 22
 * entries with AdrStockModel's and then adds hjg, luj, cf and cl.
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

public class HkType2Model implements CellActions
{

    @Override
    public void bindAlertCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        // Value and colour are both taken from the same quoteInfo, so the text and its colour
        // describe the same data.
        quoteCell.setValue(QuoteTextFormatter.formatFundPremium(quoteInfo));
        quoteCell.setColor(QuoteTextFormatter.getFundPremiumColor(quoteInfo));
    }

    @Override
    public void bindQuaternaryCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        // Only the value is set here; this method does not touch the cell's colour.
        quoteCell.setValue(QuoteTextFormatter.formatFundDividend(quoteInfo));
    }

    @Override
    public int[] initModel()
    {
        return new int[]{R.string.lu4, R.string.lut, R.string.luf, R.string.lb3, R.string.lbf, R.string.lur, R.string.lub, R.string.lbz, R.string.lbm, R.string.luu, R.string.lbc, R.string.loz, R.string.luo, R.string.lo6, R.string.lod, R.string.lb5, R.string.lo7, R.string.loq, R.string.lbt, R.string.lbi, R.string.loy, R.string.fhn, R.string.hjg, R.string.luj, R.string.cf, R.string.cl};
    }

    @Override
    public void bindTextCell(QuoteCell quoteCell, String value)
    {
        CellBinder.bindText(this, quoteCell, value);
    }

    @Override
    public int[] computeModelIds(int s, int e, boolean f)
    {
        return CellBinder.loadModel(this, s, e, f);
    }

    @Override
    public void bindTertiaryCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        CellBinder.bindTertiaryValue(this, quoteInfo, quoteCell);
    }

    @Override
    public void bindPrimaryCell(QuoteInfo quoteInfo, QuoteCell quoteCell)
    {
        // bindPrimaryCell goes to bindQuaternaryValue, the same pairing the other models use.
        CellBinder.bindQuaternaryValue(this, quoteInfo, quoteCell);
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
        return CellBinder.processAdrData(this, aDRHStockData, linkedHashMap);
    }

    @Override
    public void processData(QuoteInfo quoteInfo, LinkedHashMap<Integer, QuoteCell> linkedHashMap)
    {
        CellBinder.fillCells(this, quoteInfo, linkedHashMap);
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
}

/*
 * Declares a twenty-id cell model and forwards each remaining CellActions callback to a CellBinder
 * helper, with this instance as the first argument. Value binders, model computation, both
 * processData overloads, the popup and help binding all rely on the helper. The class itself
 * chooses only the id list and which helper serves each slot. It holds no state.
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

public class QuoteTabsSecondary implements CellActions{
    @Override
    public int[] initModel() {
        // Twenty ids, rebuilt on each call, so edits by one caller never reach another.
        final int[] MORE_TABS_ITEMS = new int[] { R.string.lu4,R.string.lut,R.string.luf,
                R.string.lb3,R.string.lbz,R.string.lbf,
                R.string.lov,R.string.lus,R.string.luj,
                R.string.fem,R.string.luy,R.string.lot,
                R.string.lou,R.string.fe4,R.string.fhn,
                R.string.hfz,R.string.lbl,R.string.lup,
                R.string.lu_,R.string.lok };
        return MORE_TABS_ITEMS;
    }

    @Override
    public void bindAlertCell(QuoteInfo quoteInfo, QuoteCell item) {
        CellBinder.bindCgnValue(this, quoteInfo, item);
    }

    @Override
    public void bindTextCell(QuoteCell item, String text) {
        CellBinder.bindText(this, item, text);
    }

    /**
     * The left and right type codes and the warrant flag pass straight through to
     * CellBinder.loadModel.
     */
    @Override
    public int[] computeModelIds(int leftType, int rightType, boolean isWarrant) {
        return CellBinder.loadModel(this, leftType, rightType, isWarrant);
    }

    @Override
    public void bindTertiaryCell(QuoteInfo quoteInfo, QuoteCell item) {
        CellBinder.bindTertiaryValue(this, quoteInfo, item);
    }

    /**
     * The primary slot uses bindQuaternaryValue and the quaternary slot uses bindSecondaryValue;
     * keep this pairing when moving cells.
     */
    @Override
    public void bindPrimaryCell(QuoteInfo quoteInfo, QuoteCell item) {
        CellBinder.bindQuaternaryValue(this, quoteInfo, item);
    }

    @Override
    public void bindQuaternaryCell(QuoteInfo quoteInfo, QuoteCell item) {
        CellBinder.bindSecondaryValue(this, quoteInfo, item);
    }

    @Override
    public void bindQuinaryCell(QuoteInfo quoteInfo, QuoteCell item) {
        CellBinder.bindPrimaryValue(this, quoteInfo, item);
    }

    @Override
    public QuoteCell processData(ADRHStockData data, LinkedHashMap<Integer, QuoteCell> tabs) {
        return CellBinder.processAdrData(this, data, tabs);
    }

    /**
     * Any update fillCells makes lands directly in the caller's map, because the same
     * LinkedHashMap instance is passed.
     */
    @Override
    public void processData(QuoteInfo defaultValue, LinkedHashMap<Integer, QuoteCell> tabs) {
        CellBinder.fillCells(this, defaultValue, tabs);
    }

    @Override
    public void showCeilFloorDialog(View view) {
        CellBinder.showInfoPopup(this, view);
    }

    @Override
    public void loadModelCell(QuoteCell cell, QuoteInfo quote) {
        CellBinder.bindWithHelp(this, cell, quote);
    }

    /**
     * The cell is taken first and the quote second, the reverse of the other value binders.
     */
    @Override
    public void bindSenaryCell(QuoteCell cell, QuoteInfo Quote) {
        CellBinder.bindQuinaryValue(this, cell, Quote);
    }
}

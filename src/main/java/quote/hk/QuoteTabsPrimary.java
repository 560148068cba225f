/*
 * Holds the twenty-five-id cell model for one quote-tab layout and delegates every binding,
 * processing and popup callback to CellBinder. Each call passes this instance with unchanged
 * arguments, so the helper gets the caller's cells, maps and view. Slots pair with helpers as
 * follows: primary to bindQuaternaryValue, quaternary to bindSecondaryValue, quinary to
 * bindPrimaryValue and senary to bindQuinaryValue. There are no fields, so there is no shared
 * state or required call order.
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

public class QuoteTabsPrimary implements CellActions{

    @Override
    public int[] initModel() {
        // Twenty-five ids, in a new array per call. lbf is placed third here, ahead of luf.
        final int[] MORE_TABS_ITEMS = new int[] {
                R.string.lu4, R.string.lut, R.string.lbf,
                R.string.luf, R.string.lb3, R.string.lbz,
                R.string.lur, R.string.lub, R.string.lo6,
                R.string.lbm, R.string.luu, R.string.lo7,
                R.string.loz, R.string.luo, R.string.lb5,
                R.string.lod, R.string.lbc, R.string.lbt,
                R.string.loq, R.string.lbi, R.string.loy,
                R.string.lq5, R.string.lq6, R.string.lwd,
                R.string.fhn };
        return MORE_TABS_ITEMS;
    }

    @Override
    public void bindAlertCell(QuoteInfo quoteInfo, QuoteCell cell) {
        CellBinder.bindCgnValue(this, quoteInfo, cell);
    }

    @Override
    public void bindTextCell(QuoteCell cell, String defaultText) {
        CellBinder.bindText(this, cell, defaultText);
    }

    /**
     * The whole result comes from CellBinder.loadModel. This method adds no ids of its own.
     */
    @Override
    public int[] computeModelIds(int leftType, int rightType, boolean isWarrant) {
        return CellBinder.loadModel(this, leftType, rightType, isWarrant);
    }

    @Override
    public void bindTertiaryCell(QuoteInfo quoteInfo, QuoteCell item) {
        CellBinder.bindTertiaryValue(this, quoteInfo, item);
    }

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

    /**
     * The returned cell comes straight from processAdrData, with nothing added here.
     */
    @Override
    public QuoteCell processData(ADRHStockData data, LinkedHashMap<Integer, QuoteCell> tabs) {
        return CellBinder.processAdrData(this, data, tabs);
    }

    @Override
    public void processData(QuoteInfo defaultValue, LinkedHashMap<Integer, QuoteCell> tabs) {
        CellBinder.fillCells(this, defaultValue, tabs);
    }

    /**
     * The anchor view goes unchanged to CellBinder.showInfoPopup.
     */
    @Override
    public void showCeilFloorDialog(View view) {
        CellBinder.showInfoPopup(this, view);
    }

    @Override
    public void loadModelCell(QuoteCell cell, QuoteInfo quote) {
        CellBinder.bindWithHelp(this, cell, quote);
    }

    /**
     * The parameter order is cell first and quote second, matching bindTextCell and loadModelCell.
     */
    @Override
    public void bindSenaryCell(QuoteCell cell, QuoteInfo Quote) {
        CellBinder.bindQuinaryValue(this, cell, Quote);
    }
}

/*
 * Supplies one quote-tab cell model as fifteen string resource ids, plus callbacks that fill a
 * QuoteCell from quote data. The tertiary, primary and senary cells are formatted in place through
 * QuoteTextFormatter. Alert, text, quaternary and quinary binding, model computation, both
 * processData overloads, the popup and loadModelCell each hand this instance to a CellBinder
 * helper. The class has no fields, so its calls share no state and need no set order.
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

/**
 * Fills three of its cells directly from the formatter; the rest delegate to CellBinder.
 */
public class FiveStallView implements CellActions {
    /**
     * Only the cell value is written, from formatSectorPe; colour and any other cell property keep
     * whatever they held before.
     */
    @Override
    public void bindTertiaryCell(QuoteInfo quoteInfo, QuoteCell item) {
        item.setValue(QuoteTextFormatter.formatSectorPe(quoteInfo));
    }

    @Override
    public void bindPrimaryCell(QuoteInfo quoteInfo, QuoteCell item) {
        item.setValue(QuoteTextFormatter.formatSectorFloatValue(quoteInfo));
    }

    @Override
    public int[] initModel() {
        // A new array is built on each call, so a caller that edits it does not change what the
        // next call returns.
        final int[] MORE_TABS_ITEMS = new int[] {
                R.string.lu4, R.string.lut, R.string.luf,
                R.string.lb3, R.string.lbz, R.string.luu,
                R.string.lur, R.string.lbf, R.string.lbc,
                R.string.loz, R.string.lbt, R.string.loq,
                R.string.fwa, R.string.h2m, R.string.h23 };
        return MORE_TABS_ITEMS;
    }

    /**
     * Unlike the quote-first binders, this one takes the cell first and the quote second.
     */
    @Override
    public void bindSenaryCell(QuoteCell cell, QuoteInfo Quote) {
        cell.setValue(QuoteTextFormatter.formatSectorMarketValue(Quote));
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
     * The result is whatever CellBinder.loadModel returns for this instance, the two type codes
     * and the warrant flag.
     */
    @Override
    public int[] computeModelIds(int leftType, int rightType, boolean isWarrant) {
        return CellBinder.loadModel(this, leftType, rightType, isWarrant);
    }

    /**
     * The quaternary cell is served by bindSecondaryValue and the quinary cell by
     * bindPrimaryValue, so the slot name and the helper name do not match.
     */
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
}

/*
 * Declares a twenty-id cell model and hands each other CellActions callback to a CellBinder
 * helper, with this instance first. Nothing is computed locally. The class picks the id list and
 * the slot-to-helper pairing: primary to bindQuaternaryValue, quaternary to bindSecondaryValue,
 * quinary to bindPrimaryValue and senary to bindQuinaryValue. Since there are no fields, callers
 * can invoke the methods in any order.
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

public class QuoteTabsWarrant implements CellActions{
    @Override
    public int[] initModel() {
        // Twenty ids, created fresh on each call, so a changed copy never affects a later call.
        final int[] MORE_TABS_ITEMS = new int[] {
                R.string.lu4, R.string.lut, R.string.luf,
                R.string.lb3, R.string.lbz, R.string.lbl,
                R.string.lup, R.string.lbf, R.string.l56,
                R.string.l4r, R.string.lqx, R.string.l52,
                R.string.l5c, R.string.l54, R.string.l4b,
                R.string.l4j, R.string.l51, R.string.l5z,
                R.string.l5m, R.string.l5_
        };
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
     * isWarrant is not read in this class. It reaches only CellBinder.loadModel, together with
     * both type codes.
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
     * The ADR data and the caller's tab map pass straight to processAdrData, and its cell is
     * returned unchanged.
     */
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

    /**
     * This binder takes the cell before the quote, unlike the tertiary to quinary binders.
     */
    @Override
    public void bindSenaryCell(QuoteCell cell, QuoteInfo Quote) {
        CellBinder.bindQuinaryValue(this, cell, Quote);
    }
}

/*
 * Holds a twenty-six-id cell model whose last id, lou, is the only cell that ADR data fills in
 * this class. That fill uses QuoteTextFormatter.formatConvRatio. The QuoteInfo path and every
 * other callback go to CellBinder with this instance attached. Slots pair with helpers as follows:
 * primary to bindQuaternaryValue, quaternary to bindSecondaryValue, quinary to bindPrimaryValue
 * and senary to bindQuinaryValue. The class keeps no fields, so calls need no order.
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

public class QuoteTabsWithCeilFloor implements CellActions {
    @Override
    public int[] initModel() {
        // Twenty-six ids, rebuilt per call. lou is appended last, and the ADR overload below looks
        // up that same id.
        final int[] MORE_TABS_ITEMS = new int[] {
                R.string.lu4, R.string.lut, R.string.luf,
                R.string.lb3, R.string.lbf, R.string.lur,
                R.string.lub, R.string.lbz, R.string.lbm,
                R.string.luu, R.string.lbc, R.string.loz,
                R.string.luo, R.string.lo6, R.string.lod,
                R.string.lb5, R.string.lo7, R.string.loq,
                R.string.lbt, R.string.lbi, R.string.loy,
                R.string.fhn, R.string.lq5, R.string.lq6,
                R.string.lwd, R.string.lou };
        return MORE_TABS_ITEMS;
    }

    // Only the lou cell is filled from ADR data; returns null when it is absent.
    @Override
    public QuoteCell processData(ADRHStockData data, LinkedHashMap<Integer, QuoteCell> tabs) {
        // The key is the R.string.lou id, autoboxed to Integer to match the map's key type.
        QuoteCell cell = tabs.get(R.string.lou);
        // The null check means a map without lou leaves every cell untouched instead of throwing.
        if (cell != null) {
            cell.setValue(QuoteTextFormatter.formatConvRatio(data));
        }
        // The same instance that was just updated is returned, so the caller sees the new value
        // through either reference.
        return cell;
    }

    @Override
    public void bindAlertCell(QuoteInfo quoteInfo, QuoteCell item) {
        CellBinder.bindCgnValue(this, quoteInfo, item);
    }

    @Override
    public void bindTextCell(QuoteCell item, String text) {

    }

    /**
     * The result comes entirely from CellBinder.loadModel for this instance and the three
     * arguments.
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
     * Unlike the ADR overload above, the QuoteInfo path is fully delegated and may touch any cell
     * the helper handles.
     */
    @Override
    public void processData(QuoteInfo defaultValue, LinkedHashMap<Integer, QuoteCell> tabs) {
        CellBinder.fillCells(this, defaultValue, tabs);
    }

    /**
     * The view is passed unchanged to CellBinder.showInfoPopup.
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
     * Cell first, then quote, the reverse of the other value binders.
     */
    @Override
    public void bindSenaryCell(QuoteCell cell, QuoteInfo Quote) {
        CellBinder.bindQuinaryValue(this, cell, Quote);
    }
}

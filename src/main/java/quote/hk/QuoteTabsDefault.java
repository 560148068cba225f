package quote.hk;

import java.util.Arrays;

import app.quote.cell.CellActions;

/** HS stocks outside the GEM and STAR boards: the 26 fields that those two boards' lists share. */
public class QuoteTabsDefault implements CellActions {
    @Override
    public int[] initModel() {
        return Arrays.copyOf(new GemStockModel().initModel(), 26);
    }
}

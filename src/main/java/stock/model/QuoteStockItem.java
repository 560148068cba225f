/*
 * A stock item whose name and code come from the attached QuoteInfo's stock when that stock is
 * present. Otherwise the values stored at construction are used. getBaseName and getBaseCode
 * always return the stored values, whatever the quote holds.
 */
package stock.model;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public class QuoteStockItem extends StockItem {

    private QuoteInfo quoteInfo;

    public QuoteStockItem(String name, String code, QuoteInfo quoteInfo) {
        super();
        setName(name);
        setCode(code);
        this.quoteInfo = quoteInfo;
    }

    /**
     * Returns the stored code and bypasses the quote-based override of getCode.
     */
    public String getBaseCode() {
        return super.getCode();
    }

    public String getBaseName() {
        return super.getName();
    }

    @Override
    public String getName() {
        // Falls back to the stored name when either the quote or its stock is null.
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return super.getName();
        }

        return quoteInfo.getStock()
                .getName();
    }

    @Override
    public String getCode() {
        // Uses the same fallback rule as getName, so both values come from the same source.
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return super.getCode();
        }

        return quoteInfo.getStock()
                .getCode();
    }


}

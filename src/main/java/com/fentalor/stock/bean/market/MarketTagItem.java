/*
 * Title-bar item built from a tag and a market, so TitledTag.getTitle can choose the CONCEPT_ALL
 * title by market.
 */
package com.fentalor.stock.bean.market;

public class MarketTagItem extends TitledTag {
    private boolean visible = true;

    public MarketTagItem(String tag, String market) {
        super(tag, market);
    }
}

/*
 * Title-bar item whose MKTETF_ALL tag makes TitledTag.getTitle return the hk_etf string.
 */
package com.fentalor.stock.bean.market;

public class EtfMarketItem extends TitledTag {
    public EtfMarketItem() {
        setTag("MKTETF_ALL");
    }

}

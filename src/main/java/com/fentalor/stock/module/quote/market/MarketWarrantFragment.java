/*
 * Derivative list page fixed to the "warrant" derivative type.
 */
package com.fentalor.stock.module.quote.market;

public class MarketWarrantFragment extends DerivativeBaseFragment {


    @Override
    public String getDerivativeType() {
        return "warrant";
    }
}

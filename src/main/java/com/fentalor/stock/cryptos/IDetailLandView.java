package com.fentalor.stock.cryptos;

/**
 * A landscape detail page: its chart state is handed back when the landscape screen closes.
 */
public interface IDetailLandView {
    int getTsIndex();

    int getChartTab();

    void saveKlineConfig();

    void resetChipDistribution();
}

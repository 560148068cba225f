/*
 * Identifies a security for quote requests as a market, a symbol and a grey-market flag, which
 * Gson writes as "market", "symbol" and "greyMarket". Every constructor reads the shared
 * ConfigManager config: when grey quotes are supported the flag starts at 1, otherwise at 100.
 * After that the flag changes only through setGreyMarket. getId joins market and symbol through
 * SecuID.buildId. getKey appends the flag to that id, so the same security with different flags
 * gives different keys.
 */
package com.yx.quote.conduct.http.api;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.network.util.ConfigManager;

import com.google.gson.annotations.SerializedName;

@Keep
public class StockID {
    @SerializedName("market")
    private String market;
    @SerializedName("symbol")
    private String symbol;
    /**
     * 100 when grey quotes are not supported, otherwise 1 or 2
     * */
    @SerializedName("greyMarket")
    private int greyMarket = 100;

    public StockID(String market, String symbol) {
        this.market = market;
        this.symbol = symbol;
        if (ConfigManager.getsInstance().getConfig().isSupportGreyQuote()) {
            this.greyMarket = 1;
        } else {
            this.greyMarket = 100;
        }
    }

    /**
     * Splits a combined id. Stock.getMarket supplies the market prefix, and the rest of the string
     * after that prefix becomes the symbol. When no market is found, symbol stays null.
     */
    public StockID(String stockId) {
        this.market = Stock.getMarket(stockId);
        if (market != null) {
            this.symbol = stockId.substring(market.length());
        }
        if (ConfigManager.getsInstance().getConfig().isSupportGreyQuote()) {
            this.greyMarket = 1;
        } else {
            this.greyMarket = 100;
        }
    }

    public StockID(String market, String symbol, int greyMarket) {
        // The chained constructor runs first and sets the default from config. setGreyMarket then
        // replaces that default only when the given value is accepted.
        this(market, symbol);
        setGreyMarket(greyMarket);
    }

    public StockID(SecuID secuID) {
        this(secuID.getMarket(), secuID.getCode());
    }

    public StockID(SecuID secuID, int greyMarket) {
        this(secuID.getMarket(), secuID.getCode(), greyMarket);
    }

    /**
     * Returns true at once when equals matches; this class does not override equals, so that check
     * is identity. Otherwise market must match exactly, symbol must match ignoring case, and the
     * flags must be equal. A null market or symbol on this side never matches.
     */
    public boolean equalsId(StockID stockID) {
        if (equals(stockID)) {
            return true;
        }

        if (market == null || !market.equals(stockID.market)) {
            return false;
        }

        if (symbol == null || !symbol.equalsIgnoreCase(stockID.symbol)) {
            return false;
        }

        return greyMarket == stockID.getGreyMarket();
    }

    public int getGreyMarket() {
        return greyMarket;
    }

    public String getId() {
        return SecuID.buildId(market, symbol);
    }

    /**
     * The flag is appended as decimal text, so the key ends in "1", "2" or "100" after the id.
     */
    public String getKey() {
        return getId() + greyMarket;
    }

    public String getMarket() {
        return market;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setGreyMarket(int greyMarket) {
        // With grey support off, any argument gives 100. With support on, only 1 or 2 are stored,
        // and any other value leaves the current flag unchanged; for example, passing 3 keeps 1.
        if (!ConfigManager.getsInstance().getConfig().isSupportGreyQuote()) {
            this.greyMarket = 100;
        } else {
            if (greyMarket == 1 || greyMarket == 2) {
                this.greyMarket = greyMarket;
            }
        }
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Stock toStock() {
        return Stock.newStock(this.market, this.symbol);
    }
}

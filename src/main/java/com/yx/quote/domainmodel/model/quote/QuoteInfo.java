/*
 * Holds one security's quote as separate parts, each set by its own setter, plus tests of the
 * trading session. The simple-quote tests read simple_quote's status through simpleStatus, which
 * turns a missing simple_quote into 0 so that every such test is false. The isSimpleQuote* forms
 * also require the stock's market to be us. greyMarket starts at 100, so a new QuoteInfo is not
 * grey until 1 or 2 is set.
 */
package com.yx.quote.domainmodel.model.quote;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.BrokerQuoteData;
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.CryptosQuoteData;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.quote.data.SimpleQuoteData;

import java.util.Map;

/**
 * Everything known about one security's quote: the parts arrive and are merged separately.
 * greyMarket is 1 or 2 for a grey-market quote, 100 otherwise. simple_quote is the US pre/after
 * hours quote; its status is 1 pre-market, 2 after-hours trading, 3 after-hours closed.
 */
public class QuoteInfo {
    /**
     * May be null, in which case getStockId gives null and the US checks give false.
     */
    private Stock stock;
    private int price_base;
    private int quote_level;
    /**
     * Only 1 and 2 make isGrey true; any other value, not just 100, counts as not grey.
     */
    private int greyMarket = 100;
    private QuoteData quote_data;
    private PositionQuoteData position_quote;
    private BrokerQuoteData broker_quote;
    private SimpleQuoteData simple_quote;
    private MarketStatusInfo market_status_info;
    private CryptosQuoteData cryptos_quote_data;
    private CryptosPositionQuoteData cryptos_position_quote;
    private Map<String, String> attributeMap;
    private boolean hasReversePair;

    public String getStockId() {
        return stock == null ? null : stock.getId();
    }

    public boolean isGrey() {
        return greyMarket == 1 || greyMarket == 2;
    }

    /**
     * 0 matches none of the statuses 1 to 3, so with no simple quote every isSimple* method
     * returns false.
     */
    private int simpleStatus() {
        return simple_quote == null ? 0 : simple_quote.getStatus();
    }

    public boolean isSimplePreHours() {
        return simpleStatus() == 1;
    }

    public boolean isSimpleAfterHourTrading() {
        return simpleStatus() == 2;
    }

    /**
     * Statuses 2 and 3 both count as after hours, so isSimpleHours is true for 1, 2 or 3. Example:
     * status 3 gives isSimpleAfterHourTrading false but isSimpleAfterHours true.
     */
    public boolean isSimpleAfterHours() {
        return simpleStatus() == 2 || simpleStatus() == 3;
    }

    /**
     * The four checks above ignore the market; the isSimpleQuote* variants below add that check.
     */
    public boolean isSimpleHours() {
        return isSimplePreHours() || isSimpleAfterHours();
    }

    /**
     * False when stock is null, so the isSimpleQuote* methods return false for a QuoteInfo without
     * a stock, even if simple_quote has a status.
     */
    private boolean isUS() {
        return stock != null && stock.isUSStock();
    }

    public boolean isSimpleQuotePreHours() {
        return isUS() && isSimplePreHours();
    }

    public boolean isSimpleQuoteAfterHours() {
        return isUS() && isSimpleAfterHours();
    }

    public boolean isSimpleQuoteHours() {
        return isUS() && isSimpleHours();
    }

    public Stock getStock() {
        return stock;
    }

    /**
     * Nothing derived from the stock is cached, so getStockId and the US checks follow the new
     * value at once.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public int getPrice_base() {
        return price_base;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public int getQuote_level() {
        return quote_level;
    }

    public void setQuote_level(int quote_level) {
        this.quote_level = quote_level;
    }

    public int getGreyMarket() {
        return greyMarket;
    }

    /**
     * Accepts any int; nothing limits it to 1, 2 or 100.
     */
    public void setGreyMarket(int greyMarket) {
        this.greyMarket = greyMarket;
    }

    public QuoteData getQuote_data() {
        return quote_data;
    }

    public void setQuote_data(QuoteData quote_data) {
        this.quote_data = quote_data;
    }

    public PositionQuoteData getPosition_quote() {
        return position_quote;
    }

    public void setPosition_quote(PositionQuoteData position_quote) {
        this.position_quote = position_quote;
    }

    public BrokerQuoteData getBroker_quote() {
        return broker_quote;
    }

    public void setBroker_quote(BrokerQuoteData broker_quote) {
        this.broker_quote = broker_quote;
    }

    public SimpleQuoteData getSimple_quote() {
        return simple_quote;
    }

    /**
     * Every isSimple* method reads this object's status on each call, so replacing it changes
     * their results.
     */
    public void setSimple_quote(SimpleQuoteData simple_quote) {
        this.simple_quote = simple_quote;
    }

    public MarketStatusInfo getMarket_status_info() {
        return market_status_info;
    }

    public void setMarket_status_info(MarketStatusInfo market_status_info) {
        this.market_status_info = market_status_info;
    }

    public CryptosQuoteData getCryptos_quote_data() {
        return cryptos_quote_data;
    }

    public void setCryptos_quote_data(CryptosQuoteData cryptos_quote_data) {
        this.cryptos_quote_data = cryptos_quote_data;
    }

    public CryptosPositionQuoteData getCryptos_position_quote() {
        return cryptos_position_quote;
    }

    public void setCryptos_position_quote(CryptosPositionQuoteData cryptos_position_quote) {
        this.cryptos_position_quote = cryptos_position_quote;
    }

    public Map<String, String> getAttributeMap() {
        return attributeMap;
    }

    /**
     * Stores the map reference as given, so later changes the caller makes to that map show
     * through here.
     */
    public void setAttributeMap(Map<String, String> attributeMap) {
        this.attributeMap = attributeMap;
    }

    public boolean isHasReversePair() {
        return hasReversePair;
    }

    public void setHasReversePair(boolean hasReversePair) {
        this.hasReversePair = hasReversePair;
    }
}

package app.quote.optional;

import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util2.StockUtils;
import model.secutype.SecuType;

/**
 * A watchlist group: its stocks in order, each id with its security types. Ids below 11 are the
 * system groups (0 all, 1 HK, 2 US, 3 A-shares, 4 holdings, 5 recent, 6 options, 8 funds); 11 to
 * 20 are the user's own groups. The id is also the group's type.
 */
public class StockGroup {
    private final int id;
    private String name;
    private int order;
    private final LinkedHashMap<String, SecuType> stocks = new LinkedHashMap<>();

    public StockGroup(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static boolean isSystemGroup(int groupId) {
        return groupId < 11;
    }

    public boolean isCustom() {
        return !isSystemGroup(id);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void addStock(String stockId, SecuType types) {
        stocks.put(stockId, types);
    }

    /** Takes the stock out of the group (every caller removes a held stock: delete, unlike). */
    public void addStockId(String stockId) {
        stocks.remove(stockId);
    }

    public void addAll(Map<String, SecuType> entries) {
        stocks.putAll(entries);
    }

    public boolean hasStock(String stockId) {
        return stocks.containsKey(stockId);
    }

    public void clear() {
        stocks.clear();
    }

    public boolean isEmpty() {
        return stocks.isEmpty();
    }

    public int getStockCount() {
        return stocks.size();
    }

    public LinkedHashMap<String, SecuType> getStockMap() {
        return stocks;
    }

    public void setStocks(Map<String, SecuType> entries) {
        stocks.clear();
        stocks.putAll(entries);
    }

    /** The group's stocks in order, with their types; ids of no known market are skipped. */
    public List<Stock> getStocks() {
        List<Stock> list = new ArrayList<>();
        for (Map.Entry<String, SecuType> entry : stocks.entrySet()) {
            Stock stock = Stock.newStock(entry.getKey());
            if (stock != null) {
                StockUtils.applyTypes(stock, entry.getValue());
                list.add(stock);
            }
        }
        return list;
    }

}

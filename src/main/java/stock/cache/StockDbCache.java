/*
 * Keeps a local copy of the stock list in the STOCK_DB table. replaceAll clears the table and
 * writes the given stocks. loadAll uses a raw query to read market, code, name and the three type
 * fields back into new Stock objects.
 */
package stock.cache;

import android.database.Cursor;

import com.greendao.gen.StockDbDao;
import com.fentalor.stock.bean.db.StockDb;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.List;

public class StockDbCache {

    private static volatile StockDbCache instance;
    private StockDbDao stockDbDao;

    private StockDbCache() {
        stockDbDao = DaoManager.getInstance().getStockDbDao();
    }

    public static StockDbCache getInstance() {

        if (instance == null) {
            synchronized (StockDbCache.class) {
                if (instance == null) {
                    instance = new StockDbCache();
                }
            }
        }

        return instance;
    }

    public void replaceAll(List<Stock> newStocks) {
        // A null list leaves the table untouched, while an empty list clears it and inserts
        // nothing.
        if (newStocks != null) {
            stockDbDao.deleteAll();
            List<StockDb> newStocksDb = new ArrayList<>();
            for (Stock newStock : newStocks) {
                // The null id lets the database assign the key on insert. Only these six fields of
                // each Stock are stored.
                newStocksDb.add(new StockDb(null,
                        newStock.getMarket(),
                        newStock.getCode(),
                        newStock.getName(),
                        newStock.getType1(),
                        newStock.getType2(),
                        newStock.getType3()
                        ));
            }

            // insertInTx writes the whole batch in one transaction instead of one per row.
            stockDbDao.insertInTx(newStocksDb);
        }
    }

    public List<Stock> loadAll() {
        List<Stock> ret = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        // The column order here fixes the cursor indices read below: 0 is market, 1 is code, 2 is
        // name, and 3 to 5 are the type fields.
        stringBuffer.append("select ")
                .append(StockDbDao.Properties.Market.columnName + " , ")
                .append(StockDbDao.Properties.Code.columnName + " , ")
                .append(StockDbDao.Properties.Name.columnName + " , ")
                .append(StockDbDao.Properties.Type1.columnName + " , ")
                .append(StockDbDao.Properties.Type2.columnName + " , ")
                .append(StockDbDao.Properties.Type3.columnName)
                .append(" from ").append("STOCK_DB");

        Cursor cursor = stockDbDao.getDatabase().rawQuery(stringBuffer.toString(), null);
        try {
            // moveToFirst is false on an empty table, so the method returns an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String market = cursor.getString(0);
                    String code = cursor.getString(1);
                    String name = cursor.getString(2);
                    Stock newStock = Stock.newStock(market, code);
                    newStock.setName(name);
                    newStock.setType1(cursor.getInt(3));
                    newStock.setType2(cursor.getInt(4));
                    newStock.setType3(cursor.getInt(5));
                    ret.add(newStock);
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing the cursor in finally frees it even when a read throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return ret;
    }
}

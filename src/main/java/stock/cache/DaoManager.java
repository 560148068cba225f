/*
 * Holds one database connection for the stock cache and hands out its DAOs. The first getInstance
 * call opens the database through DbOpenHelper, makes one DaoSession and takes every DAO from it;
 * all later calls and getters return those same objects, so every caller shares one session.
 */
package stock.cache;

import android.content.Context;

import com.greendao.gen.BrokerDbDao;
import com.greendao.gen.BrokerNewDbDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.greendao.gen.DrawDbDao;
import com.greendao.gen.NewsStatusDao;
import com.greendao.gen.StockDbDao;
import com.yx.basic.base.BaseApplication;

import org.greenrobot.greendao.database.Database;

public class DaoManager {

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * Volatile so that a thread reading a non-null instance outside the lock sees a fully built
     * object.
     */
    private static volatile DaoManager instance;
    private final String databaseName = "db_example_optional_stock";
    private NewsStatusDao newsStatusDao;

    private StockDbDao stockDbDao;

    public BrokerNewDbDao getBrokerNewDbDao() {
        return brokerNewDbDao;
    }

    public BrokerDbDao getBrokerDbDao() {
        return brokerDbDao;
    }

    public DrawDbDao getDrawDbDao() {
        return drawDbDao;
    }

    private BrokerNewDbDao brokerNewDbDao;
    private BrokerDbDao brokerDbDao;
    private DrawDbDao drawDbDao;

    private DaoManager(Context context) {
        DbOpenHelper dbOpenHelper = new DbOpenHelper(context, databaseName);
        // Opening the database runs table creation or DbOpenHelper.onUpgrade first, so the schema
        // is current before any DAO is fetched.
        Database db = dbOpenHelper.getReadableDb();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        newsStatusDao = daoSession.getNewsStatusDao();
        stockDbDao = daoSession.getStockDbDao();
        brokerDbDao = daoSession.getBrokerDbDao();
        brokerNewDbDao = daoSession.getBrokerNewDbDao();
        drawDbDao = daoSession.getDrawDbDao();
    }

    public static DaoManager getInstance() {

        if (instance == null) {
            synchronized (DaoManager.class) {
                // The second null check stops two threads that both saw null from each building a
                // manager.
                if (instance == null) {
                    instance = new DaoManager(BaseApplication.getInstance());
                }
            }
        }

        return instance;
    }

    public NewsStatusDao getNewsStatusDao() {
        return newsStatusDao;
    }

    public StockDbDao getStockDbDao() {
        return stockDbDao;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

}

/*
 * Opens the named greenDAO database and, on a schema upgrade, passes the work to MigrationHelper
 * along with the five stock-cache DAO classes.
 */
package stock.cache;

import android.content.Context;

import com.greendao.gen.BrokerDbDao;
import com.greendao.gen.BrokerNewDbDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DrawDbDao;
import com.greendao.gen.NewsStatusDao;
import com.greendao.gen.StockDbDao;

import org.greenrobot.greendao.database.Database;

public class DbOpenHelper extends DaoMaster.OpenHelper {
    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The callback sends table dropping and creation to DaoMaster, which acts on every
        // generated table, and the class list names the tables given to the migration.
        MigrationHelper.migrate(db, new MigrationHelper.TableCallback() {
            @Override
            public void dropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }

            @Override
            public void createAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }
        }, NewsStatusDao.class, StockDbDao.class, BrokerDbDao.class, BrokerNewDbDao.class, DrawDbDao.class);
    }

}

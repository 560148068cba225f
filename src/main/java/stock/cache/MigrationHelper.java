package stock.cache;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Upgrades the database keeping its rows: each listed table is copied aside, every table is dropped
 * and created anew, and the columns that both versions have are copied back.
 */
public final class MigrationHelper {
    public interface TableCallback {
        void dropAllTables(Database db, boolean ifExists);

        void createAllTables(Database db, boolean ifNotExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, TableCallback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        // Holds only the tables that existed, and each one's old column list drives the copy-back
        // below.
        Map<String, List<String>> oldColumns = new HashMap<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            configs.add(config);
            List<String> columns = columns(db, config.tablename);
            // An empty column list means the table is not in the old database, so it gets no
            // backup.
            if (!columns.isEmpty()) {
                // Clears any temp table of the same name so that the CREATE below cannot fail.
                db.execSQL("DROP TABLE IF EXISTS " + temp(config));
                db.execSQL("CREATE TABLE " + temp(config) + " AS SELECT * FROM \"" + config.tablename + "\"");
                oldColumns.put(config.tablename, columns);
            }
        }
        // Drop uses IF EXISTS; create does not use IF NOT EXISTS, because after the drop every
        // table must be new.
        callback.dropAllTables(db, true);
        callback.createAllTables(db, false);
        for (DaoConfig config : configs) {
            List<String> old = oldColumns.get(config.tablename);
            if (old == null) {
                continue;
            }
            List<String> shared = new ArrayList<>();
            // Walks the new schema and keeps the columns the old one had: old (A,B,C) and new
            // (A,C,D) copy A and C, and D takes its default.
            for (String column : config.allColumns) {
                if (old.contains(column)) {
                    shared.add("\"" + column + "\"");
                }
            }
            // With no shared column, no rows are copied, but the temp table is still dropped.
            if (!shared.isEmpty()) {
                String list = TextUtils.join(",", shared);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + list + ") SELECT " + list + " FROM " + temp(config));
            }
            db.execSQL("DROP TABLE " + temp(config));
        }
    }

    private static String temp(DaoConfig config) {
        return "\"" + config.tablename + "_TEMP\"";
    }

    private static List<String> columns(Database db, String table) {
        List<String> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading fails.
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                list.add(cursor.getString(name));
            }
        }
        return list;
    }
}

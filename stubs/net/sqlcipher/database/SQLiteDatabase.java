// Stands in for SQLCipher's net.sqlcipher.database.SQLiteDatabase, whose native library does not
// load on the JVM. The app only names the type (app.database.DatabaseCallback); this one runs on
// Android's own SQLite, without encryption.
package net.sqlcipher.database;

public class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase db;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }
}

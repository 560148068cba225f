/*
 * Hooks handed the SQLCipher database on its creation and on upgrade.
 */
package app.database;

import net.sqlcipher.database.SQLiteDatabase;

public interface DatabaseCallback {

    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db);
}

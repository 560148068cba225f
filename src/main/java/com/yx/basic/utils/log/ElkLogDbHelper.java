/*
 * Owns the SQLite file that holds collected log records. It names the table and each column,
 * creates the table on first open, and on any version change drops and recreates it, so stored
 * rows do not survive an upgrade. ElkLogDao uses the column constants both to write values and to
 * read them back.
 */
package com.yx.basic.utils.log;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class ElkLogDbHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "elklog.db";

    public static final String TABLE_LOG = "xlog";

    //日志采集信息表
    public static final String COL_ID = "id";

    public static final String COL_OCCR_TIME = "occr_time";

    public static final String COL_PLATFORM = "platform";

    public static final String COL_PLATFORM_VERSION = "platform_version";

    public static final String COL_NET_TYPE = "net_type";

    public static final String COL_VERSION = "version";

    public static final String COL_JENKINS_BUILD_NUM = "jenkins_build_num";

    public static final String COL_LANG_TYPE = "lang_type";

    public static final String COL_UUID = "uuid";

    public static final String COL_TYPE = "type";

    public static final String COL_NAME = "name";

    public static final String COL_URL = "url";

    public static final String COL_CODE = "code";

    public static final String COL_DESCRIPTION = "description";

    public static final String COL_EXTEND_MSG = "extend_msg";

    private static int DB_VERSION = 2;

    public ElkLogDbHelper(@Nullable Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is declared first and autoincrements, which ElkLogDao relies on when it reads the id
        // from column 0 and deletes by it. SQLite does not enforce the varchar lengths, so longer
        // strings are still stored.
        String sql = "CREATE Table " + TABLE_LOG + " (" +
                COL_ID + " integer primary key autoincrement, " +
                COL_OCCR_TIME + " varchar(25), " +
                COL_PLATFORM + " varchar(20), " +
                COL_PLATFORM_VERSION + " varchar(20), " +
                COL_NET_TYPE + " varchar(20), " +
                COL_VERSION + " varchar(20), " +
                COL_JENKINS_BUILD_NUM + " varchar(20), " +
                COL_LANG_TYPE + " integer, " +
                COL_UUID + " varchar(25), " +
                COL_TYPE + " varchar(20), " +
                COL_NAME + " varchar(25), " +
                COL_URL + " varchar(512), " +
                COL_CODE + " varchar(20), " +
                COL_DESCRIPTION + " varchar(255), " +
                COL_EXTEND_MSG + " varchar(255)" +
                ")";
        db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade, for example from version 1 to 2, discards every pending record before the
        // table is rebuilt.
        db.execSQL("drop table if exists "+TABLE_LOG);
        onCreate(db);
    }
}

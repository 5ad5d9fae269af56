// Stand-in for WCDB's open helper (com.tencent.wcdb:wcdb-android), whose native library libwcdb.so
// can't load on a JVM: an inner android.database.sqlite.SQLiteOpenHelper opens, creates and upgrades
// the database file and hands each database on wrapped. The password is accepted and not used: the
// file is plain SQLite, not encrypted. The cursor factory is accepted and not used either.
package com.tencent.wcdb.database;

import android.content.Context;
import com.tencent.wcdb.DatabaseErrorHandler;

public abstract class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper helper;

    public SQLiteOpenHelper(Context context, String name, byte[] password,
            SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        android.database.DatabaseErrorHandler onCorruption = errorHandler == null
                ? null : db -> errorHandler.onCorruption(new SQLiteDatabase(db));
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version, onCorruption) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    public SQLiteDatabase getWritableDatabase() {
        return new SQLiteDatabase(helper.getWritableDatabase());
    }

    public SQLiteDatabase getReadableDatabase() {
        return new SQLiteDatabase(helper.getReadableDatabase());
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}

// Stand-in for WCDB's error handler (com.tencent.wcdb:wcdb-android), whose native library libwcdb.so
// can't load on a JVM: told when android.database.sqlite finds the database file corrupt.
package com.tencent.wcdb;

import com.tencent.wcdb.database.SQLiteDatabase;

public interface DatabaseErrorHandler {
    void onCorruption(SQLiteDatabase dbObj);
}

// Stand-in for WCDB's cursor (com.tencent.wcdb:wcdb-android), whose native library libwcdb.so can't
// load on a JVM: the rows of a query, read through the android.database.Cursor members it extends.
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}

/*
 * Opens the password-protected WCDB database that stores SIM call records, and creates the
 * simCallRecord table when the database file is first created. SimCallRecordDal builds it through
 * the one-argument constructor and reads and writes that table.
 */
package com.welverex.ykf.call.db

import android.content.Context
import com.elvishew.xlog.XLog
import com.tencent.wcdb.DatabaseErrorHandler
import com.tencent.wcdb.database.SQLiteDatabase
import com.tencent.wcdb.database.SQLiteOpenHelper
import com.welverex.ykf.common.config.Config

class SimCallRecordDBHelper(
    val context:Context,
    dbName:String,
    password:ByteArray,
    factory: SQLiteDatabase.CursorFactory?,
    version:Int,
    errorHandler: DatabaseErrorHandler?
):SQLiteOpenHelper(context, dbName, password, factory, version, errorHandler){

    /**
     * Uses a fixed file name, the password from Config.dbPassword, the default cursor factory,
     * schema version 1 and an error handler that only logs.
     */
    constructor( context:Context ):this(context,"UnionYKFCallRecord.db",Config.dbPassword(context),null,1, ::onDbError)

    companion object {
        private fun onDbError(database: SQLiteDatabase) {
            XLog.e("dbObjerror>>${database}")
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        //创建SIM卡通话记录表
        createSimCallRecordDB(db)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    //SIM卡通话记录语句
    private fun createSimCallRecordDB(db: SQLiteDatabase?){
        // _id orders rows by insertion, and id holds the UUID key that the DAL returns. Status
        // columns and duration start at 0, callType starts at 2 and create_date defaults to local
        // time.
        db?.execSQL( "CREATE TABLE IF NOT EXISTS simCallRecord(_id INTEGER PRIMARY KEY AUTOINCREMENT,id VARCHAR(64),agent_id VARCHAR(64),tenant_id VARCHAR(64),caller_number VARCHAR(64),called_number VARCHAR(64)," +
                " upload_status INTEGER default 0,voice_path VARCHAR(64),voice_upload_status INTEGER default 0," +
                "create_date TIMESTAMP DEFAULT (datetime('now', 'localtime')),callDate VARCHAR(64),callDateNoFormat VARCHAR(64)," +
                "callType INTEGER default 2,contactName VARCHAR(64),duration INTEGER default 0)" )
    }

}

/*
 * Runs the SQL for the simCallRecord table: it inserts a row per dialed number, updates the row's
 * call-log details, voice path and upload states, deletes rows, and reads them back as
 * SimCallDBBean. Every write opens the writable database, wraps one statement in a transaction and
 * closes the database in finally, so each call stands alone and a failed statement rolls back.
 * Rows are keyed by a generated UUID in id, while _id orders them newest first in queries.
 */
package com.welverex.ykf.call.db.dal

import android.content.Context
import com.elvishew.xlog.XLog
import com.tencent.wcdb.Cursor
import com.welverex.ykf.call.bean.SimCallDBBean
import com.welverex.ykf.call.bean.SimCallLogBean
import com.welverex.ykf.call.db.SimCallRecordDBHelper
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.SimCallRecordStatus
import com.welverex.ykf.common.tools.CacheGet
import java.util.UUID

/**
 * SIM卡通话记录数据库操作
 */
class SimCallRecordDal(val context: Context){

    /**
     * Lazy, so the database helper and its password lookup are created on first use, not at
     * construction.
     */
    private val dbHelper: SimCallRecordDBHelper  by lazy  { SimCallRecordDBHelper(context) }
    private val cacheG:CacheGet by lazy {  CacheGet() }

    //根据接听方号码添加数据
    fun insertDBRecordByCalledNumber(number:String,agentId:String,tenant_id:String):String{
        val db = dbHelper.writableDatabase
        // The UUID is the record key returned to callers; all later updates and deletes match on
        // it, not on _id.
        val uuid = (UUID.randomUUID()).toString()
        try {
            db.beginTransaction()
            val querySql= "INSERT INTO simCallRecord(id,agent_id,tenant_id,caller_number,called_number) VALUES (?,?,?,?,?)" //插入语句
            // caller_number comes from the cached defaultSimNumber setting, so it holds whatever
            // value was stored when the row is inserted.
            db.execSQL(querySql, arrayOf(uuid,agentId,tenant_id,cacheG.getCacheStringG(context, Config.configSPName, "defaultSimNumber"),number))
            db.setTransactionSuccessful()
        }finally {
            db.endTransaction()
            db.close()
        }
        return uuid
    }

    //更新通话记录
    fun updateCallRecordByCallLog(id: String, log: SimCallLogBean): SimCallDBBean?{
        val db = dbHelper.writableDatabase
        var cursor: Cursor?=null
        try {
            db.beginTransaction()
            val querySql= "UPDATE simCallRecord SET callDate=?,callDateNoFormat=?,callType=?,contactName=?,duration=?,upload_status=? WHERE id=?" //更新语句
            // Marks the row readCallRecordSuccess whatever its previous stage was;
            // originalCallDate is stored as text in callDateNoFormat.
            db.execSQL(querySql, arrayOf(log.callDate,log.originalCallDate.toString(),log.callType,log.contactName,log.duration,SimCallRecordStatus.readCallRecordSuccess,id))
            db.setTransactionSuccessful()
            // The read-back runs after setTransactionSuccessful but before endTransaction, inside
            // the same transaction, so it sees the updated row. If no row has this id, the update
            // changes nothing and the method returns null.
            cursor= db.rawQuery("SELECT * FROM simCallRecord WHERE id=?", arrayOf(id) )
            if (cursor.moveToNext()) {
                val  data =  getCallRecordBean(cursor)
                cursor.close()
                return data
            }
            cursor.close()
         }finally {
             // The finally block also runs on the early return, so the transaction is committed
             // and the database closed before the bean reaches the caller.
             XLog.e("关闭数据库操作")
            db.endTransaction()
            db.close()
        }
        return null

    }

    //根据id更新voicePath
    fun updateVoicePathById(voicePath:String,id:String){
        val db = dbHelper.writableDatabase
        try {
            db.beginTransaction()
            val querySql= "UPDATE simCallRecord SET voice_path=? WHERE id=?" //更新语句
            db.execSQL(querySql, arrayOf(voicePath,id))
            db.setTransactionSuccessful()
         }finally {
             db.endTransaction()
            db.close()
        }

    }


    //根据id更新voice_upload_status
    fun updateVoiceUploadStatusById(status:Int,id:String){
         val db = dbHelper.writableDatabase
        try {
            db.beginTransaction()
            val querySql= "UPDATE simCallRecord SET voice_upload_status=? WHERE id=?" //更新语句
            db.execSQL(querySql, arrayOf(status,id))
            db.setTransactionSuccessful()
         }finally {
            db.endTransaction()
            db.close()
        }
    }

    //根据id更新上传状态
    fun updateCallUploadStatusById(upload_status:Int, id:String){
        val db = dbHelper.writableDatabase
        try {
            db.beginTransaction()
            val querySql= "UPDATE simCallRecord SET upload_status=? WHERE id=?" //更新语句
            db.execSQL(querySql, arrayOf(upload_status,id))
            db.setTransactionSuccessful()
         }finally {
            db.endTransaction()
            db.close()
         }
    }

    //根据id删除数据
    fun deleteCallRecordById(id:String){
        val db = dbHelper.writableDatabase
        try {
            db.beginTransaction()
            val querySql= "DELETE FROM simCallRecord WHERE id=?" //删除语句
            db.execSQL(querySql, arrayOf(id))
            db.setTransactionSuccessful()
        }finally {
            db.endTransaction()
            db.close()
        }
    }

    //删除所有上传成功、录音成功通话记录
    fun deleteAllUploadCallData(){
        val db = dbHelper.writableDatabase
        try {
            db.beginTransaction()
            // Deletes only rows with upload_status 2 and a voice_upload_status other than 0; rows
            // still at the default voice status of 0 stay.
            db.execSQL("DELETE FROM simCallRecord WHERE upload_status==2 AND voice_upload_status<>0") //删除语句
            db.setTransactionSuccessful()
        }finally {
            db.endTransaction()
            db.close()
        }
    }

    //查询最后一条数据
     fun queryLastCallRecord():SimCallDBBean?{
        val db = dbHelper.readableDatabase
        // The highest _id is the most recently inserted row; the loop returns on its first pass,
        // so at most one bean comes back.
        val cursor = db.rawQuery("select * from simCallRecord order by _id desc limit 1",null)
        while (cursor.moveToNext()) {
            val data = getCallRecordBean(cursor)
            cursor.close()
            return data
        }
        cursor.close()
        return null
    }

    //获取所有数据
    fun queryAllCallRecord():List<SimCallDBBean>{
        val data =  mutableListOf<SimCallDBBean>()
        val db = dbHelper.readableDatabase
        // Newest rows come first, ordered by _id descending; an empty table gives an empty list.
        val cursor = db.rawQuery("select * from simCallRecord order by _id desc",null)
        while (cursor.moveToNext()) {
           data.add(getCallRecordBean(cursor))
        }
        cursor.close()
        db.close()

        return data
    }

    //获取所有已读取通话记录的数据
    fun queryAllCallRecordWithRecordCallback():List<SimCallDBBean>{
        val data =  mutableListOf<SimCallDBBean>()
        val db = dbHelper.readableDatabase
        // Lists only rows that updateCallRecordByCallLog has set, whose upload_status is
        // readCallRecordSuccess.
        val cursor = db.rawQuery("select * from simCallRecord where upload_status=? order by _id desc",arrayOf(SimCallRecordStatus.readCallRecordSuccess))
        while (cursor.moveToNext()) {
            data.add(getCallRecordBean(cursor))
        }
        cursor.close()
        db.close()
         return data
    }



    /**
     * Maps the current cursor row by column name; getColumnIndexOrThrow throws if a column is
     * missing from the result.
     */
    private fun getCallRecordBean(c: Cursor): SimCallDBBean {
        val creatDate= c.getString(c.getColumnIndexOrThrow("create_date"))
        val callDate= c.getString(c.getColumnIndexOrThrow("callDate"))
        // Rows never updated from the call log have no callDate, so create_date is used in its
        // place; for example, a freshly inserted row reports its insertion time as callDate.
        return SimCallDBBean(
            c.getLong(c.getColumnIndexOrThrow("_id")),
            c.getString(c.getColumnIndexOrThrow("id")),
            c.getString(c.getColumnIndexOrThrow("agent_id")),
            c.getString(c.getColumnIndexOrThrow("tenant_id")),
            c.getString(c.getColumnIndexOrThrow("caller_number")),
            c.getString(c.getColumnIndexOrThrow("called_number")),
            c.getInt(c.getColumnIndexOrThrow("upload_status")),
            c.getString(c.getColumnIndexOrThrow("voice_path")),
            c.getInt(c.getColumnIndexOrThrow("voice_upload_status")),
            creatDate,
            if (callDate.isNullOrEmpty()) creatDate else callDate,
            c.getString(c.getColumnIndexOrThrow("callDateNoFormat")),
            c.getInt(c.getColumnIndexOrThrow("callType")),
            c.getString(c.getColumnIndexOrThrow("contactName")),
            c.getLong(c.getColumnIndexOrThrow("duration"))
        )
    }

}

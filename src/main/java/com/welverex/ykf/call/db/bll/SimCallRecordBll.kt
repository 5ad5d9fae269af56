/*
 * Thin layer over SimCallRecordDal that forwards each call, maps named upload stages to status
 * constants, and keeps or drops the newest record depending on its upload stage. The DAL is
 * created lazily on first use, so building this object opens no database.
 */
package com.welverex.ykf.call.db.bll

import android.content.Context
import com.welverex.ykf.call.bean.SimCallDBBean
import com.welverex.ykf.call.bean.SimCallLogBean
import com.welverex.ykf.call.db.dal.SimCallRecordDal
import com.welverex.ykf.common.config.SimCallRecordStatus

class SimCallRecordBll(val context: Context) {

    private val dal: SimCallRecordDal by lazy { SimCallRecordDal(context) }

    //根据接听方号码添加数据
    fun insertDBRecordByCalledNumber(number:String,agentId:String,tenant_id:String):String{
        return dal.insertDBRecordByCalledNumber(number,agentId,tenant_id)
    }

    //更新通话记录
    fun updateCallRecordByCallLog(id: String, log: SimCallLogBean): SimCallDBBean?{
        return dal.updateCallRecordByCallLog(id,log)
    }

    //根据id更新voicePath
    fun updateVoicePathById(voicePath:String,id:String){
        return dal.updateVoicePathById(voicePath,id)
    }

    //根据id更新voice_upload_status
    fun updateVoiceUploadStatusById(status:Int,id:String){
        return dal.updateVoiceUploadStatusById(status,id)
    }

    //根据id更新通话录音准备成功
    fun updateCallBeforeUploadSuccessById(id:String){
        // Both status helpers below write only upload_status through the same DAL method; they
        // differ only in the SimCallRecordStatus constant passed.
        return dal.updateCallUploadStatusById(SimCallRecordStatus.uploadBeforeRecord,id)
    }

    //根据id更新上传成功
    fun updateCallRecordUploadSuccessById(id:String){
        return dal.updateCallUploadStatusById(SimCallRecordStatus.uploadSuccess,id)
    }


    //获取所有数据
    fun queryAllCallRecord():List<SimCallDBBean>{
        return dal.queryAllCallRecord()
    }


    //获取所有已读取通话记录的数据
    fun queryAllCallRecordWithRecordCallback():List<SimCallDBBean>{
        return dal.queryAllCallRecordWithRecordCallback()
    }

    //查询最后未查询通话记录的callId
    fun queryLastNotSearchRecordCallId():SimCallDBBean?{
         // Returns the newest row only while its upload_status is notUpload or uploadBeforeRecord;
         // an empty table, or any other status such as readCallRecordSuccess, gives null.
         return dal.queryLastCallRecord().let {
            when(it?.upload_status){
                SimCallRecordStatus.notUpload->it
                SimCallRecordStatus.uploadBeforeRecord->it
                else ->null
            }
        }
    }

    //删除数据
    fun deleteCallRecordById(id:String){
        return dal.deleteCallRecordById(id)
    }

    //删除所有上传成功的通话记录
    fun deleteAllUploadCallData(){
        // Removes rows matching the DAL's filter, upload_status 2 with a nonzero
        // voice_upload_status; all other rows are kept.
        return dal.deleteAllUploadCallData()
    }




}

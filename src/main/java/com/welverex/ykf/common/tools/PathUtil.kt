/*
 * Builds and creates the app's per-account storage directories through one shared PathUtil
 * instance. Callers set context, call initPath with two folder names, then call initDirs to create
 * whatever is missing; every path getter stays null until initPath runs. Below API 29 each path is
 * the storage root plus /Android/data/<package>/files/<direction1>/<direction2>/<kind>/. From API
 * 29 the built name is skipped in favour of the app-specific external directory for a standard
 * type, and the built path is used only when that directory is unavailable.
 */
package com.welverex.ykf.common.tools

import android.content.Context
import android.os.Build
import android.os.Environment

import java.io.File

class PathUtil private constructor() {
    /**
     * Caches only the internal files fallback; the external directory is looked up again on each
     * call and never stored.
     */
    private var storageDir: File? = null

    private fun getStorageDir() : File {
        if (storageDir == null) {
            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            if (externalStorageDirectory.exists()){
                return externalStorageDirectory
            }else{
                // Context must be set at this point, otherwise storageDir stays null and the !!
                // below throws.
                storageDir = context?.filesDir
            }
        }
        return storageDir!!
    }

    private var packageName:String? = null
    private var pathPrefix:String? = null
    var imagePath:File? = null
        private set
    var voicePath:File? = null
        private set

    var filePath:File? = null
        private set
    var logPath:File? = null
        private set
    var videoPath:File? = null
        private set
    var historyPath:File? = null
        private set
    var statisticsPath:File? = null
        private set

    /**
     * 初始化路径 需要先设置context
     */
    fun initPath(direction1:String, direction2:String) {
        packageName = context?.packageName
        // The package name is read once here, so a later change to context only affects paths
        // after another initPath call.
        pathPrefix = "/Android/data/$packageName/files/"
        // direction1 is passed as agentId and direction2 as clientId, e.g. ("a1", "c9") gives
        // .../files/a1/c9/voice/ below API 29.
        voicePath = generateVoicePath(direction1, direction2)
        imagePath = generateImagePath(direction1, direction2)
        historyPath = generateHistoryPath(direction1, direction2)
        videoPath = generateVideoPath(direction1, direction2)
        filePath = generateFiePath(direction1, direction2)
        logPath = generateLogPath(direction1, direction2)
        statisticsPath = generateStatisticsPath(direction1, direction2)
    }

    /**
     * 创建图片路径
     * @param agentId
     * @param clientId
     * @return
     */
    private fun generateImagePath(agentId:String?, clientId:String): File {
        val pathName = if (agentId == null) {
            pathPrefix + clientId + "/image/"
        } else {
            pathPrefix + agentId + "/" + clientId + "/image/"
        }

        // On API 29 and above this is the Pictures app directory itself, shared across all ids
        // rather than split by them.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            dir ?: File(getStorageDir(), pathName)
        } else {
            File(getStorageDir(), pathName)
        }
    }

    /**
     * 创建语音路径
     * @param agentId
     * @param clientId
     * @return
     */
    private fun generateVoicePath(agentId:String?, clientId:String): File {
        val pathName = if (agentId == null) {
            pathPrefix + clientId + "/voice/"
        } else {
            pathPrefix + agentId + "/" + clientId + "/voice/"
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dir = context?.getExternalFilesDir(Environment.DIRECTORY_AUDIOBOOKS)
            // This return leaves the function from inside the if-expression with the same value
            // the expression would give.
            return dir ?: File(getStorageDir(), pathName)
        } else {
            File(getStorageDir(), pathName)
        }
    }

    /**
     * 创建Files路径
     * @param agentId
     * @param clientId
     * @return
     */
    private fun generateFiePath(agentId:String?, clientId:String): File {
        val pathName = if (agentId == null) {
            pathPrefix + clientId + "/file/"
        } else {
            pathPrefix + agentId + "/" + clientId + "/file/"
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dir = context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            return dir ?: File(getStorageDir(), pathName)
        } else {
            File(getStorageDir(), pathName)
        }
    }

    /**
     * 日志路径
     * @param agentId
     * @param clientId
     * @return
     */
    private fun generateLogPath(agentId:String?, clientId:String): File {
        val pathName = if (agentId == null) {
            pathPrefix + clientId + "/log/"
        } else {
            pathPrefix + agentId + "/" + clientId + "/log/"
        }

        // On API 29 and above, the log, statistics and chat paths all resolve to one Documents
        // directory, so their files share a folder.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            val dir = context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            return dir ?: File(getStorageDir(), pathName)
        }else{
            File(getStorageDir(), pathName)
        }
    }

    /**
     * 创建统计路径
     *
     * @param agentId
     * @param clientId
     * @return
     */
    private fun generateStatisticsPath(agentId:String?, clientId:String): File {
        val pathName = if (agentId == null) {
            pathPrefix + clientId + "/statistics/"
        } else {
            pathPrefix + agentId + "/" + clientId + "/statistics/"
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dir = context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            return dir ?: File(getStorageDir(), pathName)
        } else {
            File(getStorageDir(), pathName)
        }
    }

    /**
     * 创建Video路径
     * @param agentId
     * @param clientId
     * @return
     */
    private fun generateVideoPath(agentId:String?, clientId:String): File {
        val pathName = if (agentId == null) {
            pathPrefix + clientId + "/video/"
        } else {
            pathPrefix + agentId + "/" + clientId + "/video/"
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dir = context?.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            return dir ?: File(getStorageDir(), pathName)
        } else {
            File(getStorageDir(), pathName)
        }
    }

    /**
     * 创建消息路径
     * @param agentId
     * @param clientId
     * @return
     */
    private fun generateHistoryPath(agentId:String?, clientId:String): File {
        val pathName = if (agentId == null) {
            pathPrefix + clientId + "/chat/"
        } else {
            pathPrefix + agentId + "/" + clientId + "/chat/"
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dir = context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            return dir ?: File(getStorageDir(), pathName)
        }else{
            File(getStorageDir(), pathName)
        }
    }

    private fun generateMessagePath(agentId:String?, clientId:String): File {
        val path = generateHistoryPath(agentId, clientId)
        // Gives <historyPath>/<clientId>/Msg.db, e.g. clientId c9 yields .../c9/chat/c9/Msg.db
        // below API 29.
        return File(path,clientId + File.separator+"Msg.db")
    }

    fun getTempPath(file: File) : File{
        // Appends .tmp to the absolute path, e.g. /x/a.jpg becomes /x/a.jpg.tmp, and creates
        // nothing on disk.
        return File(file.absoluteFile.toString()+".tmp")
    }

    fun initDirs() {
        // Each directory is created only if initPath set it and it is missing, and a mkdirs
        // failure is not reported.
        if (voicePath != null && !voicePath!!.exists()) {
            voicePath!!.mkdirs()
        }
        if (imagePath != null && !imagePath!!.exists()) {
            imagePath!!.mkdirs()
        }
        if (historyPath != null && !historyPath!!.exists()) {
            historyPath!!.mkdirs()
        }
        if (videoPath != null && !videoPath!!.exists()) {
            videoPath!!.mkdirs()
        }
        if (filePath != null && !filePath!!.exists()) {
            filePath!!.mkdirs()
        }
        if (logPath != null && !logPath!!.exists()) {
            logPath!!.mkdirs()
        }
        if (statisticsPath != null && !statisticsPath!!.exists()) {
            statisticsPath!!.mkdirs()
        }
    }

    fun delVoiceFile() {
        // Deletes only direct entries of the voice directory; a non-empty subdirectory remains
        // because File.delete fails on it.
        if (voicePath != null && voicePath!!.isDirectory) {
            val files = voicePath!!.listFiles()
            for (file in files) {
                file.delete()
            }
        }
    }

    fun isExitsVoiceDirection(): Boolean { //判断目录是否存在
        // Returns false both when the directory is missing and when initPath has not yet set
        // voicePath.
        return voicePath?.exists() ?: false
    }

    fun getSDCardCacheDir(context: Context): String {
        // Returns an empty string when external cache storage is unavailable.
        return context.externalCacheDir?.path ?: ""
    }

    fun isExitsSdcard(): Boolean {   //判断存储卡是否存在
        val sdStatus = Environment.getExternalStorageState()
        // A read-only mount counts as absent, since only MEDIA_MOUNTED passes.
        return sdStatus == Environment.MEDIA_MOUNTED
    }

    /**
     * Must be assigned before initPath and before any path falls back to getStorageDir.
     */
    var context: Context? = null

    companion object {
        private var instance: PathUtil? = null
            get() {
                // The instance is created on first access, so get() always sees a non-null field
                // and its !! cannot throw.
                if (field == null) field = PathUtil()
                return field
            }

        fun get(): PathUtil{
            return instance!!
        }
    }

}

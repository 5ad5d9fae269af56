package com.welverex.ykf.common.config

import android.content.Context
import com.welverex.ykf.call.bean.CallRecordStatusBean
import com.welverex.ykf.common.tools.CacheGet
import com.welverex.ykf.common.tools.CachePut
import java.util.UUID

/**
 * The app's settings and state, held in memory for the whole process. Login (loginSuccess) and
 * MainPresenter fill most of it; nothing here but the call-record key is saved, so a new process
 * starts from these defaults until they run again.
 */
class Config {

    companion object {
        //SharedPreferences文件名（默认SIM卡号、是否同意隐私协议）
        const val configSPName = "ykf_config"

        //公告详情页，后面直接拼公告id
        const val NOTICE_DETAIL_URL = "https://service.example/notice/"

        //SIM卡通话记录数据库的密钥：每台设备第一次用时随机生成，存在本应用私有的配置里，改了以后打不开已有的库
        fun dbPassword(context: Context): ByteArray {
            val key = CacheGet().getCacheStringG(context, configSPName, "dbPassword")
                .ifEmpty { UUID.randomUUID().toString().also { CachePut().putCacheStringG(context, configSPName, "dbPassword", it) } }
            return key.toByteArray()
        }

        //外显号码：后台返回的坐席外显号码
        var serviceNumber = ""

        //外显方式 1:选号码  2:号码池
        var explicitNumberType = 1
        var numberPoolId = ""
        var numberPoolName = ""

        //false 时号码脱敏显示
        var show_number = false

        //home/moduleTree 返回的全部权限路径（含子节点）
        var authorityList = ArrayList<String>()

        //sip账号信息，登录成功后取 server_node_info[0] 与 profile
        var sipDomain = ""
        var sipPort = 0
        var sipNumber = ""
        var sipPassword = ""
        var sipInitSuccess = false
        var isSipRegisterSuccess = false

        //cti
        var ctiDomain = ""
        var ctiUrl = ""
        var isCtiPull = false

        //当前SDK通话状态，0 空闲，6 结束
        var callState = 0

        //外呼方式，notifyCtiType 1:专线外呼 6:APP直呼 7:SIM卡直呼
        var currentCallPatternValue = 6
        var currentCallPattern = CallPattern.appDirectCall

        //通话设置，1 为开启
        var keyToneVoice = 0
        var callCellularWarn = 0
        var callConnectVibrate = 0

        //通话状态字典（挂断原因）
        var callStatusList = ArrayList<CallRecordStatusBean>()

        //下线原因，见 OfflineType
        var offlineType = OfflineType.authorityOverdue
        var isOfflineShow = false

        var mainIsCreate = false
        var hasAppNewVersion = false

        //极光别名请求序号，每次使用后加一
        var pushSequence = 1

        //页面生命周期日志
        var logStr = ""
    }
}

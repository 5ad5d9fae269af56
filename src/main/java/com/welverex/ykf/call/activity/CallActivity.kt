/*
 * Runs the in-call screen. It shows the number, attribution and matched customer from a snapshot
 * of CallForeService.callInfo, and lets the user mute, switch the speaker, hang up, send DTMF
 * digits from a 12-key grid and link the caller to a customer record. Customer data comes from
 * three places: that snapshot, the list handed to getExitCustomerSuccess and the
 * refreshCustomerData event, and each of them ends in initCustomerInfo. Call progress arrives on
 * event bus tags: getCallIdSuccess stores the CTI session, getCallConnectSuccess starts the timer,
 * and refreshCallStatus drives callStateChange, which closes the page on disconnect.
 */
package com.welverex.ykf.call.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.talrator.merchant.library.mvp.model.bean.BaseListEntity
import cn.talrator.merchant.library.mvp.presenter.PowerPresenter
import cn.talrator.merchant.library.mvp.view.MvpView

import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.extensions.toPhoneStyle
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.business.BaseCallActivity
import com.welverex.ykf.base.bean.CtiResBean
import com.welverex.ykf.call.adapter.DailKeyAdapter
import com.welverex.ykf.call.bean.CallInfoBean
import com.welverex.ykf.call.bean.CallStatusBean
import com.welverex.ykf.call.constant.SipSignalCode
import com.welverex.ykf.call.dialog.ChoiceAddCustomerModeDialog
import com.welverex.ykf.call.ivew.ICallView
import com.welverex.ykf.call.presenter.CallPresenter
import com.welverex.ykf.call.service.CallForeService
import com.welverex.ykf.call.tools.resetAudio
import com.welverex.ykf.call.tools.setAudioManagerSpeaker
import com.welverex.ykf.call.tools.startVibrate
import com.welverex.ykf.call.tools.PhoneContextualModelUtils
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.tools.KeySoundUtil
import com.welverex.ykf.customer.activity.ChoiceExistCustomerActivity
import com.welverex.ykf.customer.activity.CreateCustomerActivity
import com.welverex.ykf.customer.activity.CustomerDetailActivity
import com.welverex.ykf.customer.activity.MergeIntoExistCustomerActivity
import com.welverex.ykf.customer.bean.CustomerBean
import com.welverex.ykf.databinding.ActivityCallBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.garvaren.sdk.union400
import com.garvaren.sdkcb.UNISDKManager

import org.simple.eventbus.Subscriber

/**
 * Event bus subscribers and the ICallView callbacks update the same fields as the click handlers,
 * so callInfo, call_id and the visibility of the views all have several writers.
 */
class CallActivity : BaseCallActivity<ActivityCallBinding, MvpView, PowerPresenter>(), ICallView {


    /**
     * Read lazily from the launching intent and may be null, in which case no customer lookup
     * starts and the number label stays empty.
     */
    val callNumber by lazy { intent.getStringExtra("callNumber") }

    /**
     * This is assigned only in createPresenter, so that must run before initView, because
     * getCustomerInfo reads it and a lateinit read before assignment throws.
     */
    private lateinit var mCallPresenter: CallPresenter


    /**
     * Updated only in callStateChange, and only when last_status has at least five elements; with
     * exactly five, getOrNull(5) is null and callStatus becomes 0.
     */
    var callStatus = 0

    /**
     * -1 means no call owns this screen yet. It is seeded from the intent's "callId" in initView,
     * adopted from the first status event if still -1, and reset to -1 on disconnect.
     */
    var call_id = -1

    //存在客户数目
    var existCustomerCount = 0

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCallBinding {
        return ActivityCallBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        resetAudio()
    }


    /**
     * The index matches dialKey one for one: the adapter reports a grid position and that position
     * picks the key text here, so position 9 sends "*". Both lists must keep the same order and
     * length, and 12 keys in the 3-column grid make 4 rows.
     */
    val dialKeyStr = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#")
    val dialKey = listOf(
        R.drawable.call_1,
        R.drawable.call_2,
        R.drawable.call_3,
        R.drawable.call_4,
        R.drawable.call_5,
        R.drawable.call_6,
        R.drawable.call_7,
        R.drawable.call_8,
        R.drawable.call_9,
        R.drawable.call_star,
        R.drawable.call_0,
        R.drawable.call_number_sign
    )

    /**
     * Keeps every digit typed on this page, appended on each key press and shown in tvInputKey by
     * hideCallInfo; nothing in this class clears it.
     */
    var inputStr = ""

    /**
     * Built once when the activity object is created, from CallForeService.callInfo as it is at
     * that moment; every field is null when that is null. Later customer updates change only this
     * object.
     */
    private val callInfo = CallInfoBean(
        CallForeService.callInfo?.phone,
        CallForeService.callInfo?.callType,
        CallForeService.callInfo?.customerId,
        CallForeService.callInfo?.customerName,
        CallForeService.callInfo?.callAttributes,
    )

    override fun initView() {
        // tvCallStatus is handed to the base class as its seconds view, the same label
        // getCallConnectSuccess resets to "00:00".
        super.callSecondsTextView = getBinding().tvCallStatus
        call_id = intent.getIntExtra("callId", -1)
        getBinding().recyclerView.layoutManager = GridLayoutManager(this, 3)
        val dailKeyAdapter = DailKeyAdapter(this) {
            val keyStr = dialKeyStr[it]
            if (Config.keyToneVoice == 1) {
                // Char.toInt() gives the character code, so "5" plays with 53 and "#" with 35, not
                // the digit value.
                KeySoundUtil.playTone(this, keyStr[0].toInt())
            }
            inputStr += keyStr
            hideCallInfo()
            // The DTMF digit is sent on every press, whether or not the local tone played.
            union400.uni_call_dial_dtmf(0, keyStr)
        }
        dailKeyAdapter.insertData(dialKey)
        getBinding().recyclerView.adapter = dailKeyAdapter
        // Keypad, hide button and input label start hidden, and only the cbKeypad and tvHideKeypad
        // handlers change them afterwards.
        getBinding().recyclerView.visibility = View.GONE
        getBinding().tvHideKeypad.visibility = View.GONE
        getBinding().tvInputKey.visibility = View.GONE
        // Runs during setup, before any key press can reach playTone.
        KeySoundUtil.initToneGeneratorLock()
        XLog.d("callInfo>>${CallForeService.callInfo}")
        XLog.e("callINfp>>${callInfo}")

        getBinding().tvCallAttribution.text = callInfo.callAttributes ?: ""

        // The lookup is started first, then the snapshot is rendered at once;
        // getExitCustomerSuccess or refreshCustomerData render again with newer customer data.
        getCustomerInfo()
        initCustomerInfo()
        initNumberInfo()

        // Audio starts off the speaker, and the speaker is switched only through viewSpeaker
        // afterwards.
        setAudioManagerSpeaker(false)


    }

    override fun initData() {
        if(Config.isCtiPull){
            // Only when CTI pull is configured; a missing phone is sent as an empty string. This
            // uses the inherited callPresenter, not mCallPresenter.
            callPresenter.requestCallInfo(callInfo.phone?:"")
        }
    }

    private fun initNumberInfo() {
        getBinding().tvPhoneNumber.text = callNumber?.toPhoneStyle()
    }

    private fun initCustomerInfo() {
        // A non-null, non-empty customerId shows the contact info group; anything else, including
        // an empty string, shows the add-contacts group.
        if (callInfo.customerId != null && callInfo.customerId?.isNotEmpty()!!) {
            getBinding().groupContactsInfo.visibility = View.VISIBLE
            getBinding().groupAddContacts.visibility = View.GONE
        } else {
            getBinding().groupContactsInfo.visibility = View.GONE
            getBinding().groupAddContacts.visibility = View.VISIBLE
        }
        getBinding().tvCustomerName.text = callInfo.customerName ?: "未知客户"


    }


    private fun getCustomerInfo() {
        callNumber?.let {
            mCallPresenter.getExistCustomer(it)
        }
    }

    override fun setListener() {
        // The checkbox is flipped first and then read, so the SDK mute state always follows the
        // checkbox's new value.
        getBinding().viewMute.throttleClick {
            getBinding().cbMute.isChecked = !getBinding().cbMute.isChecked
            if (getBinding().cbMute.isChecked) {
                UNISDKManager.getUnisdkManager().mute()
            } else {
                UNISDKManager.getUnisdkManager().unMute()
            }
        }

        getBinding().viewSpeaker.throttleClick {
            getBinding().cbSpeaker.isChecked = !getBinding().cbSpeaker.isChecked
            setAudioManagerSpeaker(getBinding().cbSpeaker.isChecked)
        }

        // Clears CallForeService.callIdNum and asks the presenter to hang up with a reason text.
        // This handler does not close the page; that happens in finishPage or on the disconnected
        // state in callStateChange.
        getBinding().imageHangUp.throttleClick {
            PhoneContextualModelUtils.stopRingsAndVibrator()
            CallForeService.callIdNum = 0
            callPresenter.setCtiHangup("用户点击挂断")
            XLog.tag("UNISDKLocal").e("hangUpAll 点击挂断")
        }
        getBinding().cbKeypad.throttleClick {
            //打开键盘
            getBinding().conOptionPanel.visibility = View.GONE
            getBinding().recyclerView.visibility = View.VISIBLE
            getBinding().tvHideKeypad.visibility = View.VISIBLE
            // The input label is shown only if digits were already typed, so an unused keypad
            // keeps the caller details visible.
            if (inputStr.isNotEmpty()) {
                hideCallInfo()
            }
        }
        getBinding().tvHideKeypad.throttleClick {
            //收起键盘
            getBinding().recyclerView.visibility = View.GONE
            getBinding().conOptionPanel.visibility = View.VISIBLE
            getBinding().tvHideKeypad.visibility = View.GONE
            showCallInfo()

        }
        getBinding().cbContacts.throttleClick {
            // All three choices pass callInfoBean?.sessionid as "callId", which is null until
            // getCallIdSuccess stores the CTI result. That same event is the one that enables
            // cbContacts.
            val dialog = ChoiceAddCustomerModeDialog(this@CallActivity, existCustomerCount).addToNewCustomerListener {
                //创建客户
                val intent = Intent()
                intent.putExtra("fromSource", 1)
                intent.putExtra("number", callNumber)
                intent.putExtra("isCreate", true)
                intent.putExtra("callId", callInfoBean?.sessionid)
                intent.setClass(
                    this@CallActivity,
                    CreateCustomerActivity::class.java
                )
                startActivityForResult(intent, PageReqCode.createCustomerReqCode)
            }.addToOldCustomerListener {
                //添加老客户
                val intent = Intent()
                intent.putExtra("number", callNumber)
                intent.putExtra("callId", callInfoBean?.sessionid)
                intent.setClass(
                    this@CallActivity,
                    ChoiceExistCustomerActivity::class.java
                )
                // The add-existing and merge paths share request code 10007; only creation uses
                // PageReqCode.createCustomerReqCode.
                startActivityForResult(intent, 10007)

            }.addToExistCustomerListener {
                //合并到已存在的客户中
                val intent = Intent()
                intent.putExtra("number", callNumber)
                intent.putExtra("callId", callInfoBean?.sessionid)
                intent.setClass(
                    this@CallActivity,
                    MergeIntoExistCustomerActivity::class.java
                )
                startActivityForResult(intent, 10007)

            }
            dialog.show()
        }
        getBinding().cbContactsInfo.throttleClick {
            //查看客户详情
            val intent = Intent()
            // Passes an empty id when no customer is matched.
            intent.putExtra("customerId", callInfo.customerId ?: "")
            intent.setClass(
                this@CallActivity,
                CustomerDetailActivity::class.java
            )
            startActivity(intent)
        }
    }

    /**
     * Together with hideCallInfo this swaps the caller details and the typed-digit label.
     * INVISIBLE rather than GONE keeps the details' space reserved, so the layout does not jump.
     */
    private fun showCallInfo() {
        getBinding().tvCustomerName.visibility = View.VISIBLE
        getBinding().tvPhoneNumber.visibility = View.VISIBLE
        getBinding().tvCallAttribution.visibility = View.VISIBLE
        getBinding().tvCallStatus.visibility = View.VISIBLE
        getBinding().tvInputKey.visibility = View.GONE
    }

    private fun hideCallInfo() {
        getBinding().tvCustomerName.visibility = View.INVISIBLE
        getBinding().tvPhoneNumber.visibility = View.INVISIBLE
        getBinding().tvCallAttribution.visibility = View.INVISIBLE
        getBinding().tvCallStatus.visibility = View.INVISIBLE
        getBinding().tvInputKey.visibility = View.VISIBLE
        // The text is refreshed here, so every key press calls this to show the updated digits.
        getBinding().tvInputKey.text = inputStr
    }

    /**
     * Both the new CallPresenter and the inherited callPresenter are registered on one
     * PowerPresenter, which is what the base class receives.
     */
    override fun createPresenter(): PowerPresenter {
        val mPresenter = PowerPresenter(this)
        mCallPresenter = CallPresenter()
        mPresenter.requestPresenter(mCallPresenter, callPresenter)
        return mPresenter
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding? {
        return null
    }


    override fun statusBarColor(): Int {
        return R.color.transparent
    }


    /**
     * Leaves out the super call, so the back key cannot leave the call; the page closes only
     * through finishPage or a disconnect.
     */
    override fun onBackPressed() {
        //不能返回
    }

    override fun onStop() {
        super.onStop()
    }

    @Subscriber(tag = "getCallIdSuccess")
    fun getCallIdSuccess(resBean: CtiResBean) {
        // Stores the CTI session used as "callId" by the customer screens, then allows the
        // contacts dialog.
        callInfoBean = resBean
        getBinding().cbContacts.isEnabled = true

    }

    @Subscriber(tag = "weakNetTips")
    fun weakNetTips(weakNetTips: String) {
        // The event payload is ignored and a fixed network warning is shown.
        showToast("当前网络质量不佳")
    }

    @Subscriber(tag = "getCallConnectSuccess")
    fun getCallConnectSuccess(resBean: CtiResBean) {
        callConnectBean = resBean
        // Vibrates only when the config value is exactly 1, then resets the label before the
        // presenter's call timer starts.
        if (Config.callConnectVibrate == 1) {
            startVibrate()
        }
        getBinding().tvCallStatus.text = "00:00"
        callPresenter.startCallTimer()
    }

    override fun finishPage() {
        finish()
    }


    override fun getExitCustomerSuccess(b: BaseListEntity<CustomerBean>) {
        // total is kept for the add-customer dialog. Only a total of exactly 1 adopts that record,
        // so 0 or 2 matches clear customerId and show the add-contacts group. A total of 1
        // requires at least one record, since first() throws on an empty list.
        existCustomerCount = b.total
        if (b.total == 1) {
            callInfo.customerId = b.records.first().id
            callInfo.customerName = b.records.first().truename
        } else {
            callInfo.customerId = null
            callInfo.customerName = "未知客户"
        }
        initCustomerInfo()
    }

    /**
     * Silent mode does nothing, vibrate mode only vibrates, and normal mode or any other value
     * plays the alarm and vibrates.
     */
    private fun ringOrVibrate() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> {
                // 静音模式
            }

            AudioManager.RINGER_MODE_VIBRATE -> {
                PhoneContextualModelUtils.startVibrate(this)
            }

            AudioManager.RINGER_MODE_NORMAL -> {
                // 正常模式
                PhoneContextualModelUtils.startAlarm(this)
                PhoneContextualModelUtils.startVibrate(this)
            }

            else ->{
                PhoneContextualModelUtils.startAlarm(this)
                PhoneContextualModelUtils.startVibrate(this)
            }
        }
    }

    @Subscriber(tag = "refreshCustomerData")
    private fun refreshCustomerData(customerInfo: CustomerBean) {
        // Adopts the customer from the event and re-renders; a non-empty id switches to the
        // contact info group.
        callInfo.customerId = customerInfo.id
        callInfo.customerName = customerInfo.truename
        initCustomerInfo()
    }

    /**未接通、拒绝通话等通知,通过事件总线来取消来电弹框**/
    @Subscriber(tag = "refreshCallStatus")
    private fun callStateChange(event: CallStatusBean) {
        // The state is element 5 of last_status, falling back to 0 when last_status is null or
        // has no element 5. For example, last_status [0,1,2,3,4,6] gives state 6.
        val callState = event.last_status?.getOrNull(5) ?: 0
        XLog.tag("UNISDKLocal").e("callStateChange>>${callState}")
        if((event.last_status?.size?:0)>=5){
            callStatus = callState
        }
        // The first event claims the screen when no id is set yet; a null event id is stored as 0.
        // After that, events without an id or with another id are dropped, so with call_id 3, an
        // event for call 4 returns here.
        if (call_id == -1) {
            call_id = event.call_id ?: 0
        } else {
            if (event.call_id == null || call_id != event.call_id) {
                return
            }

        }
        // Only events for this call reach the UDP log; dropped ones were only logged locally
        // above.
        union400.uni_udp_log("sipTrace", "activity monitor uni_on_call_state change:$callState")
        // Every state except disconnected only writes a log line, and unknown states do nothing.
        when (callState) {
            SipSignalCode.PJSIP_INV_STATE_INCOMING -> XLog.i("收到来电 SIP服务端接收到呼出消息-->${callState}")
            SipSignalCode.PJSIP_INV_STATE_CALLING -> XLog.i("发送请求后的状态-->${callState}")
            SipSignalCode.PJSIP_INV_STATE_EARLY -> XLog.i("-->${if (callInfo.callType == "callOut") "正在响铃……" else "正在呼叫您……"} -->$callState")
            SipSignalCode.PJSIP_INV_STATE_CONNECTING -> XLog.i("通话中  已经建立语音媒体通信连接-->$callState")
            SipSignalCode.PJSIP_INV_STATE_CONFIRMED -> XLog.i("通话中 已经告诉SIP服务器接收到语音媒体通信连接-->$callState")
            // State SipSignalCode.PJSIP_INV_STATE_DISCONNECTED ends the call. call_id goes back to
            // -1 so a later event can claim the screen again, the shared CallForeService.callInfo
            // is cleared, and the page closes.
            SipSignalCode.PJSIP_INV_STATE_DISCONNECTED -> {
                XLog.i("结束通话 -->$callState")
                //关闭呼叫
                call_id = -1
                PhoneContextualModelUtils.stopRingsAndVibrator()
                CallForeService.callInfo = null
                finishPage()
                XLog.tag("UNISDKLocal").e("关闭通话页面")


            }

            else -> {

            }

        }
    }

}

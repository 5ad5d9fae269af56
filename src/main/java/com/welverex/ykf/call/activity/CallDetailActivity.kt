/*
 * Shows the details of one call session and plays its recording. The callId and pageType extras
 * drive two presenter requests, and the presenter answers through getSessionDetailSuccess,
 * getCallTransferTraceSuccess and getTagListSuccess, which fill the views. getSessionDetailSuccess
 * picks one CallLogBean from the session's list as currentCallLog. That shared field then drives
 * the displayed fields and every click handler that opens a related page. A VoiceManager is
 * created once, when a playable recording appears. Its listener callbacks keep the seek bar and
 * the play flags in step, onPause pauses it and onDestroy releases it, and a "refreshCallLog"
 * event re-runs the requests.
 */
package com.welverex.ykf.call.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import com.elvishew.xlog.XLog
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.getTimeDifference
import com.talrator.kotlin.extensions.getTimestamp
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.call.adapter.CallAlongDataAdapter
import com.welverex.ykf.call.adapter.CallTagAdapter
import com.welverex.ykf.call.adapter.CallTraceAdapter
import com.welverex.ykf.call.adapter.CallTransferTraceAdapter
import com.welverex.ykf.call.bean.CallLogBean
import com.welverex.ykf.call.bean.CallSessionDetailBean
import com.welverex.ykf.call.bean.TransferTraceBean
import com.welverex.ykf.call.ivew.ICallDetailView
import com.welverex.ykf.call.presenter.CallDetailPresenter
import com.welverex.ykf.common.config.AuthorityPathConstant
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.extensions.setAnswerStatusStyle
import com.welverex.ykf.common.tools.VoiceManager
import com.welverex.ykf.customer.activity.ChoiceExistCustomerActivity
import com.welverex.ykf.customer.activity.ContactHistoryPopupActivity
import com.welverex.ykf.customer.activity.CreateCustomerActivity
import com.welverex.ykf.customer.activity.CustomerContactPlanActivity
import com.welverex.ykf.customer.activity.CustomerDetailActivity
import com.welverex.ykf.databinding.ActivityCallDetailBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.workOrder.activity.CustomerWorkOrderListPopupActivity

import org.simple.eventbus.Subscriber

//通话记录详情页
class CallDetailActivity :
    BaseWelverexActivity<ActivityCallDetailBinding, ICallDetailView, CallDetailPresenter>(), ICallDetailView,
    VoiceManager.VoiceListener {

    /**
     * If this extra is missing, initData sends no request, and the page keeps the empty state that
     * initView sets up.
     */
    private val callId by lazy { intent.getStringExtra("callId") }
    /**
     * Only compared with "all", which turns it into the boolean the presenter gets with the
     * session request.
     */
    private val pageType by lazy { intent.getStringExtra("pageType") }
    /**
     * The record chosen from the session's list. It stays null until a detail arrives, and it
     * keeps its old value when a later response yields no matching record.
     */
    private var currentCallLog: CallLogBean? = null
    /**
     * The whole session response. Its summary pre-fills the remark editor and is overwritten by
     * onActivityResult.
     */
    private var currentCallSessionLog: CallSessionDetailBean? = null

    /**
     * Each adapter starts empty, and its data is later replaced as a whole and followed by
     * notifyDataSetChanged.
     */
    private val alongDataAdapter by lazy {
        CallAlongDataAdapter(emptyList())
    }
    private val callTagAdapter by lazy { CallTagAdapter(this) }
    private val callTraceAdapter by lazy { CallTraceAdapter(emptyList()) }
    private val callTransferTraceAdapter by lazy { CallTransferTraceAdapter(emptyList()) }

    /**
     * Speeds the speed button cycles through. Index 1 makes playback start at 1.0x.
     */
    private val playSpeed = listOf(0.5f, 1.0f, 1.5f, 2.0f)
    private var currentSpeedPos = 1
    private var currentSpeed = playSpeed[currentSpeedPos]

    /**
     * Created only in getSessionDetailSuccess, and only when a recording can be played. It is set
     * back to null in onDestroy.
     */
    private var voiceManager: VoiceManager? = null
    /**
     * isPlaying follows the play button. voicePrepared is set by onPrepare, and isVoiceOnError is
     * set by onError and cleared by onPrepare. Seeking and play/pause need voicePrepared true and
     * isVoiceOnError false.
     */
    private var isPlaying = false
    private var voicePrepared = false
    private var isVoiceOnError = false

    /**
     * True only for the first initData call that has a callId. Refreshes pass false to the
     * presenter.
     */
    private var isFirstReq = true

    override fun getTitleName(): String {
        return "通话详情"
    }

    override fun getImageRightResId(): Int {
        return R.drawable.more_icon_customer_detail
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding? {
        return binding.layoutTop
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        binding.seekBar.progress = 0
        binding.tvPersonName.text = ""
        getCallDetailSuccess(null)
        // Every list gets its adapter here with empty data, so the views exist before the
        // presenter answers.
        binding.recyclerAlongData.layoutManager = WrapContentLinearLayoutManager(this)
        binding.recyclerAlongData.adapter = alongDataAdapter
        binding.flowCallTag.adapter = callTagAdapter
        binding.recyclerCallTrace.layoutManager = WrapContentLinearLayoutManager(this)
        binding.recyclerCallTrace.adapter = callTraceAdapter
        binding.recyclerCallTransferTrace.layoutManager = WrapContentLinearLayoutManager(this)
        binding.recyclerCallTransferTrace.adapter = callTransferTraceAdapter
    }

    /**
     * Opens the customer page with the current record's customer_id. The extra is null while no
     * record is loaded.
     */
    override fun imageRightClick() {
        val intent = Intent()
        intent.putExtra("customerId", currentCallLog?.customer_id)
        intent.setClass(this@CallDetailActivity, CustomerDetailActivity::class.java)
        startActivity(intent)
    }

    /**
     * Only the remark editor's result is handled. An empty or missing remark leaves the shown text
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PageReqCode.addCallRemarkReqCode is the remark editor's request code. Storing the summary
        // pre-fills the editor with the new remark next time.
        if(requestCode==PageReqCode.addCallRemarkReqCode&&resultCode==Activity.RESULT_OK&&data!=null){
            val remark = data.getStringExtra("remark")
            if(!remark.isNullOrEmpty()){
                binding.tvNoRemarkTips.visibility = View.GONE
                binding.tvRemark.visibility=View.VISIBLE
                binding.tvRemark.text=remark
                currentCallSessionLog?.summary=remark
            }
        }
    }

    override fun setListener() {
        // Every handler reads currentCallLog when it is tapped, so taps before the detail loads do
        // nothing. This one binds the number to an existing customer, with the session_id as
        // callId.
        binding.tvCreatePersonToCustomer.throttleClick {
            currentCallLog?.let {
                val intent = Intent()
                intent.putExtra("number", it.callNumber)
                intent.putExtra("callId", currentCallLog?.session_id)
                intent.setClass(this@CallDetailActivity, ChoiceExistCustomerActivity::class.java)
                startActivityForResult(intent, 10007)
            }
        }

        // Opens customer creation pre-filled with the call's number and the session_id.
        binding.tvCreatePerson.throttleClick {
            currentCallLog?.let {
                val intent = Intent()
                intent.putExtra("fromSource", 1)
                intent.putExtra("number", it.callNumber)
                intent.putExtra("isCreate", true)
                intent.putExtra("callId", currentCallLog?.session_id)
                intent.setClass(this@CallDetailActivity,CreateCustomerActivity::class.java)
                startActivityForResult(intent, PageReqCode.createCustomerReqCode)
            }
        }

        // This handler and the next two also need a non-null customer_id, so they do nothing for
        // unknown customers.
        binding.tvWorkOrder.throttleClick {
            currentCallLog?.let {
                it.customer_id?.let {  customerId->
                    val intent = Intent()
                    intent.putExtra("customerId", customerId)
                    intent.setClass(this@CallDetailActivity, CustomerWorkOrderListPopupActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        binding.tvContactPlan.throttleClick {
            currentCallLog?.let {
                it.customer_id?.let {  customerId->
                    val intent = Intent()
                    intent.putExtra("customerId", customerId)
                    intent.putExtra("trueName", currentCallLog?.customer_name)
                    intent.setClass(this@CallDetailActivity, CustomerContactPlanActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        binding.tvContactHistory.throttleClick {
            currentCallLog?.let {
                it.customer_id?.let {  customerId->
                    val intent = Intent()
                    intent.putExtra("customerId", customerId)
                    intent.setClass(this@CallDetailActivity, ContactHistoryPopupActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        // Passes the current record's associate_datas, or an empty list. The inline list is filled
        // from the session response's associate_datas instead.
        binding.tvToAllAlongDataWithCall.throttleClick {
            val intent = Intent()
            intent.putParcelableArrayListExtra("callAlongData", currentCallLog?.associate_datas
                ?: arrayListOf())
            intent.setClass(this@CallDetailActivity, CallAlongDataActivity::class.java)
            startActivity(intent)
        }

        // Sends the record's id as callId and flags it with isSessionId. The current summary goes
        // along so the editor opens pre-filled.
        binding.imageRemarkModify.throttleClick {
            currentCallLog?.let {
                it.id?.let { sessionId->
                    val intent = Intent()
                    intent.putExtra("callId", sessionId)
                    intent.putExtra("remark", currentCallSessionLog?.summary)
                    intent.putExtra("isSessionId", true)
                    intent.setClass(this@CallDetailActivity, CallRemarkActivity::class.java)
                    startActivityForResult(intent, PageReqCode.addCallRemarkReqCode)
                }
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 停止拖动进度条时，根据seekbar的进度改变音乐进度
                seekBar?.let {
                    // The progress uses the same units as onPrepare's totalTime, because that
                    // value became the bar's max. Before prepare or after an error the drag is not
                    // applied to playback.
                    val progress = it.progress
                    if (voicePrepared && !isVoiceOnError) {
                        voiceManager?.seekTo(progress)
                        binding.tvPlayDuration.text = voiceManager?.currentProgressStr
                    }
                }

            }

        })

        // isPlaying starts false, so the first tap after onPrepare goes through playResume. Taps
        // are ignored until the voice is prepared and not in error.
        binding.imageOptionRecord.throttleClick {
            if (!isVoiceOnError && voicePrepared) {
                if (isPlaying) {
                    voiceManager?.playPause()
                    isPlaying = false
                } else {
                    voiceManager?.playResume()
                    isPlaying = true
                    XLog.e("play")
                }
                setPlayIcon()
            }
        }

        // Cycles the speed; see changeCurrentSpeed.
        binding.tvRecordPlaySpeed.throttleClick {
            changeCurrentSpeed()
        }

        // Opens tag selection without a request code, so no result comes back here.
        binding.imageCallLabelModify.throttleClick {
            startActivity(Intent(this@CallDetailActivity, ChoiceCallTagActivity::class.java))
        }
    }

    /**
     * Also run by refreshData. Both requests use the same callId, and isFirstReq is cleared only
     * after they are sent.
     */
    override fun initData() {
        callId?.let {
            mPresenter.getSessionDetail(it, pageType == "all",isFirstReq)
            mPresenter.getCallTransferTrace(it)
            isFirstReq = false
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityCallDetailBinding {
        return ActivityCallDetailBinding.inflate(inflater)
    }

    override fun createPresenter(): CallDetailPresenter? {
        return CallDetailPresenter()
    }

    /**
     * Wraps around the list. Index 3 (2.0x) goes back to index 0 (0.5x), and from index 2 the
     * label reads "1.5x". The speed reaches playback only if a VoiceManager already exists.
     */
    private fun changeCurrentSpeed() {
        if (currentSpeedPos < playSpeed.size - 1) {
            currentSpeedPos++
        } else {
            currentSpeedPos = 0
        }
        currentSpeed = playSpeed[currentSpeedPos]
        binding.tvRecordPlaySpeed.text = "${currentSpeed}x"
        voiceManager?.setPlaySpeed(currentSpeed)
    }

    /**
     * totalTime becomes the seek bar's max, so the values from onProgress and for seekTo share its
     * units.
     */
    override fun onPrepare(totalTime: Int) {
        XLog.e("onPrepare:"+totalTime)
        isVoiceOnError = false
        voicePrepared = true
        binding.tvTotalDuration.text = voiceManager?.toDurationStr(totalTime)
        binding.seekBar.max = totalTime
        setPlayIcon()
    }

    /**
     * voicePrepared stays true, so the next tap restarts from the reset position through
     * playResume.
     */
    override fun onComplete() {
        XLog.d("onComplete")
        binding.seekBar.progress = 0
        isPlaying = false
        binding.tvPlayDuration.text = "00:00"
        setPlayIcon()
    }

    /**
     * Play/pause and seeking stay blocked until a later onPrepare clears the error flag.
     */
    override fun onError() {
        XLog.d("onError")
        isPlaying = false
        isVoiceOnError = true
        setPlayIcon()
    }

    /**
     * Moves the bar and the elapsed label on each progress report.
     */
    override fun onProgress(progress: Int) {
        XLog.d("progress:" + progress)
        binding.seekBar.progress = progress
        binding.tvPlayDuration.text = voiceManager?.toDurationStr(progress)
    }

    private fun setPlayIcon() {
        if (isPlaying) {
            binding.imageOptionRecord.setImageResource(R.drawable.pause_58_icon)
        } else {
            binding.imageOptionRecord.setImageResource(R.drawable.play_58_icon)
        }
    }


    /**
     * Pauses when the page leaves the foreground. Nothing resumes playback automatically, so the
     * user has to tap play again.
     */
    override fun onPause() {
        super.onPause()

        if (isPlaying) {
            voiceManager?.playPause()
            isPlaying = false
            setPlayIcon()
        }
    }

    /**
     * The listener is detached and the manager dropped, so the manager keeps no reference to this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        voiceManager?.playRelease()
        voiceManager?.setVoiceListener(null)
        voiceManager?.clear()
        voiceManager = null
    }

    override fun getCallDetailSuccess(b: CallLogBean?) {
    }

    /**
     * A non-empty trace replaces the adapter data. An empty one shows the placeholder instead.
     */
    override fun getCallTransferTraceSuccess(l: MutableList<TransferTraceBean>) {
        if(l.isNotEmpty()){
            binding.tvNoCallTransferTrace.visibility=View.GONE
            binding.recyclerCallTransferTrace.visibility=View.VISIBLE
            callTransferTraceAdapter.data = l
            callTransferTraceAdapter.notifyDataSetChanged()
        }else{
            binding.tvNoCallTransferTrace.visibility=View.VISIBLE
            binding.recyclerCallTransferTrace.visibility=View.GONE
        }
    }

    /**
     * Choosing the record: a single entry is used as it is. Exactly two entries with reasons 4/6
     * then 2/3 select the second. Otherwise the last entry whose reason is 5, 1 or -1 wins, and if
     * none matches the previous currentCallLog stays. Example: reasons [4,3] select index 1;
     * [2,5,1] select index 2; [2,3,4] keep the old value. A null or empty list also keeps it.
     */
    override fun getSessionDetailSuccess(resBean: CallSessionDetailBean?) {
        currentCallSessionLog = resBean
        //多条记录，字段取自最后一条记录
        //2条记录-mpos（HANGUP_REASON_AGENTCANCEL=4,HANGUP_REASON_QUEUECANCEL=6）、（HANGUP_REASON_CUSTOMERHANGUP=3、HANGUP_REASON_AGENTRELEASE=2）的组合，以后一条数据为主
        //多条数据，hangup_reason只取[1,5,-1]，取最后一条
        resBean?.lists?.let {
            if (it.isNotEmpty()) {
                currentCallLog = if (it.size == 1) {
                    it[0]
                } else {
                    //第一条记录为 4,6
                    fun isFirstValid(): Boolean {
                        val hangupReasonArray = listOf(4, 6)
                        return hangupReasonArray.contains(it[0].hangup_reason)
                    }

                    //第二条记录为 2,3
                    fun isSecondValid(): Boolean {
                        val hangupReasonArray = listOf(2, 3)
                        return hangupReasonArray.contains(it[1].hangup_reason)
                    }

                    if (
                        it.size == 2
                        &&
                        isFirstValid()
                        &&
                        isSecondValid()
                    ) {
                        it[1]
                    } else {
                        it.filter { record ->
                            listOf(5, 1, -1).contains(record.hangup_reason)
                        }.let { filtered ->
                            if (filtered.isNotEmpty()) {
                                filtered.last()
                            } else {
                                currentCallLog
                            }
                        }
                    }
                }
            }
        }


        // Session-level values overwrite the record's own. The later recording check therefore
        // tests the session's hangup_reason.
        currentCallLog?.satisfaction = resBean?.satisfaction
        currentCallLog?.hangup_reason = resBean?.hangup_reason
        //客户信息展示
        if (resBean == null) {
            binding.groupPersonOption.visibility = View.GONE
            binding.groupStrangePersonOption.visibility = View.GONE
            this.setImageRightVisibility(View.GONE)
        } else {
            if (currentCallLog?.customer_id.isNullOrEmpty() || currentCallLog?.customer_deleted == 1) {
                //未知客户/已删除客户
                binding.groupPersonOption.visibility = View.GONE
                // Without the permission to add customers, the strange-customer options and their
                // background are hidden.
                if (Config.authorityList.contains("customer:my:add")) {
                    binding.groupStrangePersonOption.visibility = View.VISIBLE
                } else {
                    binding.groupStrangePersonOption.visibility = View.GONE
                    binding.viewPersonOptionBg.visibility = View.GONE
                }
                this.setImageRightVisibility(View.GONE)
            } else {
                //坐席自有客户
                binding.groupPersonOption.visibility = View.VISIBLE
                binding.groupStrangePersonOption.visibility = View.GONE
                this.setAgentAuthorityOption()
            }
        }

        // "--" means no record, and "未知客户" means a record with no customer name.
        binding.tvPersonName.text = if (currentCallLog == null) {
            "--"
        } else {
            currentCallLog?.customer_name ?: "未知客户"
        }

        //状态展示
       if(currentCallLog==null){
           binding.tvStatus.visibility=View.INVISIBLE
       }else{
           binding.tvStatus.setAnswerStatusStyle(currentCallLog!!)
       }

        //呼叫类型
        binding.tvCallType.text = if (currentCallLog == null) {
            "--"
        } else {
            if (currentCallLog?.call_direction == "call in") {
                "呼入来电"
            } else {
                "外呼去电"
            }
        }

        binding.tvBusinessNumber.text = currentCallLog?.bussiness_num ?: ""

        // For transferred calls the roles swap: the dnis number is shown as the caller and the ani
        // number as the called party. A number "100" with place "X" shows as "100(X)", and with an
        // empty place as "100".
        if(currentCallLog?.is_transfer==true){
            binding.tvCallerNumber.text =
                (currentCallLog?.dnisNumber ?: "")+(if(currentCallLog?.dnis_place.isNullOrEmpty()) "" else "(${currentCallLog?.dnis_place})")
            binding.tvCalledNumber.text =
                (currentCallLog?.aniNumber ?: "")+(if(currentCallLog?.ani_place.isNullOrEmpty()) "" else "(${currentCallLog?.ani_place})")
        }else{
            binding.tvCallerNumber.text =
                (currentCallLog?.aniNumber ?: "")+(if(currentCallLog?.ani_place.isNullOrEmpty()) "" else "(${currentCallLog?.ani_place})")
            binding.tvCalledNumber.text =
                (currentCallLog?.dnisNumber ?: "")+(if(currentCallLog?.dnis_place.isNullOrEmpty()) "" else "(${currentCallLog?.dnis_place})")
        }

        binding.tvAgent.text = currentCallLog?.agentName ?: ""

        // Each time is parsed with getTimestamp and reformatted. A missing time shows "--".
        binding.tvCallTime.text = currentCallLog?.agent_call?.starttime?.let {
            val timeDate = it.getTimestamp()
            timeDate.formatDateStr("yyyy.MM.dd  HH:mm:ss")
        } ?: "--"
        binding.tvAnswerTime.text = currentCallLog?.agent_call?.answertime?.let {
            val timeDate = it.getTimestamp()
            timeDate.formatDateStr("yyyy.MM.dd  HH:mm:ss")
        } ?: "--"
        binding.tvHangUpTime.text = currentCallLog?.agent_call?.stoptime?.let {
            val timeDate = it.getTimestamp()
            timeDate.formatDateStr("yyyy.MM.dd  HH:mm:ss")
        } ?: "--"

        // SIM calls and a missing record show "--". A missing queue_time shows "00:00:00".
        binding.tvWaitDurationTime.text = if (currentCallLog == null || currentCallLog?.isSimCall == true) {
            "--"
        } else {
            currentCallLog?.queue_time?.let {
                it.getTimeDifference()
            } ?: "00:00:00"


        }

        // Ring time runs from start to answer when the call was answered, and otherwise from start
        // to stop.
        binding.tvBellDurationTime.text = if (currentCallLog == null || currentCallLog?.isSimCall == true) {
            "--"
        } else {
            currentCallLog?.agent_call.let { agentCall ->
                if (!agentCall?.answertime.isNullOrEmpty()) {
                    agentCall?.answertime.getTimeDifference(
                        agentCall?.starttime
                    ) ?: "00:00:00"
                } else {
                    agentCall?.stoptime.getTimeDifference(
                        agentCall?.starttime
                    ) ?: "00:00:00"
                }
            }

        }
        // Talk time runs from answer to stop. When getTimeDifference gives null, the text falls
        // back to "00:00:00".
        binding.tvCallDurationTime.text = if (currentCallLog == null) {
            "--"
        } else {
            currentCallLog?.agent_call.let { agentCall ->
                agentCall?.stoptime.getTimeDifference(
                    agentCall?.answertime
                ) ?: "00:00:00"

            }
        }

        // Empty, "-1" and "-2" are all shown as "--".
        binding.tvDegreeOfSatisfaction.text =
            if (currentCallLog?.satisfaction.isNullOrEmpty() || currentCallLog?.satisfaction == "-1" || currentCallLog?.satisfaction == "-2") {
                "--"
            } else {
                currentCallLog?.satisfaction
            }

        // The channel is shown only for inbound, non-transferred calls whose service_type is not
        // IVR. Any call_in_channel other than "IVR" is shown as the skill group.
        binding.tvCallChannel.text = if (currentCallLog?.call_direction == "call in" && currentCallLog?.is_transfer == false && currentCallLog?.service_type != "IVR") {
            if (currentCallLog == null) {
                "--"
            } else {
                if (currentCallLog?.call_in_channel != "IVR") "技能组" else "IVR"
            }

        } else {
            "--"
        }

        //是否重复呼入
        binding.tvRepeat.text = if (currentCallLog?.isSimCall == true) {
            "--"
        } else {
            // A null record counts as not a SIM call, so it shows "否".
            if (currentCallLog?.is_repeat == true) {
                "是"
            } else {
                "否"
            }
        }

        // The recording is offered only when the hangup reason is 1 or 3 and record_file is
        // neither empty nor "RECORD_FILE_TIMEOUT".
        if (currentCallLog == null || (currentCallLog?.hangup_reason != 1 && currentCallLog?.hangup_reason != 3) || currentCallLog?.record_file.isNullOrEmpty() || currentCallLog?.record_file == "RECORD_FILE_TIMEOUT") {
            binding.groupPlayRecord.visibility = View.GONE
            binding.tvNoRecordTips.visibility = View.VISIBLE
        } else {
            binding.groupPlayRecord.visibility = View.VISIBLE
            binding.tvNoRecordTips.visibility = View.GONE

            // Creating the player only when none exists means a refresh keeps the first loaded
            // voiceUrl and its playback state.
            if (voiceManager == null) {
                voiceManager = VoiceManager().apply {
                    setVoiceListener(this@CallDetailActivity)
                }
                XLog.d("voiceUrl:" + currentCallLog?.voiceUrl)
                voiceManager?.playSound(currentCallLog?.voiceUrl.toString(), false)
            }

            // INVISIBLE rather than GONE keeps the button's space in the layout.
            if (Config.authorityList.contains("voice:play_recording")) {
                binding.imageOptionRecord.visibility = View.VISIBLE
            } else {
                binding.imageOptionRecord.visibility = View.INVISIBLE
            }
        }

        // The inline along-data list comes from the session response.
        if (resBean?.associate_datas.isNullOrEmpty()) {
            binding.tvNoAlongDataTips.visibility = View.VISIBLE
            binding.recyclerAlongData.visibility = View.GONE
        } else {
            binding.tvNoAlongDataTips.visibility = View.GONE
            binding.recyclerAlongData.visibility = View.VISIBLE

            alongDataAdapter.data = resBean?.associate_datas ?: emptyList()
            alongDataAdapter.notifyDataSetChanged()

        }
        // The call trace comes from app_node_list.rows. Null or empty rows show the placeholder.
        if (!resBean?.app_node_list?.rows.isNullOrEmpty()) {
            binding.tvNoCallTrace.visibility = View.GONE
            binding.recyclerCallTrace.visibility = View.VISIBLE
            callTraceAdapter.data = resBean?.app_node_list?.rows ?: emptyList()
            callTraceAdapter.notifyDataSetChanged()
        } else {
            binding.tvNoCallTrace.visibility = View.VISIBLE
            binding.recyclerCallTrace.visibility = View.GONE
        }
        // The "all" link uses the current record's list and appears only above two items; three
        // items show it, two do not.
        binding.tvToAllAlongDataWithCall.visibility = if ((currentCallLog?.associate_datas?.size ?: 0) > 2) View.VISIBLE else View.GONE


        //通话记录相关信息
        if(Config.authorityList.contains("voice:remarks")){
            binding.conRemark.visibility=View.VISIBLE
            if(resBean?.summary.isNullOrEmpty()){
                binding.tvNoRemarkTips.visibility = View.VISIBLE
                binding.tvRemark.visibility=View.GONE
            }else{
                binding.tvNoRemarkTips.visibility = View.GONE
                binding.tvRemark.visibility=View.VISIBLE
                binding.tvRemark.text=resBean?.summary?:""
            }
            binding.imageRemarkModify.visibility=if(resBean==null) View.GONE else View.VISIBLE
        }else{
            binding.conRemark.visibility=View.GONE
        }

        // Only visibility is toggled here. The tag contents arrive through getTagListSuccess.
        if (resBean?.tags == null) {
            binding.tvNoLabelTips.visibility = View.VISIBLE
            binding.flowCallTag.visibility = View.GONE
        } else {
            binding.tvNoLabelTips.visibility = View.GONE
            binding.flowCallTag.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the text after the last "/": "a/b/c.mp3" gives "c.mp3". With no slash, lastIndexOf
     * gives -1 and the whole string comes back.
     */
    fun getFileName(path: String): String {
        return path.substring(path.lastIndexOf("/") + 1)
    }


    /**
     * The work-order entry and its divider need the "/work" permission. The customer-detail icon
     * follows hasCustomerAuthority.
     */
    private fun setAgentAuthorityOption() {
        if (Config.authorityList.contains("/work")) {
            binding.tvWorkOrder.visibility = View.VISIBLE
            binding.viewSx1.visibility = View.VISIBLE
        } else {
            binding.tvWorkOrder.visibility = View.GONE
            binding.viewSx1.visibility = View.GONE
        }

        if (AuthorityPathConstant.hasCustomerAuthority()) {
            this.setImageRightVisibility(View.VISIBLE)
        } else {
            this.setImageRightVisibility(View.GONE)
        }
    }

    /**
     * Clears the old tags before setting the new list, so tags never pile up across refreshes.
     */
    override fun getTagListSuccess(l: MutableList<String>) {
        callTagAdapter.clear()
        callTagAdapter.setNewData(l)
    }

    /**
     * Any event posted with this tag reloads both requests, now with isFirstReq false.
     */
    @Subscriber(tag = "refreshCallLog")
    fun refreshData(tag: String) {
        XLog.e("收到刷新通话记录详情的通知：" + tag)
        initData()
    }
}

/*
 * Shows one call record and plays its recording. initData sends the intent's callId to
 * CallDetailPresenter, which answers through getCallDetailSuccess; that method fills every view
 * from a CallLogBean, or shows placeholders when given null. It also creates a VoiceManager once,
 * when a recording exists. The VoiceManager callbacks (onPrepare, onProgress, onComplete, onError)
 * set the shared flags voicePrepared, isVoiceOnError and isPlaying, and those flags gate the seek
 * bar and the play button. An EventBus post tagged "refreshCallLog" reloads the data; onPause
 * pauses playback and onDestroy releases the player.
 */
package com.welverex.ykf.call.activity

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
import com.welverex.ykf.databinding.ActivityContactHistoryCallDetailBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.workOrder.activity.CustomerWorkOrderListPopupActivity

import org.simple.eventbus.Subscriber

/**
 * Acts as its own presenter view and as the VoiceManager listener, so all data and playback
 * callbacks land on this one activity.
 */
class ContactHistoryCallDetailActivity :
    BaseWelverexActivity<ActivityContactHistoryCallDetailBinding, ICallDetailView, CallDetailPresenter>(),
    ICallDetailView, VoiceManager.VoiceListener {

    /**
     * Read lazily from the "callId" extra; when it is absent, initData sends no request and the
     * screen keeps the placeholders set in initView.
     */
    private val callId by lazy { intent.getStringExtra("callId") }
    private val alongDataAdapter by lazy { CallAlongDataAdapter(listOf()) }
    /**
     * Filled only by getTagListSuccess, never from the call bean itself.
     */
    private val callTagAdapter by lazy { CallTagAdapter(this) }
    /**
     * Speeds cycled by changeCurrentSpeed; index 1 (1f) is the starting speed.
     */
    private val playSpeed = listOf(.5f, 1f, 1.5f, 2f)

    //录音播放
    private var voicePrepared = false
    /**
     * Set by onError and cleared by onPrepare; together with voicePrepared it blocks seeking and
     * play/pause until the player is usable.
     */
    private var isVoiceOnError = false
    /**
     * Tracks only what this activity has asked for: the play button flips it, and onComplete,
     * onError and onPause reset it to false.
     */
    private var isPlaying = false
    /**
     * Must stay in step with currentSpeed; changeCurrentSpeed updates both together.
     */
    private var currentSpeedPos = 1
    private var currentSpeed: Float = playSpeed[1]
    /**
     * Stays null until a call with a recording arrives, and becomes null again in onDestroy; every
     * call goes through ?., so playback actions do nothing while it is null.
     */
    private var voiceManager: VoiceManager? = null
    /**
     * Only the first getCallDetail request passes true; every later request, including
     * event-driven refreshes, passes false.
     */
    private var isFirstReq = true
    /**
     * The last bean shown; the click handlers read ids and names from it, so before the first
     * result most of them do nothing.
     */
    private var currentCallLog: CallLogBean? = null

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun getTitleName(): String {
        return "通话详情"
    }

    /**
     * Passing null fills the views with "--" placeholders and hides the option groups before any
     * data arrives; with null, the adapters are not touched.
     */
    override fun initView() {
        binding.seekBar.progress = 0
        binding.tvPersonName.text = ""
        getCallDetailSuccess(null)
        binding.recyclerAlongData.layoutManager = WrapContentLinearLayoutManager(this)
        binding.recyclerAlongData.adapter = alongDataAdapter
        binding.flowCallTag.adapter = callTagAdapter
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getImageRightResId(): Int {
        return R.drawable.more_icon_customer_detail
    }

    /**
     * The icon is hidden by getCallDetailSuccess when the call has no live customer or the agent
     * lacks customer authority, so a customer_id is normally present here.
     */
    override fun imageRightClick() {
        val intent = Intent()
        intent.putExtra("customerId", currentCallLog?.customer_id)
        intent.setClass(this, CustomerDetailActivity::class.java)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PageReqCode.addCallRemarkReqCode is the remark editor opened from imageRemarkModify. An
        // empty returned remark leaves the shown remark unchanged.
        if (requestCode == PageReqCode.addCallRemarkReqCode && resultCode == RESULT_OK) {
            data?.let {
                val remark = it.getStringExtra("remark")
                if (!remark.isNullOrEmpty()) {
                    binding.tvNoRemarkTips.visibility = View.GONE
                    binding.tvRemark.visibility = View.VISIBLE
                    binding.tvRemark.text = remark
                    // The new remark is kept in the bean so the editor receives it the next time
                    // it is opened.
                    currentCallLog?.summary = remark
                }
            }
        }
    }


    override fun setListener() {
        //创建联系人
        binding.tvCreatePersonToCustomer.throttleClick {
            // onActivityResult acts only on the remark request code, so results from this screen
            // (10007) and from the create screen are not read here.
            currentCallLog?.let {
                val intent = Intent()
                intent.putExtra("number", it.callNumber)
                // These screens receive session_id as "callId", while the remark editor receives
                // id.
                intent.putExtra("callId", currentCallLog?.session_id)
                intent.setClass(this@ContactHistoryCallDetailActivity, ChoiceExistCustomerActivity::class.java)
                startActivityForResult(intent, 10007)
            }
        }
        binding.tvCreatePerson.throttleClick {
            currentCallLog?.let {
                val intent = Intent()
                intent.putExtra("fromSource", 1)
                intent.putExtra("number", it.callNumber)
                intent.putExtra("isCreate", true)
                intent.putExtra("callId", currentCallLog?.session_id)
                intent.setClass(this@ContactHistoryCallDetailActivity, CreateCustomerActivity::class.java)
                startActivityForResult(intent, PageReqCode.createCustomerReqCode)
            }
        }
        //进入工单列表
        binding.tvWorkOrder.throttleClick {
            // The work order, contact plan and contact history links open only when the call has a
            // customer_id.
            currentCallLog?.customer_id?.let {
                val intent = Intent()
                intent.putExtra("customerId", it)
                intent.setClass(this@ContactHistoryCallDetailActivity, CustomerWorkOrderListPopupActivity::class.java)
                startActivity(intent)
            }
        }
        //进入联系计划
        binding.tvContactPlan.throttleClick {
            currentCallLog?.customer_id?.let {
                val intent = Intent()
                intent.putExtra("customerId", it)
                intent.putExtra("trueName", currentCallLog?.customer_name)
                intent.setClass(this@ContactHistoryCallDetailActivity, CustomerContactPlanActivity::class.java)
                startActivity(intent)
            }
        }
        //进入联系历史
        binding.tvContactHistory.throttleClick {
            currentCallLog?.customer_id?.let {
                val intent = Intent()
                intent.putExtra("customerId", it)
                intent.setClass(this@ContactHistoryCallDetailActivity, ContactHistoryPopupActivity::class.java)
                startActivity(intent)
            }
        }
        //查看更多关联资料
        binding.tvToAllAlongDataWithCall.throttleClick {
            // Opens even with no data and then sends an empty list; the link is visible only when
            // there are more than two items.
            val intent = Intent()
            intent.putParcelableArrayListExtra(
                "callAlongData",
                currentCallLog?.associate_datas ?: arrayListOf()
            )
            intent.setClass(this@ContactHistoryCallDetailActivity, CallAlongDataActivity::class.java)
            startActivity(intent)
        }
        //通话备注
        binding.imageRemarkModify.throttleClick {
            // The editor opens only when the record id is known; the current summary is passed
            // along for editing.
            currentCallLog?.id?.let {
                val intent = Intent()
                intent.putExtra("callId", it)
                intent.putExtra("remark", currentCallLog?.summary)
                intent.setClass(this@ContactHistoryCallDetailActivity, CallRemarkActivity::class.java)
                startActivityForResult(intent, PageReqCode.addCallRemarkReqCode)
            }
        }
        //录音播放
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Seeks only when the drag ends and only once the player is prepared and not in error.
            // The time text is set right away from the new position instead of waiting for
            // onProgress.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    val progress = it.progress
                    if (!voicePrepared || isVoiceOnError)
                        return
                    voiceManager?.seekTo(progress)
                    binding.tvPlayDuration.text = voiceManager?.currentProgressStr
                }
            }
        })
        //开始、暂停
        binding.imageOptionRecord.throttleClick {
            // Ignored until onPrepare has run, and after any error; the state flips locally and is
            // not read back from the player.
            if (isVoiceOnError || !voicePrepared)
                return@throttleClick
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
        binding.tvRecordPlaySpeed.throttleClick {
            //切换倍速
            changeCurrentSpeed()
        }
        //通话标签修改
        binding.imageCallLabelModify.throttleClick {
            // Opens the tag chooser with no extras and does not wait for a result.
            startActivity(Intent(this@ContactHistoryCallDetailActivity, ChoiceCallTagActivity::class.java))
        }
    }

    /**
     * Also run by refreshData; it does nothing when callId is null.
     */
    override fun initData() {
        callId?.let {
            mPresenter.getCallDetail(it, isFirstReq)
            isFirstReq = false
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityContactHistoryCallDetailBinding {
        return ActivityContactHistoryCallDetailBinding.inflate(inflater)
    }

    override fun createPresenter(): CallDetailPresenter {
        return CallDetailPresenter()
    }

    private fun changeCurrentSpeed() {
        // Cycles forward and wraps: from the start index 1, a tap gives 2 (1.5f); at 3 (2f), a tap
        // wraps to 0 (0.5f).
        if (currentSpeedPos < playSpeed.size - 1)
            currentSpeedPos += 1
        else
            currentSpeedPos = 0

        currentSpeed = playSpeed[currentSpeedPos]
        // Float formatting gives labels such as "1.5x", "0.5x" and "1.0x".
        binding.tvRecordPlaySpeed.text = "${currentSpeed}x"
        voiceManager?.setPlaySpeed(currentSpeed)
    }

    /**
     * The seek bar max is set to totalTime, so seek bar progress uses the same units as seekTo and
     * onProgress. Clearing the error flag re-enables the controls; isPlaying is left unchanged.
     */
    override fun onPrepare(totalTime: Int) {
        XLog.e("onPrepare:$totalTime")
        isVoiceOnError = false
        voicePrepared = true
        binding.tvTotalDuration.text = voiceManager?.toDurationStr(totalTime)
        binding.seekBar.max = totalTime
        setPlayIcon()
    }

    /**
     * Resets the bar and the time text to the start so the next tap on play begins from zero in
     * the UI.
     */
    override fun onComplete() {
        XLog.d("onComplete")
        binding.seekBar.progress = 0
        isPlaying = false
        binding.tvPlayDuration.text = "00:00"
        setPlayIcon()
    }

    /**
     * The controls stay blocked until a later onPrepare clears the flag.
     */
    override fun onError() {
        XLog.d("onError")
        isPlaying = false
        isVoiceOnError = true
        setPlayIcon()
    }

    override fun onProgress(progress: Int) {
        XLog.d("progress:$progress")
        binding.seekBar.progress = progress
        binding.tvPlayDuration.text = voiceManager?.toDurationStr(progress)
    }

    /**
     * Called after each change to isPlaying so the icon shows pause while playing and play
     * otherwise.
     */
    private fun setPlayIcon() {
        if (isPlaying) {
            binding.imageOptionRecord.setImageResource(R.drawable.pause_58_icon)
        } else {
            binding.imageOptionRecord.setImageResource(R.drawable.play_58_icon)
        }
    }

    /**
     * Playback does not resume on return; the user must tap play again.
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
     * Removing the listener before clearing means the released manager no longer calls back into
     * this activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        voiceManager?.playRelease()
        voiceManager?.setVoiceListener(null)
        voiceManager?.clear()
        voiceManager = null
    }


    /**
     * Called with null from initView and with the loaded bean by the presenter; each section shows
     * "--", a tip or a default text when its data is missing.
     */
    override fun getCallDetailSuccess(b: CallLogBean?) {
        currentCallLog = b
        var callTypeStr = "外呼去电"
        if (b != null) {
            // With no customer, or a deleted one, the create/link options appear only for agents
            // with "customer:my:add"; otherwise their background is hidden too.
            if (b.customer_id.isNullOrEmpty() || b.customer_deleted == 1) {
                binding.groupPersonOption.visibility = View.GONE
                if (Config.authorityList.contains("customer:my:add")) {
                    binding.groupStrangePersonOption.visibility = View.VISIBLE
                } else {
                    binding.groupStrangePersonOption.visibility = View.GONE
                    binding.viewPersonOptionBg.visibility = View.GONE
                }

                setImageRightVisibility(View.GONE)
            } else {
                binding.groupPersonOption.visibility = View.VISIBLE
                binding.groupStrangePersonOption.visibility = View.GONE

                setAgentAuthorityOption()
            }
        } else {
            binding.groupPersonOption.visibility = View.GONE
            binding.groupStrangePersonOption.visibility = View.GONE

            setImageRightVisibility(View.GONE)
        }
        //通话者信息
        binding.tvPersonName.text = if (b == null) "--" else (b.customer_name ?: "未知客户")
        if (b == null) {
            binding.tvStatus.visibility = View.INVISIBLE
        } else {
            binding.tvStatus.setAnswerStatusStyle(b)
        }
        //通话类型
        if (b != null) {
            // Any direction other than "call in" keeps the outbound label.
            if (b.call_direction == "call in") {
                callTypeStr = "呼入来电"
            }
        } else {
            callTypeStr = "--"
        }
        binding.tvCallType.text = callTypeStr
        binding.tvBusinessNumber.text = (b?.bussiness_num ?: "")
        // For transferred calls the dnis number is shown as caller and the ani number as called; a
        // place, when present, is appended, for example "100" with place "X" gives "100(X)".
        if (b?.is_transfer == true) {
            binding.tvCallerNumber.text =
                (b?.dnisNumber ?: "") + if (b?.dnis_place.isNullOrEmpty()) "" else "(${b?.dnis_place})"
            binding.tvCalledNumber.text =
                (b?.aniNumber ?: "") + if (b?.ani_place.isNullOrEmpty()) "" else "(${b?.ani_place})"
        } else {
            binding.tvCallerNumber.text =
                (b?.aniNumber ?: "") + if (b?.ani_place.isNullOrEmpty()) "" else "(${b?.ani_place})"
            binding.tvCalledNumber.text =
                (b?.dnisNumber ?: "") + if (b?.dnis_place.isNullOrEmpty()) "" else "(${b?.dnis_place})"
        }
        binding.tvAgent.text = (b?.agentName ?: "")
        // Each timestamp is reformatted; a missing time shows "--".
        binding.tvCallTime.text =
            ("${b?.agent_call?.starttime?.let { it.getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss") } ?: "--"}")
        binding.tvAnswerTime.text =
            ("${b?.agent_call?.answertime?.let { it.getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss") } ?: "--"}")
        binding.tvHangUpTime.text =
            ("${b?.agent_call?.stoptime?.let { it.getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss") } ?: "--"}")
        // null and SIM calls show "--"; otherwise the queue time difference, or "00:00:00" when
        // that gives null.
        binding.tvWaitDurationTime.text =
            ((if (b == null || b.isSimCall) "--" else b.queue_time?.getTimeDifference())
                ?: "00:00:00")
        // Ring time is hangup minus start when unanswered, and answer minus start when answered;
        // for example, start 10:00:00 and answer 10:00:12 give a 12-second ring.
        binding.tvBellDurationTime.text =
            ((if (b == null || b.isSimCall) "--" else if (b.agent_call?.answertime.isNullOrEmpty()) {
                //铃响时长：无应答 挂断-开始
                //备注：间隔时间计算：挂断时间-开始时间
                b.agent_call?.stoptime.getTimeDifference(b.agent_call?.starttime)
            } else
            //铃响时长: 应答 应答-开始。
            //备注：间隔时间计算：应答时间-开始时间
                b.agent_call?.answertime.getTimeDifference(b.agent_call?.starttime)
                    ) ?: "00:00:00")
        // Talk time is hangup minus answer; a null result becomes "00:00:00".
        binding.tvCallDurationTime.text = (if (b == null) "--" else b.agent_call?.stoptime.getTimeDifference(
            b.agent_call?.answertime
        ) ?: "00:00:00")
        // Empty satisfaction and the values "-1" and "-2" all show "--".
        binding.tvDegreeOfSatisfaction.text = (if (b?.satisfaction.isNullOrEmpty() || b?.satisfaction == "-1" || b?.satisfaction == "-2") "--" else b?.satisfaction)
        // A channel shows only for inbound calls whose is_transfer is exactly false and whose
        // service_type is not "IVR"; a null is_transfer counts as transferred.
        binding.tvCallChannel.text = (if (b == null || b.call_direction != "call in" || b.is_transfer != false || b.service_type == "IVR") "--" else if (b.call_in_channel == "IVR") "IVR" else "技能组")
        binding.tvRepeat.text =
            (if (b == null || b.isSimCall) "--" else if (b.is_repeat == true) "是" else "否")
        //显示播放控制
        if (b != null && (b.hangup_reason == 1 || b.hangup_reason == 3)) {
            //录音播放
            if (!b.record_file.isNullOrEmpty()) {
                binding.groupPlayRecord.visibility = View.VISIBLE
                binding.tvNoRecordTips.visibility = View.GONE
                // The manager is created and loaded only once; later refreshes reuse it and do not
                // load the URL again.
                if (voiceManager == null) {
                    voiceManager = VoiceManager().apply {
                        setVoiceListener(this@ContactHistoryCallDetailActivity)
                    }
                    XLog.d("voiceUrl:${b.voiceUrl}")
                    voiceManager?.playSound(b.voiceUrl.toString(), false)
                }

                // INVISIBLE rather than GONE keeps the button's space in the layout when the agent
                // may not play recordings.
                if (Config.authorityList.contains("voice:play_recording")) {
                    binding.imageOptionRecord.visibility = View.VISIBLE
                } else binding.imageOptionRecord.visibility = View.INVISIBLE
            } else {
                binding.groupPlayRecord.visibility = View.GONE
                binding.tvNoRecordTips.visibility = View.VISIBLE
            }
        } else {
            binding.groupPlayRecord.visibility = View.GONE
            binding.tvNoRecordTips.visibility = View.VISIBLE
        }
        //关联资料
        if (b?.associate_datas.isNullOrEmpty()) {
            binding.tvNoAlongDataTips.visibility = View.VISIBLE
            binding.recyclerAlongData.visibility = View.GONE
        } else {
            binding.tvNoAlongDataTips.visibility = View.GONE
            binding.recyclerAlongData.visibility = View.VISIBLE
            // With three items, for example, the list shows them and the "see all" link below
            // becomes visible.
            alongDataAdapter.data = b?.associate_datas ?: listOf()
            alongDataAdapter.notifyDataSetChanged()
        }
        binding.tvToAllAlongDataWithCall.visibility =
            if ((b?.associate_datas?.size ?: 0) > 2) View.VISIBLE else View.GONE
        //通话备注
        if (Config.authorityList.contains("voice:remarks")) {
            // The remark area needs "voice:remarks"; the edit icon is hidden while placeholders
            // are shown.
            binding.conRemark.visibility = View.VISIBLE
            if (b?.summary.isNullOrEmpty()) {
                binding.tvNoRemarkTips.visibility = View.VISIBLE
                binding.tvRemark.visibility = View.GONE
            } else {
                binding.tvNoRemarkTips.visibility = View.GONE
                binding.tvRemark.visibility = View.VISIBLE
                binding.tvRemark.text = (b?.summary ?: "")
            }
            binding.imageRemarkModify.visibility = if (b == null) View.GONE else View.VISIBLE
        } else binding.conRemark.visibility = View.GONE
        //通话标签
        if (b?.tags == null) {
            binding.tvNoLabelTips.visibility = View.VISIBLE
            binding.flowCallTag.visibility = View.GONE
        } else {
            binding.tvNoLabelTips.visibility = View.GONE
            binding.flowCallTag.visibility = View.VISIBLE
        }
    }

    /**
     * This screen ignores session details and transfer traces.
     */
    override fun getSessionDetailSuccess(bean: CallSessionDetailBean?) {
    }

    override fun getCallTransferTraceSuccess(traces: MutableList<TransferTraceBean>) {
    }

    /**
     * Returns the text after the last "/", for example "a/b/c.mp3" gives "c.mp3"; with no slash,
     * lastIndexOf gives -1 and the whole string is returned.
     */
    fun getFileName(path: String): String {
        return path.substring(path.lastIndexOf("/") + 1)
    }

    /**
     * 设置坐席权限按钮
     */
    private fun setAgentAuthorityOption() {
        // The work order button and its divider need the "/work" authority; the customer detail
        // icon follows hasCustomerAuthority.
        if (Config.authorityList.contains("/work")) {
            binding.tvWorkOrder.visibility = View.VISIBLE
            binding.viewSx1.visibility = View.VISIBLE
        } else {
            binding.tvWorkOrder.visibility = View.GONE
            binding.viewSx1.visibility = View.GONE
        }
        if (AuthorityPathConstant.hasCustomerAuthority())
            setImageRightVisibility(View.VISIBLE)
        else
            setImageRightVisibility(View.GONE)
    }

    /**
     * Clearing first makes the new list replace the old tags instead of adding to them.
     */
    override fun getTagListSuccess(tags: MutableList<String>) {
        callTagAdapter.clear()
        callTagAdapter.setNewData(tags)
    }

    /**
     * Any EventBus post with this tag reloads the call; the tag text is only logged.
     */
    @Subscriber(tag = "refreshCallLog")
    fun refreshData(tag: String) {
        XLog.e("收到刷新通话记录详情的通知：${tag}")
        initData()
    }
}

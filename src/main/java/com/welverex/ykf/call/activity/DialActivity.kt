/*
 * Runs a dial pad screen: a three-column grid of twelve keys types digits, star and hash into
 * etDail at the cursor, optionally with a key tone, and two call buttons pass the space-free
 * number from phoneNo to the inherited call method with true or false. The field's soft keyboard
 * is suppressed, a delete button removes the character left of the cursor and a long press clears
 * the field. Two text watchers work as a pair: the first stores the pre-change length in
 * beforeLength, and the second reads it to tell growth from shrinkage, spacing up to eleven digits
 * at indices 3 and 8 and dropping the spaces at twelve or more. The flags isTelModify and isPast
 * let that watcher skip its own setText calls and pasted text.
 */
package com.welverex.ykf.call.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import cn.talrator.merchant.library.mvp.presenter.PowerPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.utils.app.QMUIDisplayHelper
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.extensions.toPhoneStyle
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.business.BaseCallActivity
import com.welverex.ykf.call.adapter.DailKeyAdapter
import com.welverex.ykf.call.ivew.IDialView
import com.welverex.ykf.call.presenter.DialPresenter
import com.welverex.ykf.common.config.CallPattern
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.tools.KeySoundUtil
import com.welverex.ykf.databinding.ActivityDialBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

class DialActivity : BaseCallActivity<ActivityDialBinding, MvpView, PowerPresenter>(),
    IDialView {

    /**
     * Filled in by createPresenter, so it stays null until the base class has asked for the
     * presenter.
     */
    private var dialPresenter: DialPresenter? = null

    override fun onStop() {
        XLog.e("dial onStop anr")
        super.onStop()
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun getTitleName(): String {
        return "拨号"
    }

    override fun initView() {
        // Hidden at start because the field begins empty; the second text watcher toggles it
        // afterwards.
        binding.imageDailDel.visibility = View.INVISIBLE

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // The callback receives the key position, which indexes dialKeyStr, so dialKeyStr and
        // dialKey must list the twelve keys in the same order.
        val dailKeyAdapter = DailKeyAdapter(this) {
            //点击
            isChange = false
            // Inserting at selectionStart rather than appending lets the user type into the middle
            // of a number, which the text watcher then re-spaces.
            val index = binding.etDail.selectionStart
            binding.etDail.text?.insert(index, dialKeyStr[it])
            if (Config.keyToneVoice == 1) {
                // The tone is picked from the key's single character, for example '*' for position
                // 9.
                KeySoundUtil.playTone(
                    this@DialActivity,
                    dialKeyStr[it][0]
                )
            }
        }
        dailKeyAdapter.insertData(dialKey)
        binding.recyclerView.adapter = dailKeyAdapter
        screeMatch()
        hideInputKey()
        //初始化拨号音
        KeySoundUtil.initToneGeneratorLock()
        // The label shows one of three call modes; any pattern other than the two checked ones
        // falls back to the SIM card label.
        binding.tvNetCall.text = if (Config.currentCallPattern == CallPattern.appDirectCall)
            "APP直呼" else if (Config.currentCallPattern == CallPattern.privateLineCall) "专线外呼" else "SIM卡直呼"
    }

    private fun hideInputKey() {
        // Calls setShowSoftInputOnFocus(false) through reflection so the field keeps its cursor
        // but focusing it does not open the soft keyboard; if the method can't be found or called,
        // the stack trace is printed and the keyboard behaves as usual.
        try {
            val cls = EditText::class.java
            val method =
                cls.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(binding.etDail, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun screeMatch() {
        XLog.e("screenWidth:${QMUIDisplayHelper.getScreenWidth(this)}\nscreenHeight:${
            QMUIDisplayHelper.getScreenHeight(
                this
            )
        }")
    }

    val dialKeyStr = listOf(
        "1", "2", "3",
        "4", "5", "6", "7", "8",
        "9", "*", "0", "#"
    )
    val dialKey = listOf(
        R.drawable.dial_1,
        R.drawable.dial_2,
        R.drawable.dial_3,
        R.drawable.dial_4,
        R.drawable.dial_5,
        R.drawable.dial_6,
        R.drawable.dial_7,
        R.drawable.dial_8,
        R.drawable.dial_9,
        R.drawable.dial_star,
        R.drawable.dial_0,
        R.drawable.dial_number_sign
    )

    /**
     * Length of the field's text just before the latest change, written by the first watcher and
     * compared with the new length in the second.
     */
    private var beforeLength = 0
    override fun setListener() {
        binding.imageNetCall.throttleClick {
            call(phoneNo,true)
        }
        binding.imagePhoneCall.throttleClick {
            call(phoneNo,false)
        }
        binding.imageDailDel.setOnClickListener {
            // The button is disabled while it edits and re-enabled at the end.
            binding.imageDailDel.isEnabled=false
            val delStart=binding.etDail.selectionStart
            XLog.e("length:${binding.etDail.text?.length}" + "  index:${binding.etDail.selectionStart}")
            // Deletes the one character left of the cursor, for example "1381" with the cursor at
            // 4 becomes "138"; a cursor at 0 deletes nothing.
            if (delStart > 0) {
                if (binding.etDail.text?.length?:0 > delStart - 1) {
                    XLog.d("${binding.etDail?.text?.length}-index:${binding.etDail?.selectionStart}")
                    XLog.d("delStart:${delStart - 1}")
                    binding.etDail.text?.delete(delStart - 1, delStart)
                }
            }
            binding.imageDailDel.isEnabled=true
        }
        binding.imageDailDel.setOnLongClickListener {
            binding.etDail.setText("")
            // Returning false reports the long press as not consumed, so a click can follow on
            // release; it then finds an empty field with the cursor at 0 and deletes nothing.
            return@setOnLongClickListener false
        }
        //响应文本变化，需要注意的是 setText 会触发，setSelection 不会，所以如果需要重新赋值的情况需要管理焦点的变化
        binding.etDail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Watchers run in the order they were added, so this value is stored before the
                // second watcher's afterTextChanged reads it. Edits made there by insert, delete
                // or setText re-enter this method and overwrite the value.
                beforeLength = s?.toString()?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        //处理试图内容，粘贴方面
        binding.etDail.clipCallback = {
            //粘贴的时候需要改变文本比较对比模式
            isPast = true
        }
        binding.etDail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // A change right after a paste only clears the flag and skips formatting; the
            // delete-button visibility below still runs.
            override fun afterTextChanged(s: Editable?) {
                if (isPast) {
                    isPast = false
                } else s?.run {
                    // Set while setEtPhoneStyle or setEtNormalStyle call setText, so the nested
                    // change they cause is not reformatted again.
                    if (isTelModify)
                        return@run
                    val inputStr = toString()

                    val index = binding.etDail.selectionStart
                    val currentLength = inputStr.length
                    // When the text grew and the character left of the cursor is a space, that
                    // space is deleted and the pass ends, so a space entered at the cursor is
                    // dropped.
                    if (beforeLength < currentLength&&index>0) {
                        val beforeIndex=index-1
                        val indexStr = this[beforeIndex].toString()
                        if (indexStr==" ") {
                            delete(beforeIndex,index)
                            return@run
                        }

                    }
                    val phoneStr = inputStr.replace(" ", "")
                    val phoneLength = phoneStr.length
                    // Cursor fixes run only for edits inside the text; edits at the end are left
                    // to the length checks further down.
                    if (index < currentLength) {
                        if (beforeLength > currentLength) {
                            if (phoneLength > 11) {
                                binding.etDail.setSelection(index)
                            } else {
                                //正常格式的删除操作，index因为是从正常1开开始计算的，这里需要在电话格式转为正常的情况下做转换
                                if (inputStr.contains(" ")) {
                                    // Cursor 4 or 9 sits just after a space at 3 or 8; after
                                    // re-spacing it moves back one, for example from 4 to 3.
                                    if ((index == 4) || index == 9) {
                                        setEtPhoneStyle(inputStr)
                                        binding.etDail.setSelection(index - 1)
                                    } else {
                                        setEtPhoneStyle(inputStr)
                                        binding.etDail.setSelection(index)
                                    }
                                } else {
                                    setEtPhoneStyle(inputStr)
                                    // The text was unspaced, so the cursor is mapped to the spaced
                                    // layout, for example index 5 becomes 6.
                                    binding.etDail.setSelection(getDelToPhoneStyleIndex(index))
                                }

                            }
                        } else {
                            if (phoneLength <= 11) {
                                // When inserting just after a space at 3 or 8, the cursor moves
                                // one further, for example from 4 to 5.
                                if ((index == 4) || index == 9) {
                                    setEtPhoneStyle(inputStr)
                                    binding.etDail.setSelection(index + 1)
                                } else {
                                    setEtPhoneStyle(inputStr)
                                    binding.etDail.setSelection(index)
                                }
                            } else {
                                setEtNormalStyle(inputStr)
                                //正常格式中的插入操作，index因为是从正常1开始计算的，这里需要转为电话格式时统计，即在相加的基础上在减去一个空格
                                if (inputStr.contains(" ")) {
                                    // The spaces before the cursor disappear, so it shifts left,
                                    // for example index 11 becomes 9.
                                    binding.etDail.setSelection(getAddToNormalStyleIndex(index))
                                } else {
                                    binding.etDail.setSelection(index)
                                }

                            }
                        }
                    }
                    val length = inputStr.length
                    // At length 4 a space at index 3 is added if absent ("1381" becomes "138 1")
                    // or removed if present ("138 " becomes "138").
                    if (length == 4 && inputStr.indexOf(" ") != 3) {
                        //增加空格
                        insert(3, " ")
                    }
                    if (length == 4 && inputStr.indexOf(" ") == 3) {
                        //删除空格
                        delete(3, 4)
                    }
                    // At length 9 a second space goes in at 8 when the only one is at 3 ("138
                    // 12345" becomes "138 1234 5"); a trailing space at 8 is removed ("138 1234 "
                    // becomes "138 1234").
                    if (length == 9 && inputStr.lastIndexOf(" ") == 3) {
                        //增加空格
                        insert(8, " ")
                    }
                    if (length == 9 && inputStr.lastIndexOf(" ") == 8) {
                        //删除空格
                        delete(8, 9)
                    }

                    //必须过滤掉在输入限制范围内的过程,beforeLength>length防止光标不停闪动
                    if (beforeLength > length && phoneLength == 11) {
                        //长度为11时，转为电话格式
                        this@DialActivity.setEtPhoneStyle(inputStr)
                        setEtSelection(binding.etDail.text.toString().trim().length)
                    }
                    // Growing to 12 digits drops all spaces and puts the cursor at 12, the end of
                    // the unspaced text.
                    if (beforeLength < length && phoneLength == 12) {
                        //长度为12时，转为普通格式；beforeLength<length则排除在正常输入范围内的过渡临界点的情况，即长度不足12位数
                        this@DialActivity.setEtNormalStyle(inputStr)
                        setEtSelection(12)
                    }

                }
                // The delete button is visible only while the field holds non-blank text.
                if (binding.etDail.text.toString().trim().length == 0) {
                    binding.imageDailDel.visibility = View.INVISIBLE
                } else {
                    binding.imageDailDel.visibility = View.VISIBLE
                }

            }
        })

    }

    /**
     * Set by the field's clip callback before the pasted text arrives, and cleared by the next
     * afterTextChanged.
     */
    private var isPast = false//粘贴检测
    private var isTelModify = false//是否需要重新修改电话TextView

    /**
     * 设置电话号码格式，防止粘贴的时候会触发，固增加此标识，否则会导致文本发生错乱
     */
    fun setEtPhoneStyle(inputStr: String) {
        val phoneStr = inputStr.trim().replace(" ", "")
        // setText triggers both watchers at once, and this flag stays set only for that call so
        // the second watcher returns early.
        isTelModify = true
        binding.etDail.setText(phoneStr.toPhoneStyle())
        isTelModify = false
    }

    fun setEtNormalStyle(inputStr: String) {
        // Strips spaces so numbers longer than eleven digits are shown unspaced, guarded the same
        // way as setEtPhoneStyle.
        val phoneStr = inputStr.trim().replace(" ", "")
        isTelModify = true
        binding.etDail.setText(phoneStr)
        isTelModify = false
    }

    private var isChange = true

    private val phoneNo: String
        get() {
            // Spaces are formatting only, so they are removed before the number is handed to a
            // call.
            return binding.etDail.text.toString().trim().replace(" ", "")
        }

    override fun initData() {
    }

    override fun onCreateBinding(inflate: LayoutInflater): ActivityDialBinding {
        return ActivityDialBinding.inflate(inflate)
    }

    override fun createPresenter(): PowerPresenter {
        // The dial presenter is created inside this builder and registered together with
        // callPresenter from the base class through requestPresenter.
        return PowerPresenter(this).apply {
            this@DialActivity.dialPresenter = DialPresenter()
            requestPresenter(dialPresenter!!, callPresenter)
        }
    }

    private fun setEtSelection(pos: Int) {
        binding.etDail.setSelection(pos)
    }

    /**
     * Width in pixels passed to ellipsize; it starts at 0 and is not set anywhere in this class.
     */
    var maxEms = 0 //限制显示的最大宽度

    /**
     * 将要显示的内容按最大宽度从开头省略
     */
    private fun ellipsize(inputStr: String,etDail: EditText=binding.etDail,maxEms:Int=this.maxEms):CharSequence {
        var ellipsizeStr = "" as CharSequence
        // An empty input returns an empty sequence; otherwise the text is shortened from its start
        // to fit maxEms pixels in the field's paint, and the single ellipsis character is replaced
        // by three dots.
        if (!TextUtils.isEmpty(inputStr)) {
            val charSequence = TextUtils.ellipsize(
                inputStr,
                etDail.paint,
                maxEms*1f,
                TextUtils.TruncateAt.START
            )
            XLog.e("el charSeq:${charSequence}")
            val replaceStr = TextUtils.replace(charSequence, arrayOf("…"), arrayOf("..."))
            ellipsizeStr=replaceStr
        }
        return ellipsizeStr

    }

    /**
     * 由电话格式转为普通格式
     */
    private fun getAddToNormalStyleIndex(index: Int): Int {
        // Maps a cursor index in the spaced layout, with spaces at 3 and 8, to the unspaced text:
        // 0 to 3 stay, 4 to 9 lose one and 10 and above lose two, for example 6 becomes 5 and 11
        // becomes 9.
        return if (index <= 3)
            index else if (4 <= index && index < 10) index - 1 else index - 2
    }

    /**
     * 普通格式转电话格式
     */
    private fun getDelToPhoneStyleIndex(index: Int): Int {
        // Maps a cursor index in unspaced text to the spaced layout: 0 to 3 stay, 4 to 8 gain one
        // and 9 and above gain two, for example 5 becomes 6 and 9 becomes 11.
        return if (index <= 3)
            index else if (4 <= index && index <= 8) index + 1 else index + 2
    }


}

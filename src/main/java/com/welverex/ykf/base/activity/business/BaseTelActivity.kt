/*
 * Formats a phone-number EditText into space-separated groups as the user types, and enables the
 * get-code and confirm buttons from the number and the code field. Subclasses supply the views and
 * presenter; setListener wires the watchers and clicks, a get-code click asks the presenter to
 * send a code, and the IBaseTelView countdown callbacks swap the get-code button for a seconds
 * label. isTelModify is shared state, set around programmatic text changes so the after-change
 * watcher skips them.
 */
package com.welverex.ykf.base.activity.business

import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.isPhone
import com.talrator.kotlin.extensions.setSpecialHintTextSize
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.extensions.toPhoneStyle
import com.talrator.kotlin.sam.doAfterTextChanged
import com.talrator.kotlin.sam.doBeforeTextChanged
import com.talrator.kotlin.sam.doOnTextChanged
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.ivew.IBaseTelView
import com.welverex.ykf.base.presenter.BaseTelPresenter

abstract class BaseTelActivity<B: ViewBinding, V : IBaseTelView, T : BaseTelPresenter<V>> : BaseWelverexActivity<B, V, T>()
        , IBaseTelView
{

    // Length before each change; comparing it with the new length tells an insertion from a
    // deletion.
    private var beforeLength = 0
    // While true the after-change watcher returns at once, so text set by this class is not
    // reformatted again.
    var isTelModify: Boolean = false
    // When non-null and equal to the entered space-free number, sending a code is refused.
    open val getOriginalTel: String? = null
    open val getTenant_id: String? = null

    /*手机号输入框*/
    abstract val telEt: EditText

    /*验证码输入框*/
    abstract val checkCodeEt: EditText

    abstract val clearImage: ImageView
    abstract val sureTv: TextView
    abstract val getCheckCodeTv: TextView
    abstract val countDownSecondsTv: TextView

    // True between startCountDown and countdownComplete; stops changeCheckCodeBtnStatus from
    // touching the get-code button.
    private var isCountDown = false

    override fun setListener() {

        telEt.setSpecialHintTextSize(16)
        checkCodeEt.setSpecialHintTextSize(16)

        //添加移除空格
        telEt.doBeforeTextChanged { text, start, count, after ->
            beforeLength = text?.length ?: 0
        }
        telEt.doAfterTextChanged {
            if (it == null || isTelModify) return@doAfterTextChanged
            val tel = it.toString()
            var index = telEt.selectionStart
            val length = tel.length
            //删除空格
            if (index > 0 ) {
                // A space the user typed (text grew and the character before the cursor is a
                // space) is removed; the deletion runs this callback again on the shorter text.
                if (beforeLength < length && it[index - 1].toString() == " "){
                    it.delete(index-1,index)
                    return@doAfterTextChanged
                }
            }
            // Only when the cursor is inside the text: reformat, then restore the cursor, moving
            // it across a separator at 4 or 9 (back one on delete, forward one on insert).
            if (index < length) {
                if (beforeLength > length) {
                    if (index == 4 || index == 9) {
                        setEtPhoneStyle(tel)
                        telEt.setSelection(index - 1)
                    } else {
                        setEtPhoneStyle(tel)
                        telEt.setSelection(index)
                    }
                } else {
                    XLog.d("index:$index")
                    if (index == 4 || index == 9) {
                        setEtPhoneStyle(tel)
                        telEt.setSelection(index + 1)
                    } else {
                        setEtPhoneStyle(tel)
                        telEt.setSelection(index)
                    }

                }
            }
            // Handles edits at the end, e.g. "1381" becomes "138 1", "138 " loses its trailing
            // space, and "138 12345" becomes "138 1234 5"; each insert or delete fires this
            // callback again.
            if (tel.length==4&&tel.indexOf(" ")!=3)
                it.insert(3," ")
            if (tel.length==4&&tel.indexOf(" ")==3)
                it.delete(3, 4)
            if (tel.length==9&&tel.lastIndexOf(" ")==3)
                it.insert(8," ")
            if (tel.length==9&&tel.lastIndexOf(" ")==8)
                it.delete(8, 9)
            if (it.toString().isNotEmpty()) {
                telEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                clearImage.visibility = View.VISIBLE
            } else {
                telEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                clearImage.visibility = View.INVISIBLE
            }
            //获取验证码按钮状态改变
            changeCheckCodeBtnStatus()
            changeBtnStatus()
        }
        checkCodeEt.doOnTextChanged { text, start, before, count ->
            if ((text?.length ?: 0) > 0) {
                checkCodeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            } else {
                checkCodeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            changeBtnStatus()
        }
        clearImage.throttleClick {
            // The flag makes the watcher skip the clearing, so the button states, icon and text
            // size it would set are reset here.
            isTelModify = true
            telEt.setText("")
            getCheckCodeTv.isEnabled = false
            sureTv.isEnabled = false
            clearImage.visibility = View.INVISIBLE
            telEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            isTelModify = false
        }
        //获取验证码
        getCheckCodeTv.throttleClick {
            val phoneNo = getPhoneNo()
            // Compared with the space-free number, so getOriginalTel must be in that form to
            // match.
            if (getOriginalTel != null && getOriginalTel == phoneNo){
                showToast("输入的手机号与绑定手机号相同")
                return@throttleClick
            }

            mPresenter.sendCheckCode(phoneNo,getTenant_id)
        }
    }

    fun setEtPhoneStyle(str: String) {
        /*去除所有空格*/
        var tempStr = str.trim().replace(" ", "")
        // Spaces are stripped first so toPhoneStyle gets bare digits; the flag keeps setText from
        // re-entering the formatter.
        isTelModify = true
        var returnStr = tempStr.toPhoneStyle()
        telEt.setText(returnStr)
        isTelModify = false
    }

    /*使游标移动至末尾*/
    private fun setSelectionPos(index: Int, telStyle: String) {
        telEt.setSelection(telStyle.length)
    }

    fun getPhoneNo(): String = telEt.text.toString().trim().replace(" ", "")

    fun changeCheckCodeBtnStatus() {
        var phoneNo = getPhoneNo()
        if (isCountDown)
            return
        getCheckCodeTv.isEnabled = phoneNo.isPhone()
    }


    /*判断确定按钮是否可点击*/
    private fun changeBtnStatus() {
        var phoneNo = getPhoneNo()
        var cardNo = checkCodeEt.text.toString().trim()
        // Confirm needs a valid number and a code of exactly six characters after trimming.
        sureTv.isEnabled = phoneNo.isPhone() && cardNo.length == 6
    }

    override fun countdownNext(seconds: String) {
        countDownSecondsTv.text = seconds
    }

    override fun startCountDown() {
        isCountDown = true
        getCheckCodeTv.visibility = View.INVISIBLE
        countDownSecondsTv.visibility = View.VISIBLE
    }

    override fun countdownComplete() {
        isCountDown = false
        getCheckCodeTv.visibility = View.VISIBLE
        countDownSecondsTv.visibility = View.INVISIBLE
        // Relabels the button for a resend and re-checks the current number, which edits during
        // the countdown did not update.
        getCheckCodeTv.text = "重新获取"
        changeCheckCodeBtnStatus()
    }
}

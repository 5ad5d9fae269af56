/*
 * Shows a confirmation dialog with tip text and either a cancel/sure pair or a single sure button,
 * chosen by hasCancel. The overrides are hooks of BaseDialog: initView sets texts, button
 * visibility, an optional five-tick countdown and the tip margins, and setListener wires the
 * buttons. Every button and the countdown close the dialog through dismiss, which also stops the
 * countdown.
 */
package com.welverex.ykf.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.dp2px
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.dialog.BaseDialog
import com.welverex.ykf.databinding.DialogConfirmLayoutBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit

/**
 * 确认弹窗
 */
class ConfirmDialog(context: Context,private val tipsStr:String,private val hasCancel:Boolean=true,private val singleBtnTips:String?=null,val sureBtnTips:String?=null,val isCall:Boolean=false): BaseDialog<DialogConfirmLayoutBinding>(context) {

    constructor(context: Context, tipsStr: String, hasCancel: Boolean) : this(context, tipsStr, hasCancel, null, null, false)

    private var mDisposable: Disposable? = null
    /**
     * Read when a button is clicked, not when listeners are wired, so a later setCancelListener
     * still applies; it runs after the dialog is dismissed.
     */
    var cancelClick: () -> Unit = {}

    /**
     * Shared by tvSure and tvSingleSure; only one of the two is visible, depending on hasCancel.
     */
    var sureClick: () -> Unit = {}

    override val width: Int
        get() = 292
    override val fixedWidth: Boolean
        get() = true

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogConfirmLayoutBinding {
        return DialogConfirmLayoutBinding.inflate(layoutInflater)
    }


    override fun initView() {
        XLog.d("confirm dialog initView")
        // Back key and outside taps cannot close it, so only a button or the countdown ends the
        // dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.tvTips.text = tipsStr
        if(hasCancel){
            // sureBtnTips only applies in the two-button layout, and singleBtnTips only in the
            // single-button layout.
            if(sureBtnTips!=null){
                binding.tvSure.text = sureBtnTips
            }
        }else{
            binding.tvCancel.visibility = View.GONE
            binding.viewSx.visibility = View.GONE
            binding.tvSure.visibility = View.GONE
            binding.tvSingleSure.visibility = View.VISIBLE
            if(singleBtnTips!=null){
                binding.tvSingleSure.text = singleBtnTips
            }
        }
        if(isCall){
            startCountDown()
        }

        setAutoMargin()

    }

    /**
     * 提示文字过长时调整左右边距
     */
    private fun setAutoMargin() {
        // Pixel width of the tip on a single line, plus one extra character.
        val width = binding.tvTips.getPaint().measureText(tipsStr+"一")
        val dp2px = context.dp2px(292).toInt()
        val padding = dp2px - (context.dp2px(63) * 2)
        // Adjusts only when half the text is wider than the dialog width less 63 on each side.
        // With dp2px(292)=292 and dp2px(63)=63, padding is 166. A width of 400 halves to 200, so
        // the margin is (292-200)/2=46. A width of 600 gives -4, which is raised to the floor of
        // 10.
        if(width / 2 > padding){
            var leftMargin = ((dp2px - width / 2) / 2).toInt()
            if(leftMargin < 10){
                leftMargin = 10
            }
            val params = binding.tvTips.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = leftMargin
            params.rightMargin = leftMargin
        }
    }

    override fun show() {
        XLog.d("confirm dialog show")
        super.show()
    }

    private fun startCountDown() {
        // Emits 0 to 4 one second apart on the main thread, starting at once, so onComplete fires
        // about four seconds after initView and dismisses the dialog; the values are ignored.
        mDisposable = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribeWith(object :DisposableObserver<Long>(){
                override fun onNext(aLong: Long) {
                }

                override fun onComplete() {
                    dismiss()
                }

                override fun onError(e: Throwable) {
                }

            })
    }

    override fun cancel() {
        XLog.d("confirm dialog cancel")
        super.cancel()
    }

    override fun setListener() {
        // Each button dismisses first, so the countdown is stopped before the callback runs.
        binding.tvCancel.throttleClick {
            dismiss()
            cancelClick()
        }
        binding.tvSure.throttleClick {
            dismiss()
            sureClick()
        }
        binding.tvSingleSure.throttleClick {
            dismiss()
            sureClick()
        }

    }

    /**
     * Returns this so the setters can be chained on the constructor call.
     */
    fun setCancelListener(cancel: () -> Unit):ConfirmDialog{
        cancelClick = cancel
        return this
    }
    fun setSureListener(sureClick: () -> Unit):ConfirmDialog {
        this.sureClick = sureClick
        return this
    }


    override fun dismiss() {
        XLog.d("confirm dialog dismiss")
        // Stops a running countdown so it cannot call dismiss again after a button has closed the
        // dialog; nulling it makes a repeat dismiss skip disposal.
        mDisposable?.dispose()
        mDisposable = null
        super.dismiss()
    }
}

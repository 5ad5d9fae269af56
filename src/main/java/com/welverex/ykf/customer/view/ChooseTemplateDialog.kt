/*
 * Shows a bottom sheet wheel of SMS templates, mail templates or mail signatures, chosen by
 * pageType, and hands the confirmed bean to a callback. initView builds the wheel over an empty
 * list and asks a presenter for the matching list. The presenter is attached to this dialog in
 * show and detached in dismiss. Results arrive through getTemplateListSuccess, which swaps the
 * adapter's data. The wheel's selection listener keeps currentIndex in step with the visible row,
 * and confirm passes data[currentIndex] to sure.
 */
package com.welverex.ykf.customer.view

import android.app.Activity
import android.view.LayoutInflater
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.customer.adapter.ChooseSmsTemplateAdapter
import com.welverex.ykf.customer.bean.SmsMailTemplateBean
import com.welverex.ykf.customer.ivew.IChoiceSmsTemplateView
import com.welverex.ykf.customer.presenter.ChoiceSmsTemplatePresenter
import com.welverex.ykf.databinding.DialogChooseStrDataBinding

class ChooseTemplateDialog(
    context: Activity,
    val pageType: Int = 0,//0 短信 1 邮件模板 2邮件签名
) :
    BaseBottomDialog<DialogChooseStrDataBinding>(context), IChoiceSmsTemplateView {
    val activity: Activity
    private var data: List<SmsMailTemplateBean> = emptyList()
    private lateinit var adapter: ChooseSmsTemplateAdapter

    private var currentIndex: Int=0
    var sure :(SmsMailTemplateBean)->Unit={ _ -> }
    /**
     * Created only in initView, so it stays null until the view exists; show and dismiss use
     * null-checked calls for that case.
     */
    private var mPresenter: ChoiceSmsTemplatePresenter? = null

    init {
        activity = context

    }
    /**
     * Returns the dialog itself so the callback can be chained before show().
     */
    fun setSureClick(sure :(SmsMailTemplateBean)->Unit):ChooseTemplateDialog{
        this.sure=sure
        return this
    }

    override fun initView() {
        binding.wheelOption.setCyclic(false)
        binding.wheelOption.setIsOptions(true)
        binding.topLayout.tvTitle.text=""
        adapter= ChooseSmsTemplateAdapter(data,pageType)
        binding.wheelOption.currentItem = currentIndex
        binding.wheelOption.adapter = adapter
        //设置中间选中文字的颜色
        binding.wheelOption.setTextColorCenter(activity.getColorX(R.color.color_22232F))
        binding.wheelOption.setLineSpacingMultiplier(2.3f)
        binding.wheelOption.setTextSize(16f)
        //设置外部文字的颜色
        binding.wheelOption.setTextColorOut(activity.getColorX(R.color.color_989BA6))

        val presenter = ChoiceSmsTemplatePresenter()
        mPresenter = presenter
        // Only 0, 1 and 2 start a request; any other pageType leaves data empty, so confirm just
        // closes the dialog.
        when(pageType){
            0->{
                presenter.getSmsTemplateList()
            }
            1->{
                presenter.getMailTemplateList()
            }
            2->{
                presenter.getMailSignatureList()
            }
        }

    }



    override fun setListener() {
        binding.topLayout.tvCancel.setOnClickListener {
            dismiss()
        }
        // Until a list has arrived, data is empty and confirm only dismisses without calling sure.
        binding.topLayout.tvSure.setOnClickListener {
            if (data.isNotEmpty()&&data.size>currentIndex)
            {
                sure(data[currentIndex])
            }
            dismiss()
        }
        binding.wheelOption.setOnItemSelectedListener { currentIndex: Int ->
            this.currentIndex = currentIndex
        }
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogChooseStrDataBinding {
        return  DialogChooseStrDataBinding.inflate(layoutInflater)
    }

    override fun show() {
        super.show()
        mPresenter?.attachView(this)
    }

    override fun dismiss() {
        super.dismiss()
        mPresenter?.detachView()
    }


    /**
     * Relies on initView having already assigned adapter. It updates that adapter's data rather
     * than installing a new adapter, then redraws the wheel. currentIndex is left unchanged, which
     * is why confirm checks it against data.size again.
     */
    override fun getTemplateListSuccess(l: List<SmsMailTemplateBean>) {
        data=l
        adapter.data = data
        binding.wheelOption.invalidate()
    }
}

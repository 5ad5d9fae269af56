/*
 * Offers a bottom dialog with a wheel picker of customer levels and passes the confirmed level to
 * the sure callback. initView builds the wheel with an empty adapter and asks a presenter for the
 * levels. The presenter is attached on show and detached on dismiss. When the levels arrive,
 * getCustomerLevelSuccess fills the adapter, and refreshCurrentIndex moves the wheel to
 * currentStatus. currentIndex follows the wheel as it scrolls, and the sure button reads it.
 */
package com.welverex.ykf.customer.view

import android.app.Activity
import android.view.LayoutInflater

import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.customer.adapter.ChooseCustomerLevelAdapter
import com.welverex.ykf.customer.bean.CustomerLevelBean
import com.welverex.ykf.customer.ivew.IChoiceCustomerLevelView
import com.welverex.ykf.customer.presenter.ChoiceCustomerLevelPresenter
import com.welverex.ykf.databinding.DialogChooseStrDataBinding

class ChooseCustomerLevelDialog(context: Activity, currentStatus: CustomerLevelBean?) :
    BaseBottomDialog<DialogChooseStrDataBinding>(context), IChoiceCustomerLevelView {
    private lateinit var adapter: ChooseCustomerLevelAdapter
    val activity = context
    var currentStatus = currentStatus

    private var data: List<CustomerLevelBean> = emptyList()

    /**
     * Index into data of the wheel's selected row; it is reset to 0 whenever the list is replaced.
     */
    private var currentIndex = 0

    private var mPresenter: ChoiceCustomerLevelPresenter? = null

    var sure: (CustomerLevelBean) -> Unit = {}


    override fun initView() {

        binding.wheelOption.setCyclic(false)
        binding.wheelOption.setIsOptions(true)
        binding.topLayout.tvTitle.setText("")
        adapter = ChooseCustomerLevelAdapter(data)
        binding.wheelOption.setCurrentItem(currentIndex)
        binding.wheelOption.setAdapter(adapter)
        binding.wheelOption.setTextColorCenter(activity.getColorX(R.color.color_22232F))
        binding.wheelOption.setLineSpacingMultiplier(2.3f)
        binding.wheelOption.setTextSize(16f)
        binding.wheelOption.setTextColorOut(activity.getColorX(R.color.color_989BA6))
        mPresenter = ChoiceCustomerLevelPresenter()
        mPresenter?.getCustomerLevel()
    }

    /**
     * Returns the dialog so the call can be chained before show.
     */
    fun setSureClick(sure: (CustomerLevelBean) -> Unit): ChooseCustomerLevelDialog {
        this.sure = sure
        return this
    }

    /**
     * An empty list is ignored, leaving the previous data and wheel as they were; otherwise the
     * wheel gets a new adapter and moves back to the first row.
     */
    fun setDataAdapter(data: MutableList<CustomerLevelBean>) {
        currentIndex = 0
        if (data.isNotEmpty()) {
            this.data = data
            binding.wheelOption.setCurrentItem(currentIndex)
            binding.wheelOption.setAdapter(ChooseCustomerLevelAdapter(data))
        }
    }

    override fun setListener() {
        // Cancel puts the wheel back on the last confirmed level, so the next opening does not
        // show the abandoned scroll position.
        binding.topLayout.tvCancel.setOnClickListener {
            dismiss()
            refreshCurrentIndex()
        }
        binding.topLayout.tvSure.setOnClickListener {
            // The size check stops a stale index from reading past the end of data, for example
            // index 4 after a reload with 3 levels; the dialog closes either way.
            if (data.isNotEmpty() && data.size > currentIndex) {
                currentStatus = data[currentIndex]
                sure(data[currentIndex])
            }
            dismiss()
        }
        binding.wheelOption.setOnItemSelectedListener { index -> currentIndex = index }
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater) = DialogChooseStrDataBinding.inflate(layoutInflater)

    override fun show() {
        super.show()
        mPresenter?.attachView(this)
    }

    override fun dismiss() {
        super.dismiss()
        mPresenter?.detachView()
    }

    /**
     * Finds currentStatus by id: ids [5, 7, 9] with a status id of 7 give index 1. With no match
     * or no status, currentIndex falls to 0 without the wheel being moved.
     */
    private fun refreshCurrentIndex() {
        currentIndex = 0
        if (currentStatus != null) {
            for (i: Int in data.indices) {
                if (currentStatus?.id == data[i].id) {
                    currentIndex = i
                    binding.wheelOption.currentItem = currentIndex
                    break
                }
            }
        }
        binding.wheelOption.invalidate()
    }


    /**----------------------------IChoiceCustomerLevelView function----------------------------**/

    override fun getCustomerLevelSuccess(l: List<CustomerLevelBean>) {
        data = l
        adapter.data = data
        binding.wheelOption.invalidate()
        refreshCurrentIndex()
    }

}

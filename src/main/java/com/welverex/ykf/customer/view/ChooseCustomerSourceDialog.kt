/*
 * Shows a bottom wheel picker of CustomerSourceBean items and passes the confirmed one to the sure
 * callback. initView configures the wheel and requests the list from
 * ChoiceCustomerSourcePresenter, and getCustomerSourceSuccess receives the loaded list. The
 * presenter is attached to this dialog in show and detached in dismiss. currentIndex follows the
 * wheel as it scrolls, while currentCustomerSource keeps the last confirmed item, which is looked
 * up by id to set the wheel's starting position.
 */
package com.welverex.ykf.customer.view

import android.app.Activity
import android.view.LayoutInflater
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.customer.adapter.ChooseCustomerSourceAdapter
import com.welverex.ykf.customer.bean.CustomerSourceBean
import com.welverex.ykf.customer.ivew.IChoiceCustomerSourceView
import com.welverex.ykf.customer.presenter.ChoiceCustomerSourcePresenter
import com.welverex.ykf.databinding.DialogChooseStrDataBinding

class ChooseCustomerSourceDialog(val context: Activity, var currentCustomerSource: CustomerSourceBean?) : BaseBottomDialog<DialogChooseStrDataBinding>(context),
    IChoiceCustomerSourceView {
    private lateinit var adapter: ChooseCustomerSourceAdapter

    private var mPresenter: ChoiceCustomerSourcePresenter? = null

    private var data: List<CustomerSourceBean> = listOf()

    /**
     * Index the wheel currently points at, set by the item-selected listener; it is committed only
     * by the Sure button.
     */
    private var currentIndex: Int = 0
    var sure: (CustomerSourceBean) -> Unit = {}

    override fun initView() {
        binding.wheelOption.setCyclic(false)
        binding.wheelOption.setIsOptions(true)
        binding.topLayout.tvTitle.text = ""

        adapter = ChooseCustomerSourceAdapter(data)
        binding.wheelOption.currentItem = currentIndex
        binding.wheelOption.adapter = adapter
        binding.wheelOption.setTextColorCenter(context.getColorX(R.color.color_22232F))
        binding.wheelOption.setLineSpacingMultiplier(2.3f)
        binding.wheelOption.setTextSize(16f)
        binding.wheelOption.setTextColorOut(context.getColorX(R.color.color_989BA6))
        mPresenter = ChoiceCustomerSourcePresenter()
        mPresenter?.getCustomerSource()
    }

    fun setSureClick(sure: (CustomerSourceBean) -> Unit): ChooseCustomerSourceDialog {
        this.sure = sure
        return this
    }

    /**
     * Loads an externally supplied list into a fresh adapter at position 0; when the list is
     * empty, the previous data stays, but currentIndex still drops to 0.
     */
    fun setDataAdapter(data: List<CustomerSourceBean>) {
        currentIndex = 0
        if (data.isNotEmpty()) {
            this.data = data
            binding.wheelOption.currentItem = currentIndex
            binding.wheelOption.adapter = ChooseCustomerSourceAdapter(data)
        }
    }

    override fun setListener() {
        binding.topLayout.tvCancel.setOnClickListener {
            dismiss()
            // Restores the wheel to the confirmed item after cancelling, discarding any
            // uncommitted scroll.
            refreshCurrentIndex()
        }
        binding.topLayout.tvSure.setOnClickListener {
            // The bounds check keeps an empty list or a stale index from reaching the callback;
            // the chosen item is remembered as currentCustomerSource for the next reselection.
            if (data.isNotEmpty() && data.size > currentIndex) {
                currentCustomerSource = data[currentIndex]
                sure.invoke(data[currentIndex])
            }
            dismiss()
        }

        binding.wheelOption.setOnItemSelectedListener {
            currentIndex = it
        }
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogChooseStrDataBinding {
        return DialogChooseStrDataBinding.inflate(layoutInflater)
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
     * Updates the existing adapter's data, invalidates the wheel so it redraws, and then
     * repositions it on the confirmed item.
     */
    override fun getCustomerSourceSuccess(l: List<CustomerSourceBean>) {
        data = l
        adapter.data = data
        binding.wheelOption.invalidate()
        refreshCurrentIndex()
    }

    /**
     * Scans data for the id of currentCustomerSource and uses 0 if none matches or nothing is
     * confirmed; for example, ids [4, 5, 8] with a confirmed id of 8 give index 2.
     */
    private fun refreshCurrentIndex() {
        currentIndex = 0
        if (currentCustomerSource != null) {
            for (i in data.indices) {
                if (currentCustomerSource?.id == data[i].id) {
                    currentIndex = i
                    break
                }
            }
        }
        binding.wheelOption.currentItem = currentIndex
    }
}

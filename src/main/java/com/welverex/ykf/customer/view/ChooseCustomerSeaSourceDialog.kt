/*
 * Shows a bottom wheel picker of SeaBean items and reports the one the user confirms. initView
 * sets up the wheel and asks ChoiceCustomerSeaSourcePresenter for the list, and the loaded list
 * arrives in getCustomerSeaSourceSuccess. The presenter is attached to this dialog in show and
 * detached in dismiss. The scrolled position is kept in currentIndex, while currentCustomerSource
 * holds the last confirmed item and is matched by id to preselect the wheel.
 */
package com.welverex.ykf.customer.view

import android.app.Activity
import android.view.LayoutInflater
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.customer.adapter.ChooseCustomerSeaSourceAdapter
import com.welverex.ykf.customer.bean.SeaBean
import com.welverex.ykf.customer.ivew.IChoiceCustomerSeaSourceView
import com.welverex.ykf.customer.presenter.ChoiceCustomerSeaSourcePresenter
import com.welverex.ykf.databinding.DialogChooseStrDataBinding

class ChooseCustomerSeaSourceDialog(val context: Activity, var currentCustomerSource: SeaBean?) : BaseBottomDialog<DialogChooseStrDataBinding>(context),
    IChoiceCustomerSeaSourceView {
    private lateinit var adapter: ChooseCustomerSeaSourceAdapter

    private var mPresenter: ChoiceCustomerSeaSourcePresenter? = null

    private var data: List<SeaBean> = listOf()

    /**
     * Wheel position, updated on every scroll by the item-selected listener; it becomes the chosen
     * item only when Sure is pressed.
     */
    private var currentIndex: Int = 0
    var sure: (SeaBean) -> Unit = {}

    override fun initView() {
        binding.wheelOption.setCyclic(false)
        binding.wheelOption.setIsOptions(true)
        binding.topLayout.tvTitle.text = ""

        adapter = ChooseCustomerSeaSourceAdapter(data)
        binding.wheelOption.currentItem = currentIndex
        binding.wheelOption.adapter = adapter
        binding.wheelOption.setTextColorCenter(context.getColorX(R.color.color_22232F))
        binding.wheelOption.setLineSpacingMultiplier(2.3f)
        binding.wheelOption.setTextSize(16f)
        binding.wheelOption.setTextColorOut(context.getColorX(R.color.color_989BA6))
        mPresenter = ChoiceCustomerSeaSourcePresenter()
        mPresenter?.getCustomerSource()
    }

    fun setSureClick(sure: (SeaBean) -> Unit): ChooseCustomerSeaSourceDialog {
        this.sure = sure
        return this
    }

    /**
     * Puts a caller-supplied list on a new adapter and moves the wheel to the first item; an empty
     * list keeps the old data, though currentIndex is still reset to 0.
     */
    fun setDataAdapter(data: List<SeaBean>) {
        currentIndex = 0
        if (data.isNotEmpty()) {
            this.data = data
            binding.wheelOption.currentItem = currentIndex
            binding.wheelOption.adapter = ChooseCustomerSeaSourceAdapter(data)
        }
    }

    override fun setListener() {
        binding.topLayout.tvCancel.setOnClickListener {
            dismiss()
            // Moves the wheel back to the last confirmed item, so a scroll the user cancelled does
            // not show on the next open.
            refreshCurrentIndex()
        }
        binding.topLayout.tvSure.setOnClickListener {
            // Skips the callback on an empty list or an out-of-range index; otherwise the item is
            // stored as currentCustomerSource so later reselection lands on it.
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
     * Replaces the list in place on the existing adapter, redraws the wheel, then reselects the
     * confirmed item.
     */
    override fun getCustomerSeaSourceSuccess(l: List<SeaBean>) {
        data = l
        adapter.data = data
        binding.wheelOption.invalidate()
        refreshCurrentIndex()
    }

    /**
     * Finds the index of currentCustomerSource by id and falls back to 0 when it is null or
     * absent; for example, ids [3, 7, 9] with a current id of 7 give index 1.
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

/*
 * Shows a fixed-width dialog listing the BranchBean entries passed in, one row per entry, with a
 * cancel button. Picking a row closes the dialog and then hands that entry to onItemClick, which
 * callers can replace directly or through setOnItemCLick before the dialog is shown.
 */
package com.welverex.ykf.workOrder.view

import android.content.Context
import android.view.LayoutInflater
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.dialog.BaseDialog
import com.welverex.ykf.databinding.DialogApprovalOptionBinding
import com.welverex.ykf.workOrder.adapter.ApprovalOptionAdapter
import com.welverex.ykf.workOrder.bean.BranchBean

class ApprovalOptionDialog(
    context: Context,
    val data: List<BranchBean>
) : BaseDialog<DialogApprovalOptionBinding>(context) {
    override val fixedWidth: Boolean
        get() = true

    override val width: Int
        get() = 292

    /**
     * Defaults to a no-op, so tapping a row with no callback set only closes the dialog.
     */
    var onItemClick: (BranchBean) -> Unit = {}

    override fun initView() {
        val adapter = ApprovalOptionAdapter(context) {
            dismiss()
            onItemClick(it)
        }
        binding.recyclerApproval.layoutManager = WrapContentLinearLayoutManager(context)
        binding.recyclerApproval.adapter = adapter
        adapter.insertData(data)
    }

    override fun setListener() {
        binding.tvCancel.throttleClick {
            dismiss()
        }
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogApprovalOptionBinding =
        DialogApprovalOptionBinding.inflate(layoutInflater)


    /**
     * Returns this so the callback can be chained onto construction.
     */
    fun setOnItemCLick(onItemClick: (BranchBean) -> Unit): ApprovalOptionDialog {
        this.onItemClick = onItemClick
        return this
    }
}

/*
 * Offers a choice of how to add a customer: new, old, or existing. Each option first dismisses the
 * dialog and then runs the callback set through its chainable setter, while cancel only dismisses.
 * The existing-customer option is made visible only when existCustomerCount is above zero.
 */
package com.welverex.ykf.call.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.dialog.BaseDialog
import com.welverex.ykf.databinding.DialogChoiceAddCustomerModeBinding

class ChoiceAddCustomerModeDialog(context: Context, private val existCustomerCount: Int = 0) : BaseDialog<DialogChoiceAddCustomerModeBinding>(context) {
    /**
     * The callbacks default to empty lambdas, so an option whose listener was never set just
     * closes the dialog.
     */
    var addToNewCustomerClick: () -> Unit = {}
    var addToOldCustomerClick: () -> Unit = {}
    var addToExistCustomerClick: () -> Unit = {}

    override val fixedWidth = true
    override val width = 292

    /**
     * This code never hides the group, so with a count of 0 its visibility is whatever the layout
     * gives it.
     */
    override fun initView() {
        if (existCustomerCount > 0) {
            binding.groupAddToExistCustomer.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        // The dialog is dismissed before the callback runs, so anything the callback opens comes
        // after this dialog starts closing.
        binding.tvAddNewCustomer.throttleClick {
            dismiss()
            addToNewCustomerClick.invoke()
        }
        binding.tvAddToOldCustomer.throttleClick {
            dismiss()
            addToOldCustomerClick.invoke()
        }
        binding.tvAddToExistCustomer.throttleClick {
            dismiss()
            addToExistCustomerClick.invoke()
        }
        binding.tvCancel.throttleClick {
            dismiss()
        }

    }

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogChoiceAddCustomerModeBinding {
        return DialogChoiceAddCustomerModeBinding.inflate(layoutInflater)
    }

    /**
     * apply returns the dialog itself, so setters chain, e.g. ChoiceAddCustomerModeDialog(ctx,
     * 2).addToNewCustomerListener { }.addToExistCustomerListener { }.
     */
    fun addToNewCustomerListener(addToNewCustomerClick: () -> Unit) = apply {
        this.addToNewCustomerClick = addToNewCustomerClick
    }

    fun addToOldCustomerListener(addToOldCustomerClick: () -> Unit) = apply {
        this.addToOldCustomerClick = addToOldCustomerClick
    }

    fun addToExistCustomerListener(addToExistCustomerClick: () -> Unit) = apply {
        this.addToExistCustomerClick = addToExistCustomerClick
    }
}

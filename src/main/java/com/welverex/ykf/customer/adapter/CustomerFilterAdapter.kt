/*
 * Builds a RecyclerView form of filter fields from a list of CustomerFieldBean, with one of seven
 * row layouts per bean. getItemViewType turns each bean into a type number, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder hands the holder to a per-layout method that
 * fills in the title, hint and current value. Text rows write each trimmed edit straight back into
 * the bean's valuesStr, so the beans in data hold the form state. Choice and date rows only report
 * taps through onClickCallback and leave the value update to the caller.
 */
package com.welverex.ykf.customer.adapter

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.doAfterTextChanged
import com.welverex.ykf.base.bean.CustomerFieldBean
import com.welverex.ykf.common.config.CreateCustomerViewType
import com.welverex.ykf.databinding.LayoutAddressTypeWithMarginItemBinding
import com.welverex.ykf.databinding.LayoutChoiceDateDurationTypeWithMarginItemBinding
import com.welverex.ykf.databinding.LayoutChoiceTypeWithMarginItemBinding
import com.welverex.ykf.databinding.LayoutMultiLineTypeWithMarginItemBinding
import com.welverex.ykf.databinding.LayoutNumberTextTypeWithMarginItemBinding
import com.welverex.ykf.databinding.LayoutRemarkTypeWithMarginItemBinding
import com.welverex.ykf.databinding.LayoutSingleLineTypeWithMarginItemBinding

/**
 * The beans in data are changed in place by the text listeners, so the list the caller passed in
 * shows every edit. onClickCallback gets the tapped view, its bean, the position at bind time and
 * a flag; the default callback ignores taps.
 */
class CustomerFilterAdapter(
    val context: Context,
    val data: List<CustomerFieldBean>,
    val onClickCallback: (TextView, CustomerFieldBean, Int, Boolean) -> Unit = { _, _, _, _ -> }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Each type number picks one binding class, and the holder's class is what onBindViewHolder
    // later dispatches on. Any number not listed here, including whatever getItemViewType returns
    // for unknown fields, falls back to a single-line row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            8 -> {
                AddressViewHolder(
                    LayoutAddressTypeWithMarginItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // multiline
            2 -> {
                MultiLineViewHolder(
                    LayoutMultiLineTypeWithMarginItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // singleline
            1 -> {
                SingleLineViewHolder(
                    LayoutSingleLineTypeWithMarginItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // number, text
            3 -> {
                NumberTextViewHolder(
                    LayoutNumberTextTypeWithMarginItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            4 -> {
                ChoiceViewHolder(
                    LayoutChoiceTypeWithMarginItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            10 -> {
                RemarkViewHolder(
                    LayoutRemarkTypeWithMarginItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            11 -> {
                ChoiceDateDurationViewHolder(
                    LayoutChoiceDateDurationTypeWithMarginItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                SingleLineViewHolder(
                    LayoutSingleLineTypeWithMarginItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }


    }

    // setIsRecyclable(false) keeps a bound holder from being handed to another position while it
    // is in use. This matters because each bind attaches listeners that capture this particular
    // bean and position.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        val b = data[position]

        // The holder classes cover every branch of onCreateViewHolder, so every holder created
        // there reaches one of these cases.
        when (holder) {
            is SingleLineViewHolder -> {
                setSingleLineStyle(holder, b, position)
            }
            is MultiLineViewHolder -> {
                setMultiLineStyle(holder, b, position)
            }
            is NumberTextViewHolder -> {
                setNumberTextStyle(holder, b, position)
            }
            is ChoiceViewHolder -> {
                setChoiceStyle(holder, b, position)
            }
            is AddressViewHolder -> {
                setAddressHolder(holder, b, position)
            }
            is RemarkViewHolder -> {
                setRemarkHolder(holder, b, position)
            }
            is ChoiceDateDurationViewHolder -> {
                setDateDurationHolder(holder, b, position)
            }
        }

    }

    // The flag passed to onClickCallback tells the two ends apart: true for the start view and
    // false for the end view. A null start or end shows as empty text.
    private fun setDateDurationHolder(
        holder: ChoiceDateDurationViewHolder,
        b: CustomerFieldBean,
        position: Int
    ) {
        holder.binding.apply {
            tvTitle.text = b.aliasName
            tvStartDate.text = b.start ?: ""
            tvEndDate.text = b.end ?: ""

            tvStartDate.throttleClick {
                onClickCallback(tvStartDate, b, position, true)
            }
            tvEndDate.throttleClick {
                onClickCallback(tvEndDate, b, position, false)
            }
        }
    }

    // This row is read-only here: a tap calls reqFocus and then onClickCallback with the flag
    // always true, and valuesStr is not changed in this method. The field named "province" gets a
    // fixed title instead of its aliasName.
    private fun setChoiceStyle(holder: ChoiceViewHolder, b: CustomerFieldBean, position: Int) {
        holder.binding.apply {
            tvTitle.text = if (b.name == "province") "省/市/区" else b.aliasName
            etContent.text = b.valuesStr ?: ""

            etContent.throttleClick {
                reqFocus(tvTitle)
                onClickCallback(etContent, b, position, true)
            }
            etContent.hint = "请选择"
        }
    }

    private fun setSingleLineStyle(holder: SingleLineViewHolder, b: CustomerFieldBean, position: Int) {
        holder.binding.apply {
            // The filter is set before setText, and TextView applies its filters to setText. So a
            // stored value longer than the limit is cut when it is shown, for example 30
            // characters into a 20-character field keeps the first 20.
            etContent.filters = arrayOf(InputFilter.LengthFilter(getEtMaxLength(b)))

            tvTitle.text = b.aliasName
            etContent.hint = "请输入内容"
            etContent.setText(b.valuesStr ?: "")
            // Stores the trimmed text, so "  abc " in the field is saved as "abc" in the bean.
            etContent.doAfterTextChanged {
                b.valuesStr = it.toString().trim()
            }

        }
    }

    // Only an explicit is_system == false gives 20 at once. A null is_system falls through to the
    // name check, so a null-flagged "truename" still gets 100. Names not listed, and a null name,
    // get 20.
    private fun getEtMaxLength(b: CustomerFieldBean): Int {
        if (b.is_system == false) {
            return 20
        }
        return when (b.name) {
            "truename" -> 100
            "website" -> 100
            "tracker_id" -> 36
            else -> 20
        }
    }

    private fun setAddressHolder(holder: AddressViewHolder, b: CustomerFieldBean, position: Int) {
        holder.binding.apply {
            tvTitle.text = b.aliasName
            etAddress.hint = "请输入地址"
            etAddress.setText(b.valuesStr ?: "")

            // The counter is set from the loaded text before the listener is attached, so it is
            // correct even before the first edit.
            setLengthTips(tvEtLengthTips, etAddress.text.toString().trim(), 100)

            // The limit of 100 is shown only in the counter; this method adds no input filter.
            etAddress.doAfterTextChanged {
                val str = it.toString().trim()
                b.valuesStr = str
                setLengthTips(tvEtLengthTips, str, 100)
            }
        }

    }

    // Same pattern as the address row, with a 200-character counter.
    private fun setRemarkHolder(holder: RemarkViewHolder, b: CustomerFieldBean, position: Int) {
        holder.binding.apply {
            tvTitle.text = b.aliasName
            etContent.setText(b.valuesStr ?: "")

            setLengthTips(tvEtLengthTips, etContent.text.toString().trim(), 200)

            etContent.doAfterTextChanged {
                val str = it.toString().trim()
                b.valuesStr = str
                setLengthTips(tvEtLengthTips, str, 200)
            }

            etContent.hint = "请输入内容"
        }

    }

    // Same pattern, with a 20-character counter.
    private fun setNumberTextStyle(holder: NumberTextViewHolder, b: CustomerFieldBean, position: Int) {
        holder.binding.apply {
            tvTitle.text = b.aliasName
            etContent.setText(b.valuesStr ?: "")

            setLengthTips(tvEtLengthTips, etContent.text.toString().trim(), 20)
            etContent.doAfterTextChanged {
                val str = it.toString().trim()
                b.valuesStr = str
                setLengthTips(tvEtLengthTips, str, 20)
            }
            etContent.hint = "请输入内容"
        }

    }

    // Same pattern, with a 100-character counter.
    private fun setMultiLineStyle(holder: MultiLineViewHolder, b: CustomerFieldBean, position: Int) {
        holder.binding.apply {
            tvTitle.text = b.aliasName
            etContent.setText(b.valuesStr ?: "")

            setLengthTips(tvEtLengthTips, etContent.text.toString().trim(), 100)
            etContent.doAfterTextChanged {
                val str = it.toString().trim()
                b.valuesStr = str
                setLengthTips(tvEtLengthTips, str, 100)
            }
            etContent.hint = "请输入内容"
        }

    }


    // Counts the trimmed string, so "ab " with max 100 shows "2/100". The view is disabled once
    // the length reaches the limit: 99 characters leaves it enabled, while 100 with max 100
    // disables it.
    private fun setLengthTips(tv: TextView, str: String, maxLength: Int) {
        tv.text = "${str.length}/${maxLength}"
        tv.isEnabled = str.length < maxLength
    }


    override fun getItemCount(): Int {
        return data.size
    }

    // Only is_system == true looks the type up by name, using "" for a null name. A false or null
    // flag looks it up by kind, using 0 for a null kind. Either lookup's result is then matched in
    // onCreateViewHolder, where unlisted values become single-line rows.
    override fun getItemViewType(position: Int): Int {
        return if (data[position].is_system == true) {
            CreateCustomerViewType.getFilterViewTypeByName(data[position].name ?: "")
        } else {
            CreateCustomerViewType.getViewTypeByKind(data[position].kind ?: 0)
        }

    }


    // Every holder class just exposes its binding, so the bind methods can reach the views by
    // their generated names.
    class SingleLineViewHolder(val binding: LayoutSingleLineTypeWithMarginItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MultiLineViewHolder(val binding: LayoutMultiLineTypeWithMarginItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NumberTextViewHolder(val binding: LayoutNumberTextTypeWithMarginItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class ChoiceViewHolder(val binding: LayoutChoiceTypeWithMarginItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AddressViewHolder(val binding: LayoutAddressTypeWithMarginItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RemarkViewHolder(val binding: LayoutRemarkTypeWithMarginItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class ChoiceDateDurationViewHolder(val binding: LayoutChoiceDateDurationTypeWithMarginItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Currently does nothing.
    private fun reqFocus(v: View) {
    }
}

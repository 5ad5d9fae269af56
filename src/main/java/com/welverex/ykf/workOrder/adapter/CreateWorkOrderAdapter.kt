/*
 * Renders a work-order form as a list of field rows and writes what the user enters straight back
 * into the WorkOrderFieldBean objects in data, so the owner reads the same list afterwards to
 * collect values. Each row's layout comes from the field's kind via getItemViewType, and
 * onCreateViewHolder maps that number to a holder class. onBindViewHolder then picks a set…/setup
 * method by holder class. Choice and attachment rows hand taps to the owner through choiceClick
 * and uploadAttachmentClick. The multi-level row hosts a nested MultiLevelOptionAdapter whose
 * per-level dialog rebuilds the level chain and saves it in the bean's multiLevelResult.
 */
package com.welverex.ykf.workOrder.adapter

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.doAfterTextChanged
import com.welverex.ykf.common.config.CreateWorkOrderViewType
import com.welverex.ykf.common.dialog.ChooseWorkOrderLevelOptionDialog
import com.welverex.ykf.databinding.LayoutAddAttachmentTypeItemBinding
import com.welverex.ykf.databinding.LayoutChoiceTypeItemBinding
import com.welverex.ykf.databinding.LayoutMultiLevelRecyclerItemBinding
import com.welverex.ykf.databinding.LayoutMultiLineTypeItemBinding
import com.welverex.ykf.databinding.LayoutNumberTextTypeItemBinding
import com.welverex.ykf.databinding.LayoutSingleLineTypeItemBinding
import com.welverex.ykf.workOrder.bean.MultiLevelBean
import com.welverex.ykf.workOrder.bean.WorkOrderFieldBean
import com.welverex.ykf.workOrder.bean.copyData

/**
 * The data list is read on every bind and count call, so replacing it needs a matching notify call
 * on this adapter.
 */
class CreateWorkOrderAdapter(
    val context: Context,
    var data: List<WorkOrderFieldBean>
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Set by the owner and called when an attachment row's upload button is tapped; the default
     * does nothing.
     */
    var uploadAttachmentClick: (data: WorkOrderFieldBean) -> Unit = {}

    /**
     * Called when a choice row's content is tapped, with the field, its adapter position and the
     * TextView showing the value, so the owner can write the picked text into that view.
     */
    var choiceClick: (data: WorkOrderFieldBean, position: Int, tvHandle: TextView) -> Unit =
        { _, _, _ -> }


    /**
     * Numbers 1 to 6 each get their own layout and holder; any other number, including an unknown
     * kind, falls back to the single-line row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // view types as returned by CreateWorkOrderViewType.getViewTypeByKind
        return when (viewType) {
            1 -> {
                val binding = LayoutSingleLineTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SingleLineViewHolder(binding)
            }
            2 -> {
                val binding = LayoutMultiLineTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MultiLineViewHolder(binding)
            }
            3 -> {
                val binding = LayoutNumberTextTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NumberTextViewHolder(binding)
            }
            4 -> {
                val binding = LayoutChoiceTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChoiceViewHolder(binding)
            }
            5 -> {
                val binding = LayoutAddAttachmentTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AddAttachmentViewHolder(binding)
            }
            6 -> {
                val binding = LayoutMultiLevelRecyclerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MultiLevelListViewHolder(binding)
            }
            else -> {
                val binding = LayoutSingleLineTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SingleLineViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Turning off recycling keeps each holder tied to one position, so the lambdas set during
        // binding, which capture that position's bean, stay matched to it.
        holder.setIsRecyclable(false)
        val bean = data[position]
        when (holder) {
            is SingleLineViewHolder -> {
                setSingleLineStyle(holder, bean, position)
            }
            is MultiLineViewHolder -> {
                setMultiLineStyle(holder, bean, position)
            }
            is NumberTextViewHolder -> {
                setNumberTextStyle(holder, bean, position)
            }
            is ChoiceViewHolder -> {
                setChoiceStyle(holder, bean, position)
            }
            is AddAttachmentViewHolder -> {
                setAttachmentHolder(holder, bean)
            }
            is MultiLevelListViewHolder -> {
                setMultiLevelListHolder(holder, bean)
            }
        }
    }

    /**
     * The title gets a required suffix only when required is exactly true; null counts as not
     * required.
     */
    private fun setMultiLevelListHolder(holder: MultiLevelListViewHolder, b: WorkOrderFieldBean) {
        holder.binding.apply {
            tvTitle.text = "${b.title}${
                if (b.required == true) {
                    "（必选）"
                } else {
                    ""
                }
            }"
            // Nested scrolling is off so the inner list moves with the outer form instead of
            // scrolling on its own.
            this.recyclerView.isNestedScrollingEnabled = false
            // The option adapter is built once per holder; later binds of the same holder only
            // refresh it.
            if (this.recyclerView.adapter == null) {
                // Declared first as null so the click lambda below can refer to the adapter it is
                // being passed to.
                var optionAdapter: MultiLevelOptionAdapter? = null
                // The lambda gets the tapped level entry and its index, and opens a dialog over
                // that entry's children together with its current valueStr.
                optionAdapter = MultiLevelOptionAdapter(context) { obj, level ->
                    val chooseDialog = ChooseWorkOrderLevelOptionDialog(
                        context,
                        obj.childs.orEmpty().toMutableList(),
                        obj.valueStr ?: "",
                        level = level
                    )
                    chooseDialog
                        .setSureClick { dialog, sureData, currentLevel ->
                            if (optionAdapter?.dataSource?.size ?: 0 > currentLevel) {
                                // Keeps levels 0 through currentLevel and drops every deeper one.
                                // For example, with three levels and a pick at level 1, levels 0
                                // and 1 stay, level 1 takes the picked item, and the old level 2
                                // is removed.
                                val copyLevelData = arrayListOf<MultiLevelBean>()
                                for (index in 0..currentLevel) {
                                    optionAdapter?.dataSource?.get(index)?.apply {
                                        if (index == currentLevel) {
                                            valueStr = sureData.item
                                        }
                                        copyLevelData.add(this)
                                    }
                                }
                                // A picked item with children opens a new level, named after its
                                // first child's fieldNname and appended as a copy.
                                if (!sureData.childs.isNullOrEmpty()) {
                                    sureData.fieldNname = sureData.childs?.get(0)?.fieldNname
                                    copyLevelData.add(sureData.copyData())
                                }
                                // The list is replaced as a whole rather than edited in place.
                                optionAdapter?.clearAll()
                                optionAdapter?.insertData(copyLevelData)
                            }
                            // Runs even when the guard skipped the rebuild, storing the adapter's
                            // current dataSource on the bean so a later bind reseeds from it.
                            b.multiLevelResult = optionAdapter?.dataSource
                            optionAdapter?.notifyDataSetChanged()
                        }
                        .show()
                }
                // First bind seeds the levels from the saved result, or from an empty list when
                // there is none.
                optionAdapter.insertData(b.multiLevelResult ?: emptyList())
                this.recyclerView.layoutManager = LinearLayoutManager(context)
                this.recyclerView.adapter = optionAdapter
            } else {
                this.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only shows the stored valuesStr; the new value comes from the owner through choiceClick.
     */
    private fun setChoiceStyle(holder: ChoiceViewHolder, b: WorkOrderFieldBean, position: Int) {
        holder.binding.apply {
            tvTitle.text = b.title
            etContent.throttleClick {
                reqFocus(tvTitle)
                choiceClick(b, position, etContent)
            }
            etContent.hint = "请选择${if (b.required == true) "（必选）" else ""}"
            etContent.text = b.valuesStr ?: ""
        }
    }

    /**
     * Limited to 20 characters; the trimmed text goes into both valuesStr and value, while the
     * number and multi-line rows update only valuesStr.
     */
    private fun setSingleLineStyle(
        holder: SingleLineViewHolder,
        b: WorkOrderFieldBean, position: Int
    ) {
        holder.binding.apply {
            tvTitle.text = b.title
            etContent.hint = "请输入内容${if (b.required == true) "（必填）" else ""}"
            setEtFilter(etContent, b.valuesStr ?: "", 20)
            etContent.doAfterTextChanged {
                b.valuesStr = it?.toString()?.trim()
                b.value =
                    it?.toString()
                        ?.trim()
            }
        }
    }

    /**
     * Raises the length limit while setting existing content so LengthFilter does not cut it, then
     * sets the real limit, which affects only later edits. For example, 25 stored characters with
     * a limit of 20 are set under a limit of 25 and stay intact, and further typing is held to 20.
     */
    private fun setEtFilter(et: EditText, content: String, maxLength: Int) {
        val contentLength = content.length
        et.filters = arrayOf(InputFilter.LengthFilter(if (contentLength <= maxLength) maxLength else contentLength))
        et.setText(content)
        et.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private fun setNumberTextStyle(
        holder: NumberTextViewHolder,
        b: WorkOrderFieldBean, position: Int
    ) {
        holder.binding.apply {
            tvTitle.text = b.title
            etContent.hint = "请输入内容${if (b.required == true) "（必填）" else ""}"
            setEtFilter(etContent, b.valuesStr ?: "", 20)

            // The counter is shown once at bind time and then refreshed after every text change.
            setEtLengthTips(tvEtLengthTips, b.valuesStr ?: "", 20)

            etContent.doAfterTextChanged {
                b.valuesStr = it.toString().trim()
                setEtLengthTips(tvEtLengthTips, b.valuesStr ?: "", 20)
            }
        }
    }

    private fun setMultiLineStyle(
        holder: MultiLineViewHolder,
        b: WorkOrderFieldBean, position: Int
    ) {
        holder.binding.apply {
            tvTitle.text = b.title
            etContent.hint = "请输入内容${if (b.required == true) "（必填）" else ""}"
            // Same pattern as the number row, but with a 100-character limit.
            setEtFilter(etContent, b.valuesStr ?: "", 100)

            setEtLengthTips(tvEtLengthTips, b.valuesStr ?: "", 100)

            etContent.doAfterTextChanged {
                b.valuesStr = it.toString().trim()
                setEtLengthTips(tvEtLengthTips, b.valuesStr ?: "", 100)
            }
        }
    }

    /**
     * For example, "abc" with a maximum of 20 shows "3/20" and stays enabled; at 20 characters it
     * shows "20/20" and is disabled.
     */
    fun setEtLengthTips(tvEtLengthTips: TextView, str: String, maxLength: Int) {
        tvEtLengthTips.text = "${str.length}/$maxLength"
        tvEtLengthTips.isEnabled =
            str.length < maxLength
    }

    /**
     * The attachment list uses the adapter stored on the bean; when the bean has none, the list is
     * left without an adapter.
     */
    private fun setAttachmentHolder(holder: AddAttachmentViewHolder, b: WorkOrderFieldBean) {
        holder.binding.apply {
            tvTitle.text = b.title ?: ""
            tvUpload.throttleClick {
                reqFocus(recyclerAttachment)
                uploadAttachmentClick(b)
            }
            if (recyclerAttachment.adapter == null) {
                if (b.attachAdapter != null) {
                    recyclerAttachment.layoutManager = LinearLayoutManager(context)
                    recyclerAttachment.adapter = b.attachAdapter
                }
            } else {
                // The list already has an adapter from an earlier bind, so it only needs to
                // redraw.
                recyclerAttachment.adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        // A null kind is passed on as 0.
        return CreateWorkOrderViewType.getViewTypeByKind(data[position].kind ?: 0)
    }

    /**
     * Each holder only keeps its view binding; all binding logic stays in the adapter's set…/setup
     * methods.
     */
    class SingleLineViewHolder(val binding: LayoutSingleLineTypeItemBinding) :
        ViewHolder(binding.root)

    class MultiLineViewHolder(val binding: LayoutMultiLineTypeItemBinding) :
        ViewHolder(binding.root)

    class NumberTextViewHolder(val binding: LayoutNumberTextTypeItemBinding) :
        ViewHolder(binding.root)

    private class ChoiceViewHolder(val binding: LayoutChoiceTypeItemBinding) :
        ViewHolder(binding.root)

    private class AddAttachmentViewHolder(val binding: LayoutAddAttachmentTypeItemBinding) :
        ViewHolder(binding.root)

    private class MultiLevelListViewHolder(val binding: LayoutMultiLevelRecyclerItemBinding) :
        ViewHolder(binding.root)

    // Intentionally does nothing.
    private fun reqFocus(v: View) {
    }
}

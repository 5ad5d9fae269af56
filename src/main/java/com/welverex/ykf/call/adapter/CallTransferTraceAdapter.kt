/*
 * Lists a call's transfer records, one TransferTraceBean per row, with a fixed label before each
 * value. Every position uses the normal view type, and binding reads data[position] directly. A
 * transfer counts as answered only when call_result is true. False and null both show the
 * unanswered state and replace the answer time with a placeholder. Each timestamp is formatted
 * with the same pattern, and a missing one leaves only its label.
 */
package com.welverex.ykf.call.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.getTimestamp
import com.welverex.ykf.call.bean.TransferTraceBean
import com.welverex.ykf.databinding.AdapterCallDetailNoDataItemBinding
import com.welverex.ykf.databinding.AdapterCallTransferTraceItemBinding

class CallTransferTraceAdapter(var data: List<TransferTraceBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val noDataViewType = 1
    private val normalViewType = 2


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == noDataViewType) {
            NoDataViewHolder(AdapterCallDetailNoDataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            NormalViewHolder(AdapterCallTransferTraceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NormalViewHolder -> {
                val binding= holder.binding
                val bean = data[position]
                binding.tvFromAgent.text= "来源座席："+bean.agentnum_from
                binding.tvToAgent.text= "目标座席："+bean.agentnum_to
                // Comparing with == true treats a null call_result like false, so a missing result
                // reads as not answered.
                binding.tvAnswerStatus.text= "转接状态："+if (bean.call_result==true)"已接听" else "未接听"
                // The parentheses keep the elvis fallback inside the concatenation. Without them,
                // a null start_time would leave only the label.
                binding.tvTransferDate.text= "转接时间："+(bean.start_time?.let {
                    it.getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss")
                }?:"")
                // An unanswered transfer shows -- as its answer time. An answered transfer with a
                // null answer_time shows the label with nothing after it.
                binding.tvAnswerDate.text= "接听时间："+if (bean.call_result!=true){
                    "--"
                }else{
                    bean.answer_time?.let {
                        it.getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss")
                    }?:""
                }
                binding.tvHangupDate.text= "挂机时间："+(bean.stop_time?.let {
                    it.getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss")
                }?:"")
            }
            is NoDataViewHolder -> {

            }
        }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        return normalViewType
    }

    private class NormalViewHolder(val binding: AdapterCallTransferTraceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class NoDataViewHolder(val binding: AdapterCallDetailNoDataItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

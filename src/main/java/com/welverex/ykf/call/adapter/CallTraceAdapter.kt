/*
 * Shows a call's trace steps in a RecyclerView, one row per CallTrackBean in data. Every position
 * reports the normal view type, so onCreateViewHolder always inflates the trace row.
 * onBindViewHolder fills that row with a command label plus any pressed keys, the formatted start
 * time and the recDesc text. Each bind reads data[position] directly, so a replacement list
 * reaches the screen only when the owner calls one of RecyclerView's notify methods.
 */
package com.welverex.ykf.call.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.getTimestamp
import com.welverex.ykf.call.bean.CallTrackBean
import com.welverex.ykf.databinding.AdapterCallDetailNoDataItemBinding
import com.welverex.ykf.databinding.AdapterCallTraceItemBinding

class CallTraceAdapter(var data: List<CallTrackBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val noDataViewType = 1
    private val normalViewType = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == noDataViewType) {
            NoDataViewHolder(AdapterCallDetailNoDataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            NormalViewHolder(AdapterCallTraceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NormalViewHolder -> {
                val binding= holder.binding
                val bean = data[position]
                // A null command becomes an empty string, which getCommandStr returns unchanged.
                // The row then shows only the key suffix, or nothing when there are no keys.
                binding.tvTraceCommand.text= getCommandStr(bean.command?:"")+getKeys(bean.keys)
                // A null starttime gives an empty date. Otherwise the value goes through
                // getTimestamp and formatDateStr, and the pattern puts two spaces between the date
                // and the time.
                binding.tvTraceDate.text= bean.starttime?.let {
                    it.getTimestamp().formatDateStr("yyyy.MM.dd  HH:mm:ss")
                }?:""
                binding.tvRecDesc.text= bean.recDesc?:""
            }
            is NoDataViewHolder -> {

            }
        }
    }

    /**
     * Null or empty keys give an empty suffix. Keys ["1","3"] give 1，3, joined with a full-width
     * comma and placed after the key label inside full-width parentheses.
     */
    private fun getKeys(keys: List<String>?): String {
        return if (keys.isNullOrEmpty()){
            ""
        }else{
            "（按键：${keys.joinToString("，")}）"
        }
    }

    /**
     * Maps known command codes to fixed labels, and uinTransferSkill and uinBridgeQueue share one
     * label. Any unknown code, including the empty string, is returned as it is.
     */
    private fun getCommandStr(command:String):String{
        return when(command){
            "uinTransferSkill"->{ "转技能组"}
            "uinBridgeQueue"->"转技能组"
            "uinPlay"->"语音"
            "uinTime"->"分时"
            "uinBridgeagent"->"转座席"
            "uinTransferPSTN"->"转外线号码"
            "uinSwitch"->"条件路由"
            "uinVoicemail"->"留言"
            "uinZone"->"分区"
            "uinHangup"->"挂机"
            "uinSatisfiednode"->"满意度"
            "uinGetdata"->"数据采集"
            "uinSms"->"短信"
            "uinOndtmf"->"按键绑定"
            else-> command
        }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        return normalViewType
    }

    private class NormalViewHolder(val binding: AdapterCallTraceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class NoDataViewHolder(val binding: AdapterCallDetailNoDataItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

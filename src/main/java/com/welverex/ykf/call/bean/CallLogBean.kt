/*
 * Holds one call-log record and derives its display values. Every field is nullable with a null
 * default. The computed properties are re-evaluated on each read and choose values by
 * `call_direction` and `is_transfer`. They also assemble agent labels and build a recording URL
 * from `Config.ctiUrl`. When `Config.show_number` is false, they mask numbers with
 * `getPrivacyPhone`.
 */
package com.welverex.ykf.call.bean

import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.isSimCall
import com.talrator.kotlin.extensions.getPrivacyPhone

data class CallLogBean(
        val agent_call: AgentCall? = null,
        val agent_name: String? = null,
        val agent_num: String? = null,
        val alterting_time: String? = null,
        val ani: String? = null,
        val ani_place: String? = null,
        val app_type: String? = null,
        val assigned: Boolean? = null,
        val bussiness_num: String? = null,
        val alias: String? = null,
        val call_direction: String? = null,
        val call_in_channel: String? = null,
        val created_at: String? = null,
        val customer_id: String? = null,
        val customer_name: String? = null,
        val dnis: String? = null,
        val dnis_place: String? = null,
        var hangup_reason: Int? = null,
        val id: String? = null,
        val is_transfer: Boolean? = null,
        val multi_match: Boolean? = null,
        val service_start_time: String? = null,
        val service_stop_time: String? = null,
        val service_time: String? = null,
        val service_type: String? = null,
        val truename: String? = null,
        val is_repeat: Boolean? = null,
        val queue_time: Int? = null,
        val record_file: String? = null,
        var satisfaction: String? = null,
        val session_id: String? = null,
        val status: Int? = null,
        var summary: String? = null,
        val associate_datas: ArrayList<AssociateData>? = null,
        val tags: TagIds? = null,
        val customer_deleted: Int? = null,
        val answer_time: String? = null,
        val call_result: Int? = null,
        val call_type: String? = null
) {

    val isSimCall: Boolean get() {
        // A null `bussiness_num` gives false.
        return bussiness_num?.isSimCall() ?: false
    }

    /**
     * 获取业务号码别名
     */
    val businessNumberAlias: String? get() {
        // Fallback order is `alias`, then `bussiness_num`, then `dnis` for "call in" or `ani` for
        // any other direction. Empty strings count as missing. For example, `alias` "" with
        // `bussiness_num` null on a "call out" record returns `ani`.
        return if (alias.isNullOrEmpty()) if (bussiness_num.isNullOrEmpty()) if (call_direction == "call in") dnis else ani else bussiness_num else alias
    }

    /**
     * 获取座席姓名
     */
    val agentName: String get() {
        // Returns "--" when `agent_num` is null or empty. Otherwise a null name becomes blank, so
        // `agent_name` null with `agent_num` "8001" gives "「8001」".
        return if (agent_num.isNullOrEmpty()) "--" else "${agent_name ?: ""}「${agent_num ?: ""}」"
    }

    /**
     * 获取座席工号
     */
    val agentNum: String get() {
        // Only null gives "". An empty `agent_num` still yields "「」", unlike `agentName`.
        return if (agent_num == null) "" else "「${agent_num}」"
    }

    /**
     * 获取录音地址
     */
    val voiceUrl: String? get() {
        // Values already starting with "http" are used as-is; a missing file gives null; anything
        // else is treated as a path under the ctiUrl record endpoint.
        return if (record_file != null && record_file.startsWith(
                "http"
            )
        ) {
            record_file
        } else if (record_file == null) {
            null
        } else {
            "${Config.ctiUrl}/ykfRecord?url=${record_file}"
        }
    }

    /**
     * 获取对方号码
     */
    val callNumber: String? get() {
        // Any direction other than exactly "call in", including null, takes the outgoing branch. A
        // transfer swaps the side, so a transferred incoming call shows `dnis`.
        return if (call_direction == "call in") {
            if (is_transfer == true) {
                dnis
            } else {
                ani
            }
        } else {
            if (is_transfer == true) {
                ani
            } else {
                dnis
            }
        }
    }

    val callNumberPlace: String? get() {
        // Uses the same branch choice as `callNumber`, so the place always belongs to the number
        // shown.
        return if (call_direction == "call in") {
            if (is_transfer == true) {
                dnis_place
            } else {
                ani_place
            }
        } else {
            if (is_transfer == true) {
                ani_place
            } else {
                dnis_place
            }
        }
    }

    /**
     * 获取 ani
     */
    val aniNumber: String? get() {
        // Only the incoming caller's number is masked. A null `ani` gives null when masked but ""
        // when shown.
        return if (call_direction == "call in" && !Config.show_number) {
            ani?.getPrivacyPhone()
        } else {
            ani ?: ""
        }
    }

    /**
     * 获取 dnis
     */
    val dnisNumber: String? get() {
        // Masking needs exactly "call out", so a null or other direction shows the raw `dnis` even
        // when `show_number` is false.
        return if (call_direction == "call out" && !Config.show_number) {
            dnis?.getPrivacyPhone()
        } else {
            dnis ?: ""
        }
    }
}

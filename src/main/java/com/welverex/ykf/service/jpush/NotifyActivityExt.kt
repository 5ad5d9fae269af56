/*
 * Turns a received push message into navigation. Each extension reads msg_type and foreign_key_id
 * from a PushReceiveBean, builds an Intent for the matching detail screen, and starts it from the
 * calling Activity. notifyIntentN first collects the target Intent. When Config.mainIsCreate is
 * false, it launches MainActivity and the target together so the main page sits beneath the
 * target. notifyIntent starts the target directly. Type 1064 opens no screen; it may return to the
 * main page and then posts a switchMyCustomer event on the default EventBus.
 */
package com.welverex.ykf.service.jpush

import android.app.Activity
import android.content.Intent

import com.talrator.kotlin.utils.logD
import com.welverex.ykf.base.bean.PushReceiveBean
import com.welverex.ykf.call.activity.CallActivity
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.config.WorkOrderPageType
import com.welverex.ykf.common.extensions.toMainPage
import com.welverex.ykf.customer.activity.CreateContactPlanActivity
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.me.activity.WebNoticeDetailActivity
import com.welverex.ykf.workOrder.activity.WorkOrderDetailActivity

import org.simple.eventbus.EventBus

/**
 * 1000：公告
 * 1011、1013、1014、1015、1016：工单
 * 1033：联系计划
 * 1064：切换我的客户
 */
fun Activity.notifyIntentN(b: PushReceiveBean) {
    // 主页未创建时，先启动主页再启动目标页
    val mainIntent: Intent? = if (Config.mainIsCreate) null else Intent(this, MainActivity::class.java)
    // Stays null for unknown types, for a null foreign_key_id, and for 1064, so nothing is
    // launched in those cases.
    var mIntent: Intent? = null
    when (b.msg_type) {
        "1000" -> {//公告
            // A null foreign_key_id leaves mIntent null, so no screen opens for this message.
            b.foreign_key_id?.let {
                val intent = Intent(this, WebNoticeDetailActivity::class.java)
                intent.putExtra("id", it)
                mIntent = intent
            }
        }
        "1011", "1013", "1014", "1015", "1016" -> {//工单
            b.foreign_key_id?.let {
                logD("打开工单详情页", "jpush")
                val intent = Intent(this, WorkOrderDetailActivity::class.java)
                intent.putExtra("workOrderId", it)
                // All five work-order types open the same page with pageType OTHER.
                intent.putExtra("pageType", WorkOrderPageType.OTHER)
                mIntent = intent
            }
        }

        "1033" -> {//联系计划
            b.foreign_key_id?.let {
                logD("打开联系计划详情页", "jpush")
                val intent = Intent(this, CreateContactPlanActivity::class.java)
                intent.putExtra("pageType", 2)
                intent.putExtra("planId", it)
                mIntent = intent

            }
        }

        "1064" -> {//本地切换我的客户
            // MainActivity and CallActivity are left in place; any other screen goes back to the
            // main page before the event is posted.
            if (this !is MainActivity && this !is CallActivity) {
                toMainPage(false)
            }
            // The payload is an empty string; receivers are matched only by the switchMyCustomer
            // tag.
            EventBus.getDefault().post("", "switchMyCustomer")
        }

        else -> {}
    }

    mIntent?.let {
        if (mainIntent == null) {
            startActivity(it)
        } else {
            // startActivities puts MainActivity beneath the target, so pressing back from the
            // target returns to the main page.
            startActivities(arrayOf(mainIntent, it))
        }
    }


}

/**
 * Uses the same type mapping but always starts the target directly, never adding MainActivity, and
 * for 1064 it exempts only MainActivity from toMainPage.
 */
fun Activity.notifyIntent(b: PushReceiveBean) {
    when (b.msg_type) {
        "1000" -> {//公告
            b.foreign_key_id?.let {
                val intent = Intent()
                intent.putExtra("id", it)
                intent.setClass(this, WebNoticeDetailActivity::class.java)
                startActivity(intent)
            }
        }
        "1011", "1013", "1014", "1015", "1016" -> {//工单
            b.foreign_key_id?.let {
                logD("打开工单详情页", "jpush")
                val intent = Intent()
                intent.putExtra("workOrderId", it)
                intent.putExtra("pageType", WorkOrderPageType.OTHER)
                intent.setClass(this, WorkOrderDetailActivity::class.java)
                startActivity(intent)
            }
        }

        "1033" -> {//联系计划
            b.foreign_key_id?.let {
                logD("打开联系计划详情页", "jpush")
                val intent = Intent()
                intent.putExtra("pageType", 2)
                intent.putExtra("planId", it)
                intent.setClass(this, CreateContactPlanActivity::class.java)
                startActivity(intent)
            }
        }

        "1064" -> {//本地切换我的客户
            if (this !is MainActivity) {
                toMainPage(false)
            }
            EventBus.getDefault().post("", "switchMyCustomer")
        }
        else -> {}
    }
}

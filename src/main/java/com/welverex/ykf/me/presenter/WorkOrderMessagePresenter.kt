/*
 * Loads paged work-order messages and marks single messages read through MeService, passing
 * results to the view.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.base.bean.PageReqBean
import com.welverex.ykf.me.MeService
import com.welverex.ykf.me.bean.MessageBean
import com.welverex.ykf.me.bean.ReadMsgReqBean
import com.welverex.ykf.me.ivew.IWorkOrderMessageView

class WorkOrderMessagePresenter:BaseListPresenter<MessageBean,IWorkOrderMessageView>() {
    private val meService:MeService by lazy { mManager.obtainRetrofitService(MeService::class.java) }
    //获取工单消息列表
    fun getListData(page:Int,pageType:Int) {
        // Only the page's records reach the view, and pageType is sent as the request's kind.
        requestListData(meService.getMessageList(PageReqBean(page = page, kind = pageType)),onSuccess = {
            view.getListSuccess(it.records)
        })
    }
    //读取消息
    fun readMsg(b:MessageBean, pos:Int) {
        // A message without an id is skipped, and on success the same bean and pos are handed back
        // to the view.
        b.id?.let {
            requestNetwork(meService.readMessage(it, ReadMsgReqBean(status = 1)),onSuccess = {
                view.readMsgSuccess(b,pos)
            })
        }
    }

}

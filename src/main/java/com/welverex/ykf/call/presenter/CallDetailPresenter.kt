/*
 * Loads a call-detail screen's data from CallService: a call log by call id, a session by session
 * id, and a transfer trace. Each detail loader hands its bean to ICallDetailView first. On a first
 * load with tag-id groups present, it then fetches the full tag tree and delivers one slash-joined
 * label per group. A failed detail load closes progress without a toast.
 */
package com.welverex.ykf.call.presenter

import com.elvishew.xlog.XLog
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.call.CallService
import com.welverex.ykf.call.bean.CallTagBean
import com.welverex.ykf.call.bean.ReqSessionDetailBean
import com.welverex.ykf.call.ivew.ICallDetailView

/**
 * 通话详情
 */
class CallDetailPresenter : BasePresenter<ICallDetailView>() {
    private val callService by lazy { mManager.obtainRetrofitService(CallService::class.java) }

    /**
     * 获取通话详情数据
     */
    fun getSessionDetail(sessionId: String, isAll: Boolean = false, isFirstReq: Boolean) {
        val reqBean = ReqSessionDetailBean(sessionId, all = isAll)
        requestNetwork(
            callService.getSessionDetail(reqBean),
            isShowToast = false,
            onError = { _, _, _ -> view.closeProgress() }
        ) {
            view.getSessionDetailSuccess(it)
            // Progress closes here only when no tag lookup follows: there are no tag-id groups, or
            // this is a repeat load. Otherwise the tag-list request is chained instead, and this
            // method does not call closeProgress.
            if (it.tags?.tags.isNullOrEmpty() || !isFirstReq) {
                view.closeProgress()
            } else {
                getCallTagList(it.tags?.tags)
            }
        }
    }

    fun getCallTransferTrace(sessionId: String) {
        // No loading indicator and no failure toast, unlike the other requests here.
        requestNetwork(callService.getCallTransferTrace(sessionId), isShow = false, isShowToast = false) {
            view.getCallTransferTraceSuccess(it)
        }
    }

    /**
     * 获取电话详情
     */
    fun getCallDetail(callId: String, isFirstReq: Boolean) {
        XLog.i("getCallDetail")
        requestNetwork(
            callService.getCallDetail(callId),
            isShowToast = false,
            onError = { _, _, _ -> view.closeProgress() }
        ) {
            XLog.i("getCallDetail success")
            view.getCallDetailSuccess(it)

            // Same rule as getSessionDetail: tags are resolved only on the first load, and only
            // when groups exist.
            if (it.tags?.tags.isNullOrEmpty() || !isFirstReq) {
                view.closeProgress()
            } else {
                getCallTagList(it.tags?.tags)
            }
        }
    }

    /**
     * 获取通话标签list
     */
    private fun getCallTagList(tagIds: List<List<String>>?) {
        // The whole tag tree is fetched on every call. tagIds is an ordered list of groups, each
        // one a list of tag ids.
        requestNetwork(callService.getCallTagList()) {
            // Flattening the tree first lets ids of child tags resolve as well as ids of roots.
            val tagIdMap = mutableMapOf<String, CallTagBean>()
            it.forEach {
                getTagBean(it, tagIdMap)
            }


            val tags = mutableListOf<String>()
            tagIds?.forEach {
                var str = StringBuilder()
                var first = true
                // Titles of the ids found in the map are joined with "/" in the group's order.
                // Unknown ids add nothing, not even a separator. For example, with Sales (id 1)
                // holding the child Lead (id 2), the group [1, 9, 2] becomes "Sales/Lead".
                it.forEach {
                    val tag = tagIdMap.get(it)
                    if (null != tag) {
                        if (first) {
                            first = false
                        } else {
                            str.append("/")
                        }
                        str.append("${tag.title ?: ""}")
                    }

                }
                // An empty result drops the group, so tags can be shorter than tagIds. A group
                // like [9] adds nothing.
                if (str.toString().isNotEmpty() && str.toString().length > 0) {
                    tags.add(str.toString())
                }

            }
            view.getTagListSuccess(tags)
        }
    }

    /**
     * Walks the tree depth-first, storing each parent before its childs. A missing id is stored
     * under an empty key, and when ids repeat, the bean visited last wins.
     */
    fun getTagBean(one: CallTagBean, map: MutableMap<String, CallTagBean>) {
        map[one.id ?: ""] = one
        one.childs?.forEach {
            getTagBean(it, map)
        }
    }
}

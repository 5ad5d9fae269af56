/*
 * Declares the callbacks a presenter uses to report each step of placing a call. These cover
 * private, double and SIM calls, looking up the displayed number, CTI dial-out, DTMF and hangup,
 * the call timer, number verification, and querying or uploading SIM call logs. Most success
 * callbacks carry the response bean. Several also return the request inputs, such as the number,
 * customer id and name, or DoubleCallReqBean, next to the result. The SIM log callbacks default
 * isRecord to false, and requestCallLogPermission defaults its SimCallDBBean to null, so callers
 * may leave them out.
 */
package com.welverex.ykf.base.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.base.bean.CtiResBean
import com.welverex.ykf.call.bean.DoubleCallReqBean
import com.welverex.ykf.call.bean.DoubleCallResBean
import com.welverex.ykf.call.bean.ExplicitNumberByCallNumberBean
import com.welverex.ykf.call.bean.JxgCallStatusResBean
import com.welverex.ykf.call.bean.PrivateCallResBean
import com.welverex.ykf.call.bean.SimCallDBBean
import com.welverex.ykf.call.bean.SimCallLogBean
import com.welverex.ykf.call.bean.VerifyMobileBean

interface IBaseCallView : MvpView {

    fun privateCallSuccess(bean: PrivateCallResBean)

    fun doubleCallSuccess(bean: DoubleCallResBean)

    fun getExplicitNumberByCallNumberSuccess(bean: ExplicitNumberByCallNumberBean)

    /**
     * 通过拨打电话回车系统响应以及获取电话状态
     */
    fun ctiAgentPlayDtmfSuccess()

    /**
     * 座席取消拨打电话响应以及获取电话状态或拨打电话结束响应
     */
    fun ctiHangupSuccess()

    /**
     * Pairs with getDialOutStateFailed: success carries the CtiResBean, while failure passes no
     * details.
     */
    fun getDialOutStateSuccess(resBean: CtiResBean)

    fun getDialOutStateFailed()

    /**
     * Receives the message, a numeric code and an isNetError flag that separates network failures
     * from other errors.
     */
    fun getExplicitNumberByCallNumberError(msg: String, code: Int, isNetError: Boolean)

    /**
     * The call timer value arrives as a Long count of seconds.
     */
    fun callTimerSeconds(seconds: Long)

    /**
     * 请求手机声明显号码成功
     */
    fun reqVerifyNumberSuccess(
        verifyResBean: VerifyMobileBean,
        callNumber: String,
        customerId: String?,
        customerName: String?
    )

    /**
     * 设置 CTI 外呼状态成功
     */
    fun setCtiCallOutStatusSuccess(isSipCall: Boolean)

    /**
     * 请求权限
     */
    fun requestCallLogPermission(simBean: SimCallDBBean? = null)

    /**
     * 获取隐私通话类型成功
     */
    fun getPrivateCallTypeSuccess(number : String,
        bean: DoubleCallReqBean,
        type: Int?,
        customerId: String?,
        customerName: String?
    )

    /**
     * 查询通过SIM卡通话的通话记录成功
     */
    fun queryCallLogSuccess(simCallLogBean: SimCallLogBean, isRecord: Boolean = false)

    /**
     * 获取绑定密令猫的虚拟来访号码激活状态
     */
    fun getJxgPhoneActivateStatusSuccess(resBean: JxgCallStatusResBean, bean: DoubleCallReqBean)

    /**
     * 上传SIM卡通话日志成功
     */
    fun uploadSimCallRecordSuccess(simCallLogBean: SimCallLogBean, isRecord: Boolean = false)

    /**
     * 上传SIM卡通话日志失败
     */
    fun uploadSimCallRecordFail(simCallLogBean: SimCallLogBean, isRecord: Boolean = false)
}

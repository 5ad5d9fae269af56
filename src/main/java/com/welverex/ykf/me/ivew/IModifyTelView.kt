package com.welverex.ykf.me.ivew

import com.welverex.ykf.base.ivew.IBaseTelView

/**
 * @action : 修改手机号
 */
interface IModifyTelView : IBaseTelView {
    /**
     * 绑定手机号成功
     */
    fun bindTelSuccess(tel: String)
}

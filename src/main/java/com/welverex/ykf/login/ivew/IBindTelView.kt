/*
 * Phone-binding view that reports success with the number that was bound.
 */
package com.welverex.ykf.login.ivew

import com.welverex.ykf.base.ivew.IBaseTelView

interface IBindTelView : IBaseTelView {

    fun bindTelSuccess(tel: String)
}

/*
 * Marker interface that adds no callbacks beyond what MvpView already declares.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

interface ICustomerView : MvpView

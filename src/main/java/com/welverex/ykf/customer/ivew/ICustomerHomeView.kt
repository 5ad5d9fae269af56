package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**客户首页*/
interface ICustomerHomeView : MvpView{
}

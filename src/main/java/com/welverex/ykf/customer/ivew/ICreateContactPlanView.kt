/*
 * View contract for a contact-plan form, with separate success callbacks for create and modify,
 * for loading plan detail, and for completing a plan by id.
 */
package com.welverex.ykf.customer.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.customer.bean.PlanBean

interface ICreateContactPlanView : MvpView {
    fun createContactPlanSuccess()
    fun modifyContactPlanSuccess()
    /**获取联系计划详情*/
    fun getPlanDetailSuccess(bean: PlanBean)
    fun completePlan(planId: String)
}

/*
 * Lets the user change the stored email address. initView pre-fills the field from the "userInfo"
 * object cached in LoginPreferences. The right title button checks the trimmed input and hands it
 * to ModifyMailPresenter, which reports back through modifySuccess. modifySuccess writes the new
 * address into that same object and saves it before closing the screen. The preferences and user
 * object load lazily on first use, so initView and modifySuccess read and update one shared
 * instance.
 */
package com.welverex.ykf.me.activity

import android.view.LayoutInflater
import android.view.View
import cn.talrator.merchant.library.LoginPreferences
import com.talrator.kotlin.extensions.isMail
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.databinding.ActivityModifyMailBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.me.ivew.IModifyMailView
import com.welverex.ykf.me.presenter.ModifyMailPresenter

class ModifyMailActivity : BaseWelverexActivity<ActivityModifyMailBinding, IModifyMailView, ModifyMailPresenter>(),
    IModifyMailView {

    private val loginPreferences by lazy {
        LoginPreferences.getPreferences()
    }

    /**
     * Read once from the "userInfo" key; modifySuccess changes this instance and writes it back
     * under the same key.
     */
    private val userInfo by lazy {
        loginPreferences.getObject("userInfo", UserInfoResBean::class.java)
    }

    /**
     * 清空输入框期间置为 false
     */
    private var isChange = true

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun initView() {
        setBtnRightEnable(true)
        val mail: String? = userInfo?.profile?.mail
        // The clear icon is shown only when a stored address exists, so an empty field starts
        // without it.
        if (!mail.isNullOrEmpty()) {
            binding.etUsername.setText(userInfo?.profile?.mail)
            binding.imageClear.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        // Besides emptying the field, the icon hides itself, because the field now has no text to
        // clear.
        binding.imageClear.throttleClick {
            isChange = false
            binding.etUsername.setText("")
            isChange = true
            binding.imageClear.visibility = View.INVISIBLE
        }

    }


    /**
     * 是否显示清除按钮
     */
    private fun setClearVisibility(length: Int) {
        binding.imageClear.visibility = when {
            length > 0 -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }


    override fun onCreateBinding(inflater: LayoutInflater): ActivityModifyMailBinding {
        return ActivityModifyMailBinding.inflate(inflater)
    }

    override fun createPresenter(): ModifyMailPresenter {
        return ModifyMailPresenter()
    }

    override fun btnRightClick() {
        val mail: String = binding.etUsername.text.toString().trim()
        // An empty input skips the format check and still goes to the presenter, so the address
        // can be removed; a non-empty one must pass isMail first.
        if (mail.isEmpty()) {
            mPresenter.modifyUserMail(mail)
        } else if (!mail.isMail()) {
            showToast("邮箱格式不正确")
        } else {
            mPresenter.modifyUserMail(mail)
        }
    }

    /**
     * Receives the saved address from the presenter and updates the cached profile before saving
     * it, so later reads of "userInfo" show the new address.
     */
    override fun modifySuccess(mail: String) {
        showToast("修改个人信息成功")
        userInfo.profile?.mail = mail
        loginPreferences.putValue("userInfo", userInfo)
        finish()
    }


    override fun getBtnRightText(): String {
        return "保存"
    }

    override fun getBtnRightVisibility(): Int {
        return View.VISIBLE
    }

    override fun getTitleName(): String {
        return "修改邮箱"
    }


}

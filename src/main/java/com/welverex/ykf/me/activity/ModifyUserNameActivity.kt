/*
 * Edits the account holder's name (agent_name in the stored profile). The field is prefilled from
 * the "userInfo" record in LoginPreferences. A text watcher shows or hides the clear icon, and the
 * isChange flag turns the watcher off while the clear button empties the field. The "保存" title
 * button checks the trimmed input and passes it to ModifyUserNamePresenter. modifySuccess writes
 * the new name into the cached record, saves it and closes the screen.
 */
package com.welverex.ykf.me.activity

import android.view.LayoutInflater
import android.view.View

import cn.talrator.merchant.library.LoginPreferences

import com.talrator.kotlin.extensions.isValidUsername
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.doAfterTextChanged
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.databinding.ActivityModifyUserNameBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.me.ivew.IModifyUserNameView
import com.welverex.ykf.me.presenter.ModifyUserNamePresenter

class ModifyUserNameActivity :
    BaseWelverexActivity<ActivityModifyUserNameBinding, IModifyUserNameView, ModifyUserNamePresenter>(),
    IModifyUserNameView {
    private val loginPreferences: LoginPreferences by lazy {
        LoginPreferences.getPreferences()
    }

    private val userInfo by lazy {
        loginPreferences.getObject("userInfo", UserInfoResBean::class.java)
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityModifyUserNameBinding {
        return ActivityModifyUserNameBinding.inflate(inflater)
    }

    override fun createPresenter(): ModifyUserNamePresenter {
        return ModifyUserNamePresenter()
    }

    override fun initView() {
        // The save button is enabled from the start; checking happens on click, not while typing.
        setBtnRightEnable(true)

        // The clear icon is shown here directly, since the field already has text.
        if (!userInfo?.profile?.agent_name.isNullOrEmpty()) {
            binding.etUsername.setText(userInfo?.profile?.agent_name)
            binding.imageClear.visibility = View.VISIBLE

        }
    }

    override fun btnRightClick() {
        // Checked in order: an empty or blank entry gets "姓名不能为空"; a one-character name such as
        // "李", or one that isValidUsername rejects, gets "姓名格式不正确"; the presenter is called only
        // when both checks pass.
        val shopName = binding.etUsername.text.toString().trim()
        if (shopName.isEmpty()) {
            showToast("姓名不能为空")
            return
        }

        if (shopName.length < 2 || !shopName.isValidUsername()) {
            showToast("姓名格式不正确")
            return
        }

        mPresenter.modifyUserName(shopName)
    }

    override fun setListener() {

        // Any length above zero shows the icon; zero or a null Editable hides it.
        binding.etUsername.doAfterTextChanged {
            if (isChange) {
                setClearVisibility(it?.length ?: 0)
            }

        }

        binding.imageClear.throttleClick {

            // Suppress the text watcher while clearing programmatically
            isChange = false
            binding.etUsername.setText("")
            isChange = true

            // Hidden here because the watcher was turned off while the field was being cleared.
            binding.imageClear.visibility = View.INVISIBLE

        }
    }

    /**
     * True during normal typing; it is false only around the programmatic setText in the clear
     * handler.
     */
    private var isChange = true

    private fun setClearVisibility(length: Int) {

        binding.imageClear.visibility = if (length > 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }


    /**
     * The record is saved under the same "userInfo" key, so other screens that read it later see
     * the new name.
     */
    override fun modifySuccess(userName: String) {
        showToast("修改个人信息成功")
        userInfo.profile?.agent_name = userName
        loginPreferences.putValue("userInfo", userInfo)
        finish()
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun getTitleName(): String {
        return "修改姓名"
    }

    override fun getBtnRightText(): String {
        return "保存"
    }

    override fun getBtnRightVisibility(): Int {
        return View.VISIBLE
    }
}

/*
 * Lets the user replace the phone number bound to the account, on top of BaseTelActivity, which is
 * given the phone, code, clear, get-code, confirm and countdown views through the overridden
 * properties. The stored user record is read lazily from LoginPreferences under the "userInfo" key
 * and supplies the tenant id and current number. Tapping confirm sends the number and code to
 * ModifyTelPresenter. On success bindTelSuccess updates that same cached record, saves it back,
 * posts a "ctiLogin" event and closes the screen.
 */
package com.welverex.ykf.me.activity

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.talrator.merchant.library.LoginPreferences

import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.extensions.toPhoneStyle
import com.welverex.ykf.base.activity.business.BaseTelActivity
import com.welverex.ykf.common.extensions.saveTel
import com.welverex.ykf.databinding.ActivityModifyTelBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.me.ivew.IModifyTelView
import com.welverex.ykf.me.presenter.ModifyTelPresenter

import org.simple.eventbus.EventBus

class ModifyTelActivity :
    BaseTelActivity<ActivityModifyTelBinding, IModifyTelView, ModifyTelPresenter>(), IModifyTelView {


    private val loginPreferences: LoginPreferences by lazy {
        LoginPreferences.getPreferences()
    }

    /**
     * Read once on first access and then reused, so the changes in bindTelSuccess land on the same
     * instance that is written back under "userInfo".
     */
    private val userInfo by lazy {
        loginPreferences.getObject("userInfo", UserInfoResBean::class.java)
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityModifyTelBinding {
        return ActivityModifyTelBinding.inflate(inflater)
    }

    override fun createPresenter(): ModifyTelPresenter {
        return ModifyTelPresenter()
    }

    /**
     * Both are null when there is no stored record or it has no profile.
     */
    override val getTenant_id: String? get() = userInfo?.profile?.tenant_id
    override val getOriginalTel: String? get() = userInfo?.profile?.mobile

    override val telEt: EditText get() = binding.etTel

    override val checkCodeEt: EditText get() = binding.etCheckCode

    override val clearImage: ImageView get() = binding.imageClear

    override val getCheckCodeTv: TextView get() = binding.tvGetCheckCode

    override val sureTv: TextView get() = binding.tvSure

    override val countDownSecondsTv: TextView get() = binding.tvCountDownSeconds

    override fun getTitleName(): String = "更换手机号"

    /**
     * Order matters: the mobile and bind flag are set on the cached record before the whole record
     * is saved, the number is also stored on its own through saveTel, and an empty string tagged
     * "ctiLogin" goes out on EventBus before the activity finishes.
     */
    override fun bindTelSuccess(tel: String) {
        showToast("更换手机号成功")
        userInfo.profile?.mobile = tel
        userInfo.bind_mobile = true
        loginPreferences.putValue("userInfo", userInfo)
        loginPreferences.saveTel(tel)
        EventBus.getDefault().post("","ctiLogin")

        finish()
    }

    override fun initView() {

        // A null or empty stored number shows the placeholder "无"; any other value is formatted
        // with toPhoneStyle.
        if (userInfo.profile?.mobile.isNullOrEmpty()) {
            binding.tvCurrentTel.text =  "无"
        } else {
            binding.tvCurrentTel.text =  userInfo.profile?.mobile?.toPhoneStyle()

        }

    }

    override fun setListener() {
        // Calls the base class first so its own listeners on the shared views are kept.
        super.setListener()


        // throttleClick limits repeated taps; the code is trimmed, and mPresenter is cast to
        // ModifyTelPresenter before bindTel is called.
        binding.tvSure.throttleClick {
            (mPresenter as ModifyTelPresenter).bindTel(
                getPhoneNo(), binding.etCheckCode.text.toString().trim()
            )
        }
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }
}

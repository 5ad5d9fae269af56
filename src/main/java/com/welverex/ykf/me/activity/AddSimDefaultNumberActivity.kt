/*
 * Lets the user edit a default SIM number that is kept in the Config.configSPName preferences
 * under the key "defaultSimNumber". initView fills the field from that cache. A text watcher shows
 * or hides the clear icon, and the isChange flag suppresses it while the clear button empties the
 * field. The title bar's save button validates the input, writes it back to the cache and returns
 * it to the caller as the "simDefaultNumber" extra with RESULT_OK.
 */
package com.welverex.ykf.me.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.talrator.kotlin.extensions.throttleClick
import com.talrator.kotlin.sam.doAfterTextChanged
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.tools.CacheGet
import com.welverex.ykf.common.tools.CachePut
import com.welverex.ykf.databinding.ActivityAddSimDefaultNumberBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.ivew.IAddSimDefaultNumberView
import com.welverex.ykf.me.presenter.AddSimDefaultNumberPresenter

/**
 * 添加SIM卡默认号码
 */
class AddSimDefaultNumberActivity :
    BaseWelverexActivity<ActivityAddSimDefaultNumberBinding, IAddSimDefaultNumberView, AddSimDefaultNumberPresenter>(),
    IAddSimDefaultNumberView {

    //editText内容改变时，是否进行清除按钮的显示和隐藏状态控制,false的时候不改变,true的时候改变.防止点击清除按钮清空editText时影响清除按钮的显示隐藏
    private var isChange: Boolean = true

    override fun createPresenter(): AddSimDefaultNumberPresenter {
        return AddSimDefaultNumberPresenter()
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun getTitleName(): String {
        return "SIM卡号设置"
    }

    override fun getBtnRightVisibility(): Int {
        return View.VISIBLE
    }

    override fun getBtnRightText(): String {
        return "保存"
    }

    override fun onCreateBinding(p0: LayoutInflater): ActivityAddSimDefaultNumberBinding {
        return ActivityAddSimDefaultNumberBinding.inflate(p0)
    }

    override fun initView() {
        // Save is enabled from the start; btnRightClick rejects an empty field itself.
        setBtnRightEnable(true)
        val simDefaultNumber = CacheGet().getCacheStringG(this, Config.configSPName, "defaultSimNumber")
        // When nothing is cached, the field stays blank and the clear icon keeps its layout
        // default.
        if (simDefaultNumber.isNotEmpty()) {
            binding.etSimDefaultNumber.setText(simDefaultNumber)
            binding.imageClear.visibility = View.VISIBLE
        }
    }

    override fun setListener() {

        //输入框内容改变
        binding.etSimDefaultNumber.doAfterTextChanged { editable ->
            if (isChange) {
                // A null editable counts as length 0, which hides the icon.
                setClearVisibility(editable?.length ?: 0)
            }
        }

        binding.imageClear.throttleClick {
            // setText fires the watcher; with isChange false the watcher skips its work, and the
            // icon is then hidden explicitly below.
            isChange = false
            binding.etSimDefaultNumber.setText("")
            isChange = true
            binding.imageClear.visibility = View.INVISIBLE
        }
    }

    /**
     * 根据长度控制显示隐藏
     */
    private fun setClearVisibility(length: Int) {
        if (length > 0) {
            binding.imageClear.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the input row does not shift
            // as it toggles.
            binding.imageClear.visibility = View.INVISIBLE
        }
    }

    //点击右边按钮保存
    override fun btnRightClick() {
        // Trimming means surrounding spaces are neither counted toward the length nor stored.
        val text = binding.etSimDefaultNumber.text.toString().trim()
        if (text.isEmpty()) {
            showToast("sim卡号不能为空")
            return
        }
        // Only the length and the first character are checked. An 11-character entry beginning
        // with "1" is saved, while a 10-character entry or one beginning with "2" gets the error
        // toast.
        if (text.length == 11 && text.startsWith("1")) {
            CachePut().putCacheStringG(this, Config.configSPName, "defaultSimNumber", text)
            val intent = Intent()
            intent.putExtra("simDefaultNumber", text)
            // The caller reads the number from this extra; leaving without saving returns no
            // RESULT_OK.
            setResult(RESULT_OK, intent)
            finish()
        } else {
            showToast("请输入正确的手机号码")
        }
    }
}

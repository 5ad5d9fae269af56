/*
 * Shows the reminder settings screen: it supplies the base activity with its inflated binding, a
 * fresh presenter, the title text and the title bar layout, and its one action opens the
 * work-order reminder settings.
 */
package com.welverex.ykf.me.activity

import android.content.Intent
import android.view.LayoutInflater
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.databinding.ActivityNoticeSettingBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.ivew.INoticeSettingView
import com.welverex.ykf.me.presenter.NoticeSettingPresenter

class NoticeSettingActivity : BaseWelverexActivity<ActivityNoticeSettingBinding
        , INoticeSettingView, NoticeSettingPresenter>(), INoticeSettingView {

    override fun getTitleName(): String {
        return "提醒设置"
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding? {
        return binding.layoutTop
    }

    override fun setListener() {
        // Tapping the work-order notice row starts WorkOrderNoticeSettingActivity; the intent
        // carries no extras.
        binding.viewWorkOrderNotice.throttleClick {
            startActivity(Intent(this@NoticeSettingActivity, WorkOrderNoticeSettingActivity::class.java))
        }
    }

    // No setup is needed here, since the screen's content comes from the inflated layout alone.
    override fun initView() {
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityNoticeSettingBinding? {
        return ActivityNoticeSettingBinding.inflate(inflater)
    }

    override fun createPresenter(): NoticeSettingPresenter? {
        return NoticeSettingPresenter()
    }

}

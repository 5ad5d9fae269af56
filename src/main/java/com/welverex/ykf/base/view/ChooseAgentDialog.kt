/*
 * Shows a bottom dialog with a wheel picker over all agents and passes the confirmed agent to
 * `sure`. `initView` asks the presenter for every agent, and `getAllAgentSuccess` swaps in that
 * list and moves the wheel to `currentAgent`. Callers can also supply a list through
 * `setDataAdapter`. Confirming stores the choice as `currentAgent`, so later refreshes and cancels
 * return the wheel to it.
 */
package com.welverex.ykf.base.view

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.base.ivew.IChoiceAllAgentView
import com.welverex.ykf.base.presenter.ChoiceAllAgentPresenter
import com.welverex.ykf.common.adapter.field.ChooseAgentAdapter
import com.welverex.ykf.databinding.DialogChooseStrDataBinding

/**
 *   @desc:可选客服角色对话框
 *
 */
@SuppressLint("StaticFieldLeak")
class ChooseAgentDialog
constructor(val context: Activity, private var currentAgent: AgentBean? = null) : BaseBottomDialog<DialogChooseStrDataBinding>(context), IChoiceAllAgentView {

    private var mPresenter: ChoiceAllAgentPresenter? = null

    // Index read by the sure button, kept current by the wheel's item-selected listener.
    private var currentIndex = 0

    private lateinit var adapter: ChooseAgentAdapter
    var sure: (AgentBean) -> Unit = { }
    // Always replaced as a whole list, never edited in place.
    private var data: List<AgentBean> = emptyList()

    override fun onCreateBinding(inflater: LayoutInflater): DialogChooseStrDataBinding {
        return DialogChooseStrDataBinding.inflate(inflater)
    }

    override fun initView() {

        with(binding.wheelOption)
        {
            setCyclic(false)
            setIsOptions(true)
        }
        binding.topLayout.tvTitle.text = ""

        binding.wheelOption.currentItem = currentIndex

        adapter = ChooseAgentAdapter(data)
        binding.wheelOption.adapter = adapter

        binding.wheelOption.setTextColorCenter(context.getColorX(R.color.color_22232F))//设置选中item颜色
        binding.wheelOption.setLineSpacingMultiplier(2.3f) //设置item高度
        binding.wheelOption.setTextSize(16f) //设置文字大小
        binding.wheelOption.setTextColorOut(context.getColorX(R.color.color_989BA6)) //设置没有选中的item颜色

        mPresenter = ChoiceAllAgentPresenter()
        mPresenter?.getAllAgent()
    }

    /**
     * 设置当前选择的客服
     */
    fun setCurAgent(agentBean: AgentBean?) {
        currentAgent = agentBean
        refreshCurrentIndex()
    }

    // When `currentAgent` is not found, `currentIndex` keeps its earlier value instead of
    // resetting. Example: index 3, and the agent is missing from `data`, so the wheel stays at 3.
    private fun refreshCurrentIndex() {
        if (currentAgent != null) {
            for (it in data.indices) {
                if (currentAgent?.id == data[it].id) {
                    currentIndex = it
                    break
                }
            }
        } else {
            currentIndex = 0
        }
        binding.wheelOption.currentItem = currentIndex
        binding.wheelOption.invalidate()
    }

    fun setSureClick(click: (AgentBean) -> Unit): ChooseAgentDialog {
        this.sure = click
        return this
    }

    /**
     * 设置数据源
     */
    fun setDataAdapter(data: List<AgentBean>) {
        // An empty list is ignored: the old data and adapter stay, and only the index variable is
        // reset to 0.
        currentIndex = 0
        if (data.isNotEmpty()) {
            this.data = data
            binding.wheelOption.currentItem = currentIndex
            // A new adapter instance is installed here, not the `adapter` field that
            // `getAllAgentSuccess` updates.
            binding.wheelOption.adapter = ChooseAgentAdapter(data)
        }
    }

    override fun setListener() {
        binding.topLayout.tvCancel.setOnClickListener {
            // After closing, the wheel moves back to the last confirmed agent, dropping any
            // unconfirmed scrolling.
            dismiss()
            refreshCurrentIndex()
        }
        binding.topLayout.tvSure.setOnClickListener {
            if (data.isNotEmpty() && data.size > currentIndex) {
                // Remembered so `refreshCurrentIndex` preselects this agent the next time the
                // dialog opens.
                currentAgent = data[currentIndex]
                sure(data[currentIndex])
            }

            dismiss()
        }
        binding.wheelOption.setOnItemSelectedListener {
            currentIndex = it
        }
    }


    override fun show() {
        super.show()
        mPresenter?.attachView(this)
    }

    override fun dismiss() {
        super.dismiss()
        mPresenter?.detachView()
    }

    // Presenter callback: replaces the list, redraws, then restores the preselection.
    override fun getAllAgentSuccess(agents: List<AgentBean>) {
        data = agents
        adapter.data = data
        binding.wheelOption.invalidate()
        refreshCurrentIndex()
    }

}

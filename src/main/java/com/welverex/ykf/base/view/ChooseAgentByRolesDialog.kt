/*
 * Shows a bottom dialog with a wheel picker of agents and passes the confirmed agent to the `sure`
 * callback. `initView` sets up the wheel and asks the presenter for roles, and
 * `getAgentRolesSuccess` stores both the role list and the full agent list. `refreshData` then
 * fills the shared `data` list with one of three things: the fixed branch agent, all agents when
 * `roleId` is blank, or the `childs` of the matching role. `refreshCurrentIndex` then moves the
 * wheel to `currentAgent`. The presenter is attached on `show` and detached on `dismiss`.
 */
package com.welverex.ykf.base.view

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.getColorX
import com.welverex.ykf.R
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.AgentRolesBean
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.base.ivew.IChoiceAgentByRolesView
import com.welverex.ykf.base.presenter.ChoiceAgentRolePresenter
import com.welverex.ykf.common.adapter.field.ChooseAgentAdapter
import com.welverex.ykf.databinding.DialogChooseStrDataBinding

/**
 *   @desc:客服角色对话框
 *
 */
@SuppressLint("StaticFieldLeak")
class ChooseAgentByRolesDialog
constructor(
    val context: Activity,
    var roleId: String?,
    val fromBranch: Boolean = false,
    val branchAgent: AgentBean? = null
) : BaseBottomDialog<DialogChooseStrDataBinding>(context), IChoiceAgentByRolesView {

    // Agent to preselect, given through `setAgentRoles`, and matched against `data` by `id`.
    private var currentAgent: AgentBean? = null

    private var mPresenter: ChoiceAgentRolePresenter? = null

    // Wheel position that the sure button reads; the item-selected listener updates it and
    // `refreshData` resets it to 0.
    private var currentIndex = 0
    // Stays null until the presenter answers, and `setAgentRoles` then requests again instead of
    // refreshing.
    private var roles: List<AgentRolesBean>? = null
    private var allAgent: List<AgentBean>? = null

    private lateinit var adapter: ChooseAgentAdapter
    var sure: (AgentBean) -> Unit = { }
    // The same list instance is handed to the adapter and is cleared and refilled in place, never
    // replaced.
    private var data: MutableList<AgentBean> = mutableListOf()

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

        mPresenter = ChoiceAgentRolePresenter()
        mPresenter?.getAgentRoles()
    }

    fun setSureClick(click: (AgentBean) -> Unit): ChooseAgentByRolesDialog {
        this.sure = click
        return this
    }

    // The new list is built right away only when roles are already loaded; otherwise it is built
    // when `getAgentRolesSuccess` calls `refreshData`.
    fun setAgentRoles(roleId: String?, agent: AgentBean? = null) {
        this.currentAgent = agent
        this.roleId = roleId
        if (roles == null) {
            mPresenter?.getAgentRoles()
        } else {
            refreshData()
        }
    }

    private fun refreshData() {
        currentIndex = 0
        binding.wheelOption.currentItem = currentIndex
        // Branch mode ignores `roleId` and skips preselection, so the wheel shows one agent at
        // index 0.
        if (fromBranch && branchAgent != null) {
            data.clear()
            data.add(branchAgent)
            adapter.data = data
            binding.wheelOption.invalidate()
            return
        }
        // A null or blank `roleId` shows every agent from `allAgent`, or an empty wheel if that is
        // still null.
        if (roleId.isNullOrBlank()) {
            data.clear()
            allAgent?.apply {
                data.addAll(this)
            }
            adapter.data = data
            binding.wheelOption.invalidate()
            refreshCurrentIndex()
            return
        }
        // Only the first matching role is used. Example: for `roleId` "7" where role 7 has childs
        // [a, b], `data` becomes [a, b]. With no match, `data` keeps its previous contents.
        roles?.filter { it.id == roleId }.apply {
            if (!this.isNullOrEmpty()) {
                data.clear()
                this[0].childs?.apply {
                    data.addAll(this)
                }
                adapter.data = data
                binding.wheelOption.invalidate()
            }
        }
        refreshCurrentIndex()
    }

    // Linear search by `id`. If the agent is absent the index falls back to 0, and if
    // `currentAgent` is null the wheel is left as `refreshData` set it.
    private fun refreshCurrentIndex() {
        XLog.d("currentAgent:$currentAgent")
        if (currentAgent != null) {
            currentIndex = 0
            for (it in data.indices) {
                if (data[it].id == currentAgent?.id) {
                    currentIndex = it

                    break
                }
            }
            binding.wheelOption.currentItem = currentIndex
            binding.wheelOption.invalidate()
        }
    }

    override fun setListener() {
        binding.topLayout.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.topLayout.tvSure.setOnClickListener {
            // Guards against an empty list or an index past the end; the dialog closes either way.
            if (data.isNotEmpty() && data.size > currentIndex)
                sure(data[currentIndex])

            dismiss()
        }
        binding.wheelOption.setOnItemSelectedListener {
            currentIndex = it
        }
    }

    override fun getAgentRolesSuccess(allAgents: List<AgentBean>, agentRoles: List<AgentRolesBean>) {
        this.roles = agentRoles
        allAgent = allAgents
        refreshData()
    }

    override fun show() {
        super.show()
        mPresenter?.attachView(this)
    }

    override fun dismiss() {
        super.dismiss()
        mPresenter?.detachView()
    }

}

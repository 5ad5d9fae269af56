/*
 * A picker screen that lists agents grouped and sorted by a sort letter, with a search box and a
 * letter sidebar, and returns the tapped agent to the caller as the "choiceAgent" extra with
 * RESULT_OK. initData picks the source: the single branchAgent from the intent, agents under the
 * roles in roleId, or all agents, the last two through the presenter, whose success callbacks
 * append to originalList. Every source and every search keystroke goes through refreshUI, which
 * rebuilds the displayed list, posMap and the sidebar letters together. The first refresh with a
 * currentAgent scrolls to that agent.
 */
package com.welverex.ykf.workOrder.activity

import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.dp2px
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.AgentRolesBean
import com.welverex.ykf.common.tools.AppUtils
import com.welverex.ykf.common.view.LetterView
import com.welverex.ykf.databinding.ActivityChangeApprovalPersonBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.workOrder.adapter.ChangeApprovalPersonAdapter
import com.welverex.ykf.workOrder.ivew.IChangeApprovalPersonView
import com.welverex.ykf.workOrder.presenter.ChangeApprovalPersonPresenter

class ChangeApprovalPersonActivity :
    BaseWelverexActivity<ActivityChangeApprovalPersonBinding, IChangeApprovalPersonView, ChangeApprovalPersonPresenter>(),
    IChangeApprovalPersonView {

    /**
     * The intent extras are read lazily, on first access, so they are only touched after the
     * activity has its intent.
     */
    private val isNext by lazy { intent.getBooleanExtra("isNextApproval", false) }
    private val roleId by lazy { intent.getStringExtra("roleId") }
    private val fromBranch by lazy { intent.getBooleanExtra("fromBranch", false) }
    private val isFirst by lazy { intent.getBooleanExtra("isFirst", false) }
    private val branchAgent by lazy { intent.getParcelableExtra<AgentBean>("branchAgent") }
    private val currentAgent by lazy { intent.getParcelableExtra<AgentBean>("currentAgent") }

    private val adapter by lazy {
        // The adapter receives currentAgent, and its click lambda sends the tapped agent back as
        // the result and closes the screen.
        ChangeApprovalPersonAdapter(this, currentAgent) {
            val result = Intent()
            result.putExtra("choiceAgent", it as Parcelable?)
            setResult(RESULT_OK, result)
            finish()
        }
    }
    private val layoutManager by lazy { LinearLayoutManager(this) }

    /**
     * Rebuilt on every refreshUI, so its indexes always refer to the list the adapter currently
     * shows.
     */
    private val posMap = HashMap<String, Int>()//每个字母在列表中第一次出现的位置

    /**
     * Unfiltered agents from the data source; search filters this list and never overwrites it, so
     * clearing the keyword restores everything.
     */
    private val originalList = mutableListOf<AgentBean>()
    /**
     * Makes the auto-scroll to currentAgent happen on the first refresh only, not on later search
     * refreshes.
     */
    private var isFirstShow = true


    override fun getTitleLayout(): LayoutTitleCommonBinding = binding.layoutTop

    override fun getTitleName() = "选择处理人"

    override fun initView() {
        binding.apply {
            recyclerContact.layoutManager = layoutManager
            recyclerContact.adapter = adapter
        }

        XLog.i("$this>>roleId：$roleId")
    }

    override fun setListener() {

        binding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString().trim()
                // Substring match on name or number; an empty keyword matches every agent whose
                // name or number is non-null.
                val list = originalList.filter { it.agent_name?.contains(keyword) == true || it.agent_num?.contains(keyword) == true }
                refreshUI(list, true)
            }

        })

        binding.letterView?.setOnStrSelectCallBack(object : LetterView.ISideBarSelectCallBack {
            override fun onSelectStr(index: Int, selectStr: String) {
                // A letter missing from posMap falls back to position 0, the top of the list.
                val pos = posMap[selectStr] ?: 0
                if (adapter.dataSource.size > pos && pos >= 0)
                    layoutManager.scrollToPositionWithOffset(pos, 0)
            }
        })

        binding.recyclerContact.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This is -1 when nothing is visible, and neither branch below handles that value.
                val pos = layoutManager.findFirstVisibleItemPosition()
                // At the top of the list the sidebar highlights the letter of the first item.
                if (pos == 0 && adapter.dataSource.size > 0) {
                    binding.letterView.setCurrentSelected(adapter.dataSource[0].letter ?: "")
                } else if (pos > 0 && adapter.dataSource.size > pos)
                    binding.letterView.setCurrentSelected(adapter.dataSource[pos].letter ?: "")
            }
        })
    }

    override fun initData() {
        // Branch mode shows only the passed-in agent and makes no presenter request.
        if (fromBranch && branchAgent != null) {
            originalList.add(branchAgent!!)
            refreshUI(originalList, false)
        }
        else if (!roleId.isNullOrBlank()) {
            mPresenter.getAgentByRole()
        } else {
            mPresenter.getAllAgent()
        }
    }

    private fun refreshUI(
        list: List<AgentBean>,
        isSearch: Boolean
    ) {
        val letterList = mutableListOf<String>()//存储字母排序，末尾会有#
        val map = HashMap<String, MutableList<AgentBean>>()//分类的map
        val tempList = mutableListOf<AgentBean>()//真正展示的列表

        posMap.clear()
        list.forEach {
            // Auto agents are never added to the displayed list.
            if (!it.isAutoAgent) {
                val letter = AppUtils.getSortLetter(it.agent_name ?: "")//根据接口数据的标准分类
                if (!letterList.contains(letter))
                    letterList.add(letter)
                it.letter = letter
                val l = map[letter] ?: mutableListOf()
                l.add(it)
                map[letter] = l
            }
        }

        // Plain string sort puts "#" before the letters, so it is moved to the end: ["Z","#","A"]
        // sorts to ["#","A","Z"] and becomes ["A","Z","#"].
        letterList.sort()//字母排序
        if (letterList.contains("#")) {
            letterList.remove("#")
            letterList.add("#")
        }

        // Each letter's start index is tempList.size before its group is added; with three "A"
        // agents, "B" starts at 3.
        letterList.forEach { i ->
            posMap[i] = tempList.size
            val l = map[i] ?: mutableListOf()
            if (l.size > 1)
                // Agents within one letter are ordered by name, and compareValues places null
                // names first.
                l.sortWith(Comparator { a: AgentBean, b: AgentBean ->
                    compareValues(a.agent_name, b.agent_name)
                })
            tempList.addAll(l)
        }

        binding.letterView.setDataResource(letterList)
        // The adapter contents are replaced, not merged.
        adapter.clearAll()
        adapter.insertData(tempList)

        //有选过人才自动定位
        if (isFirstShow && currentAgent != null) {
            isFirstShow = false
            scrollToSelectEd()
        }
    }

    private fun scrollToSelectEd() {
        // Stays 0, the top, when no agent in the list matches.
        var pos = 0
        val size = adapter.dataSource?.size ?: 0
        for (index in 0 until size) {
            val agentBean = adapter.dataSource[index]
            // A match is either both agents being auto agents or equal ids.
            if ((currentAgent != null && currentAgent!!.isAutoAgent && agentBean.isAutoAgent)
                || (currentAgent?.id == agentBean.id)
            ) {
                pos = index
                break
            }
        }
        if (adapter.dataSource.size > pos && pos >= 0)
            // The matched item is placed 70dp below the top of the list rather than flush with it.
            layoutManager.scrollToPositionWithOffset(pos, dp2px(70))
    }

    override fun onCreateBinding(inflater: LayoutInflater) =
        ActivityChangeApprovalPersonBinding.inflate(inflater)

    override fun createPresenter() = ChangeApprovalPersonPresenter()

    override fun getAgentRolesSuccess(l: List<AgentRolesBean>) {
        // roleId may hold several comma-separated ids; each child agent is kept once, by id, and
        // only the first role entry matching each id is used.
        val roleIds = roleId?.split(",")
        val agentList = mutableListOf<AgentBean>()
        val ids = mutableListOf<String>()
        roleIds?.forEach { id ->
            val list = l.filter { it.id == id }

            if (list.isNotEmpty()) {
                list[0].childs?.forEach {
                    if (!ids.contains(it.id)) {
                        ids.add(it.id ?: "")
                        agentList.add(it)
                    }
                }
            }
        }
        // The results are appended to originalList rather than replacing it.
        originalList.addAll(agentList)
        refreshUI(originalList, false)
    }

    override fun getAllAgentSuccess(allAgents: List<AgentBean>) {
        originalList.addAll(allAgents)
        refreshUI(originalList, false)
    }
}

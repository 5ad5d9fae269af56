/*
 * Provides a search screen on top of the list base, with a text field, a clear icon and a
 * refreshable result list. The field's hint comes from the "searchHint" extra. The state layout is
 * shown as successful at once, so the screen opens empty with the field focused. Pressing the
 * keyboard's search key hides the keyboard and, if the trimmed text is not blank, reloads page 1.
 * Subclasses supply the result type L, the view and the presenter. They can read the query with
 * getConditionStr, hide the clear icon with hasInputClear, or override clearClick.
 */
package com.welverex.ykf.base.activity.business

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.mvp.model.bean.PageInfo

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talrator.kotlin.extensions.getColorX
import com.talrator.kotlin.extensions.hideKeyboard
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseListWelverexActivity
import com.welverex.ykf.base.ivew.ISearchView
import com.welverex.ykf.base.presenter.BaseSearchPresenter
import com.welverex.ykf.common.adapter.SearchStrResultAdapter
import com.welverex.ykf.common.extensions.getAgentId
import com.welverex.ykf.databinding.ActivityBaseSearchBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

abstract class BaseSearchActivity<L, LV : ISearchView<L>, T : BaseSearchPresenter<L, LV>> :
    BaseListWelverexActivity<L, ActivityBaseSearchBinding, LV, T>(),
    ISearchView<L> {
    /**
     * Falls back to an empty string when the intent carries no "pageType".
     */
    val pageType by lazy { intent.getStringExtra("pageType") ?: "" }
    val agentId by lazy { LoginPreferences.getPreferences().getAgentId() }
    /**
     * Null unless a subclass sets or overrides it.
     */
    open var params: Array<out String>? = null

    /**
     * When false, the clear icon stays hidden even while the field has text.
     */
    open val hasInputClear: Boolean = true

    override val getRecyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    override val getRefreshLayout: SmartRefreshLayout get() {
        return binding.refreshLayout
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding = binding.layoutTop

    override fun initView() {
        val searchHint = intent.getStringExtra("searchHint")
        binding.etCondition.hint = searchHint
        mStateLayout.setBackgroundColor(getColorX(R.color.white))
        mStateLayout.setSuccessState()
    }

    override fun initData() {
        binding.etCondition.requestFocus()
    }

    override fun setListener() {
        // Returns true for every IME action, so all of them are consumed. Only the search action
        // starts a query.
        binding.etCondition.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.etCondition.hideKeyboard()
                binding.etCondition.clearFocus()
                search()
            }
            return@setOnEditorActionListener true
        }
        binding.etCondition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads the field itself rather than s. The icon is visible only for non-empty
                // text with hasInputClear set.
                if (binding.etCondition.text.isEmpty()) {
                    binding.imageClear.visibility = View.INVISIBLE
                } else if (hasInputClear) {
                    binding.imageClear.visibility = View.VISIBLE
                }else{
                    binding.imageClear.visibility = View.INVISIBLE
                }
            }

        })
        binding.imageClear.throttleClick {
            clearClick()
        }
    }

    open fun clearClick() {
        // Setting empty text also fires afterTextChanged, which hides the clear icon.
        binding.etCondition.setText("")
        mAdapter?.clearAll()
        // Resets paging state with a fixed PageInfo after the results are dropped. mAdapter is
        // null-checked, so clearing before an adapter exists skips the clear but still resets
        // paging.
        getPageInfo(PageInfo(10, 1, 0, 1))
    }

    private fun search() {
        val searchStr = binding.etCondition.text.toString().trim()
        // A blank or whitespace-only query does nothing, so the current results stay.
        if (searchStr.isEmpty()) {
            return
        }
        // Only adapters of this type are given the search text. Other adapters are left unchanged.
        if (mAdapter is SearchStrResultAdapter) {
            (mAdapter as SearchStrResultAdapter).searchCondition = searchStr
        }
        // Always restarts from page 1 as a refresh, replacing any earlier results.
        getListData(1, true)

    }

    /**
     * Returns the same trimmed text that search checks, so subclasses or the presenter can build
     * the request from it.
     */
    fun getConditionStr(): String {
        return binding.etCondition.text.toString().trim()
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityBaseSearchBinding =
        ActivityBaseSearchBinding.inflate(inflater)

    override fun getTitleName(): String = "搜索"
    override fun statusBarColor(): Int {
        return R.color.white
    }

}

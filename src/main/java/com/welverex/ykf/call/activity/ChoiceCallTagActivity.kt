/*
 * Builds a tag-choosing screen with two lists: a horizontal strip of chosen results and a vertical
 * list of tags with dividers. Both lists are filled from fixed integer lists rather than from the
 * presenter. Both adapters are lazy and are created when initView first attaches them. No click
 * listeners are registered, so nothing moves items between the lists.
 */
package com.welverex.ykf.call.activity

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.call.adapter.ChoiceCallTagAdapter
import com.welverex.ykf.call.adapter.ChoiceCallTagResultAdapter
import com.welverex.ykf.call.ivew.IChoiceCallTagView
import com.welverex.ykf.call.presenter.ChoiceCallTagPresenter
import com.welverex.ykf.common.adapter.decoration.LinearDividerItemDecoration
import com.welverex.ykf.databinding.ActivityChoiceCallTagBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding

/**
 * @Description : 选择通话标签
 */
class ChoiceCallTagActivity :
    BaseWelverexActivity<ActivityChoiceCallTagBinding, IChoiceCallTagView, ChoiceCallTagPresenter>(),
    IChoiceCallTagView {
    /**
     * Six fixed integers back the vertical tag list. The adapter keeps this list, so changing it
     * here changes what the tag list shows.
     */
    val tagList = mutableListOf(1,2,3,4,5,6)
    /**
     * Lazy, so the adapter is built on first access in initView with this activity as its context.
     */
    val resultAdapter: ChoiceCallTagResultAdapter by lazy { ChoiceCallTagResultAdapter(this@ChoiceCallTagActivity) }
    val tagAdapter: ChoiceCallTagAdapter by lazy { ChoiceCallTagAdapter(tagList) }
    override fun getTitleLayout(): LayoutTitleCommonBinding? {
        return binding?.layoutTop
    }

    override fun initView() {
        binding.recyclerViewTagResult.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewTagResult.adapter = resultAdapter
        // Fills the result strip with six items, at positions 0 to 5.
        resultAdapter.insertData(mutableListOf(1, 2, 3, 4, 5, 6))
        // Position 5 is the last of the six items inserted above, so the strip opens scrolled to
        // its end.
        binding.recyclerViewTagResult.scrollToPosition(5)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The divider height comes from a dimension resource in pixels. toInt() drops any
        // fraction, so 1.5 becomes 1.
        binding.recyclerView.addItemDecoration(
            LinearDividerItemDecoration(
                this,
                RecyclerView.VERTICAL,
                resources.getDimension(R.dimen.adapter_call_tag_item_divider_height).toInt()
            )
        )
        binding.recyclerView.adapter = tagAdapter


    }


    /**
     * Left empty, so neither list responds to taps here.
     */
    override fun setListener() {

    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityChoiceCallTagBinding {
        return ActivityChoiceCallTagBinding.inflate(inflater)
    }

    override fun createPresenter(): ChoiceCallTagPresenter {
        return ChoiceCallTagPresenter()
    }

    override fun getTitleName(): String {
        return "选择标签"
    }
}

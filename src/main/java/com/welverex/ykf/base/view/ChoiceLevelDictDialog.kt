/*
 * A bottom dialog that walks a tree of dictionary items one level at a time and confirms a chosen
 * leaf. historyL stacks the lists of earlier levels and historyTitle stacks the parent picked at
 * each level; the two grow together on drill-down and shrink together on back. Confirming joins
 * historyTitle with the first chosen item of the current level, builds a ">" string from them and
 * passes both to the callback set by setSureClick.
 */
package com.welverex.ykf.base.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.base.adapter.ChoiceLevelDictAdapter
import com.welverex.ykf.base.dialog.BaseBottomDialog
import com.welverex.ykf.databinding.LayoutChoiceLevelDictBinding
import com.welverex.ykf.workOrder.bean.DictItemBean

class ChoiceLevelDictDialog(context: Context, val dicts: List<DictItemBean>?) :
    BaseBottomDialog<LayoutChoiceLevelDictBinding>(context) {
    private lateinit var adapter: ChoiceLevelDictAdapter
    private val historyL: MutableList<List<DictItemBean>> = ArrayList()
    private val historyTitle: MutableList<DictItemBean> = ArrayList()
    private var data: List<DictItemBean> = emptyList()
    private var sureClick: ((selected: List<DictItemBean>, dictStr: String) -> Unit) = { _, _ -> }

    private val gson: Gson = Gson()
    override fun initView() {
        // Runs before the adapter exists, so the dialog opens at the deepest preselected level
        // with both stacks already filled.
        initDictData(dicts ?: emptyList())
        adapter = ChoiceLevelDictAdapter(data) { bean, isNext ->
            if (isNext) {
                // The level being left is pushed first so that back can restore it.
                historyL.add(adapter.data)
                historyTitle.add(bean)
                setTitle(bean)
                data = bean.childs ?: emptyList()
                adapter.data = data
                adapter.notifyDataSetChanged()
                setBackIconVisibility()
            } else {
                // Any tap that does not open a child level only changes selection here, so the
                // confirm button state is checked again.
                setBtnEnable()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        setBackIconVisibility()
        setTitleStr()
        setBtnEnable()
    }

    private fun setBtnEnable() {
        // Only a chosen leaf item (no children) can be confirmed
        binding.tvSure.isEnabled  = data.filter { it.isChoices && it.childs.isNullOrEmpty() }.isNotEmpty()
    }

    /**
     * 初始化历史， 如果初始的数据中， 有被选中的， 且有子数据， 那么就选中， 显示子数据
     */
    private fun initDictData(l: List<DictItemBean>) {
        data = l
        for (bean in l) {
            if (!bean.isChoices) continue
            if (bean.childs.isNullOrEmpty()) continue
            historyL.add(l)
            historyTitle.add(bean)
            // Only the first chosen item that has children is followed. For example, chosen A with
            // children holding chosen B, whose children are [C], gives historyL [top, A's
            // children], historyTitle [A, B] and data = B's children.
            initDictData(bean.childs ?: emptyList())
            break
        }
    }

    private fun setTitle(b: DictItemBean) {
        binding.tvTitle.text = b.item
    }

    override fun initData() {}

    override fun setListener() {
        binding.imageBack.throttleClick {
            // Choices in the level being left are cleared. After the pop, the restored level is
            // cleared too, so the parent that was opened loses its mark.
            unCheckedAll(data)

            if (historyL.isNotEmpty()) {
                val i = historyL.size - 1
                data = historyL[i]
                adapter.data = data
                adapter.notifyDataSetChanged()
                historyL.removeAt(i)
                setBackIconVisibility()
                // Passing true pops historyTitle, keeping it the same length as historyL.
                setTitleStr(true)
                setBtnEnable()
                unCheckedAll(data)
            }
        }
        binding.imageCancel.throttleClick {
            dismiss()
        }
        binding.tvSure.throttleClick {
            val l: MutableList<DictItemBean> = mutableListOf()
            l.addAll(historyTitle)
            // Only the first chosen item is used. If none is chosen, the tap does nothing and the
            // dialog stays open.
            val finalChoice = data.filter { it.isChoices }
            if (finalChoice.isNotEmpty()) {
                l.add(finalChoice[0])
                sureClick.invoke(
                    l, getChoiceDictStr(l)
                )
                dismiss()
            }
        }
    }

    /**
     * For example, items "A", "B" and "C" give "A>B>C", and an empty list gives "".
     */
    private fun getChoiceDictStr(list: List<DictItemBean>): String {
        var first = true
        val builder = StringBuilder()
        for (bean in list) {
            if (first) {
                first = false
            } else {
                builder.append(">")
            }
            builder.append(bean.item)
        }

        return builder.toString()
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater): LayoutChoiceLevelDictBinding {
        return LayoutChoiceLevelDictBinding.inflate(layoutInflater)
    }

    override val backgroundDrawableResource: Int
        get() = R.drawable.shape_white_bg_single_top_radius_24

    /**
     * Returns the dialog so calls can be chained. Until this is called, confirming runs a no-op.
     */
    fun setSureClick(sureClick: (selected: List<DictItemBean>, dictStr: String) -> Unit): ChoiceLevelDictDialog {
        this.sureClick = sureClick
        return this

    }

    private fun unCheckedAll(data: List<DictItemBean>) {
        // 取消其余的全部 选中状态
        data.forEach {
            it.isChoices = false
        }
    }

    /**
     * When isBack is true, the last path entry is removed before the title is shown.
     */
    private fun setTitleStr(isBack: Boolean = false) {
        if (historyTitle.isEmpty()) {
            binding.tvTitle.text = ""
        } else {
            if (isBack) {
                historyTitle.removeAt(historyTitle.size - 1)
            }
            if (historyTitle.isNotEmpty()) {
                // Shows the most recent entry of the path, the current parent.
                binding.tvTitle.text = (historyTitle[historyTitle.size - 1].item)
            } else {
                binding.tvTitle.text = ""
            }
        }
    }

    private fun setBackIconVisibility() {
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        binding.imageBack.visibility = if (historyL.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

}

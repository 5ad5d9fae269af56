/*
 * rv.config wraps the adapter in a HeaderAndFooterRecyclerViewAdapter, and isHintView tells
 * whether the state layout is shown instead of rows. shownTexts runs a 480 by 800 layout pass so
 * the RecyclerView creates its children, then reads the text rows. dataHandler replaces the rows
 * when isRefresh is true and appends them when it is false. clearAll empties the list, and the
 * state layout takes the rows' place again.
 */
package com.talrator.kotlin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talrator.kotlin.extensions.config
import com.talrator.kotlin.extensions.dataHandler
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter2
import com.welravia.shopping.recyclerviewhelper.HeaderAndFooterRecyclerViewAdapter
import com.welravia.shopping.recyclerviewhelper.utils.ViewBindingHolder
import com.welravia.shopping.recyclerviewhelper.utils.WrapContentLinearLayoutManager
import com.welravia.shopping.recyclerviewhelper.view.StateLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The list flow of BaseListActivity/Fragment: the state layout stands in for rows while the list
 * is empty, a refresh replaces rows, a load more appends them.
 */
@RunWith(RobolectricTestRunner::class)
class ListAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each row is a bare TextView, returned through a lambda because ViewBinding's only method is
     * getRoot.
     */
    private class TextAdapter(context: android.content.Context) : BaseRecyclerViewAdapter2<String, ViewBinding>(context) {
        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
            val view = TextView(parent.context)
            return ViewBinding { view }
        }

        override fun bindItemData(holder: ViewBindingHolder<ViewBinding>, item: String, position: Int) {
            (holder.binding.root as TextView).text = item
        }
    }

    /**
     * Without measure and layout the RecyclerView has no children. filterIsInstance keeps only
     * TextView rows, so a state layout that isn't a TextView isn't counted.
     */
    private fun shownTexts(rv: RecyclerView): List<String> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }
    }

    @Test
    fun stateLayoutStandsInForEmptyList_refreshReplaces_loadMoreAppends() {
        val rv = RecyclerView(context)
        val stateLayout = StateLayout(context)
        val adapter = TextAdapter(context)
        rv.config(stateLayout, adapter, WrapContentLinearLayoutManager(context))
        // The loading state is set while the list is empty. After layout the state layout is the
        // first child.
        stateLayout.setLoadingState()
        val wrapper = rv.adapter as HeaderAndFooterRecyclerViewAdapter

        assertTrue(wrapper.isHintView)
        shownTexts(rv)
        assertEquals(stateLayout, rv.getChildAt(0))

        // A refresh with two items hides the hint, giving two rows; a load more with "c" then
        // makes three.
        adapter.dataHandler(stateLayout, arrayListOf("a", "b"), isRefresh = true)
        assertFalse(wrapper.isHintView)
        assertEquals(listOf("a", "b"), shownTexts(rv))

        adapter.dataHandler(stateLayout, arrayListOf("c"), isRefresh = false)
        assertEquals(listOf("a", "b", "c"), shownTexts(rv))

        // A second refresh drops a, b and c, leaving only "d".
        adapter.dataHandler(stateLayout, arrayListOf("d"), isRefresh = true)
        assertEquals(listOf("d"), shownTexts(rv))

        // After clearAll no text rows are left, and the state layout is again the first child.
        adapter.clearAll()
        assertTrue(wrapper.isHintView)
        assertEquals(emptyList<String>(), shownTexts(rv))
        assertEquals(stateLayout, rv.getChildAt(0))
    }
}

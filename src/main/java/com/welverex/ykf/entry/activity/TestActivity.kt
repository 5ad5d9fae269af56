/*
 * Builds a test screen with a scrollable text view and a SwipeMenuRecyclerView whose listeners
 * only show toasts or write logs. Ten placeholder labels are added to l. Each row gets three fixed
 * right-side menu items, and long-press dragging is turned on while swipe-to-delete is off. The
 * state listener maps 2, 1 and 0 to drag, swipe and idle, the same values RecyclerView's
 * ItemTouchHelper uses for those action states.
 */
package com.welverex.ykf.entry.activity

import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity
import com.elvishew.xlog.XLog
import com.welverex.ykf.R
import com.welverex.ykf.databinding.ActivityTestBinding
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

class TestActivity : BaseActivity<ActivityTestBinding>() {

    override fun onCreateBinding(inflater: LayoutInflater): ActivityTestBinding {
        return ActivityTestBinding.inflate(layoutInflater)
    }


    /**
     * Labels are numbered from 1 ("测试数据>>1" to "测试数据>>10"), and every call to addSwipeRecycler1
     * appends ten more.
     */
    val l: MutableList<String> = mutableListOf()

    override fun init(savedInstanceState: Bundle?) {
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()

        addSwipeRecycler1()
    }
    
    private fun addSwipeRecycler1(){
        for (position in 0 until 10){
            l.add("测试数据>>${position+1}")
        }
        binding.recyclerTest.layoutManager = LinearLayoutManager(this)
        // The toast shows position exactly as received, without the +1 used for the labels.
        binding.recyclerTest.setSwipeItemClickListener { itemView, position ->
            showToast("第${position}个")
        }

        // The menu is closed first, then direction chooses the right or left message. Any other
        // direction value produces no toast.
        binding.recyclerTest.setSwipeMenuItemClickListener { menuBridge ->
            menuBridge.closeMenu()

            // 左侧还是右侧菜单：
            val direction = menuBridge.direction
            // 菜单在Item中的Position：
            val menuPosition = menuBridge.position

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                showToast("list第" + menuBridge.adapterPosition + ";右侧菜单第" + menuPosition)
            } else if (direction == SwipeMenuRecyclerView.LEFT_DIRECTION) {
                showToast("list第" + menuBridge.adapterPosition + ";左侧菜单第" + menuPosition)
            }
        }
        // Only rightMenu gets items, each dp_65 wide and with height -1 so it matches the row
        // height. The order they are added sets their menuPosition: 0, 1, 2.
        binding.recyclerTest.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            val width = resources.getDimensionPixelSize(R.dimen.dp_65)
            // 高度 -1 即 MATCH_PARENT，保持和Item一样高

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            var rightMenuItem = SwipeMenuItem(this).setBackgroundColorResource(R.color.color_FFAE35)
                .setText("取消置顶").setTextColor(Color.WHITE).setTextSize(13).setWidth(width).setHeight(-1)
            rightMenu.addMenuItem(rightMenuItem)

            rightMenuItem = SwipeMenuItem(this).setBackgroundColorResource(R.color.color_3F93E6)
                .setText("稍后处理").setTextColor(Color.WHITE).setTextSize(13).setWidth(width).setHeight(-1)
            rightMenu.addMenuItem(rightMenuItem)

            rightMenuItem = SwipeMenuItem(this).setBackgroundColorResource(R.color.color_FF5941)
                .setText("结束会话").setTextColor(Color.WHITE).setTextSize(13).setWidth(width).setHeight(-1)
            rightMenu.addMenuItem(rightMenuItem)
        }
        //设置是否开启拖拽功能
        binding.recyclerTest.setLongPressDragEnabled(true)
        //设置是否开启侧滑删除功能
        binding.recyclerTest.setItemViewSwipeEnabled(false)
        //监听拖拽和侧滑删除
        binding.recyclerTest.setOnItemStateChangedListener { holder, i ->
            when (i) {
                // 拖拽
                2 -> XLog.d("状态：拖拽")
                // 侧滑
                1 -> XLog.d("状态：滑动删除")
                // 空闲
                0 -> XLog.d("状态：手指松开")
            }
        }
    }



    override fun onBackPressed() {
        super.onBackPressed()
    }
}

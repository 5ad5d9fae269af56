package com.welverex.ykf.common.view

import android.content.Context

/**
 * 全局下拉刷新头（MyApp 中设置），即 SmartRefreshLayout 的经典刷新头：箭头、状态文字和上次更新时间
 */
class ClassicsHeader(context: Context) : com.scwang.smart.refresh.header.ClassicsHeader(context)

/*
 * Builds a PermissionUtil for an activity or fragment, attaching an RxPermissions bound to the
 * caller before the settings lambda runs, so the lambda configures the rest of the builder.
 */
package com.talrator.kotlin.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions

fun FragmentActivity.requestPermission(settings: PermissionUtil.Builder.() -> Unit): PermissionUtil {
    return PermissionUtil.with(this)
            .apply { setRxPermissions(RxPermissions(this@requestPermission)) }
            .apply(settings).build()
}

fun Fragment.requestPermission(settings: PermissionUtil.Builder.() -> Unit): PermissionUtil {
    return PermissionUtil.with(this.activity)
            .apply { setRxPermissions(RxPermissions(this@requestPermission)) }
            .apply(settings).build()
}

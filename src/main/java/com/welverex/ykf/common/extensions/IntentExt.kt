/*
 * Builds explicit intents from activities and fragments to the main, phone-binding and
 * approval-person screens, passing user data and flags as named extras that the receiving screens
 * read. Attachment picking happens in two steps: toAttachmentPage opens a system content chooser
 * for a result under the caller's request code, and getAttachmentBeanByUri later turns the
 * returned uri into an AttachmentBean with name, size, type and an absolute path. Both
 * approval-person launches share one request code.
 */
package com.welverex.ykf.common.extensions

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import com.elvishew.xlog.XLog
import com.welverex.ykf.base.bean.AgentBean
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.common.config.PageReqCode
import com.welverex.ykf.common.tools.UriUtils
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.login.activity.BindTelActivity
import com.welverex.ykf.login.bean.UserInfoResBean
import com.welverex.ykf.workOrder.activity.ChangeApprovalPersonActivity

/**
 * 跳转主页面
 */
fun Activity.toMainPage(userBean: UserInfoResBean, isExchangeCompany: Boolean = false) {
    val intent = Intent()
    if (isExchangeCompany) {
        intent.putExtra("isExchangeCompany", true)
        // back to the MainActivity under the settings screens, which reloads in onNewIntent
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
    // The user info is added in both branches, so the main page receives it whether it is newly
    // created or brought back to the top.
    intent.putExtra("userInfo", userBean)
    intent.setClass(this, MainActivity::class.java)
    startActivity(intent)
}

/**
 * 跳转主页面
 */
fun Activity.toMainPage(fromSplash: Boolean = true) {
    val intent = Intent()
    // fromSplash defaults to true, so callers that omit it are treated as coming from the splash
    // screen.
    intent.putExtra("fromSplash", fromSplash)
    intent.setClass(this, MainActivity::class.java)
    startActivity(intent)
}

/**
 * 跳转绑定手机号页面
 */
fun Activity.toBindTelPage(userBean: UserInfoResBean) {
    val intent = Intent()
    val bundle = Bundle()
    intent.putExtra("userInfo", userBean)
    intent.setClass(this, BindTelActivity::class.java)
    startActivity(intent)
}

fun Activity.toBindTelPage() {
    val intent = Intent()
    // This overload sends fromLogin as false and no user info, unlike the overload above that
    // carries the logged-in user.
    intent.putExtra("fromLogin", false)
    intent.setClass(this, BindTelActivity::class.java)
    startActivity(intent)
}

fun Activity.toAttachmentPage(reqCode: Int) {
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.setType("*/*")
    // The chooser starts only when some installed app can handle ACTION_GET_CONTENT; otherwise
    // nothing is launched and no result arrives.
    if (intent.resolveActivity(packageManager) != null) {
        startActivityForResult(intent, reqCode)
    }
}


/**
 * The type argument is only a fallback for content uris whose provider reports no mime_type
 * column; file uris ignore it.
 */
fun Context.getAttachmentBeanByUri(uri: Uri, type: String): AttachmentBean {
    val result = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            val cursor = contentResolver.query(uri, null, null, null, null, null)
            if (cursor != null) {
                // Only the first row is read, and name and size come from the standard
                // OpenableColumns columns.
                cursor.moveToFirst()
                val name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                val size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                var fileType = type
                // The column is checked before it is read, because a provider may not expose
                // mime_type; without it the passed type stays.
                if (cursor.columnNames.contains("mime_type")) {
                    fileType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"))
                }
                cursor.close()
                AttachmentBean(uri, name, size, fileType)
            } else {
                // A null cursor, like any scheme other than content or file, yields an empty name,
                // zero size and empty type.
                AttachmentBean(uri, "", 0L, "")
            }
        }
        ContentResolver.SCHEME_FILE -> {
            val file = uri.toFile()
            val name = file.name
            val size = file.length()
            // For file uris the type is the extension including its dot, for example report.pdf
            // gives .pdf, while a name without a dot gives an empty string.
            val fileType = if (name.isNotEmpty() && name.lastIndexOf(".") >= 0) {
                name.substring(name.lastIndexOf("."))
            } else {
                ""
            }
            AttachmentBean(uri, name, size, fileType)
        }
        else -> {
            AttachmentBean(uri, "", 0L, "")
        }
    }
    // The path is filled in after the bean is built, for every scheme, including the empty
    // fallback beans.
    result.path = UriUtils.getFileAbsolutePath(this, result.uri)
    XLog.d("uri:" + result.uri)
    XLog.e("path:" + result.path)
    return result
}

/**
 * 通过Activity 跳转修改指定审批人
 */
fun Activity.toChangeApprovalPerson(roleId: String? = null, fromBranch: Boolean = false, isFirst: Boolean = false, branchAgent: AgentBean? = null, currentAgent: AgentBean? = null) {
    val intent = Intent()
    intent.putExtra("roleId", roleId)
    intent.putExtra("fromBranch", fromBranch)
    intent.putExtra("isFirst", isFirst)
    intent.putExtra("branchAgent", branchAgent)
    intent.putExtra("currentAgent", currentAgent)
    intent.setClass(this, ChangeApprovalPersonActivity::class.java)
    // The result comes back under choiceApprovalPersonReqCode, the same code the Fragment version
    // uses.
    startActivityForResult(intent, PageReqCode.choiceApprovalPersonReqCode)
}

/**
 * 通过Fragment 跳转修改指定审批人
 */
fun Fragment.toChangeApprovalPerson(roleId: String? = null, fromBranch: Boolean = false, branchAgent: AgentBean? = null, currentAgent: AgentBean? = null) {
    // Unlike the Activity version, no isFirst extra is put, so the receiving screen finds it
    // absent.
    val intent = Intent()
    intent.putExtra("roleId", roleId)
    intent.putExtra("fromBranch", fromBranch)
    intent.putExtra("branchAgent", branchAgent)
    intent.putExtra("currentAgent", currentAgent)
    // requireContext throws if the fragment is not attached, so this must run while it is.
    intent.setClass(requireContext(), ChangeApprovalPersonActivity::class.java)
    startActivityForResult(intent, PageReqCode.choiceApprovalPersonReqCode)
}

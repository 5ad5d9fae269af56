package com.welverex.ykf.common.tools

import android.content.Context
import cn.talrator.utils.app.VersionUtil
import com.welverex.ykf.base.bean.VersionDataBean
import java.nio.charset.Charset

object AppUtils {

    /**
     * True when the server's appver is newer than the installed versionName. Versions are
     * compared part by part as numbers, so "1.3.20" is newer than "1.3.19" and "1.4" than "1.3.19";
     * a missing part counts as 0.
     */
    fun isUpdate(context: Context, resBean: VersionDataBean): Boolean {
        val server = versionParts(resBean.appver ?: return false)
        val local = versionParts(VersionUtil.getVersionName(context))
        for (i in 0 until maxOf(server.size, local.size)) {
            val s = server.getOrElse(i) { 0 }
            val l = local.getOrElse(i) { 0 }
            if (s != l) return s > l
        }
        return false
    }

    private fun versionParts(version: String): List<Int> =
        version.split(".").map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }

    //GB2312一级汉字按拼音排序，各首字母起始的区位码，最后一个为一级汉字结束
    private val areaCodes = intArrayOf(
        1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
        3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    )
    private const val areaLetters = "ABCDEFGHJKLMNOPQRSTWXYZ"

    /**
     * 名字的排序字母：英文字母取大写，常用汉字（GB2312一级）取拼音首字母，其余（含空名字）为 "#"
     */
    fun getSortLetter(name: String): String {
        val first = name.trim().firstOrNull() ?: return "#"
        if (first in 'a'..'z' || first in 'A'..'Z') return first.uppercaseChar().toString()
        val bytes = first.toString().toByteArray(Charset.forName("GB2312"))
        if (bytes.size < 2) return "#"
        val code = ((bytes[0].toInt() and 0xff) - 0xa0) * 100 + ((bytes[1].toInt() and 0xff) - 0xa0)
        for (i in areaLetters.indices) {
            if (code >= areaCodes[i] && code < areaCodes[i + 1]) return areaLetters[i].toString()
        }
        return "#"
    }
}

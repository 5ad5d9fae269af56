package com.talrator.kotlin.extensions

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import cn.talrator.utils.app.StringUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

fun String.isMail(): Boolean {
    return this.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*".toRegex())
}

fun String.getEmojiEnList(): List<String> {
    // Matches square-bracketed tokens made of word characters, exclamation marks, hyphens, spaces
    // or the listed word. distinct keeps the first occurrence, so "[ok] [ok]" gives ["[ok]"].
    return "\\[(\\w|！|-|!|爆竹| )+\\]".toRegex().findAll(this).map { it.value }.toList().distinct()
}

fun String.getEmojiZhList(): List<String> {
    return "\\[([\\u4e00-\\u9fa5]|666|LolLol)+\\]".toRegex().findAll(this).map { it.value }.toList().distinct()
}

fun String.getEmojiSpecialCharacter(): List<String> {
    // Collects runs that start with "/:" followed by letters, digits or the listed punctuation,
    // deduplicated.
    return ("/:([a-z]|[A-Z]|[0-9]|:|~|<|\\" + "$" + "|,|@|-|!|>|\\(|\\||\\*|\\'|\\(|\\)|\\?)+").toRegex().findAll(this).map { it.value }.toList().distinct()
}

fun String.getHtmlImgList(): List<String> {
    // The lazy .+? stops at the first '>', so each tag is one element. Duplicates are kept, unlike
    // in the emoji lists.
    return "<img.+?>".toRegex().findAll(this).map { it.value }.toList()
}

fun String.findHtmlImgSrc(): String {
    // The class [src=] matches one character before the quoted value. For `<img src="a.png">` the
    // match is `="a.png"`, with quotes at 1 and 7, so the result is "a.png". With no match, both
    // indices are -1 and "" is returned.
    val result = "[src=]\"(.+?)\"".toRegex().find(this)?.value ?: ""
    val start = result.indexOf("\"")
    val end = result.lastIndexOf("\"")
    println("str>>$result\nstart:$start>>end:$end")
    return if (end > start) result.substring(start + 1, end) else ""
}

fun String.delHtmlTag(): String {
    // Removes each run from '<' to the next '>', then deletes every space.
    return this.replace("<[.[^>]]*>".toRegex(), "").replace(" ".toRegex(), "")
}

/**
 * 0..2 gives 86. 3..9 adds 8 per unit above 2, so 5 gives 110. From 10 up, it adds 8*(7 +
 * duration/10), so 25 gives 86 + 8*9 = 158.
 */
fun getDurationWidth(duration: Int): Int {
    return if (duration in 0..2) {
        86
    } else if (duration in 3..9) {
        86 + 8 * (duration - 2)
    } else {
        86 + 8 * (7 + duration / 10)
    }
}

fun String.getHttpUrlList(): List<String> {
    return "((http[s]?|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((www.)|[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)(?=\\s|\$)".toRegex().findAll(this).map { it.value }.toList().distinct()
}

/**
 * Returns the absolute start index of each non-overlapping occurrence. The string is cut after
 * each match, and the next index is rebuilt as previous index + match length + relative index. For
 * "a,b,c" and ",": 1, then 1 + 1 + 1 = 3.
 */
fun String.getSpecialStringPos(specialStr: String): List<Int> {
    val list = ArrayList<Int>()
    val reLength = specialStr.length
    var handleString = this
    var isContinue: Boolean
    if (!handleString.contains(specialStr)) return list
    do {
        val subscript = handleString.indexOf(specialStr)
        list.add(if (list.isEmpty()) subscript else subscript + reLength + list[list.size - 1])
        val end = subscript + reLength
        // A match that ends exactly at the end empties the remainder, which stops the loop.
        handleString = if (end == handleString.length) "" else handleString.substring(end)
        isContinue = handleString.isNotEmpty() && handleString.contains(specialStr)
    } while (isContinue)
    return list
}

/**
 * Console driver that prints sample results of Gson parsing, percent formatting, substring
 * extraction and toVoicePhoneStyle for several lengths.
 */
fun main() {
    val json = """{"testData":"\"\\"}"""
    val data: AddCallRemarkReqBean = Gson().fromJson(json, AddCallRemarkReqBean::class.java)
    println("解析后的数据：$data")
    // "%.0f%%" with 20f prints "20%".
    val x = "%.0f%%"
    val n = 20f
    println("测试数据>>"+ String.format(x,n))

    println("phone>>"+"sip:13800001111@10.10.21.181".substringAfter(":").substringBefore("@"))

    println( "12345678".toVoicePhoneStyle())

    println( "4001234567".toVoicePhoneStyle())

    println( "13912345678".toVoicePhoneStyle())

    println( "10000".toVoicePhoneStyle())
    println("uuid:" + UUID.randomUUID())
}

//获取字符串是否是用户名
fun String.isValidUsername(): Boolean {
    return if (isNullOrEmpty()) false else "^[\\u4e00-\\u9fa5a-zA-Z]+$".toRegex().matches(this)
}

//获取字符串是否是微信号
fun String.isWechat(): Boolean {
    // Needs a leading letter and then 5–19 letters, digits, '-' or '_', so 6–20 characters in
    // total.
    return if (isNullOrEmpty()) false else "^[a-zA-Z][-_a-zA-Z0-9]{5,19}\$".toRegex().matches(this)
}

//获取字符串是否是手机号码
fun String.isPhone(): Boolean {
    // Exactly 11 digits, the first being 1.
    return if (isNullOrEmpty()) false else "^(1[\\d])\\d{9}$".toRegex().matches(this)
}

//获取字符串是否是登录密码
fun String.isValidPwd(): Boolean {
    // 8–16 letters or digits. The lookaheads reject all-digit or all-letter input, so "abcd1234"
    // passes and "12345678" fails.
    return if (isNullOrEmpty()) false else "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,16}\$".toRegex().matches(this)
}

//获取手机加密展示
fun String.getPrivacyPhone(): String {
    var handleStr = this
    if (handleStr.length > 5) {
        val mid = handleStr.length / 2
        // Masks the four characters around the midpoint: "12345678901" has mid 5, indices 3..6 are
        // replaced, giving "123****8901". Strings of 5 or fewer characters are returned unchanged.
        handleStr = handleStr.replaceRange(mid.minus(2), mid.plus(2), "****").toString()
    }
    return handleStr
}

//获取手机号码style
fun String.toPhoneStyle(): String {
    // Puts a space after the first 3 digits and after each 4-digit group not at a word boundary:
    // "12345678901" becomes "123 4567 8901".
    return this.replace(" ", "").replace("(^\\d{3}|\\d{4}\\B)".toRegex(), "$1 ").trim()
}

//获取语音通话手机号码style
fun String.toVoicePhoneStyle(): String {
    println("this>>$this>>length>>${this.length}")
    // The length is taken before spaces are stripped. Any length other than 8, 10 or 11 is
    // returned as is.
    return when (this.length) {
        8 -> this.replace(" ", "").replace("(^\\d{4}\\B)".toRegex(), "$1 ").trim()
        // "1234567890" becomes "123 456 7890", because the final four digits match \d{4}$ before
        // \d{3}\B is tried.
        10 -> this.replace(" ", "").replace("(^\\d{3}|\\d{4}\$|\\d{3}\\B)".toRegex(), "$1 ").trim()
        11 -> this.replace(" ", "").replace("(^\\d{3}|\\d{4}\\B)".toRegex(), "$1 ").trim()
        else -> this
    }
}

//获取字符串对应color
fun String.toColor(): Int {
    return Color.parseColor(this)
}

fun String.fromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * 获取格式化的价格 ,##0.00
 */
val String.formatPrice: String
    get() {
        // Groups thousands and always shows two decimals: "1234.5" becomes "1,234.50".
        val df = DecimalFormat(",##0.00")
        return df.format(this.toDoubleSafe())
    }

fun String.toIntSafe(defValue: Int = 0): Int {
    return StringUtils.toInt(this, defValue)
}

fun String.toDoubleSafe(defValue: Double = 0.0): Double {
    return StringUtils.toDouble(this, defValue)
}

fun String.toLongSafe(defValue: Long = 0): Long {
    return StringUtils.toLong(this, defValue)
}

fun String.add(other: String): String {
    // BigDecimal keeps decimal digits exact, so "0.1".add("0.2") is "0.3". Non-numeric text throws
    // NumberFormatException.
    return BigDecimal(this).add(BigDecimal(other)).toString()
}

fun String.sub(other: String): String {
    return BigDecimal(this).subtract(BigDecimal(other)).toString()
}

fun String.multiply(other: String): String {
    return BigDecimal(this).multiply(BigDecimal(other)).toString()
}

/**
 * With isCut, each character of keyWord is highlighted on its own. Matching ignores case, and
 * colorId 0 selects the default color.
 */
fun String.matchTextHighLight(keyWord: String, colorId: Int = 0, isCut: Boolean = false): SpannableStringBuilder {
    val spannableStr = SpannableStringBuilder(this)
    try {
        // 是否全部匹配
        val qs = ArrayList<String>()
        if (isCut) {
            for (index in 0 until keyWord.length) {
                qs.add(keyWord.substring(index, index + 1))
            }
        } else qs.add(keyWord)
        for (q in qs.indices) {
            var after = ""
            // Regex metacharacters are escaped so the keyword matches literally. Any error is
            // caught below, keeping spans already set.
            if (qs[q].any { it in "\\^\$.|?*+()[]{}" }) {//若包含正则特殊字符，则转换符号
                // Builds an escaped copy one character at a time, so "1+1" becomes "1\+1".
                for (char in qs[q].toCharArray()) after = if (char in "\\^\$.|?*+()[]{}") "$after\\$char" else "$after$char"
                qs[q] = after
            }
            // 编译正则表达式
            val pattern = Pattern.compile("(?i)" + qs[q])
            val matcher = pattern.matcher(this)
            while (matcher.find()) {
                // A new span is needed for every match, because setting the same span object again
                // moves it instead of adding another.
                val color = if (colorId == 0) ForegroundColorSpan(Color.parseColor("#3F93E6")) else ForegroundColorSpan(colorId) // 需要重复！
                spannableStr.setSpan(color, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    } catch (e: Exception) {
        XLog.d("stringToHighLight-Error-------->$e")
    }

    return spannableStr
}

/**
 * 去掉小数末尾多余的0和小数点
 */
val String.subZeroAndDot: String
    get() {
        var s = this
        if (s.indexOf(".") > 0) {
            // Runs only when a '.' appears after the first character. "12.500" becomes "12.5", and
            // "3.00" becomes "3." and then "3". ".50" stays unchanged.
            s = s.replace("0+?$".toRegex(), "")//去掉多余的0
            s = s.replace("[.]$".toRegex(), "")//如最后一位是.则去掉
        }
        return s
    }

val String?.nullSafe: String
    get() {
        return this ?: ""
    }

//如果是：20191111232133.000，显示 20191111232133
val String?.formatDate: String
    get() {
        var dateStr = this.nullSafe
        if (StringUtils.isEmpty(dateStr))
            return dateStr
        return dateStr.substring(0, dateStr.length - 3)
    }

fun String?.formatDateShow(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    val dateStr = this.nullSafe
    if (StringUtils.isEmpty(dateStr))
        return dateStr
    val format = SimpleDateFormat(pattern, Locale.CHINA)
    // Text that does not parse with pattern is returned unchanged. Output is "HH:mm" for today,
    // "MM.dd HH:mm" for the current year and "yyyy.MM.dd HH:mm" otherwise.
    val date = try {
        format.parse(this)
    } catch (e: ParseException) {
        return dateStr
    }

    val date2Format = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
    val date2Str = date2Format.format(date as Date)
    val nowDateStr = date2Format.format(Date())
    if (date2Str == nowDateStr) {//如果是今天
        return SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
    } else if (date2Str.substring(0, 7) == nowDateStr.substring(0, 7) || date2Str.substring(0, 4) == nowDateStr.substring(0, 4)) {//如果是今年
        return SimpleDateFormat("MM.dd HH:mm", Locale.CHINA).format(date)
    }
    return SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(date)
}

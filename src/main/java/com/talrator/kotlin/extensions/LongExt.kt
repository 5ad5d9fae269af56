/*
 * Number helpers: a random hex identifier built digit by digit, conversions between ints and Longs
 * whose decimal digits spell binary, a byte-count formatter and millisecond-to-clock formatters.
 */
package com.talrator.kotlin.extensions

import java.util.Formatter
import java.util.Locale

/**
 * Each 'x' becomes one hex digit from (this + random 0..16) % 16, the '4' is copied as is, and 'y'
 * keeps only the low two bits ORed with 8, giving 8, 9, a or b.
 */
fun Long.getUUID(): String {
    val sb: StringBuilder = StringBuilder()
    for (c in "xxxxxxxxxxxx4xxxyxxxxxxxxxxxxxxx".toCharArray()) {
        when (c.toString()) {
            "4" ->
                sb.append("4")
            "x" ->
                sb.append(((this + Math.random() * 16) % 16).toInt().decimalToBinary().binaryToHex())
            else ->
                sb.append(((((this + Math.random() * 16) % 16).toInt() and 3) or 8).decimalToBinary().binaryToHex())
        }
    }
    return sb.toString()
}

/**
 * Returns the binary digits written as a decimal number, e.g. 5 gives 101 and 0 gives 0.
 */
fun Int.decimalToBinary(): Long {
    var result = 0L
    var temp = this
    var n = 1
    while (temp != 0) {
        result += temp % 2 * n
        n *= 10
        temp /= 2
    }
    return result
}

fun Long.binaryToDecimal(): Int {
    var result: Int = 0
    var temp: Long = this
    var n = 0
    while (temp.toInt() != 0) {
        result += (temp % 10 * Math.pow(2.0, n.toDouble())).toInt()
        n++
        temp /= 10
    }
    return result
}

/**
 * First reads the binary-digit Long back as an int, then maps 0 to 15 onto one hex character, e.g.
 * 1011 gives 11 and then b.
 */
private fun Long.binaryToHex(): String {
    var temp: Long = this
    var hex = 0
    var power2 = 0
    while (temp.toInt() != 0) {
        hex += (temp % 10 * Math.pow(2.0, power2.toDouble())).toInt()
        power2++
        temp /= 10
    }
    // Decimal to hexadecimal conversion
    var sum = 0
    var multiplier = 1
    while (hex != 0) {
        sum += hex % 16 * multiplier
        hex /= 16
        multiplier *= 10
    }
    return if (sum < 10)
        sum.toString()
    else {
        when (sum) {
            10 -> "a"
            11 -> "b"
            12 -> "c"
            13 -> "d"
            14 -> "e"
            15 -> "f"
            else -> sum.toString()
        }
    }
}

/**
 * 将字节转换为文件大小
 */
fun Long.getFormatSize(): String {

    var fileSizeString = ""
    // 2 shl 29 is 1073741824, so zero, negative values and sizes of at least that many bytes come
    // back as the bare number.
    return if (this <= 0 || this >= (2 shl 29)) this.toString() else {
        if (this < 1024) {
            // Values from 1000 up are already shown in the next unit, e.g. 1000 gives 0.98K and
            // 1024000 gives 0.98M.
            fileSizeString = if (this < 1000)
                this.toString() + "B"
            else String.format("%.2f", this / 1024.0f) + "K"
        } else if (this < (1024 * 1024).toLong()) {
            fileSizeString = if (this < 1024000)
                String.format("%.2f", this / 1024.0f) + "K"
            else String.format("%.2f", this / 1024.0f / 1024.0f) + "M"
        } else {
            fileSizeString = if (this < 1048576000)
                String.format("%.2f", this / 1024.0f / 1024.0f) + "M"
            else
                String.format("%.2f", this / 1024.0f / 1024.0f / 1024.0f) + "G"
        }
        fileSizeString
    }
}


fun Int.getDurationStr(): String {
    // Input is milliseconds below one day; e.g. 3725000 gives 1:02:05 and 65000 gives 01:05.
    return if (this <= 0 || this >= 24 * 3600 * 1000) {
        "00:00"
    } else {
        val sds = this / 1000

        val seconds = sds % 60
        val minutes = sds / 60 % 60
        val hours: Int = sds / (3600)

        val formatter: Formatter = Formatter(StringBuilder(), Locale.getDefault())
        if (hours > 0) formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() else formatter.format("%02d:%02d", minutes, seconds).toString()
    }
}

fun Long.getDurationStr(): String {
    // Same as the Int version; the one-day limit is an Int constant widened to Long for the
    // comparison.
    return if (this <= 0 || this >= 24 * 3600 * 1000) {
        "00:00"
    } else {
        val sds = this / 1000

        val seconds = sds % 60
        val minutes = sds / 60 % 60
        val hours: Long = sds / (3600)

        val formatter: Formatter = Formatter(StringBuilder(), Locale.getDefault())
        if (hours > 0) formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() else formatter.format("%02d:%02d", minutes, seconds).toString()
    }
}

/*
 * Option entry with an id and a value; the mutable isChoices holds its selection state.
 */
package com.welverex.ykf.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize generates the Parcelable code from all three constructor properties, including
 * isChoices.
 */
@Parcelize
data class FieldOptionsBean(
        val id: String? = null,
        val `val`: String? = null,
        var isChoices: Boolean = false
) : Parcelable, Serializable

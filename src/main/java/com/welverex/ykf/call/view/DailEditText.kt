package com.welverex.ykf.call.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Number field of the dial screen. Digits come from the screen's own keypad, so the soft keyboard
 * stays hidden while the cursor still shows. A paste from the context menu first calls
 * clipCallback, so the screen can tell pasted text from typed keys before the text changes.
 */
class DailEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var clipCallback: (() -> Unit)? = null

    init {
        showSoftInputOnFocus = false
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            clipCallback?.invoke()
        }
        return super.onTextContextMenuItem(id)
    }
}

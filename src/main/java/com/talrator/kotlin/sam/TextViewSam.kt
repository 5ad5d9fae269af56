package com.talrator.kotlin.sam

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Adds [action] to be invoked just before the text changes to a [TextWatcher] to this [TextView].
 *
 * @see TextWatcher.beforeTextChanged
 */
fun TextView.doBeforeTextChanged(action: (text: CharSequence, start: Int, count: Int, after: Int) -> Unit) =
        addTextChangedListener(beforeTextChanged = action)

/**
 * Adds [action] to be invoked just after the text changed to a [TextWatcher] to this [TextView].
 *
 * @see TextWatcher.onTextChanged
 */
fun TextView.doOnTextChanged(action: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit) =
        addTextChangedListener(onTextChanged = action)

/**
 * Adds [action] to be invoked just after the text changed to a [TextWatcher] to this [TextView].
 *
 * @see TextWatcher.afterTextChanged
 */
fun TextView.doAfterTextChanged(action: (text: Editable?) -> Unit) =
        addTextChangedListener(afterTextChanged = action)

/** Adds a [TextWatcher] to this [TextView]; callbacks left null are skipped. */
fun TextView.addTextChangedListener(
        beforeTextChanged: ((
                text: CharSequence,
                start: Int,
                count: Int,
                after: Int
        ) -> Unit)? = null,
        onTextChanged: ((
                text: CharSequence,
                start: Int,
                before: Int,
                count: Int
        ) -> Unit)? = null,
        afterTextChanged: ((text: Editable?) -> Unit)? = null
) = addTextChangedListener(object : TextWatcher {
    // Each call registers a new watcher, so calling these helpers twice runs both actions. Nothing
    // here removes a watcher.
    override fun afterTextChanged(s: Editable) {
        // The platform passes a non-null Editable, but the lambda type accepts null, so callers
        // may still null-check.
        afterTextChanged?.invoke(s)
    }

    // A null callback is skipped, so a watcher built with only afterTextChanged does nothing here.
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }
})

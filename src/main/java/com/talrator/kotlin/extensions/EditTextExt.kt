/*
 * Shows or hides the soft keyboard through the application context's InputMethodManager, and
 * resizes an EditText's hint with a size span.
 */
package com.talrator.kotlin.extensions

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.showKeyboard(delay: Boolean = true) {
   // The keyboard is requested only if the view accepts focus.
   if (!requestFocus()) return
   if (delay) {
      // The delayed path posts the request to the view's queue after 200 ms and passes flag 1, the
      // value of SHOW_IMPLICIT.
      postDelayed({ (context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 1) }, 200)
   } else (context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard(): Boolean {
   // Flag 2 is the value of HIDE_NOT_ALWAYS. The Boolean comes straight from
   // hideSoftInputFromWindow.
   return (context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(this.windowToken, 2)
}

fun EditText.setSpecialHintTextSize(size: Int) {
   // The span covers only the hint, so typed text keeps the view's own size. Null or empty hints
   // are left unchanged.
   if (hint != null && hint.isNotEmpty()) {
      val absoluteSizeSpan = AbsoluteSizeSpan(size, true)
      val spannableString = SpannableString(hint)
      spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字体大小 true表示单位是sp
      this.hint = spannableString
   }
}

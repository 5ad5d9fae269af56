/*
 * Reified extension helpers that build explicit Intents to an Activity type T from either an
 * Activity or a Fragment, and start them with or without a request code.
 */
package com.talrator.kotlin.extensions

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

inline fun <reified T : Activity> Activity.intent(): Intent = Intent(this, T::class.java);
inline fun <reified T : Activity> Fragment.intent(): Intent = Intent(this.requireContext(), T::class.java)

/**
 * A passed intent keeps its extras and flags but is retargeted in place to T by setClass; a null
 * intent is replaced by a fresh one.
 */
inline fun <reified T : Activity> Activity.launchActivity(intent: Intent? = null) {
    val ittent = if (intent == null) {
        Intent(this, T::class.java)
    } else {
        intent.setClass(this, T::class.java)
    }
    startActivity(ittent)
}

/**
 * requireContext throws if the fragment is not attached, so call this only while it is attached.
 */
inline fun <reified T : Activity> Fragment.launchActivity(intent: Intent? = null) {
    val ittent = if (intent == null) {
        Intent(this.requireContext(), T::class.java)
    } else {
        intent.setClass(this.requireContext(), T::class.java)
    }
    startActivity(ittent)
}

inline fun <reified T : Activity> Activity.launchActivityForResult(intent: Intent? = null,requestCode: Int) {
    val ittent = if (intent == null) {
        Intent(this, T::class.java)
    } else {
        intent.setClass(this, T::class.java)
    }
    startActivityForResult(ittent,requestCode)
}

inline fun <reified T : Activity> Fragment.launchActivityForResult(intent: Intent? = null,requestCode: Int) {
    val ittent = if (intent == null) {
        Intent(this.requireContext(), T::class.java)
    } else {
        intent.setClass(this.requireContext(), T::class.java)
    }
    startActivityForResult(ittent,requestCode)
}

/*
 * Hides or forces open the soft keyboard through InputMethodManager; the Fragment versions do
 * nothing and return null when detached from an activity.
 */
package net.zenvevik.core.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

/**
 * A null view is replaced by a new unattached View, whose window token is null.
 */
fun Activity.hideKeyboard(view: View?) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow((view ?: View(this)).windowToken, 0)
}

fun Activity.showKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Fragment.hideKeyboard(view: View?) = activity?.hideKeyboard(view)

fun Fragment.showKeyboard() = activity?.showKeyboard()

/*
 * Builds explicit intents for a class given as a reified type parameter, and uses them to start
 * activities, start or stop services, open a URL or share text. Every typed helper goes through
 * intentFor, which copies key-value pairs into extras with fillArguments and then applies the
 * caller's block. Fragment variants forward to the attached context. The browse and share helpers
 * return a Boolean instead of throwing when no app can handle the intent.
 */
package net.zenvevik.core.util

import android.app.Activity
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import java.io.Serializable

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>, block: Intent.() -> Unit = {}): Intent {
    val intent = Intent(this, T::class.java)
    intent.fillArguments(*params)
    // The block runs after the pairs are copied, so it can overwrite any extra they set or add
    // flags.
    intent.block()
    return intent
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>, block: Intent.() -> Unit = {}) {
    val intent = intentFor<T>(*params, block = block)
    startActivity(intent)
}

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>, block: Intent.() -> Unit = {}) {
    // requireContext throws IllegalStateException when the fragment is not attached, so call this
    // only while it is attached.
    val intent = requireContext().intentFor<T>(*params, block = block)
    startActivity(intent)
}

inline fun <reified T : Service> Context.startService(vararg params: Pair<String, Any?>, block: Intent.() -> Unit = {}) {
    val intent = intentFor<T>(*params, block = block)
    startService(intent)
}

inline fun <reified T : Service> Fragment.startService(vararg params: Pair<String, Any?>, block: Intent.() -> Unit = {}) {
    requireContext().startService<T>(*params, block = block)
}

inline fun <reified T : Service> Context.stopService(vararg params: Pair<String, Any?>, block: Intent.() -> Unit = {}): Boolean {
    val intent = intentFor<T>(*params, block = block)
    // Returns the platform result of stopService, which is false when no running service matched
    // this intent.
    return stopService(intent)
}

inline fun <reified T : Service> Fragment.stopService(vararg params: Pair<String, Any?>, block: Intent.() -> Unit = {}): Boolean {
    return requireContext().stopService<T>(*params, block = block)
}

fun Intent.fillArguments(vararg params: Pair<String, Any?>): Intent {
    // Each pair is matched by its runtime type in branch order, and the first branch that fits
    // picks the putExtra overload; an unsupported type throws IllegalArgumentException naming the
    // key.
    for ((key, value) in params) when (value) {
        // The cast selects a single overload, so a null value still stores the key with a null
        // extra.
        null -> putExtra(key, null as Serializable?)

        is Int -> putExtra(key, value)
        is Long -> putExtra(key, value)
        is CharSequence -> putExtra(key, value)
        is String -> putExtra(key, value)
        is Float -> putExtra(key, value)
        is Double -> putExtra(key, value)
        is Char -> putExtra(key, value)
        is Short -> putExtra(key, value)
        is Boolean -> putExtra(key, value)

        is Serializable -> putExtra(key, value)
        is Bundle -> putExtra(key, value)
        is Parcelable -> putExtra(key, value)

        is Array<*> -> when {
            value.isArrayOf<CharSequence>() -> putExtra(key, value)
            value.isArrayOf<String>() -> putExtra(key, value)
            value.isArrayOf<Parcelable>() -> putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
        is IntArray -> putExtra(key, value)
        is LongArray -> putExtra(key, value)
        is FloatArray -> putExtra(key, value)
        is DoubleArray -> putExtra(key, value)
        is CharArray -> putExtra(key, value)
        is ShortArray -> putExtra(key, value)
        is BooleanArray -> putExtra(key, value)

        else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
    }
    // Returns the same intent so the call can be chained.
    return this
}

/**
 * Gives Java callers a plain static function that takes the intent as its first argument.
 */
@JvmName("fillIntentArguments")
fun fillArguments(intent: Intent, vararg params: Pair<String, Any?>): Intent = intent.fillArguments(*params)

fun Context.browse(url: String, newTask: Boolean = false): Boolean {
    try {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also { startActivity(it) }
        // True means startActivity returned normally; a missing handler reaches the catch and the
        // method returns false.
        return true
    } catch (e: ActivityNotFoundException) {
        if (Logger.enabled) Logger.log(Log.WARN, e.message.toString(), e)
    }
    return false
}

fun Fragment.browse(url: String, newTask: Boolean = false) = requireContext().browse(url, newTask)

fun Context.share(text: String, subject: String = ""): Boolean {
    try {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }.also { startActivity(Intent.createChooser(it, null)) }
        return true
    } catch (e: ActivityNotFoundException) {
        if (Logger.enabled) Logger.log(Log.WARN, e.message.toString(), e)
    }
    return false
}

fun Fragment.share(text: String, subject: String = "") = requireContext().share(text, subject)

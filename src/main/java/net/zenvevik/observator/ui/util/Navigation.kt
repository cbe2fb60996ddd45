/*
 * Wraps NavController navigation so an action runs only when the current destination declares it.
 * Also provides a way to restart MainActivity with a deep-link string.
 */
package net.zenvevik.observator.ui.util

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import net.zenvevik.core.util.fillArguments
import net.zenvevik.observator.ui.MainActivity

fun NavController.safeNavigate(
    action: NavDirections,
    options: NavOptions? = null
) {
    // With no current destination, or when the action is not found from it (for example on a
    // second tap after navigation has already moved on), the call does nothing instead of
    // throwing.
    currentDestination?.getAction(action.actionId)?.let {
        navigate(action, options)
    }
}

fun NavController.safeNavigate(
    action: NavDirections,
    extras: Navigator.Extras
) {
    currentDestination?.getAction(action.actionId)?.let {
        navigate(action, extras)
    }
}

fun NavController.safeNavigate(
    @IdRes resId: Int,
    args: Bundle? = null,
    options: NavOptions? = null,
    extras: Navigator.Extras? = null
) {
    // resId is looked up as an action from the current destination, and the call is skipped when
    // no such action is found.
    currentDestination?.getAction(resId)?.let {
        navigate(resId, args, options, extras)
    }
}

fun Context.navigateByDeeplink(deeplink: String) {
    // The deep link travels in the intent under the "action" key, as filled by fillArguments.
    val intent = fillArguments(
        Intent(this, MainActivity::class.java),
        "action" to deeplink
    )
    // Together these flags reuse an existing MainActivity on the back stack: activities above it
    // finish, and it receives the intent through onNewIntent instead of being recreated.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    startActivity(intent)
}

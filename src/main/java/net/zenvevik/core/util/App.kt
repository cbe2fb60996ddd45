/*
 * Context and Fragment helpers for permission checks, package metadata and version lookups, and
 * the device's Android ID. The Fragment variants need an attached fragment, because requireContext
 * throws otherwise.
 */
package net.zenvevik.core.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings

import androidx.fragment.app.Fragment

/**
 * True only when every listed permission is granted; with no arguments, all() yields true.
 */
fun Context.hasPermissions(vararg permissions: String) =
    permissions.all { checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

fun Fragment.hasPermissions(vararg permissions: String) = requireContext().hasPermissions(*permissions)

fun Context.getApplicationMetaData(key: String): String? {
    return getPackageInfo(PackageManager.GET_META_DATA).applicationInfo.metaData?.getString(key)
}

fun Context.getPackageInfo(flags: Int = 0): PackageInfo {
    return packageManager.getPackageInfo(packageName, flags)
}

val Context.appVersionName: String
    get() = getPackageInfo().versionName

val Context.appVersionCode: Int
    get() = getPackageInfo().versionCode

/**
 * When the secure setting returns null, the lookup is repeated with the same name in
 * Settings.System.
 */
val Context.androidDeviceId: String?
    get() = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        ?: Settings.System.getString(this.contentResolver, Settings.Secure.ANDROID_ID)

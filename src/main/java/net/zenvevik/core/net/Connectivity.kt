/*
 * Two network helpers: one asks the ConnectivityManager whether the active network is connected,
 * and the other tells whether an exception is a host-lookup or socket-timeout failure.
 */
package net.zenvevik.core.net

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import net.zenvevik.core.util.orFalse

fun Context.hasNetworkConnection() = ContextCompat
        .getSystemService(this, ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected.orFalse()

fun Exception.isConnectivityException() = this is UnknownHostException || this is SocketTimeoutException

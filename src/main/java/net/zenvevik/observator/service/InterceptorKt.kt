/*
 * Defines two shared error interceptors; the no-internet one gets a predicate matching
 * unknown-host and socket-timeout errors.
 */
package net.zenvevik.observator.service

import net.zenvevik.observator.util.ErrorInterceptor
import java.net.SocketTimeoutException
import java.net.UnknownHostException

val noInternetInterceptor = ErrorInterceptor { it.isConnectivityException() }
val globalErrorInterceptor = ErrorInterceptor()

fun Throwable.isConnectivityException() =
    this is UnknownHostException || this is SocketTimeoutException

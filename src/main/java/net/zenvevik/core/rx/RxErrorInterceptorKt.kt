@file:JvmName("RxErrorInterceptorKt")

package net.zenvevik.core.rx

import io.reactivex.Single

val defaultErrorInterceptor = RxErrorInterceptor()

fun <T> Single<T>.installInterceptor(handler: RxErrorInterceptor, tag: String = "default"): Single<T> {
    // Each failure waits for a retry or fail signal from handler.
    return this.retryWhen { handler.register(tag, it) }
}

@file:JvmName("AppKt")

package net.zenvevik.observator

import android.content.Context

import net.zenvevik.photon.Injector

/**
 * This throws if applicationContext is not App or onCreate has not run.
 */
val Context.injector: Injector get() = (applicationContext as App).injector

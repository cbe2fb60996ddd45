@file:JvmName("ObserverChooseFragmentKt")

package net.zenvevik.observator.ui.observator

/**
 * This number is appended to the wa.me chat link opened from the choose screen.
 */
const val WHATSAPP_NUMBER = "+40700000000"

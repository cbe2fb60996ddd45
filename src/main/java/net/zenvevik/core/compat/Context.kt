/*
 * Extension shorthands on Context that pass color, color state list, drawable and font resource
 * lookups to the AndroidX compat helpers.
 */
package net.zenvevik.core.compat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Returns the resolved color int, not the resource id.
 */
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getColorStateListCompat(@ColorRes resId: Int): ColorStateList? =
        ContextCompat.getColorStateList(this, resId)

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? =
        ContextCompat.getDrawable(this, id)

fun Context.getFontCompat(@FontRes fontId: Int): Typeface? = ResourcesCompat.getFont(this, fontId)

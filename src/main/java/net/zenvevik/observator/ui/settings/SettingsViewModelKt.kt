@file:JvmName("SettingsViewModelKt")

package net.zenvevik.observator.ui.settings

/**
 * Storage key for the theme; stored values are the three constants below.
 */
const val APP_THEME = "app_theme"
const val DEFAULT_THEME = "default"
const val LIGHT_THEME = "light"
const val DARK_THEME = "dark"

/*
 * String keys the settings screen passes to its analytics and publisher trackers.
 */
package net.zenvevik.observator.ui.settings

enum class SettingsAnalyticsTriggers(val value: String) {
    SETTINGS("setari"),
    APP_THEME("setari_appTheme"),
    NOTIFICATION_SUBSCRIPTION("setari_notificationsSubscription"),
    CXSENSE("https://publisher.example/mobile-setari/")
}

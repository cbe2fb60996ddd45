/*
 * Runs the settings screen, reports screen views and user choices to its trackers, and turns theme
 * picks and notification topic toggles into view-model calls. A tap on the theme row opens an
 * options popup. The chosen item is stored through the view model and then mapped to an AppCompat
 * night mode. A topic toggle first checks whether the app may post notifications at all. If it
 * may, the choice is logged and sent; otherwise the toggle is reset and a popup offers to open the
 * system notification settings.
 */
package net.zenvevik.observator.ui.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentSettingsBinding
import net.zenvevik.observator.ui.base.BaseFragment
import net.zenvevik.observator.ui.dialog.showOptionsPopup
import net.zenvevik.observator.ui.home.NotificationTopicViewModel
import net.zenvevik.observator.ui.util.showPopup

class SettingsFragment :
    BaseFragment<FragmentSettingsBinding, SettingsViewModel>() {

    override val layoutId = R.layout.fragment_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseTracker.setScreen(requireActivity(), SettingsAnalyticsTriggers.SETTINGS.value)
        cxenseTracker.setEvent(SettingsAnalyticsTriggers.CXSENSE.value)
        binding.tvThemes.setOnClickListener {
            onThemeSelected()
        }
    }

    private fun onThemeSelected() {
        requireContext().showOptionsPopup(binding.tvThemes, viewModel.themeItems, viewModel.selectedThemeItem, false) { themeItem, _ ->
            viewModel.switchTheme(themeItem)

            // The localized label is logged, so the same choice reports different values in
            // different app languages.
            firebaseTracker.setEvent(SettingsAnalyticsTriggers.APP_THEME.value, themeItem.label)

            // The label is matched against the same string resources the view model used to build
            // the items. The auto item, or any other label, falls back to following the system
            // setting.
            when (themeItem.label) {
                requireContext().getString(R.string.settings_theme_light) -> AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
                requireContext().getString(R.string.settings_theme_dark) -> AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }

    /**
     * The topic's enabled flag is read as the requested state. It is logged and sent as it is and
     * is never flipped here.
     */
    fun onNotificationTopicToggle(notificationTopicViewModel: NotificationTopicViewModel) {
        val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
        if (notificationManagerCompat.areNotificationsEnabled()) {
            if (notificationTopicViewModel.enabled) {
                // The event name is the key, a space and the topic id. For example, topic id
                // "sport" gives "setari_notificationsSubscription sport".
                firebaseTracker.setEvent(
                    SettingsAnalyticsTriggers.NOTIFICATION_SUBSCRIPTION.value + " " + notificationTopicViewModel.notificationTopic.topicId,
                    "Enabled"
                )
            } else {
                firebaseTracker.setEvent(
                    SettingsAnalyticsTriggers.NOTIFICATION_SUBSCRIPTION.value + " " + notificationTopicViewModel.notificationTopic.topicId,
                    "Disabled"
                )
            }

            // This is reached only when the system allows notifications, so the service is never
            // asked to subscribe a topic that could not be shown.
            viewModel.updateNotificationTopic(notificationTopicViewModel)
        } else {
            // Clearing the flag keeps the topic from looking subscribed while the system blocks
            // notifications. No service call is made in this branch.
            notificationTopicViewModel.enabled = false
            showPopup(
                title = R.string.notification_not_enabled_title,
                message = R.string.notification_not_enabled_message,
                positiveButton = R.string.notification_not_enabled_positive_button,
                negativeButton = R.string.notification_not_enabled_negative_button,
                positiveButtonClickListener = {
                    val intent = Intent()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From API O the per-app notification screen takes the package through the
                        // platform's documented extra.
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            requireContext().packageName
                        )
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Older releases read the package and uid from legacy extras
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra("app_package", requireContext().packageName)
                        intent.putExtra("app_uid", requireContext().applicationInfo.uid)
                    }

                    startActivity(intent)
                }
            )
        }
    }
}

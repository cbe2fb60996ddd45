/*
 * Holds the settings screen's bindable state: the version text, the notification topics and the
 * three theme options with the one selected. On creation it restores the saved theme from local
 * storage and loads the topic list through a managed call. switchTheme saves a choice under the
 * same key the constructor reads. updateNotificationTopic sends a topic's enabled flag to the
 * notification service.
 */
package net.zenvevik.observator.ui.settings

import android.content.Context
import androidx.databinding.Bindable
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.R
import net.zenvevik.observator.service.NotificationService
import net.zenvevik.observator.storage.LocalStorage
import net.zenvevik.observator.ui.base.BaseViewModel
import net.zenvevik.observator.ui.home.NotificationTopicViewModel

const val APP_THEME = "app_theme"
const val DEFAULT_THEME = "default"
const val LIGHT_THEME = "light"
const val DARK_THEME = "dark"

class SettingsViewModel(
    context: Context,
    private val notificationService: NotificationService,
    private val localStorage: LocalStorage
) : BaseViewModel<Unit>() {

    @get:Bindable
    val appVersion: String by notifyChange(
        context.getString(R.string.settings_app_version, "2.2.3")
    )

    @get:Bindable
    var notificationTopics: List<NotificationTopicViewModel> by notifyChange(emptyList())
        private set

    /**
     * The order matters because index 0, the auto item, is the default in both the property
     * initializer and the storage lookup.
     */
    val themeItems = run {
        val autoItemLabel = context.getString(R.string.settings_theme_auto)
        val lightItemLabel = context.getString(R.string.settings_theme_light)
        val darkItemLabel = context.getString(R.string.settings_theme_dark)
        listOf(
            ThemeItemViewModel(autoItemLabel, DEFAULT_THEME),
            ThemeItemViewModel(lightItemLabel, LIGHT_THEME),
            ThemeItemViewModel(darkItemLabel, DARK_THEME)
        )
    }

    @get:Bindable
    var selectedThemeItem: ThemeItemViewModel? by notifyChange(themeItems[0])
        private set

    init {
        // With nothing stored, the default value selects the auto item. A stored value that
        // matches no item leaves the selection null.
        selectedThemeItem =
            themeItems.firstOrNull { it.value == localStorage.getString(APP_THEME, themeItems[0].value) }

        loadManaged {
            notificationTopics =
                notificationService.getNotificationTopics().map { NotificationTopicViewModel(context, it) }
        }
    }

    fun switchTheme(item: ThemeItemViewModel) {
        selectedThemeItem = item
        // The stable value is stored rather than the label, so the saved choice still matches
        // after a change of language.
        localStorage.setString(APP_THEME, item.value)
    }

    fun updateNotificationTopic(notificationTopicViewModel: NotificationTopicViewModel) {
        // The topic's current enabled flag is sent as it is, without being checked against the
        // topic's previous state.
        execManaged {
            notificationService.toggleNotificationTopic(
                notificationTopicViewModel.notificationTopic.topicId,
                notificationTopicViewModel.enabled
            )
        }
    }
}

/*
 * Screen and event names that the discover screens send to analytics.
 */
package net.zenvevik.observator.ui.discover

enum class DiscoverAnalyticsTriggers(val value: String) {
    DISCOVER("descopera"),
    CHANGE_CATEGORY("descopera_changeCategory"),
    OPEN_ARTICLE("descopera_openArticle")
}

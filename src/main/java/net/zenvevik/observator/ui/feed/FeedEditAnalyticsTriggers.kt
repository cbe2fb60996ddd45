/*
 * Analytics keys for the feed edit screen and its category update action, plus a Cxense page URL.
 */
package net.zenvevik.observator.ui.feed

internal enum class FeedEditAnalyticsTriggers(val value: String) {
    FEED_EDIT("pentruTine_edit"),
    UPDATE_CATEGORIES("pentruTine_edit_updateCategories"),
    CXSENSE("https://news.example/mobile-pentru-tine-editare-categorii/");
}

/*
 * Names the four home tabs; each name also serves as the fragment tag.
 */
package net.zenvevik.observator.ui.home

enum class HomeTags {
    /** HighlightsFragment */
    TAG_HIGHLIGHTS,

    /** DiscoverFragment */
    TAG_DISCOVER,

    /** FeedFragment */
    TAG_FEED,

    /** SettingsFragment */
    TAG_SETTINGS,
}

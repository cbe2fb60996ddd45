package net.zenvevik.observator.ui

/**
 * What the home screen offers the screens inside it through MainActivity.
 */
interface HomeDelegate {
    /**
     * Opens the destination of an "observator://…" or http link on top of home.
     */
    fun deepLinkNavigate(deepLink: String)

    fun showBottomNavigation()

    fun hideBottomNavigation()
}

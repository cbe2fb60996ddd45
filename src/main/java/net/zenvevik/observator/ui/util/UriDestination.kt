/*
 * Turns a link string into a navigation target: http links become WebView destinations, and
 * app-scheme links are mapped by host to a typed destination built from one path segment.
 * Unparseable or unmatched input gives null.
 */
package net.zenvevik.observator.ui.util

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

sealed class UriDestination {
    data class ArticleDetails(val id: Long) : UriDestination()

    data class CategoryDetails(val id: Long) : UriDestination()

    data class TagDetails(val id: String) : UriDestination()

    data class WebView(val uri: String) : UriDestination()

    data class DiscoverCategory(val categoryId: Long) : UriDestination()

    companion object {
        fun interpretUri(uri: String): UriDestination? {
            // Any string starting with "http", https included, opens as WebView without parsing.
            if (uri.startsWith("http")) {
                return WebView(uri)
            } else {
                // App scheme links are parsed as https so the host names the destination
                val url = uri.replaceFirst("observator", "https").toHttpUrlOrNull()
                return when (url?.host) {
                    "articles" -> {
                        // Exactly one segment is needed, so "articles/42/7" gives null, as does a
                        // non-numeric id.
                        if (url.pathSize == 1)
                            url.pathSegments.last().toLongOrNull()?.let { ArticleDetails(it) }
                        else null
                    }
                    "tags" -> {
                        // Tags keep the segment as text, with no numeric check.
                        if (url.pathSize == 1) TagDetails(url.pathSegments.last())
                        else null
                    }
                    "discover" -> {
                        if (url.pathSize == 1) {
                            url.pathSegments.last().toLongOrNull()?.let { DiscoverCategory(it) }
                        } else null
                    }
                    "categories" -> {
                        if (url.pathSize == 1) {
                            url.pathSegments.last().toLongOrNull()?.let { CategoryDetails(it) }
                        } else null
                    }
                    else -> null
                }
            }
        }
    }
}

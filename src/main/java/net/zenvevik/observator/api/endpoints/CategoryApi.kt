/*
 * Fetches the category list and maps each entry to a Category, converting the string id to Long
 * and deriving visibility and a site URL from the name.
 */
package net.zenvevik.observator.api.endpoints

import net.zenvevik.apiclient.ApiClient
import net.zenvevik.apiclient.get
import net.zenvevik.observator.models.Category

import java.util.Locale

class CategoryApi(private val apiClient: ApiClient) {

    suspend fun getCategories(): List<Category> =
            apiClient.get(path = "apps/mobile/categories.php") { response ->
                response.array.map {
                    // Visibility needs menu to equal exactly 1. The URL lowercases only the first
                    // letter of the name with the device locale, so "Sport" gives the path segment
                    // "sport/".
                    Category(
                        id = it["id"].string.toLong(),
                        name = it["name"].string,
                        shouldBeVisible = it["menu"].int == 1,
                        url = "https://news-site.example/" +
                                it["name"].string.replaceFirstChar { char -> char.lowercase(Locale.getDefault()) } + '/',
                    )
                }
            }
}

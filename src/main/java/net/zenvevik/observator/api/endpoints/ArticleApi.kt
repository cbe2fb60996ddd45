/*
 * Wraps the backend's mobile article endpoints as suspend functions. Each one builds a path and a
 * string-to-string query map, passes them to apiClient.get, and turns the parsed JSON given to its
 * lambda into model objects. Article lists share deserializeArticle, while getArticleDetail parses
 * a richer nested shape inline, including neighbouring and related items. All timestamps are
 * parsed with the shared dateTimeFormatter. The injected client is the only state, so the calls
 * can be made in any order.
 */
package net.zenvevik.observator.api.endpoints

import android.text.TextUtils

import net.zenvevik.apiclient.ApiClient
import net.zenvevik.apiclient.get
import net.zenvevik.json.FluidJson
import net.zenvevik.observator.models.Article
import net.zenvevik.observator.models.ArticleDetails
import net.zenvevik.observator.models.HighlightInfo
import net.zenvevik.observator.models.ImageDescription
import net.zenvevik.observator.models.Topic
import net.zenvevik.observator.models.VideoDescription
import net.zenvevik.observator.models.VideoSource

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

import java.util.Locale

/**
 * Backend timestamps must match this pattern exactly (four-digit year, then month, day, 24-hour
 * time with seconds, space-separated), otherwise LocalDateTime.parse throws.
 */
private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale("ro", "RO"))

class ArticleApi(private val apiClient: ApiClient) {

    // Page values are sent without any range check, so the server decides which values are valid.
    suspend fun getArticles(pageNo: Int, perPage: Int): List<Article> =
            apiClient.get(path = "apps/mobile/articles.php",
                    parameters = mapOf("page" to "$pageNo", "per_page" to "$perPage")) {
                // The response root must be a JSON array; each element maps to one Article.
                it.array.map(::deserializeArticle)
            }

    suspend fun getTopNewsArticles(): List<Article> =
            apiClient.get(path = "apps/mobile/topread.php") {
                it.array.map(::deserializeArticle)
            }

    // Uses the same path as getArticles but sends no parameters, so the server's defaults pick the
    // result set.
    suspend fun getRelatedArticles(): List<Article> =
            apiClient.get(path = "apps/mobile/articles.php") {
                it.array.map(::deserializeArticle)
            }

    // A null or empty categoryIds leaves out category_id entirely. Otherwise the ids are joined
    // with commas, so [3, 7] becomes "3,7".
    suspend fun getArticleDetail(id: Long, categoryIds: List<Long>?): ArticleDetails {
        val parameters = mutableMapOf("id" to "$id")
        if (!categoryIds.isNullOrEmpty()) {
            val ids = TextUtils.join(",", categoryIds)
            parameters += "category_id" to ids
        }
        return apiClient.get(path = "apps/mobile/article.php", parameters = parameters) {
            // Unlike deserializeArticle, the image here is a nested object that also carries width
            // and height. A missing description or source becomes an empty string, and any nonzero
            // breaking_news counts as true.
            ArticleDetails(
                    currentArticle = Article(
                            id = it["id"].string.toLong(),
                            title = it["title"].string,
                            description = it["description"].string,
                            categoryId = it["category_id"].string.toLong(),
                            link = it["url"].string,
                            createdDate = LocalDateTime.parse(it["created"].string, dateTimeFormatter),
                            updatedDate = LocalDateTime.parse(it["updated"].string, dateTimeFormatter),
                            imageDescription = ImageDescription(
                                    url = it["image"]["url"].stringOrNull,
                                    width = it["image"]["width"].intOrNull,
                                    height = it["image"]["height"].intOrNull,
                                    description = it["image"]["description"].stringOrNull ?: "",
                                    source = it["image"]["source"].stringOrNull ?: ""),
                            breakingNews = it["breaking_news"].int != 0,
                            bullets = it["description2"].array.map(FluidJson::string)),
                    content = it["content"].string,
                    images = it["images"].array.map { json ->
                        ImageDescription(
                                url = json["url"].stringOrNull,
                                width = json["width"].intOrNull,
                                height = json["height"].intOrNull,
                                description = json["description"].stringOrNull ?: "",
                                source = json["source"].stringOrNull ?: "")
                    },
                    video = it["video"].orNull?.let {
                        // Only the exact source "ivm" maps to IVM; every other value, including
                        // unexpected ones, falls back to YOUTUBE. Because orNull guards the block,
                        // a missing video yields null instead of a failure.
                        VideoDescription(
                                source = when (it["source"].string) {
                                    "ivm" -> VideoSource.IVM
                                    else -> VideoSource.YOUTUBE
                                },
                                guid = it["guid"].string,
                                url = it["url"].stringOrNull,
                                thumbnail = it["image"]["url"].string)
                    },
                    nextArticle = it["navigation"]["next"].orNull?.let(::deserializeArticle),
                    previousArticle = it["navigation"]["previous"].orNull?.let(::deserializeArticle),
                    relatedArticles = it["related"].array.map(::deserializeArticle),
                    author = it["author"]["name"].string)
        }
    }

    // A null or empty sortFilter sends no sort parameter, leaving ordering to the server.
    suspend fun getArticlesByCategoryId(id: Long, pageNo: Int, perPage: Int, sortFilter: String?): List<Article> {
        val params = mutableMapOf("category_id" to id.toString(), "page" to pageNo.toString(), "per_page" to perPage.toString())

        sortFilter?.takeUnless { it.isEmpty() }
                ?.let { params["sort"] = it }

        return apiClient.get(path = "apps/mobile/articles.php",
                parameters = params) {
            it.array.map(::deserializeArticle)
        }
    }

    // The ids are comma-joined like in getArticleDetail, but with no empty check, so an empty list
    // sends an empty category_id value.
    suspend fun getArticlesByCategoryIds(ids: List<Long>, pageNo: Int, perPage: Int, sortFilter: String?): List<Article> {
        val params = mutableMapOf("category_id" to TextUtils.join(",", ids), "page" to pageNo.toString(), "per_page" to perPage.toString())

        sortFilter?.takeUnless { it.isEmpty() }
                ?.let { params["sort"] = it }

        return apiClient.get(path = "apps/mobile/articles.php",
                parameters = params) {
            it.array.map(::deserializeArticle)
        }
    }

    // Expects a top-level schedule object whose three fields are all read as strings, including
    // the hour.
    suspend fun getHighlightInfo(): HighlightInfo =
            apiClient.get(path = "apps/mobile/schedule.php") {
                HighlightInfo(
                        live = it["schedule"]["live"].string,
                        primeTime = it["schedule"]["primetime"].string,
                        primeTimeHour = it["schedule"]["primetimehour"].string)
            }

    // The tag is passed through unchanged as a string, not converted to a number like category
    // ids.
    suspend fun getArticlesByTagId(id: String, pageNo: Int, perPage: Int): List<Article> =
            apiClient.get(path = "apps/mobile/articles.php",
                    parameters = mapOf("tag" to id, "page" to "$pageNo", "per_page" to "$perPage")) {
                it.array.map(::deserializeArticle)
            }

    suspend fun getTopics(): List<Topic> =
            apiClient.get(path = "apps/mobile/homepage.php") {
                // The homepage response is an object, and only its topics array is read.
                it["topics"].array.map { Topic(name = it["title"].string, action = it["action"].string) }
            }

    // Maps one list item to an Article. The id and category_id arrive as strings and are converted
    // with toLong, which throws on non-numeric text. Image fields here come from flat top-level
    // keys rather than a nested object. is_video and breaking_news become booleans by comparing
    // with zero.
    private fun deserializeArticle(json: FluidJson) =
            Article(
                    id = json["id"].string.toLong(),
                    title = json["title"].string,
                    description = json["description"].string,
                    categoryId = json["category_id"].string.toLong(),
                    link = json["url"].string,
                    createdDate = LocalDateTime.parse(json["created"].string, dateTimeFormatter),
                    updatedDate = LocalDateTime.parse(json["updated"].string, dateTimeFormatter),
                    imageDescription = ImageDescription(
                            url = json["image"].stringOrNull,
                            description = json["description"].stringOrNull ?: "",
                            source = json["source"].stringOrNull ?: ""),
                    video = json["is_video"].int != 0,
                    bullets = json["description2"].array.map(FluidJson::string),
                    breakingNews = json["breaking_news"].int != 0)

    // Of the live endpoint's response, only the meta_title string is returned.
    suspend fun getLiveInfo(): String =
            apiClient.get(path = "apps/mobile/live.php") {
                it["meta_title"].string
            }
}

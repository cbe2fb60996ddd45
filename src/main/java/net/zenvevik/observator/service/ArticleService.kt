/*
 * Wraps ArticleApi for articles, topics, highlight info and live info, and exposes one flag held
 * in LocalStorage. Each fetch method is a suspend function that passes its arguments unchanged to
 * the matching ArticleApi call inside withInterceptor(noInternetInterceptor), so every request
 * goes through the same wrapper and returns whatever that call yields. The service keeps no state
 * of its own beyond the two injected dependencies.
 */
package net.zenvevik.observator.service

import javax.inject.Singleton

import net.zenvevik.observator.api.endpoints.ArticleApi
import net.zenvevik.observator.models.Article
import net.zenvevik.observator.models.ArticleDetails
import net.zenvevik.observator.models.HighlightInfo
import net.zenvevik.observator.models.Topic
import net.zenvevik.observator.storage.LocalStorage
import net.zenvevik.observator.util.withInterceptor

@Singleton
class ArticleService(
    private val articleApi: ArticleApi,
    private val localStorage: LocalStorage
) {

    /**
     * There is no backing field: each read and write goes straight to localStorage, so the value
     * is whatever storage holds at that moment.
     */
    var swipePromptShown: Boolean
        get() = localStorage.swipePromptShown
        set(value) {
            localStorage.swipePromptShown = value
        }

    suspend fun getArticles(pageNo: Int, perPage: Int): List<Article> =
        withInterceptor(noInternetInterceptor) { articleApi.getArticles(pageNo = pageNo, perPage = perPage) }

    suspend fun getHighlightInfo(): HighlightInfo =
        withInterceptor(noInternetInterceptor) { articleApi.getHighlightInfo() }

    /**
     * categoryIds may be null and is forwarded as is.
     */
    suspend fun getArticleDetail(id: Long, categoryIds: List<Long>?): ArticleDetails =
        withInterceptor(noInternetInterceptor) { articleApi.getArticleDetail(id, categoryIds) }

    suspend fun getTopNewsArticles(): List<Article> =
        withInterceptor(noInternetInterceptor) { articleApi.getTopNewsArticles() }

    suspend fun getRelatedArticles(): List<Article> =
        withInterceptor(noInternetInterceptor) { articleApi.getRelatedArticles() }

    /**
     * sortFilter defaults to null here, unlike getArticlesByCategoryIds, where callers must pass
     * it.
     */
    suspend fun getArticlesByCategoryId(id: Long, pageNo: Int, perPage: Int, sortFilter: String? = null): List<Article> =
        withInterceptor(noInternetInterceptor) { articleApi.getArticlesByCategoryId(id, pageNo = pageNo, perPage = perPage, sortFilter = sortFilter) }

    suspend fun getArticlesByTagId(id: String, pageNo: Int, perPage: Int): List<Article> =
        withInterceptor(noInternetInterceptor) { articleApi.getArticlesByTagId(id, pageNo = pageNo, perPage = perPage) }

    suspend fun getTopics(): List<Topic> =
        withInterceptor(noInternetInterceptor) { articleApi.getTopics() }

    suspend fun getArticlesByCategoryIds(ids: List<Long>, pageNo: Int, perPage: Int, sortFilter: String?): List<Article> =
        withInterceptor(noInternetInterceptor) { articleApi.getArticlesByCategoryIds(ids, pageNo = pageNo, perPage = perPage, sortFilter = sortFilter) }

    suspend fun getLiveInfo(): String =
        withInterceptor(noInternetInterceptor) { articleApi.getLiveInfo() }
}

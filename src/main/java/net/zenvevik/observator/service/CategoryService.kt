package net.zenvevik.observator.service

import com.fasterxml.jackson.databind.ObjectMapper

import javax.inject.Singleton

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import net.zenvevik.observator.api.endpoints.CategoryApi
import net.zenvevik.observator.models.Category
import net.zenvevik.observator.storage.LocalStorage
import net.zenvevik.observator.ui.feed.FeedCategories
import net.zenvevik.observator.util.cachedIn
import net.zenvevik.observator.util.installInterceptor
import net.zenvevik.observator.util.reactive

@Singleton
class CategoryService(
    private val categoryApi: CategoryApi,
    private val localStorage: LocalStorage
) {

    private val categoriesFlow = GlobalScope
        .cachedIn {
            categoryApi.getCategories()
        }
        .installInterceptor(noInternetInterceptor + globalErrorInterceptor)

    private val feedCategories = reactive(GlobalScope) {
        val jsonMapper = ObjectMapper()
        val str = localStorage.getString("feed-categories", "")

        if (str.isNotEmpty()) {
            val categories = jsonMapper.readValue(str, FeedCategories::class.java)
            categories.ids
        } else {
            emptyList()
        }
    }

    suspend fun getCategories(): List<Category> = categoriesFlow.first()

    fun getFeedCategories(): Flow<List<Long>> = feedCategories

    fun saveCategories(categories: List<Long>) {
        val jsonMapper = ObjectMapper()
        val categoryModel = FeedCategories(categories)
        val str = jsonMapper.writeValueAsString(categoryModel)
        localStorage.setString("feed-categories", str)
        feedCategories.update(categories)
    }
}

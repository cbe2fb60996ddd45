/*
 * Holds one listed news item, whose created and updated times are ThreeTenBP LocalDateTime values
 * without a time zone.
 */
package net.zenvevik.observator.models

import org.threeten.bp.LocalDateTime

data class Article(
    val id: Long,
    val title: String,
    val description: String,
    val categoryId: Long,
    val link: String,
    val createdDate: LocalDateTime,
    val updatedDate: LocalDateTime,
    val imageDescription: ImageDescription? = null,
    val video: Boolean = false,
    val bullets: List<String>,
    val breakingNews: Boolean
)

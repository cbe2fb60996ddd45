package net.zenvevik.observator.ui.articledetail

const val CATEGORIES_IDS = "categoriesIds"
const val ARTICLE_ID = "articleId"
/**
 * Lowest alpha for the swipe prompt; alpha runs from 0 to 1.
 */
const val SWIPE_PROMPT_MINIMUM_OPACITY = 0.2f

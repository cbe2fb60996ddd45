/*
 * Sealed base for the detail pager's pages, such as the article and placeholder view models.
 */
package net.zenvevik.observator.ui.articledetail

import net.zenvevik.base.ItemViewModel

sealed class ArticleDetailWidgetItemViewModel : ItemViewModel()

/*
 * Wraps one paragraph of article text as a widget list item.
 */
package net.zenvevik.observator.ui.highlights

data class ArticleContentParagraphViewModel(
    val paragraph: String
) : WidgetItemViewModel()

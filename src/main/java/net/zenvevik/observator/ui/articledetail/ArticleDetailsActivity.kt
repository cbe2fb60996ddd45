/*
 * Activity for article details that gives BaseActivity its layout resource along with its binding
 * and view model types.
 */
package net.zenvevik.observator.ui.articledetail

import androidx.annotation.LayoutRes
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.ActivityArticleDetailsBinding
import net.zenvevik.observator.ui.base.BaseActivity

class ArticleDetailsActivity : BaseActivity<ActivityArticleDetailsBinding, ArticleDetailsViewModel>() {

    @LayoutRes
    override val layoutId = R.layout.activity_article_details

}

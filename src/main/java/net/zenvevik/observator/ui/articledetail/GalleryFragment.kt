/*
 * Shows the active article's images in a full-screen swipeable pager that opens at the position
 * passed as a navigation argument. The view model is taken from the hosting activity, so the
 * images come from the article that shared instance currently holds. A page indicator follows the
 * scrolling, and the close button pops this destination off the back stack.
 */
package net.zenvevik.observator.ui.articledetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentGalleryBinding
import net.zenvevik.observator.databinding.ItemGalleryImageBinding
import net.zenvevik.observator.models.ImageDescription
import net.zenvevik.observator.ui.base.BaseFragment

class GalleryFragment :
    BaseFragment<FragmentGalleryBinding, ArticleDetailsViewModel>() {

    private val navArgs: GalleryFragmentArgs by navArgs()

    override val layoutId = R.layout.fragment_gallery

    override val viewModelOwner: ViewModelStoreOwner get() = requireActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null article or a null image list gives a count of zero, and the indicator starts at
        // the requested position.
        binding.pageIndicator.setupPageIndicator(viewModel.activeArticle?.images?.size ?: 0, navArgs.position)

        // images swipe adapter setup
        binding.imagesPager.adapter = ArticleImagesPagerAdapter(viewModel.activeArticle?.images ?: emptyList())
        // Passing false jumps straight to the page without a scroll animation.
        binding.imagesPager.setCurrentItem(navArgs.position, false)
        binding.imagesPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // During a drag, position is the page at the left edge, so a forward swipe updates the
            // indicator only once the scroll settles.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.pageIndicator.setCurrentPosition(position)
            }
        })

        binding.btnClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    inner class ArticleImagesPagerAdapter(private val pictures: List<ImageDescription>) : PagerAdapter() {

        /**
         * The inflated root view is returned as the page key, which isViewFromObject then compares
         * by equality. The zoom is reset so that every page opens unzoomed.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return ItemGalleryImageBinding
                .inflate(LayoutInflater.from(requireContext()), container, false)
                .apply {
                    item = pictures[position]
                    ivPicture.setZoom(ivPicture.minZoom)
                }.root
                .also {
                    container.addView(it)
                }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
        override fun getCount(): Int = pictures.size
    }

}

/*
 * Hosts a bottom navigation bar that swaps one of four child fragments into container_home, and
 * routes deep links into that container, into a separate activity, or through the navigation
 * graph. On attach it registers itself with MainActivity as the HomeDelegate, and that is how deep
 * links, back presses and show or hide requests for the bar reach it. onCreate loads the
 * highlights tab on first creation only and may show the notification dialog backed by
 * HomeViewModel. onViewCreated then wires the bar and the observer button. Every child fragment
 * swap goes through loadFragment, keyed by HomeTags.
 */
package net.zenvevik.observator.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import net.zenvevik.core.util.fillArguments
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentHomeBinding
import net.zenvevik.observator.ui.HomeDelegate
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import net.zenvevik.observator.ui.base.BaseFragment
import net.zenvevik.observator.ui.discover.DiscoverFragment
import net.zenvevik.observator.ui.feed.FeedFragment
import net.zenvevik.observator.ui.highlights.HighlightsFragment
import net.zenvevik.observator.ui.settings.SettingsFragment
import net.zenvevik.observator.ui.util.safeNavigate
import net.zenvevik.observator.ui.util.UriDestination

class HomeFragment :
    BaseFragment<FragmentHomeBinding, HomeViewModel>(),
    HomeDelegate {
    override val layoutId: Int get() {
        return R.layout.fragment_home
    }

    override fun onAttach(context: Context) {
        // The safe cast leaves the delegate unregistered when this fragment is hosted by any
        // activity other than MainActivity.
        super.onAttach(context)
        (activity as? MainActivity)?.setHomeDelegate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation: after recreation the child fragment manager restores the tab
        // that was showing, and loading highlights again would replace it.
        if (savedInstanceState == null) {
            loadFragment(HomeTags.TAG_HIGHLIGHTS)
        }

        val systemNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

        // The dialog is shown only while the stored flag is false and the system allows this app's
        // notifications. Dismissing it stores the flag through the view model, so it is offered
        // once.
        if (!viewModel.notificationPopUpShown && systemNotificationsEnabled) {
            val dialog = NotificationDialog(viewModel, requireContext())
            dialog.setOnDismissListener {
                viewModel.notificationPopUpShown = true
            }
            // A positive click pushes the topic switches held by the view model to the
            // notification service.
            dialog.onPositiveButtonClicked {
                viewModel.updateNotificationTopics()
            }
            dialog.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_highlights -> {
                    loadFragment(HomeTags.TAG_HIGHLIGHTS)
                }

                R.id.action_discover -> {
                    loadFragment(HomeTags.TAG_DISCOVER)
                }

                R.id.action_feed -> {
                    loadFragment(HomeTags.TAG_FEED)
                }

                R.id.action_settings -> {
                    loadFragment(HomeTags.TAG_SETTINGS)
                }
            }
            // Returning true for every item, including ids not matched above, lets the bar mark
            // the tapped item as selected.
            true
        }

        binding.btnObserver.setOnClickListener {
            findNavController().safeNavigate(
                HomeFragmentDirections.actionHomeToObserverChoose(),
            )
        }
    }

    override fun onBackPressed(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(R.id.container_home)
        // Any tab other than highlights goes back to highlights, with the bar synced to match.
        // Only on the highlights tab does the press fall through to the base behaviour.
        return when {
            currentFragment !is HighlightsFragment -> {
                selectMenuItem(R.id.action_highlights)
                loadFragment(HomeTags.TAG_HIGHLIGHTS)
                true
            }

            else -> super.onBackPressed()
        }
    }

    override fun deepLinkNavigate(deepLink: String) {
        // Pops back to homeFragment and keeps it, so each deep link destination opens on top of
        // home. Removing the "action" extra means the activity intent no longer carries it.
        findNavController().popBackStack(R.id.homeFragment, false)
        requireActivity().intent.removeExtra("action")
        chooseDestination(deepLink)
    }

    override fun showBottomNavigation() {
        binding.bottomNavContainer.visibility = View.VISIBLE
    }

    override fun hideBottomNavigation() {
        binding.bottomNavContainer.visibility = View.GONE
    }

    private fun chooseDestination(deepLink: String) {
        // A link that interpretUri cannot map returns here and nothing happens.
        val uriDestination = UriDestination.interpretUri(deepLink) ?: return
        when (uriDestination) {
            is UriDestination.ArticleDetails -> {
                // Article details open as a separate activity rather than through this fragment's
                // nav graph, with the id passed as the "articleId" extra.
                startActivity(
                    Intent(requireContext(), ArticleDetailsActivity::class.java).fillArguments(
                        "articleId" to uriDestination.id,
                    ),
                )
            }

            is UriDestination.CategoryDetails -> {
                val directions = HomeFragmentDirections.actionHomeToCategoryDetails(uriDestination.id)
                findNavController().safeNavigate(directions)
            }

            is UriDestination.TagDetails -> {
                val directions = HomeFragmentDirections.actionHomeToTagDetails(uriDestination.id)
                findNavController().safeNavigate(directions)
            }

            is UriDestination.WebView -> {
                val directions = HomeFragmentDirections.actionHomeToWebView(uriDestination.uri)
                findNavController().safeNavigate(directions)
            }

            is UriDestination.DiscoverCategory -> {
                // The category id reaches DiscoverFragment as its arguments. The menu item is
                // checked directly rather than through selectedItemId, so only the bar's highlight
                // changes.
                loadFragment(HomeTags.TAG_DISCOVER, bundleOf("categoryId" to uriDestination.categoryId))
                binding.bottomNav.menu.findItem(R.id.action_discover).isChecked = true
            }

            else -> {}
        }
    }

    /**
     * Builds a new fragment instance on every call, so a tab's state is not carried across
     * switches. For example, TAG_DISCOVER with categoryId 5 makes a DiscoverFragment with those
     * arguments, and it replaces the container under the tag "TAG_DISCOVER".
     * commitAllowingStateLoss lets the swap run even after state is saved, although such a swap
     * may not survive a restore.
     */
    private fun loadFragment(tag: HomeTags, args: Bundle? = null) {
        val fragment: BaseFragment<*, *> = when (tag) {
            HomeTags.TAG_HIGHLIGHTS -> HighlightsFragment()
            HomeTags.TAG_DISCOVER -> DiscoverFragment()
            HomeTags.TAG_FEED -> FeedFragment()
            HomeTags.TAG_SETTINGS -> SettingsFragment()
        }

        args?.let {
            fragment.arguments = it
        }

        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.container_home, fragment, tag.name)
            .commitAllowingStateLoss()
    }

    private fun selectMenuItem(id: Int) {
        // The guard skips reassigning an id that is already selected.
        if (binding.bottomNav.selectedItemId != id) {
            binding.bottomNav.selectedItemId = id
        }
    }
}

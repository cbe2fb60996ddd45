/*
 * Shows the screen for choosing how to reach the observer feature, with an onboarding overlay on
 * top. The overlay's first display is tracked through a flag on the shared ObserverViewModel.
 * Click handlers toggle the overlay and report analytics screens and events. Other buttons open a
 * chat through a view intent, close the screen by popping the back stack, or navigate to the
 * observer form. Setup runs in onViewCreated: the overlay state is set first, then the listeners
 * are attached.
 */
package net.zenvevik.observator.ui.observator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentObserverChooseBinding
import net.zenvevik.observator.ui.base.BaseFragment

const val WHATSAPP_NUMBER = "+40700000000"

class ObserverChooseFragment : BaseFragment<FragmentObserverChooseBinding, ObserverViewModel>() {

    override val layoutId: Int = R.layout.fragment_observer_choose

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkOnboarding()
        setUpClickListeners()
    }

    /**
     * The flag is kept on the view model, not on the fragment, so the overlay appears
     * automatically only the first time for a given view model instance. Later view creations hide
     * it.
     */
    private fun checkOnboarding() {
        if (!viewModel.onboardingShown) {
            viewModel.onboardingShown = true
            binding.layoutOnboarding.containerOnboarding.visibility = View.VISIBLE
        } else {
            binding.layoutOnboarding.containerOnboarding.visibility = View.GONE
        }
    }

    private fun setUpClickListeners() {
        // Reopens the overlay on demand and reports the intro screen, so analytics match what is
        // now visible.
        binding.btnInfo.setOnClickListener {
            firebaseTracker.setEvent(
                ObserverAnalyticsTriggers.OPEN_INFO.value,
                ObserverAnalyticsTriggers.OPEN_INFO.value
            )
            firebaseTracker.setScreen(
                this.requireActivity(),
                ObserverAnalyticsTriggers.OBSERVER_INTRO.value
            )
            binding.layoutOnboarding.containerOnboarding.visibility = View.VISIBLE
        }

        // Hiding the overlay reports the main observer screen, mirroring the info button, which
        // reports the intro screen.
        binding.layoutOnboarding.btnConfirm.setOnClickListener {
            firebaseTracker.setEvent(
                ObserverAnalyticsTriggers.OBSERVER_INTRO_CONFIRM.value,
                ObserverAnalyticsTriggers.OBSERVER_INTRO_CONFIRM.value
            )
            firebaseTracker.setScreen(
                this.requireActivity(),
                ObserverAnalyticsTriggers.OBSERVER.value
            )
            binding.layoutOnboarding.containerOnboarding.visibility = View.GONE
        }

        // Opens a chat addressed to WHATSAPP_NUMBER through a generic ACTION_VIEW intent started
        // from the host activity.
        binding.btnObserverWhatsapp.setOnClickListener {
            // Start a new Intent
            val intent = Intent(Intent.ACTION_VIEW)

            // Just for readability
            val uri = "https://wa.me/$WHATSAPP_NUMBER"

            // Using Uri.parse(uri), set as data of the intent
            intent.data = Uri.parse(uri)

            // Start this new intent
            requireActivity().startActivity(intent)
        }

        binding.btnClose.setOnClickListener {
            findNavController().popBackStack()
        }

        // Goes to the observer form through the generated action, which carries no arguments.
        binding.btnObserverForm.setOnClickListener {
            findNavController().navigate(ObserverChooseFragmentDirections.actionObserverChooseToObserver())
        }
    }
}

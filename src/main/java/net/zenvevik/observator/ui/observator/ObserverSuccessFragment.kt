/*
 * Shows the confirmation screen after an observer submission. Its only way out is the okay button,
 * which returns to the home screen, while back presses are held here.
 */
package net.zenvevik.observator.ui.observator

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentObserverSuccessBinding
import net.zenvevik.observator.ui.base.BaseFragment
import net.zenvevik.observator.ui.base.EmptyViewModel

class ObserverSuccessFragment : BaseFragment<FragmentObserverSuccessBinding, EmptyViewModel>() {

    override val layoutId: Int = R.layout.fragment_observer_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.btnOkay.setOnClickListener {
            // Passing false keeps homeFragment on the back stack and removes every destination
            // above it, so the form and this screen are gone.
            findNavController().popBackStack(R.id.homeFragment, false)
        }
    }

    override fun onBackPressed(): Boolean {
        // Disallow the user to return to the previous screen
        return true
    }
}

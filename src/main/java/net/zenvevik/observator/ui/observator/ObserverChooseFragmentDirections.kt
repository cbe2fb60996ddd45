/*
 * Wraps the choose-to-observer action id in ActionOnlyNavDirections. The private constructor makes
 * the companion factory the only way to get it.
 */
package net.zenvevik.observator.ui.observator

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.zenvevik.observator.R

class ObserverChooseFragmentDirections private constructor() {
  companion object {
    public fun actionObserverChooseToObserver(): NavDirections =
        ActionOnlyNavDirections(R.id.action_observerChoose_to_observer)
  }
}

/*
 * Wraps the observer-to-success action id in ActionOnlyNavDirections with no arguments. The
 * private constructor leaves the companion factory as the only entry.
 */
package net.zenvevik.observator.ui.observator

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.zenvevik.observator.R

public class ObserverFragmentDirections private constructor() {
  public companion object {
    public fun actionObserverToSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_observer_to_success)
  }
}

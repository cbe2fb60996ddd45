package net.zenvevik.observator.ui.tagdetails

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class TagDetailsFragmentArgs(
  val query: String
) : NavArgs {
  companion object {
    /**
     * Called by navArgs; the key matches HomeFragmentDirections.actionHomeToTagDetails.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): TagDetailsFragmentArgs {
      bundle.classLoader = TagDetailsFragmentArgs::class.java.classLoader
      val __query : String?
      if (bundle.containsKey("query")) {
        __query = bundle.getString("query")
        if (__query == null) {
          throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
      }
      return TagDetailsFragmentArgs(__query)
    }
  }
}

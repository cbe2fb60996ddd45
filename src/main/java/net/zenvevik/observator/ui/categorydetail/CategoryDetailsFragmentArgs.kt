/*
 * Typed holder for the screen's one required argument, a Long id, stored under the key "id". It
 * converts the id to and from a Bundle or a SavedStateHandle, and both readers throw
 * IllegalArgumentException when the key is absent.
 */
package net.zenvevik.observator.ui.categorydetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CategoryDetailsFragmentArgs(
  val id: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CategoryDetailsFragmentArgs {
      // Set before reading so that any values in the bundle unmarshal with this class's loader.
      bundle.classLoader = CategoryDetailsFragmentArgs::class.java.classLoader
      val __id : Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return CategoryDetailsFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryDetailsFragmentArgs {
      // Declared nullable because the handle can hold null under the key. The null check below
      // then lets the value pass as a Long.
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return CategoryDetailsFragmentArgs(__id)
    }
  }
}

/*
 * Carries an article id and an optional category id array to the article detail screen, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "id" and "category_ids".
 * The to-methods always write both keys, so their output can be read back by the matching
 * from-method. Both readers fail with IllegalArgumentException when either key is absent, yet
 * category_ids may still map to null.
 */
package net.zenvevik.observator.ui.articledetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ArticleDetailsFragmentArgs(
        val id: Long,
        val categoryIds: LongArray?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putLongArray("category_ids", this.categoryIds)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("category_ids", this.categoryIds)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleDetailsFragmentArgs {
            // The bundle's class loader is set to this class's own loader before any key is read.
            bundle.classLoader = ArticleDetailsFragmentArgs::class.java.classLoader
            val __id : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would look the same as a real id of 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // The key must exist, but a null stored under it is accepted and gives a null
            // categoryIds.
            val __categoryIds : LongArray?
            if (bundle.containsKey("category_ids")) {
                __categoryIds = bundle.getLongArray("category_ids")
            } else {
                throw IllegalArgumentException("Required argument \"category_ids\" is missing and does not have an android:defaultValue")
            }
            return ArticleDetailsFragmentArgs(__id, __categoryIds)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArticleDetailsFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // The contains check alone does not catch a key that holds null, which a non-null
                // Long id cannot take.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __categoryIds : LongArray?
            if (savedStateHandle.contains("category_ids")) {
                // The stored value is used as it is, so null passes through here as well.
                __categoryIds = savedStateHandle["category_ids"]
            } else {
                throw IllegalArgumentException("Required argument \"category_ids\" is missing and does not have an android:defaultValue")
            }
            return ArticleDetailsFragmentArgs(__id, __categoryIds)
        }
    }
}

/*
 * Creates a Location with the given coordinates under the provider name "app".
 */
package net.zenvevik.core.util

import android.location.Location

fun locationFor(lat: Double, lng: Double): Location {
    return Location("app").apply {
        latitude = lat
        longitude = lng
    }
}

/*
 * Converts a distance from its own unit to meters or miles, using 1609.34 meters per mile.
 */
package net.zenvevik.core.util

enum class DistanceUnit {
    METERS {
        override fun toMeters(value: Float) = value
        // For example, 3218.68 meters divided by 1609.34 gives 2 miles.
        override fun toMiles(value: Float) = value / 1609.34f
    },
    MILES {
        override fun toMeters(value: Float) = value * 1609.34f
        override fun toMiles(value: Float) = value
    },
    ;

    abstract fun toMeters(value: Float): Float
    abstract fun toMiles(value: Float): Float
}

package net.zenvevik.apiclient

/**
 * Marks the request-building DSL, so an inner block cannot call an outer builder by accident.
 */
@DslMarker
annotation class ApiDsl

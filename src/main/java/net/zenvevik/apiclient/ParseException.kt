package net.zenvevik.apiclient

/**
 * An exception thrown when parsing fails.
 */
class ParseException(message: String, cause: Throwable?) : RuntimeException(message, cause)

/*
 * Wraps an error the filter rejected, so that it fails without retry.
 */
package net.zenvevik.core.rx

class FilterException(override val cause: Throwable) : RuntimeException(cause)

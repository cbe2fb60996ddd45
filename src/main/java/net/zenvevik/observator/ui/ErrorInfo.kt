package net.zenvevik.observator.ui

/**
 * The error banner's content; the retry action reruns every request waiting on an interceptor.
 */
data class ErrorInfo(
    val type: ErrorType,
    val title: String,
    val message: String
)

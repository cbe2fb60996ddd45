package net.zenvevik.observator.ui

/**
 * Which interceptor reported the error shown in the banner.
 */
enum class ErrorType {
    GLOBAL,
    NO_INTERNET,
}

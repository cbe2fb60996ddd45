package net.zenvevik.apiclient

/**
 * HTTP methods; the name is the verb sent.
 */
enum class Method {
    GET,
    POST
}

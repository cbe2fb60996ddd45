/*
 * Holds a title, a message and two button labels as four non-null strings.
 */
package net.zenvevik.observator.models

data class VersionCheckError(
    val title: String,
    val message: String,
    val downloadButtonText: String,
    val skipButtonText: String  
)

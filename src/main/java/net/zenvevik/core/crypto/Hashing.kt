/*
 * Computes SHA-256 digests of bytes or UTF-8 text, always 32 bytes long.
 */
package net.zenvevik.core.crypto

import java.security.MessageDigest

fun sha256(bytes: ByteArray): ByteArray {
    val md = MessageDigest.getInstance("SHA-256")
    md.update(bytes)
    return md.digest()
}

fun sha256(text: String): ByteArray = sha256(text.toByteArray())

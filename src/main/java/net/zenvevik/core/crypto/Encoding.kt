/*
 * Converts bytes to lowercase hex, two digits per byte, and to and from Android Base64 with
 * DEFAULT flags.
 */
package net.zenvevik.core.crypto

import android.util.Base64

fun ByteArray.toHexString(separator: String = "") = this.joinToString(separator) { "%02x".format(it) }

fun ByteArray.base64Encode(): String = Base64.encodeToString(this, Base64.DEFAULT)

fun String.base64Decode(): ByteArray = Base64.decode(this, Base64.DEFAULT)

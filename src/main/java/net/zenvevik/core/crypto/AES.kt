/*
 * Encrypts and decrypts UTF-8 text with AES/CBC/PKCS7Padding, and String keys are hashed with
 * sha256 before use. Without an explicit IV, encryption prepends a random 16-byte IV that
 * decryption then reads back, so both calls must be made the same way.
 */
package net.zenvevik.core.crypto

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Suppress("MemberVisibilityCanPrivate")
object AES {

    @JvmStatic
    fun encryptText(text: String, key: String, iv: ByteArray? = null): ByteArray {
        return encryptText(text, sha256(key), iv)
    }

    @JvmStatic
    fun encryptText(text: String, key: ByteArray, iv: ByteArray? = null): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        val ivBytes = iv ?: ByteArray(16).also {
            SecureRandom().nextBytes(it)
        }

        // Key length picks the AES variant, and a sha256-derived key is 32 bytes.
        val secretKey = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(ivBytes)

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)

        val textBytes = text.toByteArray()
        // Padding rounds up to whole 16-byte blocks: 5 bytes of text give 16 bytes, or 32 with the
        // prepended IV.
        val encrypted = cipher.doFinal(textBytes)

        // A generated IV is prepended to the ciphertext
        return if (iv == null) ivBytes + encrypted else encrypted
    }

    @JvmStatic
    fun decryptText(encrypted: ByteArray, key: String, iv: ByteArray? = null): String {
        return decryptText(encrypted, sha256(key), iv)
    }

    @JvmStatic
    fun decryptText(encrypted: ByteArray, key: ByteArray, iv: ByteArray? = null): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        val data: ByteArray
        val ivBytes: ByteArray

        // Without an explicit IV, the first 16 bytes of the input hold it
        if (iv == null) {
            // Inputs shorter than 16 bytes make copyOfRange throw here.
            data = encrypted.copyOfRange(16, encrypted.size)
            ivBytes = encrypted.copyOf(16)
        } else {
            data = encrypted
            ivBytes = iv
        }

        val secretKey = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(ivBytes)

        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

        val decrypted = cipher.doFinal(data)

        // Decoded as UTF-8, matching the encoding used in encryptText.
        return String(decrypted)
    }
}

/*
 * Turns picked media into local files. It creates uniquely named temporary files in the app's
 * internal files directory and copies a content Uri's data into one of them. Images are re-encoded
 * to JPEG and everything else is streamed into an .mp4 file. Most failures come back as null
 * instead of being thrown, and write errors are logged when Logger is enabled.
 */
package net.zenvevik.observator.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import androidx.core.net.toFile

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import net.zenvevik.core.util.Logger

/**
 * The prefixes mark each file as an image or a video by name.
 */
const val FILE_IMAGE_PREFIX = "image"
const val FILE_VIDEO_PREFIX = "video"

/**
 * createTempFile adds a random number after the prefix, so two calls in the same millisecond still
 * get distinct names, like image_<millis>_<random>.jpg. The empty file stays in filesDir until
 * someone deletes it. Any creation failure returns null.
 */
@Suppress("SwallowedException")
fun createImageFile(context: Context): File? {
    val timestamp = System.currentTimeMillis()
    val imageFileName = "${FILE_IMAGE_PREFIX}_${timestamp}_"
    val storageDir = context.filesDir
    return try {
        File.createTempFile(imageFileName, ".jpg", storageDir)
    } catch (e: Exception) {
        null
    }
}

/**
 * Same as createImageFile, but with the video prefix and an .mp4 suffix.
 */
@Suppress("SwallowedException")
fun createVideoFile(context: Context): File? {
    val timestamp = System.currentTimeMillis()
    val videoFileName = "${FILE_VIDEO_PREFIX}_${timestamp}_"
    val storageDir = context.filesDir
    return try {
        File.createTempFile(videoFileName, ".mp4", storageDir)
    } catch (e: Exception) {
        null
    }
}

/**
 * Only content-scheme Uris are copied. Any other Uri goes to toFile, which accepts only
 * file-scheme Uris and throws for the rest. If the resolver yields no stream, the result is null.
 */
@Suppress("SwallowedException")
@Throws(IOException::class)
fun retrieveFileFromUri(context: Context, uri: Uri, isImage: Boolean): File? {
    return if (uri.scheme == "content") {
        // The stream is closed whether the copy succeeds or throws.
        context.contentResolver?.openInputStream(uri)?.use { inputStream ->
            return if (isImage) {
                // Images are decoded and re-encoded as JPEG. Anything else is streamed byte for
                // byte into an .mp4 file, so a long video is never held in memory.
                val bmp: Bitmap = BitmapFactory.decodeStream(inputStream)
                bmp.writeToTempFile(context)
            } else {
                inputStream.writeToTempFile(context)
            }
        }
    } else uri.toFile()
}

@Suppress("SwallowedException")
fun Bitmap.writeToTempFile(context: Context): File? {
    return createImageFile(context)?.let { file ->
        try {
            // The whole JPEG, encoded at quality 100, is held in memory before being written, so
            // memory use grows with the image size.
            val bos = ByteArrayOutputStream(0)
            compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val bitmapData = bos.toByteArray()

            bos.flush()
            bos.close()

            // use closes the file stream even if the write throws. On failure null is returned and
            // the created file is left in place.
            FileOutputStream(file).use { fos ->
                fos.write(bitmapData)
            }

            file
        } catch (e: Exception) {
            if (Logger.enabled) {
                Logger.log(Log.ERROR, e.message.toString(), e)
            }
            null
        }
    }
}

@Suppress("SwallowedException")
fun InputStream.writeToTempFile(context: Context): File? {
    return createVideoFile(context)?.let { file ->
        try {
            // copyTo writes in buffered chunks. This stream is not closed here; the caller's use
            // block closes it.
            FileOutputStream(file).use { fos ->
                copyTo(fos)
            }

            file
        } catch (e: Exception) {
            if (Logger.enabled) {
                Logger.log(Log.ERROR, e.message.toString(), e)
            }
            null
        }
    }
}

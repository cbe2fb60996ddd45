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

import net.zenvevik.core.util.Logger

const val FILE_IMAGE_PREFIX = "image"
const val FILE_VIDEO_PREFIX = "video"

/**
 * The file is named "image_<millis>_" plus a random part and ".jpg", in app-private storage. It
 * returns null instead of throwing if creation fails.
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

@Suppress("SwallowedException")
@Throws(IOException::class)
fun retrieveFileFromUri(context: Context, uri: Uri, isImage: Boolean): File? {
    // Content URIs are copied into a private file. Any other URI goes through toFile, which
    // accepts only file-scheme URIs.
    return if (uri.scheme == "content") {
        context.contentResolver?.openInputStream(uri)?.let { inputStream ->
            return (if (isImage) {
                // Images are decoded and re-encoded as JPEG. Anything else is copied byte for byte
                // into an .mp4 file.
                val bmp: Bitmap = BitmapFactory.decodeStream(inputStream)
                bmp.writeToTempFile(context)
            } else {
                inputStream.readBytes().writeToTempFile(context)
            }).also {
                inputStream.close()
            }
        }
    } else uri.toFile()
}

@Suppress("SwallowedException")
fun Bitmap.writeToTempFile(context: Context): File? {
    return createImageFile(context)?.let { file ->
        try {
            val bos = ByteArrayOutputStream(0)
            // Quality is set to 100. The whole encoded image is held in memory before it is
            // written.
            compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val bitmapData = bos.toByteArray()

            bos.flush()
            bos.close()

            val fos = FileOutputStream(file)
            fos.write(bitmapData)
            fos.close()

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
fun ByteArray.writeToTempFile(context: Context): File? {
    return createVideoFile(context)?.let { file ->
        try {
            val fos = FileOutputStream(file)
            fos.write(this)
            fos.close()

            file
        } catch (e: Exception) {
            if (Logger.enabled) {
                Logger.log(Log.ERROR, e.message.toString(), e)
            }
            null
        }
    }
}

@file:JvmName("ObserverFragmentKt")

package net.zenvevik.observator.ui.observator

/**
 * The name of the authority which is used for the FileProvider.
 * This has to be unique across the system and is used as a prefix for a content://_AUTHORITY_ uri
 */
const val AUTHORITY = "net.zenvevik.observator.provider"

/**
 * Matches the camera permission result to the request that asked for it.
 */
const val PERMISSION_CODE_CAMERA = 7

const val PICKER_REQUEST_CODE = 1

/**
 * Saved-state keys of the capture files, which the camera app's result needs after a recreation.
 */
const val KEY_IMAGE_PATH = "currentImagePath"
const val KEY_VIDEO_PATH = "currentVideoPath"

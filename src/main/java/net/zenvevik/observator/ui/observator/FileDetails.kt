package net.zenvevik.observator.ui.observator

import java.io.File

/**
 * Holds info about a file: the file itself and if it is an image or not
 */
data class FileDetails(val isImage: Boolean, val file: File)

package net.zenvevik.observator.ui.observator

import java.io.File

/**
 * Holds the details of an attachment
 */
data class AttachmentItemViewModel(
    val file: File,
    val name: String,
    val size: String,
    val isImage: Boolean
)

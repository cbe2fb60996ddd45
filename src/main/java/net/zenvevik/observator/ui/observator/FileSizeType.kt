package net.zenvevik.observator.ui.observator

/**
 * Holds the size postfixes types
 */
enum class FileSizeType { KILOBYTE, MEGABYTE, GIGABYTE }

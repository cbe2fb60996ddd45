/*
 * Receives write progress as bytes written, total bytes and their ratio.
 */
package net.zenvevik.observator.service

interface ProgressInterface {
    fun onUpdate(numBytes: Long, totalBytes: Long, percent: Float)
}

/*
 * Passes each write to a wrapped stream, then reports the running byte count and its ratio to the
 * expected total; a negative total makes every report -1.
 */
package net.zenvevik.observator.service

import java.io.OutputStream

class ProgressOutputStream(
    private val stream: OutputStream,
    private val total: Long,
    private val progressInterface: ProgressInterface
) : OutputStream() {

    private var totalWritten: Long = 0L

    override fun write(value: Int) {
        stream.write(value)
        if (total < 0L) {
            progressInterface.onUpdate(-1L, -1L, -1f)
            return
        }
        // The ratio is a fraction, not a percent: 50 of 200 bytes reports 0.25.
        progressInterface.onUpdate(++totalWritten, total, 1f * totalWritten / total)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        stream.write(b, off, len)

        if (total < 0L) {
            progressInterface.onUpdate(-1L, -1L, -1f)
            return
        }

        // Adds len capped at the array size, so len 100 on a 64-byte array adds 64.
        totalWritten += if (len < b.size) len else b.size
        progressInterface.onUpdate(totalWritten, total, 1f * totalWritten / total)
    }

    override fun flush() {
        stream.flush()
    }

    override fun close() {
        stream.close()
    }
}

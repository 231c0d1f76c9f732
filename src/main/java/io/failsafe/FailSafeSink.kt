/*
 * Wraps a sink so that an IOException from write, flush or close goes to onException instead of
 * being thrown. After any failure, later writes drop their bytes instead of reaching the delegate.
 */
package io.failsafe

import java.io.EOFException
import java.io.IOException

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class FailSafeSink(delegate: Sink, private val onException: (IOException) -> Unit) :
    ForwardingSink(delegate) {
    private var failed: Boolean = false

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Consumes the bytes so the caller's buffer drains as if they were written.
            source.skip(byteCount)
        } else {
            try {
                super.write(source, byteCount)
            } catch (e: IOException) {
                failed = true
                onException(e)
            }
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}

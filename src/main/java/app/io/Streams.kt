/*
 * Copies a Reader's characters into a Writer through one reusable buffer until end of stream, and
 * builds readText on that copy. Neither function closes its streams.
 */
package app.io

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

fun Reader.readText(): String {
    val sw = StringWriter()
    copyTo(sw)
    return sw.toString()
}

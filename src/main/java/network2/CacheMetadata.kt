/*
 * Stores the parts of an HTTP response that a cache needs: request and response times, whether TLS
 * was used, and the headers. One constructor takes them from a live OkHttp Response, and the other
 * reads them back from a stream that writeTo produced. The line-based format is a number on each
 * line for the two times, a 1 or 0 TLS flag and a header count, followed by one "name: value" line
 * per header. Cache-Control and the Content-Type media type are parsed from the headers only when
 * first read.
 */
package network2

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

internal class CacheMetadata {

    val sentRequestAtMillis: Long

    val receivedResponseAtMillis: Long

    private val tls: Boolean

    val headers: Headers

    /**
     * NONE mode adds no locking, so the first read from several threads at once may parse more
     * than once.
     */
    private val cacheControlLazy = lazy(LazyThreadSafetyMode.NONE) { parseCacheControl(this) }
    private val mimeTypeLazy = lazy(LazyThreadSafetyMode.NONE) { parseMimeType(this) }

    val cacheControl: CacheControl
        get() = cacheControlLazy.value

    val mimeType: MediaType?
        get() = mimeTypeLazy.value

    constructor(response: Response) {
        this.sentRequestAtMillis = response.sentRequestAtMillis
        this.receivedResponseAtMillis = response.receivedResponseAtMillis
        this.tls = response.handshake != null
        this.headers = response.headers
    }

    /**
     * Must read in exactly the order writeTo writes, and a line that is not a number makes toLong
     * or toInt throw.
     */
    constructor(source: BufferedSource) {
        sentRequestAtMillis = source.readUtf8LineStrict().toLong()
        receivedResponseAtMillis = source.readUtf8LineStrict().toLong()
        // writeTo stores 1 or 0, and any positive value is read as true.
        tls = source.readUtf8LineStrict().toInt() > 0
        headers = readHeaders(source)
    }

    fun isTls() = tls

    /**
     * For example, two headers give the times, then "1" (or "0"), then "2", then one line for each
     * header.
     */
    fun writeTo(sink: BufferedSink) {
        sink.apply {
            writeDecimalLong(sentRequestAtMillis)
                .writeByte('\n'.code)
            writeDecimalLong(receivedResponseAtMillis)
                .writeByte('\n'.code)
            writeDecimalLong(if (tls) 1 else 0)
                .writeByte('\n'.code)
            writeDecimalLong(headers.size.toLong())
                .writeByte('\n'.code)
            for (index in 0 until headers.size) {
                writeUtf8(headers.name(index))
                    .writeUtf8(": ")
                    .writeUtf8(headers.value(index))
                    .writeByte('\n'.code)
            }
        }
    }

    companion object {

        private fun parseCacheControl(metadata: CacheMetadata): CacheControl {
            return CacheControl.parse(metadata.headers)
        }

        private fun parseMimeType(metadata: CacheMetadata): MediaType? {
            return metadata.headers["Content-Type"]?.let { it.toMediaTypeOrNull() }
        }

        private fun readHeaders(source: BufferedSource): Headers {
            var count = source.readUtf8LineStrict().toInt()
            return Headers.Builder().apply {
                repeat(count) {
                    // Each line is "name: value"; the value may hold non-ASCII characters.
                    val line = source.readUtf8LineStrict()
                    // Splits at the first colon only, so a value such as "Date: Mon, 10:00" keeps
                    // its own colons.
                    val colon = line.indexOf(':')
                    require(colon != -1) { "Unexpected header: $line" }
                    addUnsafeNonAscii(line.substring(0, colon).trim(), line.substring(colon + 1))
                }
            }.build()
        }
    }
}

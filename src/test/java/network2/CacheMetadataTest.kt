/*
 * Round-trips CacheMetadata through an okio Buffer. It is built from an OkHttp Response and
 * written out, then a second instance is read back from the same buffer. The test compares the
 * timestamps, the TLS state, the headers, and the mime type and cache control derived from those
 * headers. A second test feeds in a hand-written record with a malformed header line and expects
 * the reader to reject it.
 */
package network2

import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CacheMetadataTest {
    @Test
    fun metadataReadsBackWhatItWrote() {
        val headers = Headers.Builder()
            .add("Content-Type", "image/png")
            .add("Cache-Control", "max-age=60")
            .addUnsafeNonAscii("X-Name", "café")
            .build()
        val response = Response.Builder()
            .request(Request.Builder().url("https://example.com/a.png").build())
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .headers(headers)
            .sentRequestAtMillis(100)
            .receivedResponseAtMillis(250)
            .build()
        val buffer = Buffer()
        CacheMetadata(response).writeTo(buffer)

        // The buffer now holds exactly what writeTo produced, so this constructor reads that
        // record back.
        val read = CacheMetadata(buffer)
        assertEquals(100L, read.sentRequestAtMillis)
        assertEquals(250L, read.receivedResponseAtMillis)
        assertFalse(read.isTls())
        // Headers equality compares names and values in order, so any reordering or loss fails
        // here.
        assertEquals(headers, read.headers)
        assertEquals("image/png", read.mimeType.toString())
        // 60 is parsed from the "max-age=60" header value.
        assertEquals(60, read.cacheControl.maxAgeSeconds)
    }

    @Test(expected = IllegalArgumentException::class)
    fun headerLineWithoutColonIsRejected() {
        // The constructor must throw IllegalArgumentException for a record whose header line has
        // no colon.
        CacheMetadata(Buffer().writeUtf8("1\n2\n0\n1\nbroken\n"))
    }
}

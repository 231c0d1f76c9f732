package com.ixrerex.core.util

import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Convert a byte array to gzipped byte array.
 */
@Throws(IOException::class)
fun ByteArray.toGzip(): ByteArray {
    ByteArrayOutputStream().use { baos ->
        GZIPOutputStream(baos).use { gzip ->
            gzip.write(this)
        }
        // This runs after the inner use has closed the gzip stream, so the trailer is already
        // written to baos.
        return baos.toByteArray()
    }
}


/**
 * Convert a gzipped byte array to uncompressed byte array.
 */
@Throws(IOException::class)
fun ByteArray.fromGzip(): ByteArray {
    // Input that is not gzip data, or is cut short, throws an IOException.
    ByteArrayOutputStream().use { baos ->
        GZIPInputStream(ByteArrayInputStream(this)).use { gzip ->
            gzip.copyTo(baos)
        }
        return baos.toByteArray()
    }
}

/**
 * Convert a string to a gzipped byte array.
 */
fun String.toGzip(): ByteArray {
    ByteArrayOutputStream().use { baos ->
        BufferedWriter(OutputStreamWriter(GZIPOutputStream(baos), Charsets.UTF_8)).use { writer ->
            writer.write(this@toGzip)
        }
        return baos.toByteArray()
    }
}

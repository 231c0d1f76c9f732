package ui

import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Copies the stream into a new temp file in the [context] directory, named after [filePrefix]
 * with [fileExtension] as its extension, and closes the stream; null when the file can't be
 * written.
 */
fun InputStream.copyToTempFile(context: File, filePrefix: String, fileExtension: String): File? =
    try {
        val file = File.createTempFile(filePrefix, ".$fileExtension", context)
        use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    } catch (e: IOException) {
        null
    }

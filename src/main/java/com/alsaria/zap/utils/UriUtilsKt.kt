package com.alsaria.zap.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.alsaria.zap.manager.CrashReporter
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.min

/**
 * Copy the uri into the cache dir as a temp file.
 */
fun Uri.copyUriToTempFile(
    context: Context,
): String? {
    // Reads the display name first so the temp file keeps the original name as its suffix.
    val returnCursor =
        context.contentResolver.query(this, null, null, null, null)

    if (returnCursor != null) {
        val fileName = try {
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (returnCursor.moveToFirst() && nameIndex >= 0) returnCursor.getString(nameIndex) else null
        } finally {
            returnCursor.close()
        }

        // Without a display name no file is created and null is returned.
        if (fileName == null) return null

        // The name is passed as the suffix, so the file name is "attach", a random part, then the
        // original name.
        val tempFile = File.createTempFile("attach", fileName, context.cacheDir)

        var inputStream: InputStream? = null
        var bos: FileOutputStream? = null
        try {
            // Any failure while opening or copying, including a null stream hitting the !! below,
            // is reported and gives null.
            inputStream = context.contentResolver.openInputStream(this)
            bos = FileOutputStream(tempFile)

            // At most 1 MiB, and never empty so that every read makes progress
            val buffer = ByteArray(min(inputStream!!.available(), 1024 * 1024).coerceAtLeast(DEFAULT_BUFFER_SIZE))
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                bos.write(buffer, 0, read)
            }
            inputStream.close()
            bos.close()
        } catch (e: Exception) {
            CrashReporter.logException(e)
            runCatching { inputStream?.close() }
            runCatching { bos?.close() }
            tempFile.delete()
            return null
        }

        return tempFile.path
    } else {
        return null
    }
}

/**
 * Get the URI host with path segments, all appended with `/` as separator.
 */
fun Uri.hostAndPath(): String =
    (listOfNotNull(host) + pathSegments)
        .filter(String::isNotEmpty) // We are only interested in non-empty strings
        .joinToString("/")

/**
 * Matches ".m3u8" anywhere in the full string, so a query or fragment containing it also counts.
 */
fun Uri.isHLS(): Boolean {
    return toString().contains(".m3u8", ignoreCase = true)
}

/**
 * Check if this [Uri] is a deeplink with the app's own scheme.
 */
fun Uri.isSetelDeeplink(): Boolean {
    // Intent.parseUri throws URISyntaxException on a malformed string; that exception is not
    // caught here.
    val intent = Intent.parseUri(toString(), Intent.URI_INTENT_SCHEME)
    val scheme = intent.scheme ?: return false
    return scheme == "setel"
}

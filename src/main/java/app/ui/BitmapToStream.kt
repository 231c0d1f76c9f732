package app.ui

import android.graphics.Bitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * The bitmap compressed as a lossless PNG, as a stream over the compressed bytes.
 */
fun Bitmap.bitmapToStream(): InputStream {
    val outputStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    return ByteArrayInputStream(outputStream.toByteArray())
}

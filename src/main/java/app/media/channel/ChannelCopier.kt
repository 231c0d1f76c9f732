/*
 * Copies every readable byte into a file channel, forces the data to storage and then closes both
 * channels, so callers must not reuse them afterwards.
 */
package app.media.channel

import android.annotation.SuppressLint
import android.os.Build
import java.io.IOException
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.nio.channels.ReadableByteChannel

@SuppressLint("LambdaLast")
@Throws(IOException::class)
fun copyChannel(input: ReadableByteChannel, output: FileChannel) {
    try {
        // Above API level 23 the direct channel transfer is used. Older levels copy through
        // streams in 4096-byte chunks until read reports no more bytes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            output.transferFrom(input, 0, Long.MAX_VALUE)
        } else {
            val `is` = Channels.newInputStream(input)
            val os = Channels.newOutputStream(output)
            val buffer = ByteArray(4096)
            var length: Int
            while (`is`.read(buffer).also { length = it } > 0) {
                os.write(buffer, 0, length)
            }
        }
        // Writes the file content, but not its metadata, to the device before the channels are
        // closed.
        output.force(false)
    } finally {
        input.close()
        output.close()
    }
}

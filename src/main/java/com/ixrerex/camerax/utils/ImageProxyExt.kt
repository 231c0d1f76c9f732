package com.ixrerex.camerax.utils

import androidx.camera.core.ImageProxy
import com.ixrerex.core.util.ReflectionUtil
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.experimental.inv

internal fun getBufferAddress(buffer: ByteBuffer): Long = try {
    if (buffer.isDirect) (ReflectionUtil.getMember(Buffer::class.java, "address", buffer, true) as Number).toLong()
    else -1
} catch (_: Exception) {
    -1
}

// Copies the Y, U and V planes of the image into a single NV21 byte array
fun ImageProxy.getNv21Bytes(): ByteArray {
    // NV21 keeps the full Y plane followed by one interleaved VU pair per 2x2 block, so 640x480
    // gives 307200 + 153600 = 460800 bytes.
    val size = width * height + width * height / 4 * 2
    // Using Magic numbers for plane indices
    // 0 -> Y (Luminacy) 1 -> U (Chrominance, Cb) 2 -> V (Chrominance, Cr)
    val yBuffer = planes[0].buffer
    val uBuffer = planes[1].buffer
    val vBuffer = planes[2].buffer

    val nv21 = ByteArray(size)
    var i = 0
    val yRowStride = planes[0].rowStride
    if (yRowStride == width) {
        yBuffer.get(nv21, 0, width * height)
        i += width * height
    } else {
        // Starts one stride before zero so the first loop pass lands on offset 0; each row copies
        // only width bytes, skipping the row padding.
        var offsetInterval = -yRowStride
        while (i < width * height) {
            offsetInterval += yRowStride
            yBuffer.position(offsetInterval)
            yBuffer.get(nv21, i, width)
            i += width
        }
    }

    val uvRowStride = planes[2].rowStride
    val uvPixelStride = planes[2].pixelStride

    // If the native buffers for UV planes share common backing, we can make one direct call
    if (uvPixelStride == 2 && uvRowStride == width) {
        var sameBackingData = false
        // Try to pull out the protected "address" field if the java Buffer stores it and use it
        // if it is valid compare it with the native Buffer address. This will only work on
        // direct buffers, and is totally implementation specific, so if it doesn't work we fall
        // back to the other method.
        val uAddress = getBufferAddress(uBuffer)
        val vAddress = getBufferAddress(vBuffer)
        if (uAddress != -1L && vAddress != -1L) {
            // The U plane starts one byte after V when both are views of one interleaved VU
            // buffer.
            sameBackingData = uAddress == vAddress + 1
        } else if (!vBuffer.isReadOnly) {
            // Writes the inverted byte at V index 1 and checks whether it shows up at U index 0,
            // which proves shared memory; the original byte is written back.
            val vOrigIndex = vBuffer.get(1)
            val testUByte = vOrigIndex.inv()
            try {
                vBuffer.put(1, testUByte)
                sameBackingData = uBuffer.get(0) == testUByte
                vBuffer.put(1, vOrigIndex)
            } catch (_: Exception) {
                sameBackingData = false
            }
        }

        // If all of the above is true, then planes U and V are partly swized U +V data of the V
        // plane. Copy the UV data:
        if (sameBackingData) {
            vBuffer.position(0)
            uBuffer.position(0)
            // The first V byte comes from V, and the rest of the VU run is read through U, which
            // already begins one byte later.
            vBuffer.get(nv21, i, 1)
            uBuffer.get(nv21, i + 1, uBuffer.remaining())
            return nv21
        }
    }

    // fall back if not all UV data is in one long sequence in memory:
    for (row in 0 until height / 2) {
        for (col in 0 until width / 2) {
            // Each chroma sample covers a 2x2 block, so row and col step over half the image and
            // are scaled by the plane's own strides.
            val vuPos = col * uvPixelStride + row * uvRowStride
            nv21[i++] = vBuffer.get(vuPos)
            nv21[i++] = uBuffer.get(vuPos)
        }
    }
    return nv21
}

internal fun ImageProxy.getSinglePlaneByteArray(): ByteArray {
    // Returns an empty array when there are no planes; rewind makes the copy start at zero
    // whatever the buffer position was.
    return planes.firstOrNull()?.buffer?.let {
        ByteArray(it.capacity()).apply {
            it.rewind()
            it.get(this)
        }
    } ?: ByteArray(0)
}

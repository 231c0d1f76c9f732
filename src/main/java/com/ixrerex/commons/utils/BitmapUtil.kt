package com.ixrerex.commons.utils

import yuv.ImageBuffer
import yuv.Nv21Buffer
import yuv.Rotation
import yuv.ScaleFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Build
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.frameRotationMatchesPreviewRotation
import com.ixrerex.commons.camera.frameCropRect
import com.ixrerex.commons.log.Log
import com.ixrerex.core.models.AuthorizationModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import kotlin.math.max

private const val TAG = "BitmapUtil"

/**
 * WEBP_LOSSY exists from API 30; older releases only have the deprecated WEBP constant.
 */
val webpFormat: Bitmap.CompressFormat =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY
    else @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP

/**
 * Reads a [Bitmap] from the specified [imagePath]. Expects the file to be encrypted, so we need a [sessionKey] to decrypt it.
 *
 * Returns the decoded [Bitmap] or `null` in case of error.
 */
fun readBitmap(
    imagePath: String,
    sessionKey: AuthorizationModel.SessionKey,
    options: BitmapFactory.Options? = null
): Bitmap? {
    var bitmap: Bitmap? = null
    var cis: CipherInputStream? = null

    try {
        // Decoding streams through the cipher, so the plaintext image is never written to disk.
        cis = CipherInputStream(FileInputStream(imagePath), sessionKey.decryptCipher)
        bitmap = BitmapFactory.decodeStream(cis, null, options)
    } catch (e: Exception) {
        // Any failure, including a missing file or wrong key, yields null instead of throwing.
        Log.printStackTrace(e)
    } finally {
        try {
            cis?.close()
        } catch (e: IOException) {
            Log.printStackTrace(e)
        }
    }

    return bitmap
}

fun saveBitmap(
    bitmap: Bitmap,
    file: File,
    compressFormat: Bitmap.CompressFormat,
    quality: Int,
    sessionKey: AuthorizationModel.SessionKey
) {
    var cos: CipherOutputStream? = null
    try {
        // Errors are logged, the partial file is deleted and the error is passed to the caller.
        cos = CipherOutputStream(FileOutputStream(file), sessionKey.encryptCipher)
        if (!bitmap.compress(compressFormat, quality, cos)) {
            throw IOException("Bitmap compression failed")
        }
        // Closing the cipher stream writes the final cipher block, so the file is
        // complete only after close.
        cos.flush()
        cos.close()
    } catch (e: Exception) {
        Log.e(TAG, e)
        file.delete()
        throw e
    } finally {
        try {
            cos?.close()
        } catch (e: IOException) {
            Log.e(TAG, e)
        }
    }
}

/**
 * Converts the given NV21 [nv21Bytes] with the given [width] and [height] into a [Bitmap].
 */
fun nv21ToBitmap(nv21Bytes: ByteArray, width: Int, height: Int): Bitmap {
    val currentTimeMillis = System.currentTimeMillis()

    // Both native buffers are closed by use before the bitmap is returned.
    val bitmap = (ImageBuffer.allocate(width, height) as ImageBuffer).use { rgbaBuffer ->
        (Nv21Buffer.allocate(width, height) as Nv21Buffer).use { nv21Buffer ->
            nv21Buffer.buffer.put(nv21Bytes)
            nv21Buffer.convertTo(rgbaBuffer)
        }
        rgbaBuffer.toBitmap()
    }

    Log.v(TAG, "Bitmap creation from byte array took ${System.currentTimeMillis() - currentTimeMillis} ms")
    return bitmap
}

/**
 * Takes the given [frame] and [cameraSettings] and applies the center- or ROI-crop that was previously applied to the preview frame
 * to the high-resolution image, by also accounting for frame rotation and preview orientation. If the preview ROI is set, the preview
 * [cropRect] is scaled to match the high-resolution size.
 *
 * An [extractionArea] can be set as well, which is taken into account when determining the crop of the given frame.
 *
 * The result is returned as a [Bitmap].
 */
fun applyPreviewFrameCropToHighResolutionFrame(
    frame: Frame,
    cameraSettings: CameraSettings,
    extractionArea: Rect?,
    centerCrop: Boolean = true,
    cropRect: Rect? = null,
): Bitmap {
    // When frame and preview rotations differ, width and height are swapped so the scale factor
    // compares matching axes.
    val frameSize =
        if (!frameRotationMatchesPreviewRotation(frame.metadata, cameraSettings)) {
            frame.metadata.size.flip()
        } else frame.metadata.size

    // scale preview and high-res frames
    // scaleFactor is used to calculate the high-res crop rect
    val scaleFactor = frameSize.width.toFloat() / cameraSettings.preview.width

    // decode bitmap
    var bitmap = BitmapFactory.decodeByteArray(frame.byteArray, 0, frame.byteArray.size)
    // With a preview ROI, centerCrop is forced on for the first step because the ROI is expressed
    // in center-cropped, rotated preview coordinates.
    if (cropRect != null) {
        // a preview ROI was set, so crop at this area
        val cropRect = if (scaleFactor == 1f) {
            // A fresh Rect is built even when unscaled, so the caller's rect is never shared with
            // the crop.
            Rect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
        } else {
            // determine new scaled cropRect
            // round half up by adding 0.5 first and converting to int
            Rect(
                (cropRect.left * scaleFactor + 0.5f).toInt(),
                (cropRect.top * scaleFactor + 0.5f).toInt(),
                (cropRect.right * scaleFactor + 0.5f).toInt(),
                (cropRect.bottom * scaleFactor + 0.5f).toInt()
            )
        }
        // center crop and rotate the frame first, then apply the scaled preview ROI
        bitmap = bitmap.cropRotateScale(frame.metadata, cameraSettings, extractionArea, centerCrop = true, capture = true).crop(cropRect)
    } else if (centerCrop) {
        // perform center crop and rotation (if center crop is enabled)
        bitmap = bitmap.cropRotateScale(frame.metadata, cameraSettings, extractionArea, centerCrop = true, capture = true)
    }
    return bitmap
}

/**
 * Crops the [Bitmap] to the specified [roi].
 *
 * If [recycle] is `true` (by default), the current [Bitmap] will be recycled after crop (if the source [Bitmap] was changed),
 * as it won't be needed anymore.
 */
fun Bitmap.crop(roi: Rect, recycle: Boolean = true): Bitmap {
    val currentTimeMillis = System.currentTimeMillis()

    val left = max(roi.left, 0)
    val top = max(roi.top, 0)
    // An roi that runs past the right edge, or ends at or before column 0, falls back to the
    // remaining width from left, so createBitmap never gets an out-of-range region. E.g. width
    // 100, left 80, roi width 40 gives 20.
    val width = roi.width().takeIf { it + left > 0 && it + left <= width } ?: width - left
    val height = roi.height().takeIf { it + top > 0 && it + top <= height } ?: height - top
    val croppedBitmap = Bitmap.createBitmap(this, left, top, width, height)

    val elapsedMillis = System.currentTimeMillis() - currentTimeMillis
    Log.v(TAG, "Cropping to ${croppedBitmap.width}x${croppedBitmap.height} took $elapsedMillis ms")

    // createBitmap may hand back this same instance when the region covers the whole bitmap, so
    // recycling it then would destroy the result.
    if (recycle && croppedBitmap != this) {
        recycle()
    }
    return croppedBitmap
}

fun Bitmap.cropRotateScale(
    metadata: Frame.Metadata,
    cameraSettings: CameraSettings,
    extractionArea: Rect? = null,
    centerCrop: Boolean = false,
    capture: Boolean = false,
    maxSize: Int? = null,
    recycle: Boolean = true
): Bitmap {
    // first, determine the crop rect
    val cropRect = frameCropRect(metadata, cameraSettings, extractionArea, centerCrop, capture)
    // determine required rotation degrees
    val rotation = metadata.rotation
    Log.v(
        TAG,
        "Cropping to $cropRect (${cropRect.width()}x${cropRect.height()}), rotating $rotation degrees, scaling to ${maxSize ?: "FULL"}"
    )
    // Scaling goes through widthHeightForMaxSize, which keeps the aspect ratio with the longer
    // side equal to maxSize.
    return if (maxSize == null) {
        // if no maxSize is given, don't scale at all
        // instead, apply crop and rotation
        crop(cropRect, recycle).rotate(rotation, recycle)
    } else {
        // first, crop to ROI and select new maxSize
        crop(cropRect, recycle).let {
            // apply scaling and rotation at once
            it.scaleRotate(rotation, it.widthHeightForMaxSize(maxSize), recycle)
        }
    }
}

/**
 * Coordinates go negative when size exceeds the bitmap; crop clamps left and top to zero.
 */
fun Bitmap.getCenterCropRoi(size: Size): Rect {
    val left = (width - size.width) / 2
    val top = (height - size.height) / 2
    return Rect(left, top, left + size.width, top + size.height)
}

/**
 * E.g. a 4000x3000 bitmap with maxSize 1000 gives 1000x750; a square bitmap gives maxSize on both
 * sides.
 */
fun Bitmap.widthHeightForMaxSize(maxSize: Int): Size {
    val newSize = Size(maxSize, maxSize)
    if (width > height) {
        newSize.height = (maxSize * (height.toFloat() / width.toFloat())).toInt()
    } else {
        newSize.width = (maxSize * (width.toFloat() / height.toFloat())).toInt()
    }
    return newSize
}

fun Bitmap.scale(dstSize: Size, recycle: Boolean = true): Bitmap {
    val currentTimeMillis = System.currentTimeMillis()

    val src = ImageBuffer.allocate(width, height) as ImageBuffer
    copyPixelsToBuffer(src.buffer)

    val dst = ImageBuffer.allocate(dstSize.width, dstSize.height) as ImageBuffer
    src.scaleTo(dst, ScaleFilter.BILINEAR)
    val scaledBitmap = dst.toBitmap()

    src.close()
    dst.close()

    val elapsedMillis = System.currentTimeMillis() - currentTimeMillis
    Log.v(TAG, "Scaling to $dstSize took $elapsedMillis ms")

    // Recycling the source only after the buffers are converted keeps the pixels readable during
    // copyPixelsToBuffer.
    if (recycle && scaledBitmap != this) {
        recycle()
    }
    return scaledBitmap
}

fun Bitmap.rotate(rotationDegrees: Int, recycle: Boolean = true): Bitmap {
    val currentTimeMillis = System.currentTimeMillis()

    val src = ImageBuffer.allocate(width, height) as ImageBuffer
    copyPixelsToBuffer(src.buffer)

    // For 90 and 270 degrees the target swaps width and height, e.g. 640x480 becomes 480x640.
    val dst = ImageBuffer.allocate(
        if (rotationDegrees == 0 || rotationDegrees == 180) width else height,
        if (rotationDegrees == 0 || rotationDegrees == 180) height else width,
    ) as ImageBuffer
    // Any angle other than 90, 180 or 270 is treated as no rotation, while the buffer keeps the
    // original size.
    src.rotateTo(
        dst, when (rotationDegrees) {
            90 -> Rotation.ROTATE_90
            180 -> Rotation.ROTATE_180
            270 -> Rotation.ROTATE_270
            else -> Rotation.ROTATE_0
        }
    )
    val rotatedBitmap = dst.toBitmap()

    src.close()
    dst.close()

    val elapsedMillis = System.currentTimeMillis() - currentTimeMillis
    Log.v(TAG, "Rotating by $rotationDegrees took $elapsedMillis ms")

    if (recycle && rotatedBitmap != this) {
        recycle()
    }
    return rotatedBitmap
}

fun Bitmap.scaleRotate(rotationDegrees: Int, dstSize: Size, recycle: Boolean = true): Bitmap {
    val currentTimeMillis = System.currentTimeMillis()

    val src = ImageBuffer.allocate(width, height) as ImageBuffer
    copyPixelsToBuffer(src.buffer)

    val dst1 = ImageBuffer.allocate(dstSize.width, dstSize.height) as ImageBuffer
    // The scaled size is rotated in the second buffer, so dstSize describes the unrotated result.
    val dst2 = ImageBuffer.allocate(
        if (rotationDegrees == 0 || rotationDegrees == 180) dstSize.width else dstSize.height,
        if (rotationDegrees == 0 || rotationDegrees == 180) dstSize.height else dstSize.width,
    ) as ImageBuffer
    src.scaleTo(dst1, ScaleFilter.BILINEAR)
    dst1.rotateTo(
        dst2, when (rotationDegrees) {
            90 -> Rotation.ROTATE_90
            180 -> Rotation.ROTATE_180
            270 -> Rotation.ROTATE_270
            else -> Rotation.ROTATE_0
        }
    )
    val scaleRotateBitmap = dst2.toBitmap()

    src.close()
    dst1.close()
    dst2.close()

    val elapsedMillis = System.currentTimeMillis() - currentTimeMillis
    Log.v(TAG, "Scaling to $dstSize / Rotating by $rotationDegrees took $elapsedMillis ms")

    if (recycle && scaleRotateBitmap != this) {
        recycle()
    }
    return scaleRotateBitmap
}

/**
 * Runs [block] with this [Bitmap] and recycles it afterwards, if it has not been recycled yet.
 */
suspend fun <T> Bitmap.use(block: suspend (Bitmap) -> T): T {
    // The bitmap is recycled even if block throws or the coroutine is cancelled.
    try {
        return block(this)
    } finally {
        if (!isRecycled) {
            recycle()
        }
    }
}

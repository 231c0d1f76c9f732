package com.ixrerex.commons.camera

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import com.ixrerex.commons.log.Log

private const val TAG = "CameraUtils"

/**
 * Calculates crop rectangle based on the given parameters.
 *
 * @param metadata corresponding [Frame.Metadata]
 * @param cameraSettings corresponding [CameraSettings]
 * @param extractionArea optional surface rectangle to crop, the whole frame is used if null
 * @param centerCrop center cropped or not
 * @param capture map [extractionArea] to capture coordinates instead of preview coordinates
 *
 * @return the calculated crop rectangle
 */
fun frameCropRect(
    metadata: Frame.Metadata,
    cameraSettings: CameraSettings,
    extractionArea: Rect?,
    centerCrop: Boolean = false,
    capture: Boolean = false
): Rect {
    val intersection = extractionArea?.let {
        // The rectangle is mapped into preview or capture coordinates before any cropping math;
        // with no extraction area the whole frame is used.
        if (capture) surfaceToCapture(metadata, cameraSettings, it) else surfaceToPreview(
            cameraSettings,
            it
        )
    } ?: RectF(metadata.size.toRect())

    // Ratio is height over width, so values at or below 1 mean a landscape area; with no
    // extraction area the frame's own ratio decides.
    var frameRatio =
        extractionArea?.run {
            height().toFloat() / width().toFloat()
        } ?: metadata.size.ratio

    var cropWidth: Int
    var cropHeight: Int
    var cropLeft: Int
    var cropTop: Int

    // When frame and preview ratios differ the frame is treated as rotated, so the intersection's
    // left and top trade places.
    val swappedFrameSize = !frameRotationMatchesPreviewRotation(metadata, cameraSettings)
    if (swappedFrameSize) {
        // img size in pixel = 4:3 horizontal and preview size = 4:3 vertical BUT:
        // image is rotated 90 degree and does not perfectly fill the view
        cropLeft = intersection.top.toInt()
        cropTop = intersection.left.toInt()
        cropWidth = intersection.width().toInt()
        cropHeight = intersection.height().toInt()
        if (centerCrop) {
            if (frameRatio >= 1) {
                // A square crop takes the smaller side and centers along the longer one, e.g.
                // width 300 and height 500 moves left by 100 and leaves 300x300.
                cropLeft += (cropHeight - cropWidth) / 2
                cropHeight = cropWidth
            } else {
                cropTop += (cropWidth - cropHeight) / 2
                cropWidth = cropHeight
            }
        } else {
            // Without center crop only width and height trade places, so the crop matches the
            // rotated frame.
            var tmpCropHeight = cropHeight
            cropHeight = cropWidth
            cropWidth = tmpCropHeight
        }
    } else {
        cropLeft = intersection.left.toInt()
        cropTop = intersection.top.toInt()
        cropWidth = intersection.width().toInt()
        cropHeight = intersection.height().toInt()

        // A landscape area gets a square of its height centered horizontally; otherwise a square
        // of its width centered vertically.
        if (frameRatio <= 1 && centerCrop) {
            cropLeft += (cropWidth - cropHeight) / 2
            cropWidth = cropHeight
        } else {
            if (centerCrop) { //not mirror for camera -> normal crop
                cropTop += (cropHeight - cropWidth) / 2
                cropHeight = cropWidth
            }
        }
    }

    val imageWidth = metadata.size.width
    val imageHeight = metadata.size.height
    val imageRotation = metadata.rotation
    //adapt post img orientation
    if (
        !cameraSettings.frontFacing && (
                imageRotation == 180
                        || imageRotation == 360
                        || imageRotation == 270
                )
        || cameraSettings.frontFacing && (
                imageRotation == 90
                        || imageRotation == 180
                )
    ) {
        Log.v("CameraUtils", "Adapting left/top because of image rotation")
        // Mirrors the crop across both axes, e.g. frame width 1000, crop width 200 and left 100
        // gives left 700.
        cropLeft = imageWidth - cropWidth - cropLeft
        cropTop = imageHeight - cropHeight - cropTop
    }


    val cropRight = cropLeft + cropWidth
    val cropBottom = cropTop + cropHeight

    // Out-of-bounds values are only logged; the rectangle is still returned unchanged.
    if (cropLeft < 0 || cropLeft > metadata.size.width || cropTop < 0 || cropTop > metadata.size.height ||
        cropRight < 0 || cropRight > metadata.size.width || cropBottom < 0 || cropBottom > metadata.size.height
    ) {
        Log.w(
            TAG, """Invalid parameters for cropping:
					| holeLeft: $cropLeft ; 
					| holeTop: $cropTop ; 
					| holeWidth: $cropWidth ; 
					| holeHeight $cropHeight ; 
					| cameraSettings: $cameraSettings
			""".trimMargin()
        )
    }

    return Rect(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight)
}

fun frameRotationMatchesPreviewRotation(
    metadata: Frame.Metadata,
    cameraSettings: CameraSettings,
): Boolean = metadata.size.ratio == cameraSettings.preview.ratio

/**
 * Calculate crop rectangle for center cropped aspect ratio in pixel
 *
 * @param extractionArea desired crop area
 *
 *
 * @return the centered square crop rectangle
 */
fun centerCropRect(extractionArea: Rect): Rect {
    // An empty area yields an empty rectangle and avoids dividing by a zero height.
    if (extractionArea.isEmpty) {
        return Rect(0, 0, 0, 0)
    }
    val relation =
        extractionArea.width().toFloat() / extractionArea.height().toFloat()

    val horizontalPadding: Int
    val verticalPadding: Int
    val cropWidth: Int
    val cropHeight: Int
    // The names are swapped against their use: verticalPadding becomes left and horizontalPadding
    // becomes top of the result.
    if (relation <= 1) {
        cropWidth = extractionArea.width()
        cropHeight = extractionArea.width()
        // Half the leftover height centers the square, e.g. 400x600 at top 50 gives top 150.
        val heightDif = extractionArea.height() - cropHeight
        verticalPadding = extractionArea.left
        horizontalPadding =
            extractionArea.top + ((heightDif.toFloat() / 2).toInt())
    } else {
        cropWidth = extractionArea.height()
        cropHeight = extractionArea.height()
        val widthDiff = extractionArea.width() - cropWidth
        verticalPadding = extractionArea.left + ((widthDiff.toFloat() / 2).toInt())
        horizontalPadding = extractionArea.top
    }

    return Rect(verticalPadding, horizontalPadding, verticalPadding + cropWidth, horizontalPadding + cropHeight)
}

/**
 * Converts coordinates from surface (view) to preview (camera feed) coordinates
 *
 * @param cameraSettings camera configuration to apply on [rect]
 * @param rect rectangle with coordinates to be transformed
 * @param manipulateMatrix optional manipulation of the [Matrix]
 *
 * @return [RectF] with calculated coordinates
 */
fun surfaceToPreview(
    cameraSettings: CameraSettings,
    rect: Rect,
    manipulateMatrix: ((matrix: Matrix) -> Unit)? = null
): RectF {
    val matrix = Matrix()

    /*
     * Calculate and apply init matrix
     */
    matrix.setScale(
        cameraSettings.preview.width.toFloat() / cameraSettings.scaledPreview.width,
        cameraSettings.preview.height.toFloat() / cameraSettings.scaledPreview.height,
    )

    /*
     * Let the caller manipulate the matrix
     */
    manipulateMatrix?.invoke(matrix)

    /*
     * Calculate and apply offset
     */
    val offsetX = (cameraSettings.scaledPreview.width - cameraSettings.surface.width) / 2.0f
    // The scaled preview may be larger than the surface; this shifts surface coordinates by half
    // the overflow so both are centered.
    val offsetY = (cameraSettings.scaledPreview.height - cameraSettings.surface.height) / 2.0f
    var resultRect = RectF(rect)
    // The offset goes on before the matrix, so it is in surface units and gets scaled with the
    // rest.
    resultRect.offset(offsetX, offsetY)

    /*
     * Apply transform matrix
     */
    matrix.mapRect(resultRect)

    return resultRect
}

/**
 * Converts coordinates from preview (camera feed) to surface (view) coordinates
 *
 * @param cameraSettings camera configuration to apply on [rect]
 * @param rect rectangle with coordinates to be transformed
 *
 * @return [RectF] with calculated coordinates
 */
fun previewToSurface(cameraSettings: CameraSettings, rect: RectF): RectF {
    /*
     * Transform coords
     */
    val matrix = Matrix()

    /*
     * Calculate and apply scale
     */
    val scaleX = cameraSettings.scaledPreview.width.toFloat() / cameraSettings.preview.width
    val scaleY = cameraSettings.scaledPreview.height.toFloat() / cameraSettings.preview.height

    if (cameraSettings.frontFacing) {
        //flip + move back to correct coordinates
        matrix.setScale(-1 * scaleX, scaleY)
        // The negative x scale mirrors around zero, and translating by the scaled width brings it
        // back into range.
        matrix.postTranslate(cameraSettings.scaledPreview.width.toFloat(), 0f)
    } else {
        matrix.setScale(scaleX, scaleY)
    }

    /*
     * Calculate and apply offset
     */
    val offsetX = (cameraSettings.surface.width - cameraSettings.scaledPreview.width) / 2.0f
    val offsetY = (cameraSettings.surface.height - cameraSettings.scaledPreview.height) / 2.0f
    val resultRect = RectF(rect)

    /*
     * Apply transform matrix
     */
    matrix.mapRect(resultRect)
    // Unlike surfaceToPreview, the offset comes after mapping because it is already in surface
    // units.
    resultRect.offset(offsetX, offsetY)

    return resultRect
}

/**
 * Converts coordinates from surface (view) to camera coordinates
 *
 * @param cameraSettings camera configuration to apply on [rect]
 * @param metadata [Frame.Metadata] to calculate the required [Matrix]
 * @param rect rectangle with coordinates to be transformed
 *
 * @return [RectF] with calculated coordinates, clamped to the frame size
 */
fun surfaceToCamera(
    cameraSettings: CameraSettings,
    metadata: Frame.Metadata,
    rect: Rect
): RectF =
    surfaceToPreview(cameraSettings, rect) { mat ->
        mat.postRotate((360 - metadata.rotation).toFloat(), 0f, 0f)
        when (360 - metadata.rotation) {
            90 -> {
                mat.postTranslate(metadata.size.width.toFloat(), 0f)
            }
            180 -> {
                mat.postTranslate(metadata.size.width.toFloat(), metadata.size.height.toFloat())
            }
            270 -> {
                mat.postTranslate(0f, metadata.size.height.toFloat())
            }
        }
    }.apply {
        val size = metadata.size
        // Clamped to the frame so that rounding or overflow never gives negative or oversized
        // bounds.
        left = left.coerceAtLeast(0f)
        top = top.coerceAtLeast(0f)
        right = right.coerceAtMost(size.width.toFloat())
        bottom = bottom.coerceAtMost(size.height.toFloat())
    }

/**
 * Converts coordinates from surface (view) to capture (camera feed) coordinates
 *
 * @param metadata [Frame.Metadata] of the captured frame
 * @param cameraSettings camera configuration to apply on [rect]
 * @param rect rectangle with coordinates to be transformed
 * @param manipulateMatrix optional manipulation of the [Matrix]
 *
 * @return [RectF] with calculated coordinates
 */
fun surfaceToCapture(
    metadata: Frame.Metadata,
    cameraSettings: CameraSettings,
    rect: Rect,
    manipulateMatrix: ((matrix: Matrix) -> Unit)? = null
): RectF {

    val matrix = Matrix()

    /*
     * Capture frame size has mostly nothing to do with implemented frame size
     */
    val originSize = if (!frameRotationMatchesPreviewRotation(metadata, cameraSettings)) {
        // A rotated frame is measured with its width and height flipped, to line up with preview
        // orientation.
        metadata.size.flip()
    } else {
        metadata.size
    }

    /*
     * Calculate and apply scale
     */
    matrix.setScale(
        originSize.width.toFloat() / cameraSettings.preview.width,
        originSize.height.toFloat() / cameraSettings.preview.height,
    )

    /*
     * Apply transform matrix
     */
    val result = RectF()
    // Goes surface to preview first, then scales preview pixels into the captured frame size.
    matrix.mapRect(result, surfaceToPreview(cameraSettings, rect, manipulateMatrix))

    return result
}

/*
 * Extraction result that holds a captured bitmap, plus optional image metadata and camera
 * connection data; the classifier defaults to the side and batchId to null.
 */
package com.ixrerex.core.extraction.result

import android.graphics.Bitmap
import com.ixrerex.commons.camera.ImageMetadata
import com.ixrerex.core.camera.CameraConnectionData

data class ImageExtractionResult(
    val bitmap: Bitmap,
    override val side: String,
    override val classifier: String = side,
    override val batchId: String? = null,
    val imageMetadata: ImageMetadata? = null,
    val cameraConnectionData: CameraConnectionData? = null
) : ExtractionResult(side, classifier)

package ixrerex.docfinder

import android.graphics.Bitmap
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.utils.scale
import com.ixrerex.core.extraction.docfinder.classifier.Classifier
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient

/** Scales the bitmap to 224x224 and runs the corner classifier on it; empty if there is no classifier.
 * */
internal class RecognizeCornersCoroutine(
    private val client: DocFinderClient,
    private val bitmap: Bitmap
) {
    fun recognizeCorners(): List<Classifier.Recognition> {
        val requiredImageSize = Size(224, 224)
        // The target is a fixed 224x224 square, so non-square input such as 640x480 is resized to
        // a square.
        val scaledBitmap = bitmap.scale(requiredImageSize, false)
        // Without a corner classifier the result is an empty list, never null.
        return client.cornerClassifier?.recognizeImage(scaledBitmap) ?: listOf()
    }
}

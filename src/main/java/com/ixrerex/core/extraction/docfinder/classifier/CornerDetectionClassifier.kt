/*
 * Runs a TensorFlow Lite corner-detection model on a bitmap and returns the document's corners as
 * eight raw floats. recognizeImage converts the bitmap into the inherited input buffer,
 * runInference fills the shared one-row output array, and the values are then wrapped as
 * Recognition entries.
 */
package com.ixrerex.core.extraction.docfinder.classifier

import android.graphics.Bitmap
import com.ixrerex.commons.log.Log
import java.nio.ByteBuffer
import java.util.Locale

internal class CornerDetectionClassifier(
    tfliteModel: ByteBuffer,
    numThreads: Int,
    inputImageSizeX: Int = IMAGE_SIZE_X,
    inputImageSizeY: Int = IMAGE_SIZE_Y
) :
    Classifier(
        tfliteModel,
        numThreads,
        inputImageSizeX,
        inputImageSizeY
    ) {

    /**
     * One-row output buffer reused across calls; going by the log format, its values are x,y pairs
     * for top-left, top-right, bottom-right and bottom-left.
     */
    private val cornerCoordinates = Array(1) { FloatArray(8) }

    override val currentModelType: ModelType
        get() = ModelType.CORNER_DETECTION

    companion object {
        private const val TAG = "CornerDetectionClassifier"

        const val IMAGE_SIZE_X = 224
        const val IMAGE_SIZE_Y = 224

        private val coordinateIndices = 0..7
    }

    /**
     * Synchronized because the input buffer and cornerCoordinates are shared instance state.
     * Returns an empty list when the classifier is inactive; otherwise it returns exactly eight
     * entries, each with the coordinate index "0" to "7" as its id and the coordinate value as its
     * confidence.
     */
    @Synchronized
    fun recognizeImage(bitmap: Bitmap): List<Recognition> {
        val recognitions = ArrayList<Recognition>()
        if (isActive()) {
            convertBitmapToByteBuffer(bitmap)

            // Run the inference call.
            val start = System.currentTimeMillis()
            runInference()
            val end = System.currentTimeMillis()
            Log.v(TAG, "Running inference took ${end - start}ms")
            for (i in coordinateIndices) {
                recognitions.add(
                    Recognition(
                        id = i.toString(),
                        confidence = cornerCoordinates[0][i]
                    )
                )
            }
        }
        return recognitions
    }

    override fun runInference() {
        try {
            tflite?.run(imgData, cornerCoordinates)
            val tl = String.format(
                Locale.US,
                "TL(%f, %f), " +
                        "TR(%f, %f), " +
                        "BR(%f, %f), " +
                        "BL(%f, %f)",
                cornerCoordinates[0][0],
                cornerCoordinates[0][1],
                cornerCoordinates[0][2],
                cornerCoordinates[0][3],
                cornerCoordinates[0][4],
                cornerCoordinates[0][5],
                cornerCoordinates[0][6],
                cornerCoordinates[0][7]
            )
            Log.v(TAG, tl)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "Error on running inference", e)
        }
    }

}

/*
 * Runs a multi-head TensorFlow Lite classifier on a bitmap and reports, for each output head, the
 * best label, its score and whether that score beats the head's threshold. The init block reads
 * the model's output order and its embedded metadata files to fill labelsMap and thresholdMap,
 * then sizes one buffer per head in classificationResultMap. The getters find a head's buffer by
 * the head's position in labelsMap, so label order must match output-tensor order.
 */
package com.ixrerex.core.extraction.docfinder.classifier

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.ixrerex.commons.log.Log
import java.nio.ByteBuffer
import org.json.JSONObject
import org.tensorflow.lite.Tensor
import org.tensorflow.lite.support.metadata.MetadataExtractor

@Keep
internal class DocumentClassifier(tfliteModel: ByteBuffer, numThreads: Int, inputImageSizeX: Int = IMAGE_SIZE_X, inputImageSizeY: Int = IMAGE_SIZE_Y) :
    Classifier(tfliteModel, numThreads, inputImageSizeX, inputImageSizeY) {

    /**
     * Maps output-tensor index to a one-row FloatArray buffer; runForMultipleInputsOutputs writes
     * head i into entry i.
     */
    private var classificationResultMap: MutableMap<Int, Any> = mutableMapOf()
    private val labelsMap: MutableMap<String, Array<String>> = mutableMapOf()
    private val thresholdMap: MutableMap<String, Float> = mutableMapOf()

    override val currentModelType: ModelType
        get() = ModelType.CLASSIFICATION

    /**
     * Returns the label at the position of the highest score. For example, scores of 0.1, 0.7 and
     * 0.2 give index 1, so the result is labelsMap[key][1].
     */
    private fun getHighestConfidenceLabelFor(key: String): String {
        val values = getOutputMapFor(key)
        val index = values.indexOfFirst { it == getHighestConfidenceValueFor(key) }
        val labelIndex: Int? = index.takeIf { it >= 0 }
        return labelsMap[key]?.get(labelIndex ?: return UNKNOWN_LABEL) ?: UNKNOWN_LABEL
    }

    private fun getHighestConfidenceValueFor(key: String): Float {
        return getOutputMapFor(key).max()
    }

    /**
     * The head's position among labelsMap keys, taken in insertion order, is used as the buffer
     * index. An unknown key, a position past the map, or an entry that is not an array yields the
     * empty fallback array.
     */
    private fun getOutputMapFor(key: String): FloatArray {
        val keyIndex = labelsMap.keys.indexOfFirst { it == key }
        val labelIndex = keyIndex.takeIf { it >= 0 }
        if ((labelIndex ?: return CONFIDENCE_VALUE_FALLBACK) >= classificationResultMap.size)
            return CONFIDENCE_VALUE_FALLBACK

        val outputMap = when (val value = classificationResultMap[labelIndex]) {
            is Array<*> -> value as? Array<FloatArray>
            else -> null
        }
        return outputMap?.firstOrNull() ?: CONFIDENCE_VALUE_FALLBACK
    }

    private fun getResultEntries(): List<DocumentClassifierResult.Entry> {
        return labelsMap.entries.mapTo(mutableListOf()) {
            return@mapTo DocumentClassifierResult.Entry(
                type = it.key,
                label = getHighestConfidenceLabelFor(it.key),
                confidenceValue = getHighestConfidenceValueFor(it.key),
                isConfidenceValueAboveThreshold = isConfidenceValueAboveThresholdFor(
                    it.key
                )
            )
        }
    }

    /**
     * The comparison is strictly greater than; a head with no stored threshold uses 0.0, so any
     * positive score counts as above it.
     */
    private fun isConfidenceValueAboveThresholdFor(key: String): Boolean {
        return getHighestConfidenceValueFor(key) > (thresholdMap[key] ?: 0.0f)
    }

    /**
     * The order is required: the input buffer is filled first, inference then overwrites the
     * per-head buffers, and only then are entries built from them.
     */
    fun recognizeMultiHeadOutput(bitmap: Bitmap): DocumentClassifierResult {
        convertBitmapToByteBuffer(bitmap)

        // Run the inference call.
        val start = System.currentTimeMillis()

        runInference()

        val end = System.currentTimeMillis()
        Log.v(TAG, "Running inference took ${end - start}ms")

        return DocumentClassifierResult(getResultEntries())
    }

    override fun runInference() {
        try {

            tflite?.runForMultipleInputsOutputs(
                arrayOf(imgData),
                classificationResultMap
            )

            labelsMap.keys.forEach { key ->
                Log.w(
                    TAG,
                    "$key: ${getHighestConfidenceLabelFor(key)}; conf: ${getHighestConfidenceValueFor(key)}"
                )
            }

        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "Error on running inference", e)
        }
    }

    companion object {
        private val TAG = DocumentClassifier::class.java.simpleName
        const val KEY_COUNTRY = "country"
        const val KEY_TYPE = "idtype"
        const val KEY_SIDE = "classifier"

        const val IMAGE_SIZE_X = 224
        const val IMAGE_SIZE_Y = 224

        private const val DEFAULT_SIGNATURE = "serving_default"
        private const val UNKNOWN_LABEL = "-"

        private val CONFIDENCE_VALUE_FALLBACK = floatArrayOf()
    }

    init {
        val signatureKeys = tflite?.getSignatureOutputs("serving_default") ?: arrayOf()

        val outputTensorToSignatureKey =
            signatureKeys.map {
                tflite?.getOutputTensorFromSignature(
                    it,
                    DEFAULT_SIGNATURE
                )
            }.zip(
                signatureKeys
            )

        val outputOrderedKeys = mutableListOf<Any>()

        val outputTensors = mutableListOf<Tensor?>()
        for (i in 0 until (tflite?.outputTensorCount ?: 0)) {
            outputTensors.add(tflite?.getOutputTensor(i))
        }

        // Reorders the signature keys by output-tensor index, so position i here, and later in
        // labelsMap, lines up with output i.
        outputTensors.forEach { t ->
            outputTensorToSignatureKey.firstOrNull { e -> t?.name() == e.first?.name() }?.second?.also { e -> outputOrderedKeys.add(e) }
        }

        val extractor = MetadataExtractor(tfliteModel)

        if (extractor.hasMetadata()) {
            // Each head's labels come from the first associated file whose name contains the key.
            // The text is trimmed and split on runs of CR/LF, so blank lines are dropped.
            outputOrderedKeys.forEach { key ->
                extractor.associatedFileNames.find { filename -> filename.contains(key.toString()) }
                    ?.takeIf { filename -> filename.isNotEmpty() }
                    ?.also { filename ->
                        val inputStream = extractor.getAssociatedFile(filename)

                        labelsMap[key.toString()] =
                            inputStream.readBytes().toString(Charsets.UTF_8)
                                .trim().split(Regex("[\r\n]+"))
                                .toTypedArray()
                    }
            }

            val thresholds = extractor.associatedFileNames.find { filename ->
                filename.contains("threshold")
            }?.takeIf { filename -> filename.isNotEmpty() }?.let { filename ->
                extractor.getAssociatedFile(filename).readBytes().toString(Charsets.UTF_8)
            } ?: ""
            // Thresholds are read from the "sdk" object of the file whose name contains
            // "threshold", under the key name plus "_op_threshold".
            val thresholdObject = JSONObject(thresholds)
            val sdkObject = thresholdObject.get("sdk") as? JSONObject ?: JSONObject()
            labelsMap.keys.forEach { key ->
                val threshold: Double? = sdkObject.get("""${key}_op_threshold""") as Double?
                thresholdMap[key] = threshold?.toFloat() ?: 0.0f
            }
        } else {
            Log.d(TAG, "Extractor doesn't have metadata")
        }
        // Gives each head a buffer as long as its label list, in labelsMap order; a head with
        // three labels gets arrayOf(FloatArray(3)).
        labelsMap.values.forEachIndexed { index, key ->
            classificationResultMap[index] = arrayOf(FloatArray(key.size))
        }
    }
}

/*
 * Names the TensorFlow Lite asset file behind each ML model.
 */
package com.ixsafen.android.sdk.capture.utils.mlmodel

internal enum class IxsafenMlModels(val assetName: String) {
    DOCUMENT_DETECTION("model_new.tflite"),
    DOCUMENT_TYPE_DETECTION("quantised_model.tflite"),
}

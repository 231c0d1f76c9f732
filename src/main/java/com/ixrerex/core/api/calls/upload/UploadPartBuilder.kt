/*
 * Builds the JSON descriptor sent with each file of a multipart upload and passes it, with that
 * file, to a caller-supplied callback. Liveness data yields one descriptor per frame plus one for
 * the blob; a scan part yields at most one. Both paths share toJson and addCameraConnectionData
 * for camera fields.
 */
package com.ixrerex.core.api.calls.upload

import com.ixrerex.commons.camera.ImageDataInterface
import com.ixrerex.commons.camera.MultiResolutionImageData
import com.ixrerex.core.camera.CameraConnectionData
import com.ixrerex.core.camera.CameraStatistics
import com.ixrerex.core.data.scan.FileDataInterface
import com.ixrerex.core.enums.UploadResolution
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel
import com.ixrerex.core.models.DocumentScanPartModel
import com.ixrerex.core.models.FaceScanPartModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.util.getOrPut

import org.json.JSONArray
import org.json.JSONObject

/**
 * Calls body once per frame in order, then once for the blob; with neither present, body is never
 * called.
 */
internal inline fun LivenessDataModel.forEachLivenessUploadPart(
    uploadTypePrefix: String,
    usabilityExpected: Boolean,
    body: (JSONObject, FileDataInterface) -> Unit
) {
    frames?.let {
        // With prefix P, the frame at index 2 gets uploadType P_3 but metadata order 2.
        for ((index, imageData) in it.withIndex()) {
            // multipart, upload type index starts from 1
            val jsonObject = JSONObject()
                .put("multipartName", imageData.fileName)
                .put("fileType", imageData.fileType)
                .put("uploadType", "${uploadTypePrefix}_${index + 1}")
                .put("usabilityExpected", usabilityExpected)

            imageData.uploadMetadata?.let { metadata ->
                //add frame order
                metadata.put(
                    "order",
                    index
                )
                jsonObject.put("fileMetaData", metadata)
            }
            // Camera statistics go under cls for the frame and clsm for the session.
            imageData.cameraDataModel?.let { model ->
                jsonObject.put("cls", model.frame.toJson())
                jsonObject.put("clsm", model.session.toJson())
            }
            imageData.cameraConnectionData?.let { connectionData ->
                jsonObject.addCameraConnectionData(connectionData)
            }
            body(jsonObject, imageData)
        }
    }

    //multipart for the blob
    blob?.let {
        // The blob descriptor carries no camera fields and is never marked usability-expected.
        val jsonObject = JSONObject()
            .put("multipartName", it.fileName)
            .put("fileType", it.fileType)
            .put("uploadType", "${uploadTypePrefix}_BLOB")
            .put(
                "usabilityExpected",
                false
            ) // always false

        body(jsonObject, it)
    }
}

/**
 * applyResolution runs before hasData is checked; without data, body is not called and no
 * descriptor is built.
 */
internal fun ScanPartModel.forEachScanUploadPart(
    uploadType: String,
    resolution: UploadResolution,
    body: (JSONObject, FileDataInterface) -> Unit
) {
    (fileData as? MultiResolutionImageData)?.applyResolution(resolution)

    //multipart
    if (!fileData.hasData) return

    val jsonObject = JSONObject()
        .put("multipartName", fileData.fileName)
        .put("fileType", fileData.fileType)
        .put("uploadType", uploadType)

    // Other ScanPartModel subtypes keep only the three base fields.
    when (this) {
        is DocumentScanPartModel -> {
            jsonObject.put("country", country)
            jsonObject.put("docType", docType.code)
        }
        is FaceScanPartModel -> {
            //send the usability flag
            jsonObject.put("usabilityExpected", usability)
        }
    }

    (fileData as? ImageDataInterface)?.let { fileData ->
        fileData.cameraDataModel?.let {
            jsonObject.put("cls", it.frame.toJson())
            jsonObject.put("clsm", it.session.toJson())
        }
        fileData.cameraConnectionData?.let { connectionData ->
            jsonObject.addCameraConnectionData(connectionData)
        }
    }
    body(jsonObject, fileData)
}

/**
 * Puts the connection strings as a JSON array named cameraStackTrace into the riskSignals object
 * obtained through getOrPut.
 */
internal fun JSONObject.addCameraConnectionData(connectionData: CameraConnectionData) {
    // Reads resolution from this descriptor at call time, so it must already be set for the DEBUG
    // skip to apply.
    val resolution = optString("resolution")
    if (resolution == UploadResolution.DEBUG.toString()) {
        return
    }
    (getOrPut("riskSignals") { JSONObject() } as JSONObject)
        .put("cameraStackTrace", JSONArray(connectionData.data))
}

/**
 * For a sequence, t holds start_time instead of timestamp; e.g. start_time 100, end_time 250 gives
 * t 100 and q 150.
 */
internal fun CameraStatistics.toJson(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put("t", timestamp)
    label?.let { jsonObject.put("l", it) }
    jsonObject.put("y", sequence)
    if (sequence) {
        jsonObject.put("t", start_time)
        jsonObject.put("p", count)
        jsonObject.put("q", duration)
    }
    return jsonObject
}

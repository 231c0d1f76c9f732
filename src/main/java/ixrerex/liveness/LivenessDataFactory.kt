/*
 * Helpers that turn liveness settings and DaClient2 events into SDK data. Configurations come from
 * the orientation-specific profile. Event payloads held as ByteBuffers are saved to the data
 * directory under the session key and wrapped as ImageData or FileData. Frame exposure values
 * become string pairs.
 */
package ixrerex.liveness

import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.FileUtil
import com.ixrerex.core.MobileContext
import com.ixrerex.core.camera.CameraConnectionData
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.scan.FileData
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.sensors.LIGHT_SENSOR_DEFAULT_VALUE
import com.ixrerex.liveness.DaClient2
import com.ixrerex.liveness.PhotinusConfigurations
import com.ixrerex.liveness.PoseCheckConfigurations
import com.ixrerex.liveness.PremiumLivenessConfigurations
import com.ixrerex.liveness.StandardLivenessConfigurations
import com.ixrerex.liveness.image.LivenessImageData
import java.util.concurrent.ConcurrentHashMap
import java.io.File
import java.nio.ByteBuffer

fun LivenessConfig.buildLivenessConfigurations(): StandardLivenessConfigurations {
        // Premium settings need both the IXREREX_PREMIUM mode and a photinusKey; premium without a
        // key, and every other mode, get the standard configuration.
        return if (scanMode == ScanMode.IXREREX_PREMIUM)
            photinusKey?.let {
                with(settings) {
                    // isPortrait picks whether the portrait or the landscape profile supplies the
                    // cut-off point and face width bounds.
                    PremiumLivenessConfigurations(
                            nearFarCutOffPoint = (if (isPortrait) portrait else landscape).normalizedNearFarCutOffPoint.toFloat(),
                            movementRatio = requiredDistanceMovementRatio.toFloat(),
                            faceRatioMin = (if (isPortrait) portrait else landscape).initialFaceWidthRatioMin.toFloat(),
                            faceRatioMax = (if (isPortrait) portrait else landscape).initialFaceWidthRatioMax.toFloat(),
                            requiredUpdateDelay = delayBetweenDistanceInMs.toInt(),
                            poseCheckConfigurations = PoseCheckConfigurations(minPitch = minimumPitch, maxPitch = maximumPitch, minYaw = minimumYaw, maxYaw = maximumYaw, maxFaceCenterDifference = maxFaceCenterDifference.toFloat()),
                            photinusConfigurations = PhotinusConfigurations(photinusKey = it, hardwareLatency = hardwareLatency)
                    )
                }
            } ?: defaultConfiguration()
        else defaultConfiguration()
    }

//create non photinus context configuration
private fun LivenessConfig.defaultConfiguration(): StandardLivenessConfigurations {
    return with(settings) {
        StandardLivenessConfigurations(
                nearFarCutOffPoint = (if (isPortrait) portrait else landscape).normalizedNearFarCutOffPoint.toFloat(),
                movementRatio = requiredDistanceMovementRatio.toFloat(), faceRatioMin = (if (isPortrait) portrait else landscape).initialFaceWidthRatioMin.toFloat(),
                faceRatioMax = (if (isPortrait) portrait else landscape).initialFaceWidthRatioMax.toFloat(), requiredUpdateDelay = delayBetweenDistanceInMs.toInt(),
                poseCheckConfigurations = PoseCheckConfigurations(minPitch = minimumPitch, maxPitch = maximumPitch, minYaw = minimumYaw, maxYaw = maximumYaw, maxFaceCenterDifference = maxFaceCenterDifference.toFloat())
        )
    }
}

//save all liveness images of the event as image data
fun DaClient2.Event.extractImageData(context: MobileContext, mCameraMetadataList: ConcurrentHashMap<Long, CameraConnectionData>?): Array<ImageData> {
        val fileList = arrayListOf<ImageData>()
        val bestImageFileName = get("best_image") as? String
        //get all liveness images
        val images = attributes.filter { Regex("^liveness_[0-9]+$").containsMatchIn(it.first) }.sortedWith(LivenessPairComparator())

        // Only keys that are entirely liveness_ followed by digits count, e.g. liveness_12 but not
        // liveness_12_type; LivenessPairComparator sets the order.
        for (data in images) {
            // An image without a string "<key>_type" attribute or without a ByteBuffer value is
            // skipped silently.
            val type = get("${data.first}_type") as? String ?: continue
            val liveness = data.second as? ByteBuffer ?: continue
            try {
                Log.v("Adding ${data.first}")
                // substringAfter keeps the underscore, so liveness_3 with timestamp 42 gives the
                // file name tmp_42_3.
                val liveness_nr = data.first.substringAfter("liveness")
                val timeStamp = get("${data.first}_timestamp") as? String
                // A missing timestamp falls back to the current time; a non-numeric one throws,
                // and the catch below logs it and moves to the next image.
                val yuDate =  timeStamp?.toLong() ?: System.currentTimeMillis()
                val file = File(Environment.getDataDirectory(context), "tmp_$yuDate$liveness_nr")
                FileUtil.saveToFile(liveness, file, context.sessionKey)
                fileList.add(LivenessImageData().apply {
                    this.data = file.absolutePath
                    this.mimeType = type
                    // Only WebP and JPEG get a file type; other MIME types leave it empty.
                    this.fileType = when (type) {
                        "image/webp" -> "WEBP"
                        "image/jpeg" -> "JPEG"
                        else -> ""
                    }
                    this.bestSelfie = data.first == bestImageFileName
                    this.timestamp = yuDate
                    // Lookup is by exact timestamp, so this stays null when the map is null or
                    // lacks that time.
                    this.cameraConnectionData = mCameraMetadataList?.get(yuDate)
                })
            } catch (ex: Exception) {
                Log.printStackTrace(ex)
            }
        }
        return fileList.toTypedArray()
    }

/**
 * The file is named after the current time; null is returned when liveness_blob is absent or not a
 * ByteBuffer.
 */
fun DaClient2.Event.extractBlobFile(context: MobileContext): FileData? {
    val timeStamp = System.currentTimeMillis()
    (get("liveness_blob") as? ByteBuffer)?.let { blob ->
        val file = File(Environment.getDataDirectory(context), "tmp_$timeStamp")
        FileUtil.saveToFile(blob, file, context.sessionKey)
        val fileData = FileData().apply {
            this.data = file.absolutePath
            this.mimeType = "application/octet-stream"
            this.fileType = "DAT"
            this.timestamp = timeStamp
        }
        return fileData
    }
    return null
}

/**
 * Zero values count as unavailable and are omitted, so the array can be empty; order is iso,
 * exposure_time, f_number, lux.
 */
fun Frame.Metadata.buildCameraMetadataPairs(lux: Float): Array<out Pair<String, String>> {
    val value: MutableList<Pair<String, String>> = mutableListOf()
    if (iso != 0) {
        value.add(Pair("iso", iso.toString()))
    }
    if (shutterSpeed != 0L) {
        // Treated as nanoseconds, e.g. 10_000_000 becomes 0.01 seconds.
        val shutterSeconds = shutterSpeed / 1_000_000_000f
        value.add(Pair("exposure_time", shutterSeconds.toString()))
    }
    if (aperture != 0f) {
        value.add(Pair("f_number", aperture.toString()))
    }
    // lux is dropped when it equals the first entry of LIGHT_SENSOR_DEFAULT_VALUE.
    if (lux != LIGHT_SENSOR_DEFAULT_VALUE[0]) {
        value.add(Pair("lux", lux.toString()))
    }

    return value.toTypedArray()
}

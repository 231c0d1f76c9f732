/*
 * Keeps a bounded, newest-first list of face crops cut from camera frames and saved as WebP files
 * in the data directory. addSync only captures while active, while numberOfFrames is non-zero and
 * while the area is non-empty, and at most once per SNAPSHOT_INTERVAL. saveCroppedFrame converts,
 * crops, saves and then trims the list to maxFrames. finish stops capture and returns the newest
 * entries, and reset empties the lists and restarts file numbering.
 */
package com.ixrerex.core.extraction.liveness.extraction

import android.content.Context
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.surfaceToCamera
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.cropRotateScale
import com.ixrerex.commons.utils.nv21ToBitmap
import com.ixrerex.commons.utils.saveBitmap
import com.ixrerex.commons.utils.webpFormat
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.models.AuthorizationModel
import java.io.File
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue

class FaceManualSequenceCache(
    context: Context,
    private val sessionKey: AuthorizationModel.SessionKey,
    private val numberOfFrames: Int,
    private val maxFrames: Int,
    private val imageCompressionQuality: Int
) {
    private val pendingFrames = ConcurrentLinkedQueue<Frame>()
    /**
     * Newest crop sits first; after each save it holds at most maxFrames entries, and the file of
     * any dropped entry is deleted.
     */
    private val frames = LinkedList<ImageData>()
    private val dataDirectory: File = Environment.getDataDirectory(context)

    private var active = false
    /**
     * Starting at 0 lets the first call pass the interval check.
     */
    private var lastCaptureTime = 0L
    /**
     * reset sets this back to 0, so later saves reuse names such as tmp_0000.
     */
    private var frameCounter = 0

    private fun saveCroppedFrame(frame: Frame, settings: CameraSettings, extractionArea: Rect) {

        if (extractionArea.isEmpty) {
            return
        }

        // Maps the area into camera-frame coordinates; roundOut widens fractional edges to whole
        // pixels.
        val face = surfaceToCamera(settings,  frame.metadata, extractionArea)
        val faceRect = Rect()
        //  round into surrounding rectangle
        face.roundOut(faceRect)

        // In a 640x480 frame, a rect with left -3 or height 500 is rejected and nothing is saved.
        if (faceRect.left !in 0..frame.metadata.size.width
            || faceRect.top !in 0..frame.metadata.size.height
            || faceRect.width() !in 0..frame.metadata.size.width
            || faceRect.height() !in 0..frame.metadata.size.height
        ) {
            return
        }

        try {
            val rawBitmap = nv21ToBitmap(
                frame.byteArray,
                frame.metadata.size.width,
                frame.metadata.size.height
            )
            // The crop is taken from the original extractionArea, not from faceRect.
            val targetBitmap = cropRotateScale(
                rawBitmap, frame.metadata, settings,
                extractionArea, false, false, 640, false
            )
            // The %04d format zero-pads the number, so a counter of 7 gives tmp_0007. The counter
            // advances before saveBitmap runs, so a failed save still uses up a number.
            val filename = String.format(Locale.ENGLISH, "%s%04d", "tmp_", frameCounter++)
            val file = File(dataDirectory, filename)
            saveBitmap(targetBitmap, file, webpFormat, imageCompressionQuality, sessionKey)
            val imageData = ImageData().apply {
                data = file.absolutePath
                size.width = targetBitmap.width
                size.height = targetBitmap.height
                mimeType = "image/webp"
                fileType = "WEBP"
                cameraConnectionData = frame.metadata.cameraConnectionData
            }
            frames.addFirst(imageData)
            // With maxFrames 3, a fourth save removes the first crop from the tail and deletes its
            // file.
            if (frames.size > maxFrames) {
                File(frames.removeLast().data).delete()
            }
            System.gc()
        } catch (e: Exception) {
            // Errors only skip this frame; the list keeps its earlier entries.
            Log.printStackTrace(e)
        } catch (e: OutOfMemoryError) {
            Log.printStackTrace(e)
        }
    }

    fun addSync(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect) {
        try {
            if (numberOfFrames != 0) {
                if (!extractionArea.isEmpty) {
                    val now = System.currentTimeMillis()
                    // With a capture at 700 ms, a call at 1000 ms is skipped. The timestamp moves
                    // only when active, so inactive calls never delay the next capture.
                    if (now - lastCaptureTime >= SNAPSHOT_INTERVAL) {
                        if (active) {
                            lastCaptureTime = now
                            saveCroppedFrame(frame, cameraSettings, extractionArea)
                        }
                    }
                }
            }
        } catch (oom: OutOfMemoryError) {
            Log.printStackTrace(oom)
            System.gc()
        }
    }

    @Synchronized
    fun isActive(): Boolean {
        return active
    }

    @Synchronized
    fun setActive(active: Boolean) {
        this.active = active
    }

    fun finish(): Array<ImageData> {
        active = false
        // The list is newest-first, so with 5 stored and numberOfFrames 3 the three most recent
        // crops are returned as a new array.
        return if (frames.size > numberOfFrames) frames.take(numberOfFrames).toList().toTypedArray() else frames.toList()
            .toTypedArray()
    }

    /**
     * Files already written stay on disk; only their list entries are dropped.
     */
    fun reset() {
        pendingFrames.clear()
        frames.clear()
        System.gc()
        frameCounter = 0
    }

    companion object {
        private const val SNAPSHOT_INTERVAL = 500L
    }
}

/*
 * Extracts face features from bitmaps one call at a time and reports each step to a camera
 * session. detectFeature hands the bitmap to runDetection. Under a mutex, runDetection resumes the
 * frame timer, signals a frame and then, if a feature was extracted, a found face, and finally
 * passes the timer's readings to the session. The session is prepared once, at construction.
 */
package com.jallelor.sdk.floating

import android.graphics.Bitmap
import com.jallelor.sdk.catch_.FrameTimer
import com.jallelor.sdk.events.FaceDetector
import com.jallelor.sdk.face.FaceFeatureExtractor
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.camera.CameraSession
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CoroutineFaceDetector(
    private val session: CameraSession,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), FaceDetector {

    private val mutex = Mutex()
    private val frameSource = FrameTimer()
    private val extractor = FaceFeatureExtractor()

    init {
        session.prepare()
    }

    override suspend fun detectFeature(bitmap: Bitmap): FaceFeature? {
        return runDetection(bitmap)
    }

    private suspend fun runDetection(bitmap: Bitmap): FaceFeature? {
        // The lock stops concurrent callers from interleaving calls on the shared timer, extractor
        // and session.
        mutex.withLock {
            frameSource.resume()
            session.onFrameReceived()
            val feature = extractor.extract(bitmap)
            if (feature != null) {
                session.onFaceFound()
            }
            // This also runs when extraction returns null, so the session receives timer readings
            // after every frame.
            startSession()
            return feature
        }
    }

    // Stops the frame timer and passes both of its readings to the session.
    private suspend fun startSession() {
        frameSource.tick()
        frameSource.pause()
        val first = frameSource.frameData()
        val second = frameSource.nextFrameData()
        session.begin(first, second)
    }

}

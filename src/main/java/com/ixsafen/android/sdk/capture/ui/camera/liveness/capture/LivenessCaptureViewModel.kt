package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult

/**
 * The state of the face video (liveness) capture screen: the faces detected, the control button,
 * the storage left and the challenge the user is asked to perform.
 */
internal class LivenessCaptureViewModel(val livenessInteractor: LivenessInteractor) : ViewModel() {

    val faceDetectionResultLiveData = MutableLiveData<FaceDetectionResult>()
    val livenessControlButtonLiveData = MutableLiveData<Boolean>()
    val storageThresholdReachedLiveData = MutableLiveData<Boolean>()

    /** The number of the challenge the user is asked to perform, from 0. */
    val challengeIndexLiveData = MutableLiveData(0)

    fun issueNextChallenge() {
        challengeIndexLiveData.value = (challengeIndexLiveData.value ?: 0) + 1
    }
}

/*
 * Bridges an RxJava rectangle-detection stream into coroutines and forwards each result to the
 * model's accessible-capture flow until the source ends.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

internal suspend fun enableAccessibilityCapture(
    rectDetectionObservable: Observable<RectDetectionResult>,
    model: DocumentCaptureViewModel
) = rectDetectionObservable.asFlow()
    .onEach { model.accessibleCaptureRectangleDetection.emit(it) }
    .catch { model.accessibleCaptureRectangleDetection.emit(RectDetectionResult.NoRectDetected) }
    .collect()

/*
 * Checks the manual fallback timer of DocumentCaptureViewModel. The test collects
 * manualFallbackDelayFinished in the model's own scope and advances the clock of Robolectric's
 * main looper.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import android.app.Application
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentCaptureViewModelTest {

    /** A return to the screen restarts the manual capture's delay: it is offered 10 s after the return. */
    @Test
    fun aReturnToTheScreenRestartsTheManualCaptureDelay() {
        val model = DocumentCaptureViewModel(proofOfAddress = false)
        var offered = 0
        model.viewModelScope.launch { model.manualFallbackDelayFinished.collect { offered++ } }

        model.startManualFallbackTimer()
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        // The restart at 6 s replaces the first timer, so the first timer's 10 s mark passes with
        // no emission, as the check at 12 s shows.
        model.startManualFallbackTimer()
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(0, offered)
        // At 16 s, 10 s have passed since the restart, so exactly one offer arrives.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(1, offered)
    }
}

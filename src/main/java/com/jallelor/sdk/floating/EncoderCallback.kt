package com.jallelor.sdk.floating

import com.jallelor.sdk.config.CaptureMode
import com.jallelor.sdk.config.CaptureResult2
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.events.EncoderEvent
import com.jallelor.sdk.utils.LogTags

/**
 * Callback the capture object uses to forward encoded frames or errors back
 * into the owning [CaptureSession].
 */
class EncoderCallback internal constructor(
    private val session: CaptureSession,
) : CaptureResult2.EncoderListener {

    /**
     * Each callback dispatches with the current time truncated to an Int.
     */
    override fun onStart() {
        LogTags.dispatch(arrayOf(this), -1701860660, 1701860660, System.currentTimeMillis().toInt())
    }

    override fun onFrameEncoded(frame: CaptureMode) {
        // The frame is offered, not sent, so this callback never suspends the encoder thread.
        CaptureSession.getFrameSink(session).offer(frame)
        LogTags.dispatch(arrayOf(this), -1701860660, 1701860660, System.currentTimeMillis().toInt())
    }

    override fun onError(throwable: Exception) {
        // Encoder exceptions are wrapped with the session's app context and reported as an event
        // rather than thrown.
        CaptureSession.getEventSink(session).offer(
            EncoderEvent.ErrorReport(UnexpectedErrorException(CaptureSession.getAppContext(session), throwable))
        )
        LogTags.dispatch(arrayOf(this), -1701860660, 1701860660, System.currentTimeMillis().toInt())
    }
}

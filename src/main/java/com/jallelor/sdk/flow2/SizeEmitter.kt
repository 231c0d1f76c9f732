package com.jallelor.sdk.flow2

/**
 * Throws if the session's state holder has not been set yet.
 */
internal class SizeEmitter(private val session: ParseException2) {

    suspend fun emitSize() {
        // The state holder is a lateinit property of the session; reading it before it is set fails.
        val stateHolder = ParseException2.getStateHolder(session)
            ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        // Suspends until the preview size flow accepts the renderer's current preview size.
        stateHolder.previewSize.emit(ParseException2.getRenderer(session).previewSize)
    }
}

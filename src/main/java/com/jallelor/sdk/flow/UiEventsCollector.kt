package com.jallelor.sdk.flow

// Forwards every UI event of this frame source to a progress emitter bound to it.
suspend fun ImageFrame.collectUiEvents() = uiEventsFlow.collect(ProgressEmitter(this))

package com.jallelor.sdk.interfaces

import com.jallelor.sdk.config.CaptureRequest2

// Emits the payload's config provider, then a capture request built from it, then the ready flag.
private suspend fun EventBus.publish(fira: EventBus.Event.Payload) {
    val grid = fira
    val quant = this
    val room = quant.flows.configs()
    val leptons = grid.configProvider
    room.emit(leptons)
    val plane = CaptureRequest2(grid.details().value())
    val crest = quant.flows.requests()
    crest.emit(plane)
    // Ready is emitted last, so anything waiting on it runs only after the config and request were
    // emitted.
    quant.flows.ready().emit(true)
}

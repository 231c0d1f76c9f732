/*
 * Turns a stream of audio events into display calls on a FlowHolder, handling each event in
 * arrival order on the main dispatcher.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.events.AudioEvents.AudioEvent
import com.jallelor.sdk.events.Frames.BitmapFrame
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Serves as the collector of a flow of AudioEvent; the scope is used here only as the argument to
 * logTag.
 */
internal class EventCollector(
    private val scope: CoroutineScope,
    private val presenter: FlowHolder
) : FlowCollector<AudioEvent> {

    override suspend fun emit(value: AudioEvent) {
        logTag(scope)
        // The presenter is updated on the main dispatcher; emit suspends until that is done
        withContext(Dispatchers.Main) {
            when (value) {
                is AudioEvent.Started -> {
                    presenter.showFrame(BitmapFrame.Empty)
                }
                is AudioEvent.Progress -> {
                    // A Progress with a null percent changes nothing; otherwise a percent of 42,
                    // for example, becomes Clock(42.0f).
                    value.percent?.also {
                        presenter.showFrame(BitmapFrame.Clock(it.toFloat()))
                    }
                }
                is AudioEvent.Stopped -> {
                    presenter.setMode(FlowHolder.Mode.GPA_SUPPLEMENTARY_FRAME)
                }
                is AudioEvent.Failed -> {
                    // A failure resets the presenter rather than showing a frame.
                    presenter.reset()
                }
            }
        }
    }
}

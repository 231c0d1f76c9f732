/*
 * Backs a source with a shared flow that replays nothing to new collectors and buffers up to 16
 * events, dropping the oldest when the buffer is full.
 */
package interaction

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class MutableInteractionSourceImpl: MutableInteractionSource {
    override val interactions: MutableSharedFlow<Interaction> =
        MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST)

    override suspend fun emit(interaction: Interaction) {
        interactions.emit(interaction)
    }

    /**
     * Because overflow drops the oldest event, tryEmit succeeds even when the buffer is full, and
     * emit does not suspend.
     */
    override fun tryEmit(interaction: Interaction) = interactions.tryEmit(interaction)
}

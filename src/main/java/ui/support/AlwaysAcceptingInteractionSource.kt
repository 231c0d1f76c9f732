/*
 * Accepts and discards every interaction. Both emit methods do nothing, tryEmit reports success,
 * and interactions is an empty flow that completes without values.
 */
package ui.support

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class AlwaysAcceptingInteractionSource : MutableInteractionSource {
    private val interactionFlow = emptyFlow<Interaction>()
    /**
     * Emits nothing, and tryEmit always returns true.
     */
    override suspend fun emit(interaction: Interaction) {}

    override fun tryEmit(interaction: Interaction): Boolean {
        return true
    }

    override val interactions: Flow<Interaction>
        get() = interactionFlow
}

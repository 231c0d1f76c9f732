package ui.support

import N.i_2
import N.l_2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class AlwaysAcceptingInteractionSource : l_2 {
    private val interactionFlow = emptyFlow<i_2>()
    /**
     * Emits nothing, and b always returns true.
     */
    override suspend fun a(interaction: i_2) {}

    override fun b(interaction: i_2): Boolean {
        return true
    }

    override fun c(): Flow<i_2> {
        return interactionFlow
    }
}

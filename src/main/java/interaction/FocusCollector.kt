/*
 * Keeps a shared list of active Focus objects up to date from each emitted interaction, then
 * republishes whether that list is non-empty.
 */
package interaction

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class FocusCollector(
    private val focuses: MutableList<Focus>,
    private val isFocused: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        collectInteraction(value)
    }

    private fun collectInteraction(interaction: Interaction) {
        when (interaction) {
            is Focus -> focuses.add(interaction)
            is Unfocus -> focuses.remove(interaction.focus)
        }
        isFocused.value = focuses.isNotEmpty()
    }
}

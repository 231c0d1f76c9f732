/*
 * Exposes the current input mode through InputModeSource, backed by Compose state, so readers of
 * inputMode are notified by snapshot observation when setInputMode changes it.
 */
package input

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.InputMode

/**
 * Holds the current [InputMode] in a mutable snapshot state.
 */
internal class ComposeInputMode(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (inputMode: InputMode) -> Boolean,
) : InputModeSource {

    private val inputModeState = mutableStateOf(initialInputMode)

    override val inputMode: InputMode
        get() = inputModeState.value

    /**
     * Writes the snapshot state directly; it does not call onRequestInputModeChange.
     */
    internal fun setInputMode(inputMode: InputMode) {
        inputModeState.value = inputMode
    }
}

package input

import androidx.compose.ui.input.InputMode

/**
 * Tells whether the user works the UI by touch or by keyboard.
 */
interface InputModeSource {
    val inputMode: InputMode
}

/*
 * Turns an InteractionSource into Compose State that stays true while at least one Focus has not
 * yet been ended by an Unfocus.
 */
package interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun collectIsFocusedAsState(interactionSource: InteractionSource): State<Boolean> {
    val isFocused = remember { mutableStateOf(false) }
    LaunchedEffect(interactionSource) {
        // A new list is created each time the effect restarts for a different source, so focuses
        // from the earlier source are not carried over.
        val focuses = mutableListOf<Focus>()
        interactionSource.interactions.collect(FocusCollector(focuses, isFocused))
    }
    return isFocused
}

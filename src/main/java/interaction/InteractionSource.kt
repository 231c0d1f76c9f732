/*
 * Read-only stream of interactions, which collectIsFocusedAsState collects.
 */
package interaction

import kotlinx.coroutines.flow.Flow

interface InteractionSource {
    val interactions: Flow<Interaction>
}

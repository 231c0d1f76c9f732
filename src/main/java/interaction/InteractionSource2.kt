package interaction

import kotlinx.coroutines.flow.Flow

interface InteractionSource2 {
    /**
     * collectIsFocusedAsState collects this flow to derive its focus state.
     */
    val interactions: Flow<Interaction>
}

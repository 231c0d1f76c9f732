package interaction

interface MutableInteractionSource: InteractionSource {
    suspend fun emit(interaction: Interaction)
    /**
     * Emits without suspending and returns whether the interaction was accepted.
     */
    fun tryEmit(interaction: Interaction): Boolean
}

package uistate

/**
 * The Mesra points bar of the dashboard once the loyalty balance loaded.
 */
sealed class MesraState {
    data class Loaded(
        val loyaltyTotalBalance: Long,
        val shouldShowAlert: Boolean,
    ) : MesraState()
}

/*
 * Display state for Raf stats; every field defaults to empty or false.
 */
package app.sharing

data class RafPresentationModel(
    val referralCode: String = "",
    val hasStats: Boolean = false,
    val registeredCount: String = "",
    val fuelPurchaseCount: String = "",
)

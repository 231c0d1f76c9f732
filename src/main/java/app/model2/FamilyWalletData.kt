/*
 * Holds whether the user owns a family wallet and an optional member name.
 */
package app.model2

data class FamilyWalletData(
    val isOwner: Boolean = false,
    val memberName: String? = null,
)

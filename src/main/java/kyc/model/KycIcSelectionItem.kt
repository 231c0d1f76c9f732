/*
 * Pairs one ID-card type with whether it is currently selected.
 */
package kyc.model

data class KycIcSelectionItem(
    val icType: KycIcType,
    val isSelected: Boolean
)

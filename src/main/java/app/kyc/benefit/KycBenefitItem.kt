/*
 * Closed set of list items: a header with basic and upgraded titles, or a row with plain-string
 * description and values.
 */
package app.kyc.benefit

sealed class KycBenefitItem {
    data class KycBenefitHeader(
        val basicTitle: String? = null,
        val upgradedTitle: String? = null
    ) : KycBenefitItem()

    data class KycBenefitData(
        val description: String? = null,
        val basicValue: String? = null,
        val upgradedValue: String? = null
    ) : KycBenefitItem()
}

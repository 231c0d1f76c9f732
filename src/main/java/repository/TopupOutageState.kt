/*
 * Holds top-up outage flags and the outage time window, and derives summary checks from the five
 * provider flags.
 */
package repository

data class TopupOutageState(
    val outageKeys: List<String>,
    val startTime: String,
    val endTime: String,
    val isGlobalBankingOutage: Boolean,
    val isCardterusOutage: Boolean,
    val isBoostOutage: Boolean,
    val isGrabPayOutage: Boolean,
    val isShopeePayOutage: Boolean,
    val outages: List<IndividualTopupOutage>,
) {
    /**
     * Both ends must be non-blank, so an empty startTime gives false.
     */
    val hasTimeWindow: Boolean
        get() = startTime.isNotBlank() && endTime.isNotBlank()
        
    /**
     * True when exactly one of the five flags is set, for example only isBoostOutage.
     */
    val isSingleOutage: Boolean
        get() = listOf(isGlobalBankingOutage, isCardterusOutage, isBoostOutage, isGrabPayOutage, isShopeePayOutage).count { it } == 1
        
    /**
     * For example, Boost and GrabPay both set gives true.
     */
    val hasMultipleOutages: Boolean
        get() = listOf(isGlobalBankingOutage, isCardterusOutage, isBoostOutage, isGrabPayOutage, isShopeePayOutage).count { it } > 1
        
    /**
     * Boost and GrabPay together with isGlobalBankingOutage gives false here, even though
     * hasMultipleOutages is true.
     */
    val hasMultipleWalletOutages: Boolean
        get() = listOf(isBoostOutage, isGrabPayOutage, isShopeePayOutage).count { it } > 1 && 
                !isGlobalBankingOutage && !isCardterusOutage
}

/*
 * Decides from the card number, the card status and a flag whether a Mesra barcode may be shown.
 */
package com.alsaria.zap.deals.main

import my.setel.client.model.loyalty.StatusEnum

internal data class MesraBarcodeRule(
    val cardNumber: String? = null,
    val cardStatus: StatusEnum? = null,
    val isMesraBarcodeEnabled: Boolean = false,
) {
    fun isActiveCard() = cardStatus != null && cardStatus != StatusEnum.FROZEN

    /**
     * False if the card number is null or blank, the status is unknown, or the flag is off. A
     * frozen card can still pass.
     */
    fun isMesraBarcodeEligible() = cardNumber.isNullOrBlank().not() && cardStatus != null && isMesraBarcodeEnabled

    /**
     * Adds the frozen check, so a frozen card can be eligible but is never shown.
     */
    fun canShowMesraBarcode() = isMesraBarcodeEligible() && cardStatus != StatusEnum.FROZEN
}

/*
 * Checks MesraBarcodeRule's two answers. Eligibility needs a non-blank card number, a known card
 * status and the flag on. Showing the barcode also needs the card not to be FROZEN. A frozen card
 * is eligible but not shown.
 */
package com.alsaria.zap.deals.main

import my.setel.client.model.loyalty.StatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test

class MesraBarcodeRuleTest {

    /**
     * The pair is eligibility first, then whether the barcode can show.
     */
    private fun shown(rule: MesraBarcodeRule) = listOf(rule.isMesraBarcodeEligible(), rule.canShowMesraBarcode())

    @Test
    fun theBarcodeShowsOnlyForAKnownUnfrozenCardWithTheFlagOn() {
        assertEquals(listOf(true, true), shown(MesraBarcodeRule("7083", StatusEnum.ACTIVE, isMesraBarcodeEnabled = true)))
        assertEquals(listOf(true, false), shown(MesraBarcodeRule("7083", StatusEnum.FROZEN, isMesraBarcodeEnabled = true)))
        // A number made only of spaces counts as missing.
        assertEquals(listOf(false, false), shown(MesraBarcodeRule(" ", StatusEnum.ACTIVE, isMesraBarcodeEnabled = true)))
        assertEquals(listOf(false, false), shown(MesraBarcodeRule("7083", null, isMesraBarcodeEnabled = true)))
        assertEquals(listOf(false, false), shown(MesraBarcodeRule("7083", StatusEnum.ACTIVE, isMesraBarcodeEnabled = false)))
    }
}

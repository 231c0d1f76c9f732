/*
 * Splits a card number and status pair and combines them with the show flag into a
 * MesraBarcodeRule.
 */
package com.alsaria.zap.deals.main

import my.setel.client.model.loyalty.StatusEnum

internal class PairSectionMapper {

    fun runWith(pair: Pair<String, StatusEnum>, shouldShow: Boolean): MesraBarcodeRule {
        val (cardNumber, cardStatus) = pair

        return MesraBarcodeRule(cardNumber, cardStatus, shouldShow)
    }

}

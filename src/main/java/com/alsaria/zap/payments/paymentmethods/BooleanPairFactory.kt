/*
 * Wraps the maintenance and add-card flags into a Pair, maintenance first and add-card second.
 */
package com.alsaria.zap.payments.paymentmethods

import kotlin.Pair

internal object BooleanPairFactory {

    suspend fun createPair(maintenance: Boolean, canAddCard: Boolean) = pairBooleans(maintenance, canAddCard)

    private fun pairBooleans(maintenance: Boolean, canAddCard: Boolean): Pair<Boolean, Boolean> =
        Pair(maintenance, canAddCard)
}

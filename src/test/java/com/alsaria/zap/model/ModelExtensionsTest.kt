/*
 * Checks model mappings: saved cards and Circles payment methods become wallets, and EURO5 takes
 * diesel's prices at highland stations.
 */
package com.alsaria.zap.model

import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.domain.entity.circles.CardStatus
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.fuel.purchase.FuelType
import java.math.BigDecimal
import my.setel.client.model.payments.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelExtensionsTest {
    @Test
    fun savedCardBecomesAPrefixedCardWallet() {
        val visa = PaymentMethod(id = "42", scheme = "visa").toWallet()

        // The wallet id carries the "card_" prefix, while cardId keeps the raw id.
        assertEquals("card_42", visa.id)
        assertEquals("42", visa.cardId)
        assertEquals(WalletType.VISA_CARD, visa.type)
        // The scheme "amex" maps to MASTER_CARD, not VISA_CARD.
        assertEquals(WalletType.MASTER_CARD, PaymentMethod(id = "43", scheme = "amex").toWallet().type)
    }

    @Test
    fun circlesCardStatusMapsToWalletStatusAndMaintenance() {
        fun wallet(status: CardStatus) =
            CirclesPaymentMethod("c1", CirclesPaymentMethodType.SMARTPAY, BigDecimal.TEN, cardStatus = status).toWallet()

        assertEquals(Card.StatusEnum.EXPIRED, wallet(CardStatus.EXPIRED).status)
        val underMaintenance = wallet(CardStatus.UNDER_MAINTENANCE)
        // UNDER_MAINTENANCE keeps the card ACTIVE and marks it with isMaintenance instead.
        assertEquals(Card.StatusEnum.ACTIVE, underMaintenance.status)
        assertTrue(underMaintenance.isMaintenance)
        assertEquals(WalletType.SMARTPAY, underMaintenance.type)
    }

    @Test
    fun euro5TakesDieselPricesOnlyAtHighlandStations() {
        val diesel = FuelType.DIESEL.copy(currentPrice = BigDecimal("2.15"), priceDiff = BigDecimal("0.10"))
        val fuels = listOf(FuelType.EURO5.copy(currentPrice = BigDecimal("3.35")), diesel)

        // At a highland station, EURO5 takes diesel's 2.15 price and its 0.10 difference.
        val highland = fuels.updateHighlandStationFuelPrices(isCurrentStationHighland = true)

        assertEquals(BigDecimal("2.15"), highland[0].currentPrice)
        assertEquals(BigDecimal("0.10"), highland[0].priceDiff)
        // The source list is left unchanged, because the changed entry is a copy.
        assertEquals(BigDecimal("3.35"), fuels[0].currentPrice)
        // Away from highland stations, the very same list instance comes back.
        assertSame(fuels, fuels.updateHighlandStationFuelPrices(isCurrentStationHighland = false))
    }
}

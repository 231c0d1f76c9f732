/*
 * Checks AutoTopupRule with a threshold range of 10 to 100, a default amount of 50, a threshold of
 * 20 and a card expiring far ahead, varying one input at a time.
 */
package com.alsaria.zap.payments.autotopup

import com.alsaria.zap.db.model.PaymentMethod
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import payment2.TopupAmount
import payment2.TopupMethod

class AutoTopupRuleTest {
    private val card = PaymentMethod(id = "card-1", cardLastFour = "4242", expiryMonth = 12, expiryYear = 2099)

    private fun rule(
        card: PaymentMethod? = this.card,
        amount: Int = 50,
        threshold: Int = 20,
    ) = AutoTopupRule(
        minThresholdLimit = BigDecimal(10),
        maxThresholdLimit = BigDecimal(100),
        inputThreshold = BigDecimal(threshold),
        selectedAmount = TopupAmount(amount = BigDecimal(amount)),
        selectedMethod = TopupMethod(card = card),
    )

    @Test
    fun aValidThresholdAmountAndCardCanAutoTopUp() {
        assertTrue(rule().canAutoTopUp())
        // 101 is above the maximum threshold of 100.
        assertFalse(rule(threshold = 101).canAutoTopUp())
        assertFalse(rule(amount = 1001).canAutoTopUp())
        // A card already expired blocks the rule, as does having no card at all.
        assertFalse(rule(card = card.copy(expiryYear = 2000)).canAutoTopUp())
        assertFalse(rule(card = null).canAutoTopUp())
    }

    @Test
    fun onlyCardAndBankMaintenanceTogetherBlockIt() {
        // Card maintenance alone still allows auto top-up; it is blocked only when bank
        // maintenance is on too.
        assertTrue(rule().copy(isTopupCardMaintenance = true).canAutoTopUp())
        assertFalse(rule().copy(isTopupCardMaintenance = true, isTopupBankMaintenance = true).canAutoTopUp())
    }

    @Test
    fun unloadedLimitsRejectTheDefaultThreshold() {
        // With no limits loaded, the default threshold counts as invalid under both checks.
        assertFalse(AutoTopupRule().isThresholdValid())
        assertFalse(AutoTopupRule().isInputThresholdValid())
    }

    @Test
    fun inputTakesTheAutoTopUpAmountWhenPositive() {
        val input = rule().buildAutoTopUpInput(toActivate = true)
        assertEquals(50.0, input.topupAmount!!, 0.0)
        assertEquals(20.0, input.minimumBalanceThreshold!!, 0.0)
        assertEquals("card-1", input.creditCardId)
        // A positive autoTopUpAmount of 80 replaces the selected amount of 50.
        assertEquals(80.0, rule().copy(autoTopUpAmount = BigDecimal(80)).buildAutoTopUpInput(false).topupAmount!!, 0.0)
    }

    @Test
    fun theLimitsCheckTheAmountThatIsSent() {
        // 1001 fails even though the selected amount is 50, so the limit check reads the amount
        // that would be sent.
        assertFalse(rule().copy(autoTopUpAmount = BigDecimal(1001)).canAutoTopUp())
    }
}

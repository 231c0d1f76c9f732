/*
 * Checks how a stored loyalty transaction maps to a Mesra receipt body: the issuer string, the
 * reference id, and the points breakdown that depends on the fuel volume.
 */
package loyalty.receipt

import app.model.LoyaltyTransaction
import com.alsaria.zap.R
import my.setel.client.model.loyalty.TransactionDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MesraReceiptBodyMapperTest {

    // The stored transaction keeps the earn details in its reused columns (see TransactionDto.toLoyaltyTransactionModel).
    private fun fuelEarn(fuelVolume: Float) = LoyaltyTransaction().apply {
        id = "tx-1"
        state = TransactionDto.StatusEnum.SUCCESSFUL
        issuedBy = TransactionDto.IssuedByEnum.PETRONAS
        type = TransactionDto.TypeEnum.EARN
        // The fuel volume sits in cashbackAmount.
        cashbackAmount = fuelVolume
        bonusPoints = 25f
        redeemedPoints = 1f
        pointsEarned = 10f
        pointsRedeemed = 2f
        statusText = "Gold"
    }

    @Test
    fun fuelEarnReceiptShowsThePointsBreakdown() {
        val body = fuelEarn(fuelVolume = 25.5f).toMesraReceiptBody()

        assertEquals(R.string.mesra__order_issued_by_petronas, body.issuedBy)
        // No reference id is set on the transaction, so the body has none.
        assertNull(body.referenceId)
        // The breakdown takes the fuel volume, then the two bonus and redeemed values, the earned
        // and redeemed points, and the status text.
        assertEquals(PointsBreakdown(25.5f, 25f, 1f, 10f, 2f, "Gold"), body.pointsBreakdown)
    }

    @Test
    fun underOneLitreThereIsNoBreakdown() {
        // At 0.9 litres, below one litre, the body carries no breakdown at all.
        assertNull(fuelEarn(fuelVolume = 0.9f).toMesraReceiptBody().pointsBreakdown)
    }
}

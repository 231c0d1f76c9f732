/*
 * Tests the mappers that turn a payment transaction into a receipt or into none, and a loyalty
 * transaction into a record. The transaction helper fixes the id, the amount of 12.50 and the
 * order and reference ids, and varies only type, status, subtype and reference type, so each test
 * shows which of those choose the receipt.
 */
package app.receipt

import app.model.PaymentTransaction
import com.alsaria.zap.data.entity.SetelReceipt
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.payments.IndexTransactionsDto.ReferenceType
import my.setel.client.model.payments.TransactionDto.StatusEnum
import my.setel.client.model.payments.TransactionDto.SubtypeEnum
import my.setel.client.model.payments.TransactionDto.TypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.util.Date

/** A payment history row opens as a top-up receipt, a deal receipt or none. */
class ReceiptMappersTest {
    private fun transaction(
        type: TypeEnum,
        status: StatusEnum,
        subtype: String?,
        referenceType: ReferenceType? = null,
    ) = PaymentTransaction(
        "tx-1", null, "account", "12.50", status, type, Date(0),
        orderId = "order-1", subtype = subtype, referenceType = referenceType, referenceId = "ref-1",
    )

    @Test
    fun aSettledTopUpRefundIsATopUpReceiptMarkedRefunded() {
        // Subtype is passed as the enum's string value, the form that PaymentTransaction holds.
        val receipt = transaction(TypeEnum.TOPUP_REFUND, StatusEnum.SUCCESS, SubtypeEnum.TOPUP_REFUND_CREDIT_CARD.value)
            .toTransactionReceipt() as SetelReceipt.TopUp

        assertEquals("tx-1", receipt.transactionId)
        // The string 12.50 becomes a BigDecimal with its scale kept, so it equals 12.50 and not
        // 12.5.
        assertEquals(BigDecimal("12.50"), receipt.totalAmount)
        assertTrue(receipt.isTopupRefunded)
        assertFalse(receipt.isTopupRefunding)
        assertTrue(receipt.isRefundTopUp())
    }

    @Test
    fun aDealOrderIsADealReceiptAndAnyOtherRowHasNone() {
        // The reference type alone turns a purchase into a deal receipt, and the deal takes its id
        // from orderId rather than from the transaction id.
        val deal = transaction(TypeEnum.PURCHASE, StatusEnum.SUCCESS, null, ReferenceType.DEAL_ORDER).toTransactionReceipt()

        assertEquals("order-1", (deal as SetelReceipt.MixedPriceDeal).orderId)
        assertEquals(BigDecimal("12.50"), deal.totalAmount)
        // The same purchase without a reference type maps to null.
        assertNull(transaction(TypeEnum.PURCHASE, StatusEnum.SUCCESS, null).toTransactionReceipt())
    }

    @Test
    fun loyaltyPointsOfZeroWithDecimalsAreNotShownAsEarned() {
        // 0.00 is checked rather than 0, because BigDecimal equality counts scale; earned points
        // stay null for this zero too.
        assertNull(TransactionDto(amount = BigDecimal("0.00")).toLoyaltyTransactionRecord().earnedPoints)
    }
}

/*
 * Maps a PayWithScanQRCodeResponse wrapping a single EWalletTransaction through
 * toPresentationModel. It checks which payment status wins and how the DuitNow flags follow the
 * reference type and transfer type. The helpers vary only those inputs: receipt() sets reference
 * type, metadata and the processing flag, and meta() sets the refund flag and transfer type, with
 * the merchant name fixed.
 */
package payqr

import android.app.Application
import my.setel.client.model.payments.EWalletTransaction
import my.setel.client.model.payments.IndexTransactionsDto.ReferenceType
import my.setel.client.model.payments.MetaData
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.TransactionDto.DuitNowTransferType
import my.setel.client.model.payments.TransactionDto.StatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The receipt of a QR payment, as its success screen, detail screen and payment history show it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayWithQRTransactionMapperTest {

    /**
     * Only reference type, metadata and the processing flag vary. Each defaults to null or false,
     * so the tests name just what matters.
     */
    private fun receipt(type: ReferenceType? = null, meta: MetaData? = null, processing: Boolean = false) =
        PayWithScanQRCodeResponse(EWalletTransaction(id = "txn-1", referenceType = type, metaData = meta, isProcessing = processing))
            .toPresentationModel()

    private fun meta(refunded: Boolean = false, transfer: DuitNowTransferType? = null) =
        MetaData(merchantName = "Mesra", isRefunded = refunded, transferType = transfer)

    @Test
    fun aRefundOutranksProcessingAndAnyOtherPaymentHasNoStatusOfItsOwn() {
        // A refunded transaction that is also processing still reports REFUNDED, so the refund is
        // checked before the processing flag.
        assertEquals(StatusEnum.REFUNDED, receipt(meta = meta(refunded = true), processing = true).paymentStatus)
        // Processing with no metadata at all gives PENDING.
        assertEquals(StatusEnum.PENDING, receipt(processing = true).paymentStatus)
        // Metadata that is neither refunded nor processing gives UNKNOWN rather than a status of
        // its own.
        assertEquals(StatusEnum.UNKNOWN, receipt(meta = meta()).paymentStatus)
    }

    @Test
    fun aDuitNowTransferIsAQrOrAProxyTopUpByItsTransferTypeAndADuitNowPaymentIsNeither() {
        val byQr = receipt(ReferenceType.DUIT_NOW_TRANSFER, meta(transfer = DuitNowTransferType.QR))
        val byAccount = receipt(ReferenceType.DUIT_NOW_TRANSFER, meta(transfer = DuitNowTransferType.ACCOUNT))
        // A transfer reference type without any transfer type.
        val untyped = receipt(ReferenceType.DUIT_NOW_TRANSFER, meta())
        val payment = receipt(ReferenceType.DUIT_NOW, meta(transfer = DuitNowTransferType.QR))

        // A QR transfer type makes a transfer a QR top-up and not a proxy one.
        assertEquals(listOf(true, false), listOf(byQr.isDuitNowTransferQrTransaction, byQr.isDuitNowTransferProxyTransaction))
        // An ACCOUNT transfer type makes it a proxy top-up instead.
        assertEquals(listOf(false, true), listOf(byAccount.isDuitNowTransferQrTransaction, byAccount.isDuitNowTransferProxyTransaction))
        // Without a transfer type, a DUIT_NOW_TRANSFER reference does not count as a transfer.
        assertEquals(false, untyped.isDuitNowTransfer)
        // A DUIT_NOW payment counts as a DuitNow transaction but not as a transfer, even with a QR
        // transfer type in its metadata.
        assertEquals(listOf(true, false), listOf(payment.isDuitNowTransaction, payment.isDuitNowTransfer))
    }
}

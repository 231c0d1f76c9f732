/*
 * Flattens a scan-to-pay response into the transaction detail presentation model with one
 * extension function that has no state. It reads the nested transaction, merchant, payment method,
 * metadata and loyalty fields, and fills absent loyalty figures with zero. It also derives three
 * DuitNow flags and a status before passing everything by name to the model's constructor.
 */
package payqr

import com.alsaria.zap.ewallet.model.PayWithQRTransactionDetailPresentationModel
import java.math.BigDecimal
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.TransactionDto

internal fun PayWithScanQRCodeResponse.toPresentationModel(): PayWithQRTransactionDetailPresentationModel {
    val transaction = this.transaction
    val createdAt = transaction.createdAt
    val referenceId = transaction.referenceId
    val transactionId = transaction.id
    val transactionPaymentType = transaction.paymentMethod
    val paymentMethodDetail = transaction.paymentMethodData
    val cardSchema = paymentMethodDetail?.cardSchema
    val merchantName = merchant?.name
    val subMerchantName = transaction.metaData?.subMerchantName
    val merchantLegalName = merchant?.legalName
    val pan = paymentMethodDetail?.lastFourDigits
    val purchaseAmount = transaction.amount
    val ewalletBalance = transaction.walletBalance
    // A missing `loyaltyInfo` gives zero for both points and balance, while the card number below
    // stays null. `earnedPoint` is what ends up in `loyaltyEarnedPoint`.
    val loyaltyPointUsed = transaction.loyaltyInfo?.earnedPoint ?: BigDecimal.ZERO
    val loyaltyPointBalance = transaction.loyaltyInfo?.balance ?: BigDecimal.ZERO
    val loyaltyCardNumber = transaction.loyaltyInfo?.cardNumber
    // A plain DuitNow payment is recognised by `referenceType` alone, with no check on the
    // transfer type.
    val isDuitNow = transaction.referenceType == IndexTransactionsDto.ReferenceType.DUIT_NOW
    // A `DUIT_NOW_TRANSFER` counts as a QR transfer only when `transferType` is `QR`. A null
    // `metaData` makes this false.
    val isTopUpViaDuitNow = transaction.referenceType == IndexTransactionsDto.ReferenceType.DUIT_NOW_TRANSFER &&
        transaction.metaData?.transferType == TransactionDto.DuitNowTransferType.QR
    // This is the same `referenceType` test, but `transferType` must be `PROXY` or `ACCOUNT`. A
    // null `transferType` is not in the list, so the flag is false, and it can never be true
    // together with the QR flag.
    val isTopUpViaDuitNowProxy =
        transaction.referenceType == IndexTransactionsDto.ReferenceType.DUIT_NOW_TRANSFER &&
            listOf(
                TransactionDto.DuitNowTransferType.PROXY,
                TransactionDto.DuitNowTransferType.ACCOUNT,
            ).contains(transaction.metaData?.transferType)
    val transactionNo = this.transaction.metaData?.paynetMsgId
    // A refund takes priority over processing, so a refunded transaction that is still flagged
    // `isProcessing` becomes `REFUNDED`. Every other transaction, including a finished one, maps
    // to `UNKNOWN`.
    val status = when {
        this.transaction.metaData?.isRefunded == true -> TransactionDto.StatusEnum.REFUNDED
        this.transaction.isProcessing -> TransactionDto.StatusEnum.PENDING
        else -> TransactionDto.StatusEnum.UNKNOWN
    }
    val transactionType = transaction.type
    val transactionSubType = transaction.subtype
    val duitNowRecipientName = transaction.metaData?.subRecipientName
    val duitNowAccountNo = transaction.metaData?.subRecipientId
    val duitNowBankName = transaction.metaData?.subSenderName
    val duitNowTransferType = transaction.metaData?.actualProxyType
    val recipientReference = transaction.metaData?.recipientReference
    val receiverAgentId = transaction.metaData?.receiverAgentId
    val receiverAgentName = transaction.metaData?.receiverAgentName

    // The loyalty values cross over by name here: the balance goes to `loyaltyTotalPoint` and
    // `earnedPoint` goes to `loyaltyEarnedPoint`.
    return PayWithQRTransactionDetailPresentationModel(
        createdAt = createdAt,
        referenceId = referenceId,
        transactionId = transactionId,
        paynetMsgId = transactionNo,
        paymentMethod = transactionPaymentType,
        merchantName = merchantName,
        subMerchantName = subMerchantName,
        legalName = merchantLegalName,
        cardSchema = cardSchema,
        lastFourDigits = pan,
        amount = purchaseAmount,
        walletBalance = ewalletBalance,
        loyaltyTotalPoint = loyaltyPointBalance,
        loyaltyEarnedPoint = loyaltyPointUsed,
        loyaltyCardNumber = loyaltyCardNumber,
        isDuitNowTransaction = isDuitNow,
        isDuitNowTransferQrTransaction = isTopUpViaDuitNow,
        isDuitNowTransferProxyTransaction = isTopUpViaDuitNowProxy,
        type = transactionType,
        subType = transactionSubType,
        paymentStatusEnum = status,
        subRecipientName = duitNowRecipientName,
        subRecipientId = duitNowAccountNo,
        subSenderName = duitNowBankName,
        proxyType = duitNowTransferType,
        recipientReference = recipientReference,
        receiverAgentId = receiverAgentId,
        receiverAgentName = receiverAgentName,
    )
}

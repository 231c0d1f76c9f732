/*
 * Carries one payment transaction's details, adds derived flags for DuitNow transfers and wallet
 * transfer direction, and implements Parcelable by hand so the model can be passed between Android
 * components. writeToParcel and ParcelCreator.createFromParcel must handle the fields in exactly
 * the same order and with matching types, because a Parcel is read positionally with no field
 * names. Adding, removing or reordering a constructor field therefore needs the same change in
 * both methods. The CREATOR companion field is how the framework reaches ParcelCreator.
 */
package com.alsaria.zap.ewallet.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.payments.CardSchema
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.payments.TransactionDto.StatusEnum
import my.setel.client.model.payments.TransactionDto.SubtypeEnum
import my.setel.client.model.payments.TransactionDto.TypeEnum

/**
 * Every field is nullable or defaulted, so callers fill only what a given transaction has. Several
 * private fields are read only when parceling, while paymentStatusEnum and subType are exposed
 * through paymentStatus and subtype.
 */
data class PayWithQRTransactionDetailPresentationModel(
    val createdAt: Date? = null,
    val referenceId: String? = null,
    val transactionId: String? = null,
    val paynetMsgId: String? = null,
    private val paymentMethod: String? = null,
    val merchantName: String? = null,
    val subMerchantName: String? = null,
    private val legalName: String? = null,
    private val cardSchema: CardSchema? = null,
    private val lastFourDigits: String? = null,
    val amount: BigDecimal? = null,
    val walletBalance: BigDecimal? = null,
    private val loyaltyTotalPoint: BigDecimal = BigDecimal.ZERO,
    private val loyaltyEarnedPoint: BigDecimal = BigDecimal.ZERO,
    private val loyaltyCardNumber: String? = null,
    val isDuitNowTransaction: Boolean = false,
    val isDuitNowTransferQrTransaction: Boolean = false,
    val isDuitNowTransferProxyTransaction: Boolean = false,
    val type: TypeEnum? = null,
    private val subType: SubtypeEnum? = null,
    private val paymentStatusEnum: StatusEnum = StatusEnum.UNKNOWN,
    val subRecipientName: String? = null,
    val subRecipientId: String? = null,
    val subSenderName: String? = null,
    val proxyType: ProxyType? = null,
    val recipientReference: String? = null,
    private val receiverAgentId: String? = null,
    val receiverAgentName: String? = null,
) : Parcelable {
    /**
     * True when either transfer flag is set. isDuitNowTransaction alone does not make this true.
     */
    val isDuitNowTransfer: Boolean
        get() = isDuitNowTransferQrTransaction || isDuitNowTransferProxyTransaction

    /**
     * Prefers the sub-merchant name, then the merchant name, then an empty string, so the result
     * is never null. For example, subMerchantName null and merchantName "A" gives "A".
     */
    val merchantDisplayName get() = subMerchantName ?: merchantName ?: ""

    val paymentStatus get() = paymentStatusEnum

    val subtype get() = subType

    /**
     * Requires the proxy-transfer flag as well as an inbound subtype, so a QR transfer with
     * TRANSFER_WALLET_IN still yields false. A null subType is not in the list and yields false.
     */
    val isWalletTransferIn: Boolean
        get() = isDuitNowTransferProxyTransaction && subType in listOf(
            SubtypeEnum.TRANSFER_WALLET_IN,
            SubtypeEnum.TRANSFER_WALLET_EXTERNAL_IN,
        )

    /**
     * Outbound counterpart that also counts the refund-out subtypes and likewise needs the proxy
     * flag. Both direction flags are false for any transaction that is not a proxy transfer.
     */
    val isWalletTransferOut: Boolean
        get() = isDuitNowTransferProxyTransaction && subType in listOf(
            SubtypeEnum.TRANSFER_WALLET_OUT,
            SubtypeEnum.TRANSFER_WALLET_EXTERNAL_OUT,
            SubtypeEnum.TRANSFER_REFUND_WALLET_OUT,
            SubtypeEnum.TRANSFER_REFUND_WALLET_EXTERNAL_OUT
        )

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 and the status as its enum name, because the read side
     * converts them back with readInt() != 0 and StatusEnum.valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeSerializable(createdAt)
            writeString(referenceId)
            writeString(transactionId)
            writeString(paynetMsgId)
            writeString(paymentMethod)
            writeString(merchantName)
            writeString(subMerchantName)
            writeString(legalName)
            writeParcelable(cardSchema, flags)
            writeString(lastFourDigits)
            writeSerializable(amount)
            writeSerializable(walletBalance)
            // The loyalty points are non-null, so the read side casts them to BigDecimal without a
            // null check.
            writeSerializable(loyaltyTotalPoint)
            writeSerializable(loyaltyEarnedPoint)
            writeString(loyaltyCardNumber)
            writeInt(if (isDuitNowTransaction) 1 else 0)
            writeInt(if (isDuitNowTransferQrTransaction) 1 else 0)
            writeInt(if (isDuitNowTransferProxyTransaction) 1 else 0)
            writeParcelable(type, flags)
            writeParcelable(subType, flags)
            // paymentStatusEnum cannot be null, so a name is always written here, which the !! on
            // read relies on.
            writeString(paymentStatusEnum.name)
            writeString(subRecipientName)
            writeString(subRecipientId)
            writeString(subSenderName)
            writeParcelable(proxyType, flags)
            writeString(recipientReference)
            writeString(receiverAgentId)
            writeString(receiverAgentName)
        }
    }

    /**
     * Rebuilds the model by reading each value in the exact order writeToParcel wrote it.
     */
    class ParcelCreator : Parcelable.Creator<PayWithQRTransactionDetailPresentationModel> {
        override fun createFromParcel(parcel: Parcel): PayWithQRTransactionDetailPresentationModel {
            // This model's class loader is passed to readParcelable so that the nested Parcelable
            // types can be instantiated.
            return PayWithQRTransactionDetailPresentationModel(
                createdAt = parcel.readSerializable() as Date?,
                referenceId = parcel.readString(),
                transactionId = parcel.readString(),
                paynetMsgId = parcel.readString(),
                paymentMethod = parcel.readString(),
                merchantName = parcel.readString(),
                subMerchantName = parcel.readString(),
                legalName = parcel.readString(),
                cardSchema = parcel.readParcelable(PayWithQRTransactionDetailPresentationModel::class.java.classLoader),
                lastFourDigits = parcel.readString(),
                amount = parcel.readSerializable() as BigDecimal?,
                walletBalance = parcel.readSerializable() as BigDecimal?,
                loyaltyTotalPoint = parcel.readSerializable() as BigDecimal,
                loyaltyEarnedPoint = parcel.readSerializable() as BigDecimal,
                loyaltyCardNumber = parcel.readString(),
                isDuitNowTransaction = parcel.readInt() != 0,
                isDuitNowTransferQrTransaction = parcel.readInt() != 0,
                isDuitNowTransferProxyTransaction = parcel.readInt() != 0,
                type = parcel.readParcelable(PayWithQRTransactionDetailPresentationModel::class.java.classLoader),
                subType = parcel.readParcelable(PayWithQRTransactionDetailPresentationModel::class.java.classLoader),
                paymentStatusEnum = StatusEnum.valueOf(parcel.readString()!!),
                subRecipientName = parcel.readString(),
                subRecipientId = parcel.readString(),
                subSenderName = parcel.readString(),
                proxyType = parcel.readParcelable(PayWithQRTransactionDetailPresentationModel::class.java.classLoader),
                recipientReference = parcel.readString(),
                receiverAgentId = parcel.readString(),
                receiverAgentName = parcel.readString()
            )
        }

        /**
         * Called by the framework when it unparcels arrays of this model; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<PayWithQRTransactionDetailPresentationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayWithQRTransactionDetailPresentationModel> = ParcelCreator()
    }
}

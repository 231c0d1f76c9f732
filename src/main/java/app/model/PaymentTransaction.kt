/*
 * Holds one payment transaction as flat, mostly nullable properties and answers category questions
 * about it. Each question is a small predicate over referenceType, type, subtype, status,
 * transferType and a few flags. Several predicates build on others: isParkingOrder excludes what
 * isTollParking accepts, and the DuitNow checks reuse isDuitNowTransfer. equals, hashCode and
 * toString are written out by hand over every constructor property in declaration order, so a
 * property added to the constructor must be added to all three to keep equality and hashing
 * consistent. Seven properties are var, and equals and hashCode read them, so their values at call
 * time decide both results.
 */
package app.model

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.ui.adapter.TransactionSubType
import my.setel.client.model.payments.Flags
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.IndexTransactionsDto.ParkingType
import my.setel.client.model.payments.IndexTransactionsDto.ReferenceType
import my.setel.client.model.payments.POSItemType
import my.setel.client.model.payments.PaymentMethodData
import my.setel.client.model.payments.RefundRelatedTransactionDto
import my.setel.client.model.payments.SubMerchant
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.payments.TransactionDto.DuitNowTransferType
import my.setel.client.model.payments.TransactionDto.StatusEnum
import my.setel.client.model.payments.TransactionDto.TypeEnum
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/**
 * Only the first seven properties are required; the rest default to null or false, except isMesra,
 * which defaults to true. The requery and dunning flags are nullable with false defaults, so a
 * check written as == true treats null and false alike. Amounts, balance and fee values are kept
 * as strings, so equality compares text: "10.0" and "10.00" differ.
 */
class PaymentTransaction(
    val id: String,
    val walletId: String?,
    val accountId: String,
    val amount: String,
    val status: StatusEnum,
    val type: TypeEnum,
    val createdAt: Date,
    val orderId: String? = null,
    val subtype: String? = null,
    val descriptor: String? = null,
    val stationId: String? = null,
    val stationName: String? = null,
    val creditCardSchema: String? = null,
    val creditCardLastFourDigits: String? = null,
    val walletBalance: String? = null,
    val referenceType: ReferenceType? = null,
    val kipleTransactionId: String? = null,
    val expiryDate: Date? = null,
    val voucherCode: String? = null,
    var paymentMethod: String? = null,
    var paymentSubmethod: String? = null,
    val relatedTransactions: List<RefundRelatedTransactionDto>? = null,
    val isFilter: Boolean = false,
    val referenceId: String? = null,
    val merchantName: String? = null,
    val subMerchantName: String? = null,
    val locationName: String? = null,
    val streetParkingReceiptSuffix: String? = null,
    val parkingType: ParkingType? = null,
    val serviceTypeName: String? = null,
    val serviceTypeNameTranslation: MultilingualText? = null,
    val circleId: String? = null,
    val circleOwnerId: String? = null,
    val partnerOrderId: String? = null,
    val posType: String? = null,
    val isMesra: Boolean = true,
    val storeName: String? = null,
    var paymentMethodData: PaymentMethodData? = null,
    val flags: Flags? = null,
    val subMerchant: SubMerchant? = null,
    val smartpayAutoTopUp: Boolean? = null,
    val userId: String? = null,
    var topupTimeout: Int? = null,
    var isTransactionReQuery: Boolean? = false,
    var isDunningInProgress: Boolean? = false,
    var isDunningTransaction: Boolean? = false,
    val campaignName: String? = null,
    val isRefunded: Boolean = false,
    val isPartiallyRefunded: Boolean = false,
    val recipientName: String? = null,
    val recipientId: String? = null,
    val subRecipientName: String? = null,
    val subRecipientId: String? = null,
    val transferType: DuitNowTransferType? = null,
    val transactionUid: String? = null,
    val subSenderName: String? = null,
    val subSenderId: String? = null,
    val dealName: String? = null,
    val setelFeeAmount: String? = null,
    val setelFeePercent: String? = null
) {

    // Compares subtype as text to the value of TransactionSubType.REFUND_EXTERNAL; a null subtype
    // gives false.
    fun isExternalRefund(): Boolean {
        return subtype == TransactionSubType.REFUND_EXTERNAL.value
    }

    fun isFuelOrder(): Boolean {
        return referenceType == ReferenceType.FUEL_ORDER
    }

    // Reads posType, a string compared to the FUEL item value, not referenceType, so it can
    // disagree with isFuelOrder for the same transaction.
    fun isFuelItem(): Boolean {
        return posType == POSItemType.FUEL.value
    }

    fun isStaticQrFuelling(): Boolean {
        return referenceType == ReferenceType.STATIC_QR_FUELLING
    }

    fun isMotorInsurance(): Boolean {
        return referenceType == ReferenceType.MOTOR_INSURANCE
    }

    // True when subtype matches one of eight top-up subtype values, which include the
    // refund-of-top-up ones; a null subtype is not in the list and gives false.
    fun isTopup(): Boolean {
        return listOf(
            TransactionDto.SubtypeEnum.TOPUP_BANK_ACCOUNT.value,
            TransactionDto.SubtypeEnum.TOPUP_CREDIT_CARD.value,
            TransactionDto.SubtypeEnum.TOPUP_REFUND_CREDIT_CARD.value,
            TransactionDto.SubtypeEnum.TOPUP_REFUND_BANK_ACCOUNT.value,
            TransactionDto.SubtypeEnum.TOPUP_REFUND_DIGITAL_WALLET.value,
            TransactionDto.SubtypeEnum.TOPUP_DIGITAL_WALLET.value,
            TransactionDto.SubtypeEnum.AUTO_TOPUP.value,
            TransactionDto.SubtypeEnum.TOPUP_CASH.value,
        ).contains(subtype)
    }

    fun isOptOrder(): Boolean {
        return referenceType == ReferenceType.OPT_ORDER
    }

    fun isOnStreetParkingOrder(): Boolean {
        return referenceType == ReferenceType.ON_STREET_PARKING_ORDER
    }

    fun isPosOrder(): Boolean {
        return referenceType == ReferenceType.POS_ORDER
    }

    // Toll parking is carved out here. A PARKING_ORDER whose parkingType is TOLL makes
    // isTollParking true and this false, so at most one of the two holds for any transaction.
    fun isParkingOrder(): Boolean {
        return referenceType == ReferenceType.PARKING_ORDER && !isTollParking()
    }

    fun isPosCds(): Boolean {
        return referenceType == ReferenceType.POS_CDS
    }

    // Both calendars take the default time zone from Calendar.getInstance(), so a createdAt near
    // midnight on a month boundary can land in different months in different zones. Month and year
    // must both match: March 2023 and March 2024 give false.
    fun isSameMonth(other: PaymentTransaction): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = createdAt
        calendar2.time = other.createdAt
        return calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar1.get(
            Calendar.YEAR
        ) == calendar2.get(Calendar.YEAR)
    }

    fun isConciergeOrder(): Boolean {
        return referenceType == ReferenceType.CONCIERGE_ORDER
    }

    // Splits SMARTPAY_TOPUP by the auto top-up flag: true makes this method true, null makes
    // isSmartpayTopupUnset true, and false makes neither true.
    fun isSmartpayTopup(): Boolean {
        return referenceType == ReferenceType.SMARTPAY_TOPUP && smartpayAutoTopUp == true
    }

    fun isSmartpayTopupUnset(): Boolean {
        return referenceType == ReferenceType.SMARTPAY_TOPUP && smartpayAutoTopUp == null
    }

    // Needs both the SUB_WALLET_ADJUSTMENT type and a campaignName equal to the EBelia value;
    // isMadaniAdjustment is the same test for EMadani.
    fun isEbeliaAdjustment(): Boolean {
        return type == TypeEnum.SUB_WALLET_ADJUSTMENT && this.campaignName == TransactionDto.CampaignNameEnum.EBelia.value
    }

    fun isMadaniAdjustment(): Boolean {
        return type == TypeEnum.SUB_WALLET_ADJUSTMENT && this.campaignName == TransactionDto.CampaignNameEnum.EMadani.value
    }

    fun isTollParking(): Boolean {
        return referenceType == ReferenceType.PARKING_ORDER && parkingType == ParkingType.TOLL
    }

    // Settled means either a TOPUP_REFUND record that reached SUCCESS or the original TOPUP now
    // marked REFUNDED; isTopupPending pairs the same two types with PENDING and REFUNDING.
    fun isTopupSettled(): Boolean {
        return (type == TypeEnum.TOPUP_REFUND && status == StatusEnum.SUCCESS) || (type == TypeEnum.TOPUP && status == StatusEnum.REFUNDED)
    }

    fun isTopupPending(): Boolean {
        return (type == TypeEnum.TOPUP_REFUND && status == StatusEnum.PENDING) || (type == TypeEnum.TOPUP && status == StatusEnum.REFUNDING)
    }

    fun isVoucherTopup(): Boolean {
        return type == TypeEnum.TOPUP && referenceType == ReferenceType.VOUCHERS
    }

    fun isAutoAssistance(): Boolean {
        return referenceType == ReferenceType.AUTO_ASSISTANCE
    }

    fun isBillsReloads(): Boolean {
        return referenceType == ReferenceType.BILLS_RELOADS
    }

    // Compares every constructor property in declaration order and returns false at the first
    // difference. createdAt and expiryDate compare as Date values, relatedTransactions by the
    // list's own equals, and the var properties by their current values.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentTransaction) return false
        if (id != other.id) return false
        if (walletId != other.walletId) return false
        if (accountId != other.accountId) return false
        if (amount != other.amount) return false
        if (status != other.status) return false
        if (type != other.type) return false
        if (createdAt != other.createdAt) return false
        if (orderId != other.orderId) return false
        if (subtype != other.subtype) return false
        if (descriptor != other.descriptor) return false
        if (stationId != other.stationId) return false
        if (stationName != other.stationName) return false
        if (creditCardSchema != other.creditCardSchema) return false
        if (creditCardLastFourDigits != other.creditCardLastFourDigits) return false
        if (walletBalance != other.walletBalance) return false
        if (referenceType != other.referenceType) return false
        if (kipleTransactionId != other.kipleTransactionId) return false
        if (expiryDate != other.expiryDate) return false
        if (voucherCode != other.voucherCode) return false
        if (paymentMethod != other.paymentMethod) return false
        if (paymentSubmethod != other.paymentSubmethod) return false
        if (relatedTransactions != other.relatedTransactions) return false
        if (isFilter != other.isFilter) return false
        if (referenceId != other.referenceId) return false
        if (merchantName != other.merchantName) return false
        if (subMerchantName != other.subMerchantName) return false
        if (locationName != other.locationName) return false
        if (streetParkingReceiptSuffix != other.streetParkingReceiptSuffix) return false
        if (parkingType != other.parkingType) return false
        if (serviceTypeName != other.serviceTypeName) return false
        if (serviceTypeNameTranslation != other.serviceTypeNameTranslation) return false
        if (circleId != other.circleId) return false
        if (circleOwnerId != other.circleOwnerId) return false
        if (partnerOrderId != other.partnerOrderId) return false
        if (posType != other.posType) return false
        if (isMesra != other.isMesra) return false
        if (storeName != other.storeName) return false
        if (paymentMethodData != other.paymentMethodData) return false
        if (flags != other.flags) return false
        if (subMerchant != other.subMerchant) return false
        if (smartpayAutoTopUp != other.smartpayAutoTopUp) return false
        if (userId != other.userId) return false
        if (topupTimeout != other.topupTimeout) return false
        if (isTransactionReQuery != other.isTransactionReQuery) return false
        if (isDunningInProgress != other.isDunningInProgress) return false
        if (isDunningTransaction != other.isDunningTransaction) return false
        if (campaignName != other.campaignName) return false
        if (isRefunded != other.isRefunded) return false
        if (isPartiallyRefunded != other.isPartiallyRefunded) return false
        if (recipientName != other.recipientName) return false
        if (recipientId != other.recipientId) return false
        if (subRecipientName != other.subRecipientName) return false
        if (subRecipientId != other.subRecipientId) return false
        if (transferType != other.transferType) return false
        if (transactionUid != other.transactionUid) return false
        if (subSenderName != other.subSenderName) return false
        if (subSenderId != other.subSenderId) return false
        if (dealName != other.dealName) return false
        if (setelFeeAmount != other.setelFeeAmount) return false
        if (setelFeePercent != other.setelFeePercent) return false
        return true
    }

    // True for the original bills or reloads transaction once it is marked refunded; the refund
    // record itself, whose type is REFUND, gives false.
    fun isRefundedBillsReload(): Boolean {
        return isBillsReloads() && isRefunded && type != TypeEnum.REFUND
    }

    fun isCafeMesraOrder(): Boolean {
        return referenceType == ReferenceType.CAFE_MESRA_ORDER
    }

    // Needs both the TOPUP type and the CASH_TOPUP referenceType; a TOPUP_CASH subtype alone
    // satisfies isTopup but not this.
    fun isCashTopup(): Boolean {
        return type == TypeEnum.TOPUP && referenceType == ReferenceType.CASH_TOPUP
    }

    // Mixes the same properties as equals, in the same order, with the multiplier 31 and 0 for
    // each null, so equal objects hash alike. Changing a var property after the object is stored
    // as a hash key changes its hash, and lookups then miss it.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (walletId?.hashCode() ?: 0)
        result = 31 * result + accountId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (subtype?.hashCode() ?: 0)
        result = 31 * result + (descriptor?.hashCode() ?: 0)
        result = 31 * result + (stationId?.hashCode() ?: 0)
        result = 31 * result + (stationName?.hashCode() ?: 0)
        result = 31 * result + (creditCardSchema?.hashCode() ?: 0)
        result = 31 * result + (creditCardLastFourDigits?.hashCode() ?: 0)
        result = 31 * result + (walletBalance?.hashCode() ?: 0)
        result = 31 * result + (referenceType?.hashCode() ?: 0)
        result = 31 * result + (kipleTransactionId?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (voucherCode?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (paymentSubmethod?.hashCode() ?: 0)
        result = 31 * result + (relatedTransactions?.hashCode() ?: 0)
        result = 31 * result + isFilter.hashCode()
        result = 31 * result + (referenceId?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        result = 31 * result + (subMerchantName?.hashCode() ?: 0)
        result = 31 * result + (locationName?.hashCode() ?: 0)
        result = 31 * result + (streetParkingReceiptSuffix?.hashCode() ?: 0)
        result = 31 * result + (parkingType?.hashCode() ?: 0)
        result = 31 * result + (serviceTypeName?.hashCode() ?: 0)
        result = 31 * result + (serviceTypeNameTranslation?.hashCode() ?: 0)
        result = 31 * result + (circleId?.hashCode() ?: 0)
        result = 31 * result + (circleOwnerId?.hashCode() ?: 0)
        result = 31 * result + (partnerOrderId?.hashCode() ?: 0)
        result = 31 * result + (posType?.hashCode() ?: 0)
        result = 31 * result + isMesra.hashCode()
        result = 31 * result + (storeName?.hashCode() ?: 0)
        result = 31 * result + (paymentMethodData?.hashCode() ?: 0)
        result = 31 * result + (flags?.hashCode() ?: 0)
        result = 31 * result + (subMerchant?.hashCode() ?: 0)
        result = 31 * result + (smartpayAutoTopUp?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (topupTimeout?.hashCode() ?: 0)
        result = 31 * result + (isTransactionReQuery?.hashCode() ?: 0)
        result = 31 * result + (isDunningInProgress?.hashCode() ?: 0)
        result = 31 * result + (isDunningTransaction?.hashCode() ?: 0)
        result = 31 * result + (campaignName?.hashCode() ?: 0)
        result = 31 * result + isRefunded.hashCode()
        result = 31 * result + isPartiallyRefunded.hashCode()
        result = 31 * result + (recipientName?.hashCode() ?: 0)
        result = 31 * result + (recipientId?.hashCode() ?: 0)
        result = 31 * result + (subRecipientName?.hashCode() ?: 0)
        result = 31 * result + (subRecipientId?.hashCode() ?: 0)
        result = 31 * result + (transferType?.hashCode() ?: 0)
        result = 31 * result + (transactionUid?.hashCode() ?: 0)
        result = 31 * result + (subSenderName?.hashCode() ?: 0)
        result = 31 * result + (subSenderId?.hashCode() ?: 0)
        result = 31 * result + (dealName?.hashCode() ?: 0)
        result = 31 * result + (setelFeeAmount?.hashCode() ?: 0)
        result = 31 * result + (setelFeePercent?.hashCode() ?: 0)
        return result
    }

    // Missing fee values count as zero.
    fun hasPositiveSetelFees(): Boolean {
        // Both fees must be strictly above zero, so an amount of "1.50" with a null percent gives
        // false. compareTo ignores scale, so "0.00" counts as zero. A value that is not a number
        // makes toBigDecimal throw NumberFormatException rather than return false.
        return (setelFeeAmount ?: "0").toBigDecimal()
            .compareTo(BigDecimal.ZERO) > 0 && (setelFeePercent ?: "0").toBigDecimal()
            .compareTo(BigDecimal.ZERO) > 0
    }

    fun isDealOrder() = referenceType == ReferenceType.DEAL_ORDER

    fun isDuitNow() = referenceType == ReferenceType.DUIT_NOW

    // Covers both DUIT_NOW and DUIT_NOW_TRANSFER references. Like the other refund checks, it
    // needs isRefunded and rejects the REFUND record itself.
    fun isDuitNowCompleted(): Boolean {
        return (isDuitNow() || isDuitNowTransfer()) && isRefunded && type != TypeEnum.REFUND
    }

    fun isDuitNowTransfer() = referenceType == ReferenceType.DUIT_NOW_TRANSFER

    // Inbound needs three things: a DUIT_NOW_TRANSFER reference, a PROXY or ACCOUNT transferType,
    // and one of the two wallet-in subtypes. A QR or null transferType fails the middle test, so
    // QR transfers are left to isDuitNowQr.
    fun isDuitNowTransferIn(): Boolean {
        return isDuitNowTransfer() &&
                listOf(DuitNowTransferType.PROXY, DuitNowTransferType.ACCOUNT).contains(transferType) &&
                listOf(
                    IndexTransactionsDto.SubtypeEnum.TRANSFER_WALLET_IN.value,
                    IndexTransactionsDto.SubtypeEnum.TRANSFER_WALLET_EXTERNAL_IN.value
                ).contains(subtype)
    }

    // Same shape as isDuitNowTransferIn, but it tests referenceType directly and accepts four
    // outbound subtypes, including the two refund-out ones.
    fun isDuitNowTransferOut(): Boolean {
        return referenceType == ReferenceType.DUIT_NOW_TRANSFER &&
                listOf(DuitNowTransferType.PROXY, DuitNowTransferType.ACCOUNT).contains(transferType) &&
                listOf(
                    IndexTransactionsDto.SubtypeEnum.TRANSFER_WALLET_OUT.value,
                    IndexTransactionsDto.SubtypeEnum.TRANSFER_WALLET_EXTERNAL_OUT.value,
                    IndexTransactionsDto.SubtypeEnum.TRANSFER_REFUND_WALLET_OUT.value,
                    IndexTransactionsDto.SubtypeEnum.TRANSFER_REFUND_WALLET_EXTERNAL_OUT.value
                ).contains(
                    subtype
                )
    }

    // Recomputed on each read. It prefers subMerchantName, then merchantName, and yields "" when
    // both are null.
    val merchantDisplayName: String
        get() = subMerchantName ?: merchantName ?: ""

    // A QR transfer matches here and fails the PROXY or ACCOUNT test in both isDuitNowTransferIn
    // and isDuitNowTransferOut.
    fun isDuitNowQr(): Boolean {
        return isDuitNowTransfer() && transferType == DuitNowTransferType.QR
    }

    fun isDynamicQrParking() = referenceType == ReferenceType.DYNAMIC_QR_PARKING

    fun isEvCharging() = referenceType == ReferenceType.EV_CHARGING

    // Partial and full refunds of an EV charging order differ only in isPartiallyRefunded. Both
    // need isRefunded and a type other than REFUND, so the refund record matches neither.
    fun isEvChargingPartiallyRefunded(): Boolean {
        return isEvCharging() && isRefunded && isPartiallyRefunded && type != TypeEnum.REFUND
    }

    fun isEvChargingFullyRefunded(): Boolean {
        return isEvCharging() && isRefunded && !isPartiallyRefunded && type != TypeEnum.REFUND
    }

    fun isEwalletPaymentDynamicQr() = referenceType == ReferenceType.EWALLET_PAYMENT_DYNAMIC_QR

    fun isEwalletPayment() = referenceType == ReferenceType.EWALLET_PAYMENT

    // Uses the REWARDS value from TransactionSubType, while isRewardsTopup uses the one from
    // TransactionDto.SubtypeEnum and also needs the TOPUP type. A null expiryDate gives false
    // here.
    fun isRewardsWithExpiry(): Boolean {
        return subtype == TransactionSubType.REWARDS.value && expiryDate != null
    }

    fun isCheckoutOrder() = referenceType == ReferenceType.CHECKOUT_ORDER

    fun isRewardsTopup(): Boolean {
        return subtype == TransactionDto.SubtypeEnum.REWARDS.value && type == TypeEnum.TOPUP
    }
    // Prints every constructor property by name in declaration order, the same set equals
    // compares, with the var properties as they are at call time.
    override fun toString(): String {
        return "PaymentTransaction(id=$id, walletId=$walletId, accountId=$accountId, amount=$amount, status=$status, type=$type, createdAt=$createdAt, orderId=$orderId, subtype=$subtype, descriptor=$descriptor, stationId=$stationId, stationName=$stationName, creditCardSchema=$creditCardSchema, creditCardLastFourDigits=$creditCardLastFourDigits, walletBalance=$walletBalance, referenceType=$referenceType, kipleTransactionId=$kipleTransactionId, expiryDate=$expiryDate, voucherCode=$voucherCode, paymentMethod=$paymentMethod, paymentSubmethod=$paymentSubmethod, relatedTransactions=$relatedTransactions, isFilter=$isFilter, referenceId=$referenceId, merchantName=$merchantName, subMerchantName=$subMerchantName, locationName=$locationName, streetParkingReceiptSuffix=$streetParkingReceiptSuffix, parkingType=$parkingType, serviceTypeName=$serviceTypeName, serviceTypeNameTranslation=$serviceTypeNameTranslation, circleId=$circleId, circleOwnerId=$circleOwnerId, partnerOrderId=$partnerOrderId, posType=$posType, isMesra=$isMesra, storeName=$storeName, paymentMethodData=$paymentMethodData, flags=$flags, subMerchant=$subMerchant, smartpayAutoTopUp=$smartpayAutoTopUp, userId=$userId, topupTimeout=$topupTimeout, isTransactionReQuery=$isTransactionReQuery, isDunningInProgress=$isDunningInProgress, isDunningTransaction=$isDunningTransaction, campaignName=$campaignName, isRefunded=$isRefunded, isPartiallyRefunded=$isPartiallyRefunded, recipientName=$recipientName, recipientId=$recipientId, subRecipientName=$subRecipientName, subRecipientId=$subRecipientId, transferType=$transferType, transactionUid=$transactionUid, subSenderName=$subSenderName, subSenderId=$subSenderId, dealName=$dealName, setelFeeAmount=$setelFeeAmount, setelFeePercent=$setelFeePercent)"
    }
}

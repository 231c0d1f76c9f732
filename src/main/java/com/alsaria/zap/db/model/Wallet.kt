/*
 * Wallet holds one payment method's data, derives category flags from its type, owner type and
 * status, and turns itself into an Android Parcel and back by hand. writeToParcel and
 * WalletCreator.createFromParcel must handle the fields in exactly the same order, because a
 * Parcel has no field names, only a stream position. Nullable Ints, Booleans, enums and the
 * MultilingualText are preceded by a 1/0 presence marker. Enums are written by name and rebuilt
 * with valueOf.
 */
package com.alsaria.zap.db.model

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.utils.CardUtils
import java.math.BigDecimal
import my.setel.client.model.payments.Card
import my.setel.client.model.payments.SmartpayAccountPlan

/**
 * priority, status and isActive are var, yet as data class constructor properties they still take
 * part in equals, hashCode and copy, so changing them changes equality.
 */
data class Wallet(
    val id: String = "",
    val type: WalletType = WalletType.SETEL,
    var priority: Int = 0,
    var status: Card.StatusEnum = Card.StatusEnum.ACTIVE,
    val balance: BigDecimal? = null,
    val subWalletName: String? = null,
    val subWalletIconUrl: String? = null,
    val subWalletDescription: MultilingualText? = null,
    val cardNumber: String? = null,
    val cardExpiry: String? = null,
    val expiryMonth: Int? = null,
    val expiryYear: Int? = null,
    val cardLastFour: String? = null,
    val cardId: String? = null,
    val scheme: String? = null,
    val issuingBank: String? = null,
    val paymentType: String? = null,
    val cardStatus: Card.StatusEnum = Card.StatusEnum.ACTIVE,
    val fleetCardExpirationStatus: Card.FleetCardExpirationStatus? = null,
    val companyEmbossName: String? = null,

    val cardlessSmartpayDisplaySettingType: String? = null,
    val cardlessSmartpayDisplaySettingValue: String? = null,
    val cardlessSmartpayDisplaySettingAmount: BigDecimal? = null,
    val smartpayAccountPlan: SmartpayAccountPlan? = null,
    val smartpayAccountOverdue: Boolean? = null,
    val isEnabled: Boolean? = null,

    var isActive: Boolean = false,
    val isBlocked: Boolean = false,

    // Circle sharing
    val circleOwnerId: String? = null,
    val circleId: String? = null,
    val circlePaymentMethodName: String? = null,
    val ownerWalletType: WalletType = WalletType.SETEL,

    val isMaintenance: Boolean = false
) : Parcelable {
    /**
     * Only card wallets can report expired. A non-card wallet whose status is EXPIRED still
     * returns false here.
     */
    val isExpired: Boolean
        get() = when {
            // A card counts as expired if CardUtils judges the expiry data expired, or if the
            // server status already says EXPIRED.
            isCard -> CardUtils.isCardExpired(cardExpiry, expiryMonth, expiryYear) ||
                status == Card.StatusEnum.EXPIRED
            else -> false
        }

    val isCard: Boolean
        get() = type == WalletType.MASTER_CARD || type == WalletType.VISA_CARD

    val isCardlessSmartpay: Boolean
        get() = type == WalletType.CARDLESS_SMARTPAY

    /**
     * A null isEnabled counts as disabled and a null overdue flag counts as not overdue. For
     * example, isEnabled=true with overdue=null gives true, while isEnabled=null gives false
     * whatever the overdue flag is.
     */
    val isEnabledAndNotOverdue: Boolean
        get() = isEnabled == true && smartpayAccountOverdue != true

    val isCash: Boolean
        get() = type == WalletType.CASH

    val isGiftCard: Boolean
        get() = type == WalletType.GIFT_CARD

    /**
     * Both comparisons are exact and case-sensitive. The bank name must match in full, and
     * paymentType must be one of the two listed codes.
     */
    val isMaybankDebitCard: Boolean
        get() = issuingBank == "MALAYAN BANKING BERHAD" && paymentType in listOf("L_DC", "I_DC")

    /**
     * The type must be SETEL_SHARE, and the flag then looks at the type of the wallet that was
     * shared.
     */
    val isCardlessSmartpayShare: Boolean
        get() = isSetelShare && ownerWalletType == WalletType.CARDLESS_SMARTPAY

    val isSetelShareSmartpay: Boolean
        get() = isSetelShare && ownerWalletType == WalletType.SMARTPAY

    val isSetelShare: Boolean
        get() = type == WalletType.SETEL_SHARE

    /**
     * This checks ownerWalletType, not type. Because ownerWalletType defaults to SETEL, a wallet
     * built without owner data returns true for any type.
     */
    val isSetelOrCard: Boolean
        get() = ownerWalletType in listOf(WalletType.SETEL, WalletType.VISA_CARD, WalletType.MASTER_CARD)

    val isSetel: Boolean
        get() = type == WalletType.SETEL

    val isSmartpay: Boolean
        get() = type == WalletType.SMARTPAY

    val isSuspended: Boolean
        get() = status == Card.StatusEnum.SUSPENDED

    /**
     * Smartpay fleet cards, with or without a physical card.
     */
    val isFleetCard: Boolean
        get() = isSmartpay || isCardlessSmartpay

    /**
     * Only SMARTPAY is checked, so a cardless Smartpay wallet never reports fleet expiry through
     * this flag.
     */
    val isSmartpayFleetExpired: Boolean
        get() = isSmartpay && fleetCardExpirationStatus == Card.FleetCardExpirationStatus.EXPIRED

    val isSubWallet: Boolean
        get() = type == WalletType.SUB_WALLET

    /**
     * Smartpay, cardless Smartpay, gift card and sub-wallet types are all outside this group.
     */
    val isStandardPayment: Boolean
        get() = isSetel || isCash || isCard || isSetelShare

    /**
     * Case-sensitive, so "VISA" would give false.
     */
    val isVisa: Boolean
        get() = scheme == "visa"

    override fun describeContents() = 0

    /**
     * Any field added, removed or reordered here must change in createFromParcel in the same way,
     * or every later read will be misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(type.name)
            writeInt(priority)
            writeString(status.name)
            // writeSerializable accepts null, so balance needs no presence marker.
            writeSerializable(balance)
            writeString(subWalletName)
            writeString(subWalletIconUrl)
            // The marker tells the reader whether a MultilingualText body follows. For a null
            // value only the 0 is written.
            if (subWalletDescription != null) {
                writeInt(1)
                subWalletDescription.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            writeString(cardNumber)
            writeString(cardExpiry)
            // A nullable Int takes two slots when present (1 and then the value) and one slot when
            // null (0).
            if (expiryMonth != null) {
                writeInt(1)
                writeInt(expiryMonth)
            } else {
                writeInt(0)
            }
            if (expiryYear != null) {
                writeInt(1)
                writeInt(expiryYear)
            } else {
                writeInt(0)
            }
            writeString(cardLastFour)
            writeString(cardId)
            writeString(scheme)
            writeString(issuingBank)
            writeString(paymentType)
            writeString(cardStatus.name)

            // nullable Enum
            if (fleetCardExpirationStatus != null) {
                writeInt(1)
                writeString(fleetCardExpirationStatus.name)
            } else {
                writeInt(0)
            }
            writeString(companyEmbossName)
            writeString(cardlessSmartpayDisplaySettingType)
            writeString(cardlessSmartpayDisplaySettingValue)
            writeSerializable(cardlessSmartpayDisplaySettingAmount)

            // Nullable Enum
            if (smartpayAccountPlan != null) {
                writeInt(1)
                writeString(smartpayAccountPlan.name)
            } else {
                writeInt(0)
            }
            // A nullable Boolean uses the same marker scheme. false is written as 1,0, true as
            // 1,1, and null as just 0.
            if (smartpayAccountOverdue != null) {
                writeInt(1)
                writeInt(if (smartpayAccountOverdue) 1 else 0)
            } else {
                writeInt(0)
            }
            if (isEnabled != null) {
                writeInt(1)
                writeInt(if (isEnabled) 1 else 0)
            } else {
                writeInt(0)
            }

            // Non-null Booleans take one int each, with no marker.
            writeInt(if (isActive) 1 else 0)
            writeInt(if (isBlocked) 1 else 0)

            // Circle Sharing
            writeString(circleOwnerId)
            writeString(circleId)
            writeString(circlePaymentMethodName)
            // The name is read back with valueOf, so it must match a WalletType constant.
            writeString(ownerWalletType.name)
            writeInt(if (isMaintenance) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallet> = WalletCreator()
    }

    class WalletCreator : Parcelable.Creator<Wallet> {
        /**
         * The reads mirror writeToParcel step by step. A marker read with readInt decides whether
         * the value read comes next. The !! reads for id, type, status, cardStatus and
         * ownerWalletType are safe only because the writer always writes non-null strings there.
         * valueOf throws IllegalArgumentException for a name that is not in the enum.
         */
        override fun createFromParcel(parcel: Parcel): Wallet {
            return with(parcel) {
                Wallet(
                    id = readString()!!,
                    type = WalletType.valueOf(readString()!!),
                    priority = readInt(),
                    status = Card.StatusEnum.valueOf(readString()!!),
                    balance = readSerializable() as BigDecimal?,
                    subWalletName = readString(),
                    subWalletIconUrl = readString(),
                    subWalletDescription = if (readInt() != 0) MultilingualText.CREATOR.createFromParcel(parcel) else null,
                    cardNumber = readString(),
                    cardExpiry = readString(),
                    expiryMonth = if (readInt() != 0) readInt() else null,
                    expiryYear = if (readInt() != 0) readInt() else null,
                    cardLastFour = readString(),
                    cardId = readString(),
                    scheme = readString(),
                    issuingBank = readString(),
                    paymentType = readString(),
                    cardStatus = Card.StatusEnum.valueOf(readString()!!),

                    // nullable Enum
                    fleetCardExpirationStatus = if (readInt() != 0) Card.FleetCardExpirationStatus.valueOf(readString()!!) else null,
                    companyEmbossName = readString(),
                    cardlessSmartpayDisplaySettingType = readString(),
                    cardlessSmartpayDisplaySettingValue = readString(),
                    cardlessSmartpayDisplaySettingAmount = readSerializable() as BigDecimal?,

                    // nullable Enum
                    smartpayAccountPlan = if (readInt() != 0) SmartpayAccountPlan.valueOf(readString()!!) else null,
                    smartpayAccountOverdue = if (readInt() != 0) readInt() != 0 else null,
                    isEnabled = if (readInt() != 0) readInt() != 0 else null,

                    isActive = readInt() != 0,
                    isBlocked = readInt() != 0,

                    // Circle Sharing
                    circleOwnerId = readString(),
                    circleId = readString(),
                    circlePaymentMethodName = readString(),
                    ownerWalletType = WalletType.valueOf(readString()!!),

                    // For maintenance
                    isMaintenance = readInt() != 0
                )
            }
        }

        /**
         * The framework uses this to allocate the array for a parcelled list of Wallets. The slots
         * start out null and are filled one by one.
         */
        override fun newArray(size: Int): Array<Wallet?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one payment method with its balance and optional card and smartpay details, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in a fixed
 * order and ParcelCreator reads them back in exactly that order, so the two must always change
 * together. Nullable enums and Booleans are written as a presence int (0 for null, 1 for set)
 * followed by the value. Nullable strings and the nullable BigDecimal rely on the Parcel's own
 * null handling.
 */
package com.alsaria.zap.domain.entity.circles

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import my.setel.client.model.payments.Card
import my.setel.client.model.payments.SmartpayAccountPlan

data class CirclesPaymentMethod(
    val id: String,
    val type: CirclesPaymentMethodType,
    val balance: BigDecimal,
    val lastFourDigits: String? = null,
    val cardStatus: CardStatus? = null,
    val isVisa: Boolean? = null,
    val cardId: String? = null,
    val cardlessSmartpayDisplaySettingType: String? = null,
    val cardlessSmartpayDisplaySettingValue: String? = null,
    val cardlessSmartpayDisplaySettingAmount: BigDecimal? = null,
    val companyEmbossName: String? = null,
    val smartpayAccountOverdue: Boolean? = null,
    val smartpayAccountPlan: SmartpayAccountPlan? = null,
    val fleetCardExpirationStatus: Card.FleetCardExpirationStatus? = null,
    val isEnabled: Boolean? = null,
    val isUnderMaintenance: Boolean = false,
) : Parcelable {

    /**
     * This is false when cardStatus is null; only EXPIRED counts, so every other status also gives
     * false.
     */
    val isExpired: Boolean get() = cardStatus == CardStatus.EXPIRED

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CirclesPaymentMethod> {
        /**
         * Each read must match the write at the same position in writeToParcel. The !! on id and
         * on enum names throws if the parcel was written differently, and valueOf throws on an
         * unknown constant name.
         */
        override fun createFromParcel(parcel: Parcel) = CirclesPaymentMethod(
            id = parcel.readString()!!,
            type = CirclesPaymentMethodType.valueOf(parcel.readString()!!),
            balance = parcel.readSerializable() as BigDecimal,
            lastFourDigits = parcel.readString(),
            cardStatus = if (parcel.readInt() == 0) null else CardStatus.valueOf(parcel.readString()!!),
            isVisa = if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true,
            cardId = parcel.readString(),
            cardlessSmartpayDisplaySettingType = parcel.readString(),
            cardlessSmartpayDisplaySettingValue = parcel.readString(),
            cardlessSmartpayDisplaySettingAmount = parcel.readSerializable() as BigDecimal?,
            companyEmbossName = parcel.readString(),
            smartpayAccountOverdue = if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true,
            smartpayAccountPlan = if (parcel.readInt() == 0) null else SmartpayAccountPlan.valueOf(parcel.readString()!!),
            fleetCardExpirationStatus = if (parcel.readInt() == 0) null else Card.FleetCardExpirationStatus.valueOf(parcel.readString()!!),
            isEnabled = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            isUnderMaintenance = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<CirclesPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(type.name)
        // writeSerializable keeps the BigDecimal's full scale and precision, and readSerializable
        // casts it back.
        writeSerializable(balance)
        writeString(lastFourDigits)
        if (cardStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(cardStatus.name)
        }
        // For example, a null isVisa writes only 0, while false writes 1 then 0, which the reader
        // turns back into false.
        if (isVisa == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isVisa) 1 else 0)
        }
        writeString(cardId)
        writeString(cardlessSmartpayDisplaySettingType)
        writeString(cardlessSmartpayDisplaySettingValue)
        writeSerializable(cardlessSmartpayDisplaySettingAmount)
        writeString(companyEmbossName)
        if (smartpayAccountOverdue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (smartpayAccountOverdue) 1 else 0)
        }
        if (smartpayAccountPlan == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(smartpayAccountPlan.name)
        }
        if (fleetCardExpirationStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(fleetCardExpirationStatus.name)
        }
        if (isEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isEnabled) 1 else 0)
        }
        // This field is non-null, so it is written as a bare 0 or 1 with no presence flag, and it
        // is read last.
        writeInt(if (isUnderMaintenance) 1 else 0)
    }

}

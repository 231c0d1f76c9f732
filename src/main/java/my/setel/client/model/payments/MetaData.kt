/*
 * Carries the extra details of a payment transaction, filled by Gson from the JSON keys named on
 * each field and passed between Android components as a Parcelable. writeToParcel writes the
 * fields in constructor order, and CREATOR.createFromParcel reads them back in that same order, so
 * the two must always be changed together. A nullable value that is not a String is written behind
 * an int presence flag, while Strings rely on Parcel's own null support. actualProxyType supplies
 * a proxy type when proxyType is absent.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import my.setel.client.model.places.MultilingualTextResponse
import com.google.gson.annotations.SerializedName

/**
 * merchantName is the only parameter without a default, and createFromParcel reads it with !!, so
 * a parcel holding a null there throws a NullPointerException on reading.
 */
data class MetaData(
    @SerializedName("merchantName")
    val merchantName: String,
    @SerializedName("subMerchantName")
    val subMerchantName: String? = null,
    @SerializedName("posType")
    val posType: String? = null,
    @SerializedName("locationName")
    val locationName: String? = null,
    @SerializedName("streetParkingReceiptSuffix")
    val streetParkingReceiptSuffix: String? = null,
    @SerializedName("parkingType")
    val parkingType: IndexTransactionsDto.ParkingType? = null,
    @SerializedName("serviceTypeName")
    val serviceTypeName: String? = null,
    @SerializedName("serviceTypeNameTranslation")
    val serviceTypeNameTranslation: MultilingualTextResponse? = null,
    @SerializedName("partnerReferenceId")
    val partnerReferenceId: String? = null,
    @SerializedName("paynetMsgId")
    val paynetMsgId: String? = null,
    @SerializedName("isRefunded")
    val isRefunded: Boolean = false,
    @SerializedName("isPartiallyRefunded")
    val isPartiallyRefunded: Boolean = false,
    @SerializedName("subMerchant")
    val subMerchant: SubMerchant? = null,
    @SerializedName("smartpayAutoTopUp")
    val smartpayAutoTopUp: Boolean? = null,
    @SerializedName("subRecipientName")
    val subRecipientName: String? = null,
    @SerializedName("subRecipientId")
    val subRecipientId: String? = null,
    @SerializedName("recipientName")
    val recipientName: String? = null,
    @SerializedName("recipientId")
    val recipientId: String? = null,
    @SerializedName("transferType")
    val transferType: TransactionDto.DuitNowTransferType? = null,
    @SerializedName("transactionUid")
    val transactionUid: String? = null,
    @SerializedName("subSenderName")
    val subSenderName: String? = null,
    @SerializedName("subSenderId")
    val subSenderId: String? = null,
    @SerializedName("proxyType")
    val proxyType: ProxyType? = null,
    @SerializedName("recipientReference")
    val recipientReference: String? = null,
    @SerializedName("dealName")
    val dealName: String? = null,
    @SerializedName("receiverAgentId")
    val receiverAgentId: String? = null,
    @SerializedName("receiverAgentName")
    val receiverAgentName: String? = null,
    @SerializedName("contractId")
    val contractId: String? = null
) : Parcelable {

    // An explicit proxyType always wins; otherwise a transferType of ACCOUNT yields
    // BANK_OR_EWALLET, and any other transferType, or none, yields null. For example, proxyType
    // null with transferType ACCOUNT gives BANK_OR_EWALLET.
    val actualProxyType: ProxyType?
        get() = proxyType ?: when (transferType) {
            TransactionDto.DuitNowTransferType.ACCOUNT -> ProxyType.BANK_OR_EWALLET
            else -> null
        }

    // Zero declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are prefixed with a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no presence flag because writeString accepts null and readString returns
        // it.
        dest.writeString(merchantName)
        dest.writeString(subMerchantName)
        dest.writeString(posType)
        dest.writeString(locationName)
        dest.writeString(streetParkingReceiptSuffix)
        // The enum is stored by its constant name and rebuilt with valueOf, so the reader and
        // writer must agree on the constant names.
        if (parkingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(parkingType.name)
        }
        dest.writeString(serviceTypeName)
        if (serviceTypeNameTranslation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceTypeNameTranslation.writeToParcel(dest, flags)
        }
        dest.writeString(partnerReferenceId)
        dest.writeString(paynetMsgId)
        // Non-null booleans take one int each, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        dest.writeInt(if (isRefunded) 1 else 0)
        dest.writeInt(if (isPartiallyRefunded) 1 else 0)
        if (subMerchant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subMerchant.writeToParcel(dest, flags)
        }
        // This tri-state value takes one int when null and two otherwise: 0 means null, 1 then 1
        // means true, and 1 then 0 means false.
        if (smartpayAutoTopUp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (smartpayAutoTopUp) 1 else 0)
        }
        dest.writeString(subRecipientName)
        dest.writeString(subRecipientId)
        dest.writeString(recipientName)
        dest.writeString(recipientId)
        // transferType and proxyType write their own contents, which the reader restores through
        // each type's CREATOR after the flag.
        if (transferType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transferType.writeToParcel(dest, flags)
        }
        dest.writeString(transactionUid)
        dest.writeString(subSenderName)
        dest.writeString(subSenderId)
        if (proxyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            proxyType.writeToParcel(dest, flags)
        }
        dest.writeString(recipientReference)
        dest.writeString(dealName)
        dest.writeString(receiverAgentId)
        dest.writeString(receiverAgentName)
        dest.writeString(contractId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaData> = object : Parcelable.Creator<MetaData> {
            override fun createFromParcel(parcel: Parcel): MetaData {
                // The arguments are positional, and each flag is read before the value it guards.
                // Reading one field too many or too few shifts every later field onto the wrong
                // data.
                return MetaData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else IndexTransactionsDto.ParkingType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MultilingualTextResponse.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else SubMerchant.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TransactionDto.DuitNowTransferType.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ProxyType.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Builds an empty array of the requested size for unparcelling arrays of MetaData.
            override fun newArray(size: Int): Array<MetaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

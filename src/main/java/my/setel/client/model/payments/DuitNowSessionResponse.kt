/*
 * Holds a DuitNow payment session built from JSON and lets it travel between Android components
 * inside a Parcel. Gson fills the fields from the keys named in the SerializedName annotations.
 * The check methods read those fields to decide whether the session is complete enough for a proxy
 * transfer or a pay-to-account transfer, and whether the payment intent has succeeded or failed.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, with each
 * nullable nested object preceded by an int flag; otherwise every later field is read from the
 * wrong bytes.
 */
package my.setel.client.model.payments

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so code can build an instance from any subset of
 * fields. paymentIntentStatus is the only non-nullable field, and it defaults to UNKNOWN.
 */
data class DuitNowSessionResponse(

    @field:SerializedName("paymentIntentId")
    val paymentIntentId: String? = null,

    @field:SerializedName("createdAt")
    val createdAt: Date? = null,

    @field:SerializedName("merchantId")
    val merchantId: String? = null,

    @field:SerializedName("expirationTime")
    val expirationTime: String? = null,

    @field:SerializedName("qrString")
    val qrString: String? = null,

    @field:SerializedName("amount")
    val amount: String? = null,

    @field:SerializedName("referenceId")
    val referenceId: String? = null,

    @field:SerializedName("qrDecipher")
    val qrDecipher: QrDecipher? = null,

    @field:SerializedName("currency")
    val currency: String? = null,

    @field:SerializedName("paymentIntentStatus")
    val paymentIntentStatus: PaymentIntentStatusEnum = PaymentIntentStatusEnum.UNKNOWN,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("paynetMsgId")
    val paynetMsgId: String? = null,

    @field:SerializedName("userId")
    val userId: String? = null,

    @field:SerializedName("status")
    val status: Status? = null,
    @field:SerializedName("error")
    val error: ErrorResponse? = null,

    @field:SerializedName("updatedAt")
    val updatedAt: Date? = null,

    @field:SerializedName("qrCategory")
    val qrCategory: QrCategory? = null,

    @field:SerializedName("proxyType")
    val proxyType: ProxyType? = null,

    @field:SerializedName("proxyValue")
    val proxyValue: String? = null,

    @field:SerializedName("proxyResolutionInfo")
    val proxyResolutionInfo: ProxyResolutionInfo? = null,

    @field:SerializedName("meta")
    val meta: DuitNowTransferMetaData? = null,

    @field:SerializedName("receiverAgentId")
    val receiverAgentId: String? = null,

    @field:SerializedName("receiverAccountId")
    val receiverAccountId: String? = null,

    @field:SerializedName("accountEnquiryForCreditTransferInfo")
    val accountEnquiryForCreditTransferInfo: AccountEnquiryInfo? = null

) : Parcelable {

    // Returns true only when id, proxyType, proxyValue and the account name inside
    // proxyResolutionInfo are all set. A null proxyResolutionInfo makes the ?. call yield null, so
    // the result is false.
    fun isValid(): Boolean {
        return id != null && proxyType != null && proxyValue != null && proxyResolutionInfo?.accountName != null
    }

    // Checks the identifiers a pay-to-account transfer needs instead of the proxy fields;
    // proxyType and proxyValue play no part here.
    fun isValidPayToAccount(): Boolean {
        return id != null && receiverAccountId != null && receiverAgentId != null
    }

    fun isSuccessfulTransaction(): Boolean {
        return paymentIntentStatus == PaymentIntentStatusEnum.SUCCEEDED
    }

    // Counts FAILED, CANCELLED and REFUNDED as failure. A status such as the default UNKNOWN makes
    // both this method and isSuccessfulTransaction return false.
    fun isFailedTransaction(): Boolean {
        return listOf(PaymentIntentStatusEnum.FAILED, PaymentIntentStatusEnum.CANCELLED, PaymentIntentStatusEnum.REFUNDED).contains(paymentIntentStatus)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DuitNowSessionResponse> = object : Parcelable.Creator<DuitNowSessionResponse> {
            override fun createFromParcel(source: Parcel): DuitNowSessionResponse {
                // Reads the values by position, in the exact order writeToParcel wrote them. For a
                // nested object the int flag comes first: 0 means null was written and nothing
                // else, while any other value means that type's creator reads its own fields from
                // this point. The status name is turned back into a constant with valueOf, which
                // throws if the name is null or matches no constant.
                return DuitNowSessionResponse(source.readString(), source.readSerializable() as Date?,
                    source.readString(), source.readString(),
                    source.readString(), source.readString(),
                    source.readString(), qrDecipher = if (source.readInt() == 0) null else QrDecipher.CREATOR.createFromParcel(source),
                    source.readString(), PaymentIntentStatusEnum.valueOf((source.readString())!!),
                    source.readString(), source.readString(),
                    source.readString(), if (source.readInt() == 0) null else Status.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else parcelableCreator<ErrorResponse>().createFromParcel(source),
                    source.readSerializable() as Date?, if (source.readInt() == 0) null else QrCategory.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else ProxyType.CREATOR.createFromParcel(source),
                    source.readString(), if (source.readInt() == 0) null else ProxyResolutionInfo.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else DuitNowTransferMetaData.CREATOR.createFromParcel(source),
                    source.readString(), source.readString(),
                    if (source.readInt() == 0) null else parcelableCreator<AccountEnquiryInfo>().createFromParcel(source))
            }

            // Returns size empty slots; for example, size 3 gives an array of three nulls.
            override fun newArray(size: Int): Array<DuitNowSessionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentIntentId)
        // Writes Dates through Java serialization, so readSerializable returns them as a Date or
        // as null.
        dest.writeSerializable(createdAt)
        dest.writeString(merchantId)
        dest.writeString(expirationTime)
        dest.writeString(qrString)
        dest.writeString(amount)
        dest.writeString(referenceId)
        // For example, when qrDecipher is null only the 0 flag is written. The reader sees 0,
        // passes null, and moves straight on to currency.
        if (qrDecipher == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            qrDecipher.writeToParcel(dest, flags)
        }
        dest.writeString(currency)
        // Writes the constant's name rather than its ordinal. The reading code's enum must
        // therefore still contain that name.
        dest.writeString(paymentIntentStatus.name)
        dest.writeString(id)
        dest.writeString(paynetMsgId)
        dest.writeString(userId)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status.writeToParcel(dest, flags)
        }
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }
        dest.writeSerializable(updatedAt)
        if (qrCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            qrCategory.writeToParcel(dest, flags)
        }
        if (proxyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            proxyType.writeToParcel(dest, flags)
        }
        dest.writeString(proxyValue)
        if (proxyResolutionInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            proxyResolutionInfo.writeToParcel(dest, flags)
        }
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        // These two strings come after meta and before the last flag, matching the reader. A new
        // field must be inserted at the same position in both methods.
        dest.writeString(receiverAgentId)
        dest.writeString(receiverAccountId)
        if (accountEnquiryForCreditTransferInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            accountEnquiryForCreditTransferInfo.writeToParcel(dest, flags)
        }
    }
}

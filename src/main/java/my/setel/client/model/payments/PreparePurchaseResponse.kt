/*
 * Holds the result of preparing a purchase, filled by Gson, and carries it between Android
 * components as a Parcelable. The derived referenceType sorts the payment by whether
 * paymentIntentId is set and whether qrCategory is P2P. writeToParcel and Creator.createFromParcel
 * work as a pair. Each nullable object or Boolean is written behind an int presence flag, and both
 * sides step through the fields in constructor order. Adding or reordering a field means changing
 * both sides in the same way.
 */
package my.setel.client.model.payments

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreparePurchaseResponse(
    @SerializedName("paymentMaintenanceModeEnable")
    val paymentMaintenanceModeEnable: Boolean? = null,
    @SerializedName("merchant")
    val merchant: Merchant? = null,
    @SerializedName("wallet")
    val eWallet: EWallet? = null,
    val paymentIntentId: String? = null,
    val sessionId: String? = null,
    val amount: String? = null,
    val qrCategory: QrCategory? = null,
    val qrDecipherMethod: String? = null,
    val userId: String? = null,
    val bizMsgId: String? = null,
    val acquirerId: String? = null
) : Parcelable {
    /**
     * Branch order matters: P2P yields DUIT_NOW_TRANSFER only when paymentIntentId is set, and
     * with paymentIntentId null the result is EWALLET_PAYMENT whatever qrCategory holds.
     */
    val referenceType: IndexTransactionsDto.ReferenceType
        get() = when {
            isDuitNowTransaction() && isDuitNowTransferTransaction() -> IndexTransactionsDto.ReferenceType.DUIT_NOW_TRANSFER
            isDuitNowTransaction() -> IndexTransactionsDto.ReferenceType.DUIT_NOW
            else -> IndexTransactionsDto.ReferenceType.EWALLET_PAYMENT
        }

    /**
     * Only the presence of paymentIntentId is checked, never its content.
     */
    fun isDuitNowTransaction() = paymentIntentId != null

    fun isDuitNowTransferTransaction() = qrCategory == QrCategory.P2P

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Boolean? takes two ints, a presence flag and then 1 or 0. For false this writes 1 then
        // 0, which createFromParcel reads back as present, then false.
        if (paymentMaintenanceModeEnable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (paymentMaintenanceModeEnable) 1 else 0)
        }
        if (merchant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            merchant.writeToParcel(dest, flags)
        }
        if (eWallet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            eWallet.writeToParcel(dest, flags)
        }
        // Strings need no presence flag because writeString and readString carry null themselves.
        dest.writeString(this.paymentIntentId)
        dest.writeString(this.sessionId)
        dest.writeString(this.amount)
        if (this.qrCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.qrCategory.writeToParcel(dest, flags)
        }
        dest.writeString(this.qrDecipherMethod)
        dest.writeString(this.userId)
        dest.writeString(this.bizMsgId)
        dest.writeString(this.acquirerId)
    }

    /**
     * Reads the parcel in exactly the order writeToParcel wrote it. One read out of step shifts
     * every later field.
     */
    class Creator : Parcelable.Creator<PreparePurchaseResponse> {
        override fun createFromParcel(parcel: Parcel): PreparePurchaseResponse {
            // Arguments run left to right in constructor order, so each presence flag is read just
            // before the value it guards.
            return PreparePurchaseResponse(
                if (parcel.readInt() == 0)
                    null
                else parcel.readInt() != 0,
                if (parcel.readInt() == 0)
                    null
                else Merchant.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else parcelableCreator<EWallet>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0)
                    QrCategory.CREATOR.createFromParcel(parcel)
                else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreparePurchaseResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreparePurchaseResponse> = Creator()
    }
}

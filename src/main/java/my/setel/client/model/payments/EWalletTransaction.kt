/*
 * Holds one e-wallet transaction: Gson fills it from JSON using the SerializedName keys, and
 * Android passes it between components as a Parcelable. writeToParcel writes every field in
 * constructor order, and Creator.createFromParcel reads them back in that same order as positional
 * constructor arguments, so any field added, removed or reordered must change both sides together.
 * Nested values hand off to their own writeToParcel and creators. The companion CREATOR is the
 * entry point the framework uses to rebuild instances.
 */
package my.setel.client.model.payments

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * Every field has a constructor default, so a missing value gives null, except walletBalance,
 * which becomes BigDecimal.ZERO, and isProcessing, which becomes false.
 */
data class EWalletTransaction(
        @SerializedName("id") val id: String? = null,
        @SerializedName("createdAt") val createdAt: Date? = null,
        @SerializedName("referenceId") val referenceId: String? = null,
        @SerializedName("paynetMsgId") val paynetMsgId: String? = null,
        @SerializedName("paymentMethod") val paymentMethod: String? = null,
        @SerializedName("type") val type: TransactionDto.TypeEnum? = null,
        @SerializedName("subtype") val subtype: TransactionDto.SubtypeEnum? = null,
        @SerializedName("referenceType") val referenceType: IndexTransactionsDto.ReferenceType? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("paymentMethodData") val paymentMethodData: PaymentMethodData? = null,
        @SerializedName("amount") val amount: BigDecimal? = null,
        @SerializedName("walletBalance") val walletBalance: BigDecimal = BigDecimal.ZERO,
        @SerializedName("loyaltyInfo") val loyaltyInfo: EWalletLoyaltyInfo? = null,
        @SerializedName("cardSchema") val cardSchema: CardSchema? = null,
        @SerializedName("lastFourDigits") val lastFourDigits: String? = null,
        @SerializedName("isProcessing") val isProcessing: Boolean = false,
        @SerializedName("meta") val metaData: MetaData? = null,
        @SerializedName("transferTo") val transferTo: String? = null
) : Parcelable {

    /**
     * True only when referenceType equals BILLS_RELOADS; a null referenceType gives false.
     */
    val isBillsReloads: Boolean
        get() = referenceType == IndexTransactionsDto.ReferenceType.BILLS_RELOADS


    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    // Each nullable parcelable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {

            writeString(id)
            // writeSerializable accepts null on its own, so createdAt and the amounts need no
            // presence flag.
            writeSerializable(createdAt)
            writeString(referenceId)
            writeString(paynetMsgId)
            writeString(paymentMethod)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum writes its own body here, and createFromParcel reads it back with
                // TransactionDto.TypeEnum.CREATOR.
                type.writeToParcel(dest, flags)
            }
            if (subtype == null) {
                writeInt(0)
            } else {
                writeInt(1)
                subtype.writeToParcel(dest, flags)
            }
            if (referenceType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                referenceType.writeToParcel(dest, flags)
            }
            writeString(status)
            if (paymentMethodData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentMethodData.writeToParcel(dest, flags)
            }
            writeSerializable(amount)
            // walletBalance is non-null, and the reader casts it straight to BigDecimal without a
            // null check.
            writeSerializable(walletBalance)
            if (loyaltyInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                loyaltyInfo.writeToParcel(dest, flags)
            }
            if (cardSchema == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cardSchema.writeToParcel(dest, flags)
            }
            writeString(lastFourDigits)
            // The boolean is sent as an int; the reader treats any nonzero value as true.
            writeInt(if (isProcessing) 1 else 0)
            if (metaData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                metaData.writeToParcel(dest, flags)
            }
            writeString(transferTo)
        }
    }

    class Creator : Parcelable.Creator<EWalletTransaction> {
        override fun createFromParcel(parcel: Parcel): EWalletTransaction {
            // Reads are positional and must match the write order exactly. For example, when the
            // flag before subtype is 0, no subtype body is read, and the next readInt is taken as
            // the referenceType flag. A single missing or extra read shifts every field that
            // follows.
            return EWalletTransaction(
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TransactionDto.TypeEnum.CREATOR.createFromParcel(
                            parcel
                    ),
                    if (parcel.readInt() == 0) null else TransactionDto.SubtypeEnum.CREATOR.createFromParcel(
                            parcel
                    ),
                    if (parcel.readInt() == 0) null else parcelableCreator<IndexTransactionsDto.ReferenceType>().createFromParcel(
                            parcel
                    ),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else PaymentMethodData.CREATOR.createFromParcel(parcel),

                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal,
                    if (parcel.readInt() == 0) null else parcelableCreator<EWalletLoyaltyInfo>().createFromParcel(
                            parcel
                    ),
                    if (parcel.readInt() == 0) null else CardSchema.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else MetaData.CREATOR.createFromParcel(parcel),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EWalletTransaction?> {
            // Returns a typed array of the requested size filled with nulls; size 3 gives three
            // null slots.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EWalletTransaction> = Creator()
    }
}

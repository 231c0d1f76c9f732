/*
 * Carries the result of a QR-code payment between Android components: the transaction, an optional
 * wallet balance, an optional merchant and a transaction type. writeToParcel flattens these into a
 * Parcel, and CREATOR rebuilds them. Both must use the same order: transaction first, then a 0/1
 * flag before the wallet, then a 0/1 flag before the merchant, then the type's name.
 */
package my.setel.client.model.payments

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import my.setel.client.model.ewallet.Merchant

data class PayWithScanQRCodeResponse(
    @SerializedName("transaction")
    val transaction: EWalletTransaction,

    @SerializedName("wallet")
    val wallet: EWalletBalance? = null,

    @SerializedName("merchant")
    val merchant: Merchant? = null,

    val transactionType: QRCodeTransactionType = QRCodeTransactionType.DIRECT_MERCHANT
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        transaction.writeToParcel(parcel, flags)
        // A 0 flag tells the reader that no wallet follows, while a 1 flag means the wallet's own
        // fields come next.
        if (wallet == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            wallet.writeToParcel(parcel, flags)
        }
        if (merchant == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            merchant.writeToParcel(parcel, flags)
        }
        // The type is stored by its name, which createFromParcel turns back into a constant with
        // valueOf.
        parcel.writeString((transactionType ?: QRCodeTransactionType.DIRECT_MERCHANT).name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayWithScanQRCodeResponse> {
        /**
         * Fields are read in the order writeToParcel wrote them. valueOf throws if the stored name
         * matches no constant, and the !! throws if the string read is null.
         */
        override fun createFromParcel(parcel: Parcel): PayWithScanQRCodeResponse =
            PayWithScanQRCodeResponse(
                EWalletTransaction.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<EWalletBalance>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Merchant.CREATOR.createFromParcel(parcel),
                QRCodeTransactionType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<PayWithScanQRCodeResponse?> = arrayOfNulls(
            size
        )
    }
}

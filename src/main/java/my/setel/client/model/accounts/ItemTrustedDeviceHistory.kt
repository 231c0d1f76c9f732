/*
 * Holds one trusted-device history record that Gson fills from JSON and that Android can pass
 * between components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * Creator reads them back in that same order, so the two must always change together. Nullable
 * longs, nested objects and enums get a 0/1 presence flag first, while strings and dates are
 * written directly because their write calls accept null.
 */
package my.setel.client.model.accounts

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class ItemTrustedDeviceHistory(
    // expiry date
    @SerializedName(value="expiredAt")
    val expiredAt: Date? = null,
    @SerializedName(value="expiredIn")
    val expiredIn: Long? = null,
    // create date
    @SerializedName(value="createdAt")
    val createdAt: Date? = null,
    @SerializedName(value="requestId")
    val requestId: String? = null,
    @SerializedName(value="deviceMetadata")
    val deviceMetadata: DeviceMetadata? = null,
    @SerializedName(value="paymentData")
    val paymentData: PaymentData? = null,
    @SerializedName(value="id")
    val id: String? = null,
    @SerializedName(value="type")
    val type: TrustDeviceTypeEnum? = null,
    // The user ID linked to the trusted device
    @SerializedName(value="userId")
    val userId: String? = null,
    // The status of this trusted device
    @SerializedName(value="status")
    val status: StatusEnum? = null,
    @SerializedName(value="updatedAt")
    val updatedAt: String? = null
): Parcelable {

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this.expiredAt)
        // A null expiredIn writes only flag 0, while a value such as 3600 writes 1 and then 3600;
        // the reader must consume that flag before deciding whether to read a long.
        if (this.expiredIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.expiredIn!!)
        }
        dest.writeSerializable(this.createdAt)
        dest.writeString(this.requestId)
        if (this.deviceMetadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested DeviceMetadata writes its own fields inline, so its format has to match
            // what DeviceMetadata.CREATOR reads.
            this.deviceMetadata.writeToParcel(dest, flags)
        }
        if (this.paymentData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.paymentData.writeToParcel(dest, flags)
        }
        dest.writeString(this.id)
        if (this.type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum travels as its constant name, and valueOf throws on the read side if no
            // constant has that name.
            dest.writeString(this.type.name)
        }
        dest.writeString(this.userId)
        if (this.status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            dest.writeString(this.status.name)
        }
        dest.writeString(this.updatedAt)
    }

    class Creator : Parcelable.Creator<ItemTrustedDeviceHistory> {
        /**
         * Each readInt flag of 0 yields null without reading anything further, which keeps the
         * later reads aligned with the order used in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ItemTrustedDeviceHistory {
            return ItemTrustedDeviceHistory(
                parcel.readSerializable() as Date?,
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else DeviceMetadata.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else PaymentData.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else TrustDeviceTypeEnum.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else StatusEnum.valueOf(parcel.readString()!!) },
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ItemTrustedDeviceHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemTrustedDeviceHistory> = Creator()
    }

}

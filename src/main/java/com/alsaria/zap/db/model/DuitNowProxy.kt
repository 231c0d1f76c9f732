/*
 * Holds a DuitNowProxy record and implements Parcelable by hand so it can travel in Android
 * Parcels. writeToParcel and createFromParcel handle the same eleven fields in the same order.
 * Adding, removing or reordering a field needs the same change on both sides, or later fields are
 * read as the wrong type.
 */
package com.alsaria.zap.db.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import my.setel.client.model.payments.ProxyType

data class DuitNowProxy(
    val id: String,
    val proxyName: String,
    val proxyType: ProxyType,
    val contactId: String?,
    val passportCountryName: String?,
    val institutionId: String? = null,
    val institutionName: String? = null,
    val logoUrl: String? = null,
    val transferCount: Int = 1,
    val lastTransferDate: Date = Date(System.currentTimeMillis()),
    val isUnderMaintenance: Boolean = false
) : Parcelable {

    // Key built from the id together with the institution id
    val idWithInstitutionId: String
        get() = id + institutionId.orEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(proxyName)
        parcel.writeParcelable(proxyType, flags)
        parcel.writeString(contactId)
        parcel.writeString(passportCountryName)
        parcel.writeString(institutionId)
        parcel.writeString(institutionName)
        parcel.writeString(logoUrl)
        parcel.writeInt(transferCount)
        // The Date is written as a Serializable and read back with a cast in createFromParcel.
        parcel.writeSerializable(lastTransferDate)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isUnderMaintenance) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DuitNowProxy> {
        override fun createFromParcel(parcel: Parcel): DuitNowProxy {
            // id, proxyName and proxyType are asserted non-null, so a parcel without them throws
            // NullPointerException. Every field is passed, so the constructor defaults for
            // transferCount and lastTransferDate never apply here.
            return DuitNowProxy(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<ProxyType>(DuitNowProxy::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DuitNowProxy?> {
            return arrayOfNulls(size)
        }
    }
}

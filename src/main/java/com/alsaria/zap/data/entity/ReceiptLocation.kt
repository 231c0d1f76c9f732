/*
 * Describes a receipt's map location (optional coordinates, name, address and a marker drawable)
 * as a Parcelable value, so it can be written into and rebuilt from an Android Parcel, with
 * writeToParcel and CREATOR kept in step on field order.
 */
package com.alsaria.zap.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.alsaria.zap.R
import org.norvevik.g.maps.model.LatLng

data class ReceiptLocation(
    val latLng: LatLng? = null,
    val name: String?,
    val address: String?,
    // Default map marker drawable resource
    @DrawableRes val markerRes: Int = R.drawable.receipt_location_marker_res,
) : Parcelable {
    /**
     * Writes fields in the order createFromParcel reads them back; a null latLng or string is
     * written as null and restored as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(latLng, flags)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeInt(markerRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiptLocation> {
        override fun createFromParcel(parcel: Parcel): ReceiptLocation {
            return ReceiptLocation(
                parcel.readParcelable<LatLng>(ReceiptLocation::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReceiptLocation?> {
            return arrayOfNulls(size)
        }
    }
}
